/*
 * Tests the static Logger facade, which hands entries to a SimpleLogger chosen by LOG_CLASS
 * (SimpleLogger itself when absent, writing to System.err), and LogPolicyImpl, which decides per
 * class whether a level is logged. Each test captures System.err beforehand, and afterwards ends
 * logging before restoring it, so no logger outlives its test.
 */
package com.lordara.log;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LoggerTest
{
	private PrintStream				savedErr;
	private ByteArrayOutputStream	err;

	@Before
	public void captureErr()
	{
		savedErr = System.err;
		err = new ByteArrayOutputStream();
		System.setErr(new PrintStream(err, true));
	}

	@After
	public void restoreErr()
	{
		Logger.endLogging();
		System.setErr(savedErr);
	}

	@Test
	public void facadeLogsWhatThePolicyPasses() throws Exception
	{
		Properties p = new Properties();
		p.setProperty("LOG_DEFAULT", "INFO");
		assertEquals("com.lordara.log.SimpleLogger", Logger.startLogging(p));

		// Each call returns whether the entry was written; DEBUG falls below the INFO default.
		assertFalse(Logger.debug(this, "dropped"));
		assertTrue(Logger.info(this, "kept"));
		assertTrue(Logger.warn(this, "warned"));
		assertTrue(Logger.fatal(this, "fatal"));
		assertTrue(Logger.error(this, "failed", new Exception("the cause")));
		Logger.endLogging();
		// Once logging has ended the facade has no logger, so the call returns false.
		assertFalse(Logger.error(this, "after end"));

		String out = err.toString();
		assertTrue(out.contains("[INFO] com.lordara.log.LoggerTest kept"));
		assertTrue(out.contains("[WARNNING] com.lordara.log.LoggerTest warned"));
		assertTrue(out.contains("[FATAL] com.lordara.log.LoggerTest fatal"));
		// With a throwable the line carries no class name and the stack trace follows on the next
		// line.
		assertTrue(out.contains("[ERROR] failed\njava.lang.Exception: the cause"));
		assertFalse(out.contains("dropped"));
		assertFalse(out.contains("after end"));
	}

	@Test
	public void policyFileDecidesPerClass() throws Exception
	{
		// Read as a classpath resource whose entries let this class log DEBUG but refuse WARNNING
		// from a plain Object.
		LogPolicy policy = new LogPolicyImpl("/com/lordara/log/test.policy");
		SimpleLogger logger = Logger.makeLogger(policy);

		assertTrue(logger.isLegal(this, Logger.DEBUG));
		assertFalse(logger.isLegal(new Object(), Logger.WARNNING));
	}

	@Test
	public void classEntryOverridesDefaultLevel() throws Exception
	{
		Properties p = new Properties();
		// Level names are matched without regard to case.
		p.setProperty("LOG_DEFAULT", "warnning");
		// A fully qualified class name takes its own level; NONE blocks even FATAL for this class.
		p.setProperty("com.lordara.log.LoggerTest", "NONE");
		p.setProperty("java.lang.String", "DEBUG");
		LogPolicyImpl policy = new LogPolicyImpl(p);

		assertFalse(policy.isLegal(this, Logger.FATAL));
		assertTrue(policy.isLegal(String.class, Logger.DEBUG));
		// A null source falls back to LOG_DEFAULT.
		assertTrue(policy.isLegal(null, Logger.WARNNING));

		// With neither LOG_DEFAULT nor an entry for the class, even FATAL is refused.
		assertFalse(new LogPolicyImpl(new Properties()).isLegal(this, Logger.FATAL));
	}

	@Test
	public void badPoliciesAreRefused()
	{
		Properties unknownClass = new Properties();
		unknownClass.setProperty("LOG_CLASS", "com.lordara.log.NoSuchLogger");
		try
		{
			Logger.startLogging(unknownClass);
			fail();
		} catch (LoggerException e)
		{
			// The message ends with the class name that could not be loaded.
			assertTrue(e.getMessage().endsWith("com.lordara.log.NoSuchLogger"));
		}

		Properties unknownLevel = new Properties();
		unknownLevel.setProperty("LOG_DEFAULT", "VERBOSE");
		try
		{
			new LogPolicyImpl(unknownLevel);
			fail();
		} catch (LoggerException expected)
		{
		}

		try
		{
			// A missing policy resource is reported as LoggerException too.
			new LogPolicyImpl("/no/such.policy");
			fail();
		} catch (LoggerException expected)
		{
		}
	}

	@Test
	public void printSystemInfoWritesToTheLog() throws Exception
	{
		// Before startLogging there is no logger to write to, so false comes back.
		assertFalse(Logger.printSystemInfo());
		Logger.startLogging(new Properties());
		assertTrue(Logger.printSystemInfo());
		assertTrue(err.toString().contains("Java version : " + System.getProperty("java.version")));
	}
}
