/*
 * Prints four styled lines through StringColor, then asks for an age, a name, a letter and a
 * password through Lecture, each prompt in its own hex colour, and echoes what was read.
 */
import fr.bs.dev.StringColor.ColorConstantes;
import fr.bs.dev.StringColor.StringColor;
import fr.bs.dev.input.Lecture;

import java.io.IOException;

/**
 * Prints a few coloured lines, then reads four values with Lecture and prints them.
 */
public class Example
{
	public static void main(String[] args) throws IOException
	{
		System.out.println(StringColor.stringColor("Texte rouge", ColorConstantes.RED));
		System.out.println(StringColor.stringColor("Texte bleu", "#5585b5"));
		System.out.println(StringColor.bgStringColor("Fond bleu, texte blanc", ColorConstantes.BGBLUE, "#ffffff"));
		System.out.println(StringColor.bold("Texte gras"));

		// Bounds are inclusive, and a value outside 1 to 120 makes the reader ask again.
		int age = Lecture.integerReader("Votre age (1-120) : ", "#efd510", 1, 120);
		String nom = Lecture.stringReader("Votre nom : ", "#005689");
		char lettre = Lecture.charReader("Une lettre : ", "#ff6f3c");
		String mdp = Lecture.passWordReader("Mot de passe (3-8) : ", "#ff5d9e", 3, 8);

		// Only the password's length is echoed.
		System.out.println("Lu : " + age + ", " + nom + ", " + lettre + ", mot de passe de " + mdp.length() + " caracteres");
	}
}
