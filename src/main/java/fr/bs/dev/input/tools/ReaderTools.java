package fr.bs.dev.input.tools;

import java.io.EOFException;
import java.io.IOException;

public class ReaderTools
{
	/**
	 * Runs the command through sh and waits for it, so a mode change finishes before the next
	 * read.
	 */
	private static void runCommand(String command) throws IOException, InterruptedException
	{
		Process process = Runtime.getRuntime().exec(new String[]{"sh", "-c", command + " </dev/tty"});
		process.waitFor();
	}
	private static void enableRawMode(boolean echo) throws IOException, InterruptedException
	{
		if(echo)
			runCommand("stty raw echo");
		else
			runCommand("stty raw -echo");
	}
	private static void disableRawMode() throws IOException, InterruptedException
	{
		runCommand("stty sane");
	}
	private static char readCharacter() throws IOException
	{
		int c = System.in.read();
		// At the end of input no key can come, so the read fails instead of giving (char) -1.
		if (c == -1)
			throw new EOFException();
		return (char) c;
	}
	/**
	 * Reads one character with the requested echo setting. Returns (char) 0 if the mode change or
	 * the read fails.
	 */
	public static char readCharacter(boolean echo)
	{
		try
		{
			enableRawMode(echo);
			return readCharacter();
		}
		catch (IOException | InterruptedException e)
		{
			e.printStackTrace();
			return (char) 0;
		}
		finally
		{
			// Runs even after a failed read, so "stty sane" is always attempted.
			try
			{
				disableRawMode();
			} catch (IOException | InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Demo loop. 'q' leaves through return, and the finally block still restores the terminal
	 * mode.
	 */
	public static void main(String[] args) throws IOException
	{
		try
		{
			// Lancer le mode brut
			enableRawMode(false);

			System.out.println("Appuyez sur une touche (sans appuyer sur Entrée) pour exécuter une tâche :");
			System.out.println("Appuyez sur 'q' pour quitter.\n");
			System.out.print("Vous avez appuyé sur : ");

			while (true)
			{
				// On lit le caractère en attente d'appuis sur touche
				char c = readCharacter();
				System.out.print("*");

				// Selon le caractère appuyé, on lance une tâche convenable
				switch (c)
				{
				case 'a':
					System.out.println("Exécution de la tâche A.");
					break;
				case 'b':
					System.out.println("Exécution de la tâche B.");
					break;
				case 'q':
					System.out.println("Quitter...");
					return; // Quitter le programme
				default:
					System.out.println("Caractère non reconnu.");
				}

				System.out.print("Vous avez appuyé sur : ");
			}
		}
		catch (IOException | InterruptedException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// S'assurer que le mode brut est désactivé à la fin
			try
			{
				disableRawMode();
			} catch (IOException | InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
}
