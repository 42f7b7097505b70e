package fr.bs.dev.input.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.bs.dev.ConsoleTest;
import org.junit.jupiter.api.Test;

class ReaderToolsTest extends ConsoleTest
{
	@Test
	void readCharacterReturnsOneKey()
	{
		// Without a terminal stty fails harmlessly and the key comes from System.in.
		type("kz");
		assertEquals('k', ReaderTools.readCharacter(true));
		assertEquals('z', ReaderTools.readCharacter(false));
	}

	@Test
	void keyPressProgramRunsTasksUntilQ() throws Exception
	{
		type("abxqb");
		ReaderTools.main(new String[0]);
		String out=output();
		assertTrue(out.contains("*Exécution de la tâche A."));
		assertTrue(out.contains("*Caractère non reconnu."));
		assertTrue(out.endsWith("*Quitter...\n"));
		// The b typed after q is never read.
		assertEquals(1, out.split("tâche B", -1).length-1);
	}
}
