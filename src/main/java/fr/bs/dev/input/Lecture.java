/*
 * Reads typed values from the console, printing a colored prompt and printing it again after each
 * rejected entry until a value passes its checks. Every reader shares one lazily created Scanner
 * on System.in, so tokens and lines come from the same buffer. The token readers for integers,
 * decimals and characters skip the rest of the line, so a later line read starts on fresh input.
 * Password input is chosen by OS name, and with no console both password paths fall back to a
 * plain line read. The bounded variants wrap the basic readers and loop until the value or length
 * lies in [min, max].
 */
package fr.bs.dev.input;

import fr.bs.dev.StringColor.StringColor;
import fr.bs.dev.input.tools.ReaderTools;

import java.io.Console;
import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class Lecture
{
	private Scanner scan=null;
	/**
	 * Shared by every static reader, so all reads draw on one Scanner and its buffered input.
	 */
	private static volatile Lecture instance=null;
	private final static String ERROR_INT="Erreur: Veuillez saisir un nombre entier .";
	private final static String ERROR_FLOAT="Erreur: Veuillez saisir un nombre décimal .";
	private final static String ERROR_CHAR="Erreur: Veuillez saisir un caractère .";
	private final static String ERROR_INT_LIM="Erreur: Valeur doit être compris entre ";
	private final static String ERROR_STRING_LIM="Erreur: Le nombre de lettres doit-être compris entre  ";
	// Blanks and the line end left after a value read by token.
	private final static String LINE_END="[ \t]*\r?\n?";

	private Lecture()
	{
		scan = new Scanner(System.in);
	}

	/**
	 * Synchronized so that concurrent first calls still create a single instance and a single
	 * Scanner.
	 */
	private synchronized static Lecture getInstance()
	{
		if(instance==null)
			instance = new Lecture();
		return instance;
	}
	private Scanner getScan()
	{
		return this.scan;
	}
	/**
	 * Parses the token as a long so an entry beyond the int range is reported as out of range
	 * rather than as a format error. For example, "3000000000" parses to 3000000000L, fails the
	 * check against Integer.MAX_VALUE, prints the limit message and prompts again. A token such as
	 * "12a" throws NumberFormatException and prints ERROR_INT.
	 */
	private static int integerReader_aux(String message,String color)
	{
		System.out.print(StringColor.stringColor(message, color));
		boolean ok=false;
		int max=Integer.MAX_VALUE,min=Integer.MIN_VALUE,lec=0;
		long llec=0;
		do
		{
			String token = getInstance().getScan().next();
			try
			{
				llec=Long.parseLong(token);
				if (llec<=max&&llec>=min)
					ok=true;
				else
				{
					System.out.println(StringColor.stringColor(ERROR_INT_LIM+min+" et "+max,"#FF0000"));
					System.out.print(StringColor.stringColor(message, color));
				}
				// The cast result is returned only after the range check has passed, so the
				// returned int always equals the parsed long.
				lec=(int) llec;
			}catch(NumberFormatException er)
			{
				System.out.println(StringColor.stringColor(ERROR_INT,"#FF0000"));
				System.out.print(StringColor.stringColor(message, color));
			}
		} while(!ok);
		// Skipping the end of the line lets the next stringReader wait for a new line, and keeps
		// what the Scanner already holds for the next read.
		getInstance().getScan().skip(LINE_END);
		return lec;
	}
	/**
	 * The helper prints the prompt on every call, so this loop prints only the limit message. For
	 * example, with min 1 and max 10, entering 12 prints "entre 1 et 10" and the helper then
	 * prompts again.
	 */
	public static int integerReader(String message,String color,int min,int max)
	{
		boolean ok=false;
		int lec=0;
		do
		{
			lec = integerReader_aux(message, color);
			if (lec<=max&&lec>=min)
				ok=true;
			else
				System.out.println(StringColor.stringColor(ERROR_INT_LIM+min+" et "+max,"#FF0000"));
		}while(!ok);
		return lec;
	}
	/**
	 * Any int is accepted here, so the result relies only on the helper's own parse and int range
	 * checks.
	 */
	public static int integerReader(String message,String color)
	{
		boolean ok = false;
		int lec=0;
		do
		{
			lec = integerReader_aux(message, color);
			ok=true;
		}while(!ok);
		return lec;

	}
	public static double doubleReader(String message,String color)
	{		
		System.out.print(StringColor.stringColor(message, color));
		boolean ok= false;
		double lec=0;
		do
		{
			String token = getInstance().getScan().next();
			try
			{
				// Double.parseDouble ignores locale, so the decimal separator is always '.'. Forms
				// such as "1e3" are accepted.
				lec=Double.parseDouble(token);
				ok = true;
			}catch(NumberFormatException er)
			{
				System.out.println(StringColor.stringColor(ERROR_FLOAT , "#FF0000"));
				System.out.print(StringColor.stringColor(message, color));
			}
		}while(!ok);
		getInstance().getScan().skip(LINE_END);
		return lec;
	}
	/**
	 * Returns the rest of the current line without its terminator, which may be empty if the user
	 * presses Enter straight away.
	 */
	public static String stringReader(String message,String color)
	{
		System.out.print(StringColor.stringColor(message, color));
		return getInstance().getScan().nextLine();
	}
	/**
	 * Reads one character at a time from the console reader and prints '*' for each stored
	 * character. A backspace drops the last stored character and erases its star with "\b \b", and
	 * does nothing when none is stored. Either CR or LF ends the entry.
	 */
	private static String windowsPassWordReader(String message,String color) throws IOException
	{
		Console console;
		Reader reader;
		console=System.console();
		if(console==null)
		{
			System.out.println(StringColor.stringColor("Mode IDE ....",  "#FF0000"));
			return	stringReader(message, color);
		}
		reader=console.reader();
		int c;
		List<Character> lc = new ArrayList<Character>();
		boolean quit=false;

		System.out.print(StringColor.stringColor(message, color));
		do
		{
			c=reader.read();
			switch(c)
			{
			case '\b':
				if(!lc.isEmpty())
				{
					System.out.print("\b \b");
					lc.remove(lc.size()-1);
				}
				break;

			// The end of input can give no more characters.
			case -1:
				throw new EOFException();
			case '\r':	    				     
			case '\n':
				quit=true;
			break;
			default:
				System.out.print("*");
				lc.add((char) c);
				break;
			}
		}while 	(!quit) ;		  
		// Copies the collected characters into an array to build the returned String.
		char[] passwordArray = new char[lc.size()];
		int i=0;
		for (char ch : lc)
			passwordArray[i++]=ch;
		return new String(passwordArray);
	}
	private static String linuxPassWordReader_old(String message,String color)
	{
		Console console;
		console=System.console();
		if(console==null)
		{
			System.out.println(StringColor.stringColor("Mode IDE ....", "#FF0000"));
			return	stringReader(message, color);
		}
		int c;
		List<Character> lc =new ArrayList<Character>();
		boolean quit=false;
		System.out.print(StringColor.stringColor(message, color));
		do
		{
			c=ReaderTools.readCharacter(false);
			System.out.println("c= "+c);
			switch(c)
			{
			case '\b':
				System.out.print("\b \b");
				lc.remove(lc.size()-1);
				break;
			case '\r':	    				     
			case '\n':
				quit=true;
			break;
			default:
				System.out.print("*");
				lc.add((char) c);
				break;
			}
		}while(!quit);	

		char[] passwordArray = new char[lc.size()];
		int i=0;
		for (char ch : lc)
			passwordArray[i++]=ch;
		return new String(passwordArray);
	}
	/**
	 * Console.readPassword reads a line without echoing it, so no stars are shown on this path.
	 */
	private static String linuxPassWordReader(String message,String color)
	{
		Console console;
		console=System.console();
		if(console==null)
		{
			System.out.println(StringColor.stringColor("Mode IDE ....", "#FF0000"));
			return	stringReader(message, color);

		}
		System.out.print(StringColor.stringColor(message, color));
		char mdp[]=console.readPassword();
		return new String(mdp);	
	}
	/**
	 * Chooses the reader by checking whether the lower-cased "os.name" property contains "win".
	 */
	public static String passWordReader(String message,String color) throws IOException
	{
		String osName = System.getProperty("os.name").toLowerCase();
		if(osName.contains("win"))
			return windowsPassWordReader(message, color);
		System.out.println("LINUX \n");
		return linuxPassWordReader(message, color);
	}

	/**
	 * Checks the line length in chars, with both bounds inclusive. For example, with min 3 and max
	 * 5, "ab" is rejected and "abcd" is accepted.
	 */
	public static String stringReader(String message,String color,int min ,int max) 
	{
		System.out.print(StringColor.stringColor(message, color));
		String lec=null;
		boolean ok = false;
		do
		{
			lec = getInstance().getScan().nextLine();
			if (lec.length()>=min&&lec.length()<=max)
				ok=true;
			else
			{
				System.out.println(StringColor.stringColor(ERROR_STRING_LIM+min+" et "+max,"#FF0000"));
				System.out.print(StringColor.stringColor(message, color));
			}
		}while(!ok);
		return lec;
	}
	/**
	 * The inner reader prints the prompt on each attempt, so a rejected length prints only the
	 * limit message before the next prompt.
	 */
	public static String passWordReader(String message,String color,int min,int max) throws IOException 
	{
		String lec=null;
		boolean ok = false;
		do
		{
			lec = passWordReader(message, color);
			if (lec.length()>=min&&lec.length()<=max)
				ok=true;
			else
				System.out.println(StringColor.stringColor(ERROR_STRING_LIM+min+" et "+max,"#FF0000"));
		}while(!ok);
		return lec;
	}
	/**
	 * The token must be exactly one character, so "ab" is rejected. Because next() skips
	 * whitespace, a blank can never be returned.
	 */
	public  static char charReader(String message,String color)
	{
		System.out.print(StringColor.stringColor(message, color));
		boolean ok=false;
		char lec=0;
		do
		{
			String token = getInstance().getScan().next();
			if(token.length()==1)
			{
				ok=true;
				lec=token.charAt(0);
			}else
			{
				System.out.println(StringColor.stringColor(ERROR_CHAR, "#FF0000"));
				System.out.print(StringColor.stringColor(message, color));
			}
		}while(!ok);
		getInstance().getScan().skip(LINE_END);
		return lec;
	}
}
