/*
 * Captures what TRSUtils.main prints by pointing System.out at a UTF-8 buffer, restoring it in
 * finally even if main throws, and compares the printed lines.
 */
package com.calbedor.client;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class UtilsTest
{
	@Test
	public void splitDemoPrintsThePiecesOfItsSamples() throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try
		{
			TRSUtils.main(new String[0]);
		}
		finally
		{
			System.setOut(old);
		}
		String[] lines = out.toString("UTF-8").split("\\R");
		assertArrayEquals(new String[] { "4", "a", "b", "c", "d", "---", "3", "a", "b", "c" }, lines);
	}
}
