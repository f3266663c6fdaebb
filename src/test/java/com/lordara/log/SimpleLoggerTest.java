/*
 * Checks SimpleLogger used without a policy, where setSeverity alone sets the threshold, and the
 * conversions between level names and numbers in both directions.
 */
package com.lordara.log;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SimpleLoggerTest
{
	@Test
	public void ownThresholdWithoutPolicy() throws Exception
	{
		PrintStream savedErr = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		// The buffer is installed only while the constructor runs, yet the entries logged later
		// still land in it, so the logger keeps the System.err it saw when built.
		System.setErr(new PrintStream(err, true));
		SimpleLogger logger;
		try
		{
			logger = new SimpleLogger(null);
		} finally
		{
			System.setErr(savedErr);
		}
		logger.setSeverity(Logger.WARNNING);

		assertFalse(logger.log(this, "low", Logger.INFO));
		assertTrue(logger.log(this, "high", Logger.WARNNING));
		assertTrue(logger.log(this, new Exception("x"), "traced", Logger.FATAL));

		String out = err.toString();
		assertFalse(out.contains("low"));
		assertTrue(out.contains("[WARNNING] com.lordara.log.SimpleLoggerTest high"));
		assertTrue(out.contains("[FATAL] traced\njava.lang.Exception: x"));
	}

	@Test
	public void severityNamesAndLimits() throws Exception
	{
		assertEquals("WARNNING", SimpleLogger.getSeverityStr(Logger.WARNNING));
		assertEquals(Logger.FATAL, SimpleLogger.getIntSeverity("fatal"));
		try
		{
			// 6 lies outside the level numbers and is refused.
			SimpleLogger.getSeverityStr(6);
			fail();
		} catch (LoggerException expected)
		{
		}
		try
		{
			// WARNING is not a level name here; only WARNNING is.
			SimpleLogger.getIntSeverity("WARNING");
			fail();
		} catch (LoggerException expected)
		{
		}
		try
		{
			// NONE is accepted in a policy but refused as a logger's own threshold.
			new SimpleLogger(null).setSeverity(Logger.NONE);
			fail();
		} catch (LoggerException expected)
		{
		}
	}
}
