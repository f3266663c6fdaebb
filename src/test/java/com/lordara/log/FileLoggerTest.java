/*
 * Drives FileLogger through the Logger facade and on its own, writing into a JUnit temporary
 * folder and reading the files back. The LOG_TERM policy value decides the file name and content:
 * DAY and MONTH append the date, WEEK the date of that week's Sunday, NEW discards an existing
 * file and PERMANENT appends to it, while an unknown term makes startLogging throw. The @After
 * hook ends logging so a failed test cannot leave the facade bound to a logger.
 */
package com.lordara.log;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileLoggerTest
{
	@Rule
	public TemporaryFolder	tmp	= new TemporaryFolder();

	@After
	public void stop()
	{
		Logger.endLogging();
	}

	/**
	 * The DEBUG default lets the INFO entries written here through.
	 */
	private Properties policy(String file, String term)
	{
		Properties p = new Properties();
		p.setProperty("LOG_CLASS", "com.lordara.log.FileLogger");
		p.setProperty("LOG_FILE", new File(tmp.getRoot(), file).getPath());
		p.setProperty("LOG_TERM", term);
		p.setProperty("LOG_DEFAULT", "DEBUG");
		return p;
	}

	private String read(String file) throws Exception
	{
		return new String(Files.readAllBytes(new File(tmp.getRoot(), file).toPath()));
	}

	/**
	 * Logging ends before the caller reads the file back, so the entry has been written by then.
	 */
	private String logTo(String file, String term, String msg) throws Exception
	{
		assertEquals("com.lordara.log.FileLogger", Logger.startLogging(policy(file, term)));
		assertTrue(Logger.info(this, msg));
		Logger.endLogging();
		return msg;
	}

	@Test
	public void dayTermDatesTheFileName() throws Exception
	{
		Calendar now = Calendar.getInstance();
		logTo("app", "DAY", "daily");
		// Month and day are not zero-padded, and Calendar months start at 0, hence the +1.
		String name = "app" + now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1)
				+ "-" + now.get(Calendar.DATE);
		assertTrue(read(name).contains("[INFO] com.lordara.log.FileLoggerTest daily"));
	}

	@Test
	public void termsNameAndResetTheFile() throws Exception
	{
		Calendar now = Calendar.getInstance();
		String month = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1);
		// The term is matched without regard to case, as the lowercase month shows.
		logTo("m", "month", "monthly");
		assertTrue(read("m" + month).contains("monthly"));
		logTo("w", "WEEK", "weekly");
		// DAY_OF_WEEK counts Sunday as 1, so adding 1 minus it steps back to that week's Sunday;
		// on a Wednesday (4) it adds -3.
		now.add(Calendar.DATE, 1 - now.get(Calendar.DAY_OF_WEEK));
		String sunday = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-"
				+ now.get(Calendar.DATE);
		assertTrue(read("w" + sunday).contains("weekly"));

		for (String term : new String[] { "NEW", "PERMANENT" })
		{
			// An old line is seeded first to see whether the term keeps or discards existing
			// content.
			FileWriter old = new FileWriter(new File(tmp.getRoot(), term));
			old.write("old entry\n");
			old.close();
			logTo(term, term, "fresh");
			String text = read(term);
			assertTrue(text.contains("fresh"));
			// Only PERMANENT keeps the earlier line; NEW starts the file afresh.
			assertEquals(term.equals("PERMANENT"), text.contains("old entry"));
		}

		try
		{
			// HOUR is not a known term, so startLogging must throw LoggerException.
			Logger.startLogging(policy("h", "HOUR"));
			fail();
		} catch (LoggerException expected)
		{
		}
	}

	@Test
	public void fileLoggerOnItsOwn() throws Exception
	{
		String path = new File(tmp.getRoot(), "own").getPath();
		// This constructor takes a path and a term constant and logs every level, with no policy
		// involved.
		assertTrue(new FileLogger(path, FileLogger.PERMANENT).log(this, "own entry", Logger.DEBUG));
		assertTrue(read("own").contains("[DEBUG] com.lordara.log.FileLoggerTest own entry"));

		Properties p = policy("policed", "PERMANENT");
		p.setProperty("LOG_DEFAULT", "ERROR");
		// The quoted Y is literal text in the date pattern, so each line starts with Y and the
		// year, then the level tag, class name and message, ending in a newline.
		p.setProperty("LOG_DATE_FORMAT", "'Y'yyyy");
		FileLogger logger = new FileLogger(new LogPolicyImpl(p));
		assertFalse(logger.log(this, "debug entry", Logger.DEBUG));
		assertTrue(logger.log(this, "error entry", Logger.ERROR));
		assertEquals("Y" + Calendar.getInstance().get(Calendar.YEAR)
				+ " [ERROR] com.lordara.log.FileLoggerTest error entry\n", read("policed"));

		// getInstance returns one shared logger that writes to a file named log in the working
		// directory, removed in the finally block.
		SimpleLogger shared = FileLogger.getInstance();
		assertTrue(shared instanceof FileLogger);
		assertSame(shared, FileLogger.getInstance());
		File log = new File("log");
		try
		{
			assertTrue(shared.log(this, "shared entry", Logger.DEBUG));
			assertTrue(new String(Files.readAllBytes(log.toPath())).contains("shared entry"));
		} finally
		{
			log.delete();
		}
	}

	@Test
	public void failedOpenKeepsSystemErrOpen() throws Exception
	{
		// System.err is swapped for a buffer and restored in finally so later tests see the real
		// stream.
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out));
		try
		{
			// The parent directories do not exist, so opening the file fails; both entries must
			// still reach System.err, so the first write must not leave that stream unusable for
			// the second.
			FileLogger logger = new FileLogger(new File(tmp.getRoot(), "no/dir/log").getPath());
			assertTrue(logger.log(this, "first", Logger.INFO));
			assertTrue(logger.log(this, "second", Logger.INFO));
		} finally
		{
			System.setErr(err);
		}
		assertTrue(out.toString().contains("first"));
		assertTrue(out.toString().contains("second"));
	}
}
