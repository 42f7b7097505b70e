/*
 * Base class for console tests: System.out goes to an in-memory buffer that output() reads back,
 * type() replaces System.in with the given lines, and both originals are put back after each test.
 */
package fr.bs.dev;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Captures System.out and feeds System.in one line per read, as a terminal does.
 */
public abstract class ConsoleTest
{
	private final PrintStream stdout=System.out;
	private final InputStream stdin=System.in;
	private final ByteArrayOutputStream out=new ByteArrayOutputStream();

	@BeforeEach
	void captureOut()
	{
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	@AfterEach
	void restore()
	{
		System.setOut(stdout);
		System.setIn(stdin);
	}

	protected static void type(String... lines)
	{
		// One stream per line, each ending in a newline; SequenceInputStream serves a read from
		// the current stream only, so a reader that buffers ahead still gets one line per read.
		System.setIn(new SequenceInputStream(Collections.enumeration(Arrays.stream(lines)
				.map(line -> new ByteArrayInputStream((line+"\n").getBytes(StandardCharsets.UTF_8)))
				.toList())));
	}

	protected String output()
	{
		return out.toString(StandardCharsets.UTF_8);
	}
}
