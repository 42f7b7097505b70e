/*
 * Drives Lecture's readers with lines typed through ConsoleTest and checks both the value returned
 * and the messages printed. A wrong token, a number outside the bounds or a string of the wrong
 * length makes a reader print an error and ask again. Each test therefore ends with a valid line,
 * which is the one the call returns.
 */
package fr.bs.dev.input;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.bs.dev.ConsoleTest;
import java.lang.reflect.Field;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LectureTest extends ConsoleTest
{
	private static final String PROMPT="Valeur : ";
	private static final String COLOR="#ff5d9e";

	@BeforeEach
	void forgetScanner() throws ReflectiveOperationException
	{
		// The readers keep their Scanner, which would still read the previous test's input.
		Field instance=Lecture.class.getDeclaredField("instance");
		// setAccessible lets the field be written even if it is not public, and the null target
		// works because the field is static.
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Test
	void integerReaderPromptsInColorAndReadsInt()
	{
		type("42");
		assertEquals(42, Lecture.integerReader(PROMPT, COLOR));
		// On success the reader prints only the coloured prompt, with no newline and no echo.
		assertEquals("\033[38;2;255;93;158mValeur : \033[0m", output());
	}

	@Test
	void readersKeepInputGivenAtOnce()
	{
		// Piped input, with several values on one line.
		type("5 6 2.5 x\nBob");
		assertEquals(5, Lecture.integerReader(PROMPT, COLOR));
		assertEquals(6, Lecture.integerReader(PROMPT, COLOR, 1, 10));
		assertEquals(2.5, Lecture.doubleReader(PROMPT, COLOR));
		assertEquals('x', Lecture.charReader(PROMPT, COLOR));
		assertEquals("Bob", Lecture.stringReader(PROMPT, COLOR));
	}

	@Test
	void integerReaderAsksAgainOnFormatAndRange()
	{
		// abc fails as a number and 3000000000 exceeds int, so only -5 is returned; with no bounds
		// given, the full int range is allowed.
		type("abc", "3000000000", "-5");
		assertEquals(-5, Lecture.integerReader(PROMPT, COLOR));
		assertTrue(output().contains("Erreur: Veuillez saisir un nombre entier ."));
		assertTrue(output().contains("compris entre -2147483648 et 2147483647"));
	}

	@Test
	void integerReaderAsksAgainOutsideInclusiveBounds()
	{
		type("0", "11", "10");
		assertEquals(10, Lecture.integerReader(PROMPT, COLOR, 1, 10));
		assertTrue(output().contains("compris entre 1 et 10"));
	}

	@Test
	void doubleReaderReadsDecimal()
	{
		type("2.5");
		assertEquals(2.5, Lecture.doubleReader(PROMPT, COLOR));
	}

	@Test
	void doubleReaderAsksAgainAndAcceptsExponent()
	{
		// A comma is not taken as a decimal separator, while 1e3 is read as 1000.0.
		type("1,5", "1e3");
		assertEquals(1000.0, Lecture.doubleReader(PROMPT, COLOR));
		assertTrue(output().contains("Erreur: Veuillez saisir un nombre décimal ."));
	}

	@Test
	void stringReaderReadsLine()
	{
		type("bonjour tout le monde");
		assertEquals("bonjour tout le monde", Lecture.stringReader(PROMPT, COLOR));
	}

	@Test
	void stringReaderAsksAgainOutsideInclusiveLengths()
	{
		type("a", "abcde", "abcd");
		assertEquals("abcd", Lecture.stringReader(PROMPT, COLOR, 2, 4));
		assertTrue(output().contains("compris entre  2 et 4"));
	}

	@Test
	void passWordReaderReadsVisibleLineWithoutConsole() throws Exception
	{
		// Under the test runner there is no console, so the password is read as a visible line
		// after the Mode IDE notice.
		type("secret");
		assertEquals("secret", Lecture.passWordReader(PROMPT, COLOR));
		assertTrue(output().contains("Mode IDE ...."));
		assertTrue(output().contains("\033[38;2;255;93;158mValeur : \033[0m"));
	}

	@Test
	void passWordReaderAsksAgainOutsideLengths() throws Exception
	{
		type("ab", "abcd");
		assertEquals("abcd", Lecture.passWordReader(PROMPT, COLOR, 3, 8));
		assertTrue(output().contains("compris entre  3 et 8"));
	}

	@Test
	void charReaderReadsOneCharacter()
	{
		type("x");
		assertEquals('x', Lecture.charReader(PROMPT, COLOR));
	}

	@Test
	void charReaderRefusesLongerToken()
	{
		// A token of two characters is refused rather than cut to its first one.
		type("xy", "z");
		assertEquals('z', Lecture.charReader(PROMPT, COLOR));
		assertTrue(output().contains("Erreur: Veuillez saisir un caractère ."));
	}
}
