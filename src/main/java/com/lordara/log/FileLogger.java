package com.lordara.log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * <pre>
 * Logger for File
 * You can specify file-writing term of Log file.
 * Log file term's valid words are NEW, DAY, WEEK, MONTH and PERMANENT
 * DAY : 1 Log file per a Day
 * MONTH : 1 Log file per a Month
 * WEEK : 1 Log file per a Week(Sunday ~ Saturday)
 * NEW : Log file is initialized per launching program
 * </pre>
 */
public class FileLogger extends SimpleLogger
{
	/*
	 * Date Type Flag <br> NEW : Log file is initialized per Program Launching
	 * <br> DAY : Log file is initialized per Day <br> WEEK : Log file is
	 * initialized per Week <br> MONTH : Log file is initialized per Month <br>
	 * PERMANENT : Log file is never initialized. <br>
	 */
	public static final int	NEW			= 0;
	public static final int	DAY			= 1;
	public static final int	WEEK		= 2;
	public static final int	MONTH		= 3;
	public static final int	PERMANENT	= 4;
	
	/**
	 * Array indexes must equal the NEW..PERMANENT constants, because getIntTerm returns the index.
	 */
	public static final String []
		TERM = { "NEW", "DAY", "WEEK", "MONTH", "PERMANENT" };
	
	private String		fileName;				// log file name
	private int			term;					// log file term
	private Date		date;					// current date type flag
	private SimpleDateFormat format;			// date format
	private boolean		firstCall	= true;	// first call flag
	private boolean		fileOpen;				// log is the file, not the System.err fallback

	/**
	 * Public Constructor with 0 parameter
	 * 
	 * <pre>
	 * Default FileName : log,
	 * Default file term : PERMANENT
	 * </pre>
	 */
	public FileLogger()
	{
		fileName = "log";
		term = PERMANENT;
	}

	/**
	 * issue a Constructor with Policy.
	 * 
	 */
	public FileLogger(LogPolicy lpi) throws LoggerException
	{
		super(lpi);
		if (lpi instanceof FileLogPolicy)
			recognizePolicy(lpi);
		else
		{
			fileName = "log";
			term = PERMANENT;
		}
	}

	/**
	 * Public Constructor with fileName
	 * 
	 * <pre>
	 * Default term is PERMANENT.
	 * </pre>
	 */
	public FileLogger(String fileName)
	{
		this(fileName, PERMANENT);
	}

	/**
	 * Public Constructor with 2 parameters.
	 * 
	 * @param fileName
	 *            log file name
	 * @param term
	 *            specification of file changing term
	 */
	public FileLogger(String fileName, int term)
	{
		this.fileName = fileName;
		this.term = term;
	}

	/**
	 * <pre>
	 * Function for setting Logger Attributes from a file log policy.
	 * Takes the log file name and log term from the policy.
	 * </pre>
	 * 
	 * @param lpi
	 *            a instance of logger policy
	 * @throws LoggerException
	 */
	protected void recognizePolicy(LogPolicy lpi) throws LoggerException
	{
		FileLogPolicy lpf = (FileLogPolicy) lpi;

		super.recognizePolicy();
		fileName = lpf.getLogFile();
		// An unknown term name throws LoggerException; a null term throws NullPointerException in
		// getIntTerm.
		setTerm(getIntTerm(lpf.getLogTerm()));
	}

	protected void setLogPolicy(LogPolicy lpi) throws LoggerException
	{
		super.setPolicy(lpi);

		if (lpi instanceof FileLogPolicy)
			recognizePolicy(lpi);
		else
		{
			fileName = "log";
			term = PERMANENT;
		}
	}

	/** set term */
	public void setTerm(int term)
	{
		this.term = term;
	}

	public int getTerm()
	{
		return term;
	}

	/**
	 * Public method which gives name of logger.
	 */
	public String getLogClass()
	{
		return getClass().getName();
	}

	/**
	 * Public static factory method Avoiding Over Instanciation.
	 * 
	 * @throws LoggerException
	 */
	public static SimpleLogger getInstance() throws LoggerException
	{
		// An existing default logger of another type is replaced by a FileLogger on "log" at DEBUG
		// severity.
		if (defaultLogger == null
				|| (!(defaultLogger instanceof FileLogger)))
		{
			defaultLogger = new FileLogger("log");
			defaultLogger.setSeverity(Logger.DEBUG);
		}

		return defaultLogger;
	}

	/**
	 * Methode for closing poutstream
	 */
	protected void closeLogStream()
	{
		// Flush before close so buffered lines reach the file; the System.err fallback stays open.
		log.flush();
		if (fileOpen)
			log.close();
	}

	/**
	 * <pre>
	 * Methode for prepairing logging startment.
	 * In this methode, recognize 'term' flag. 
	 * If the term is 'NEW', the previous log file is deleted.
	 * </pre>
	 */
	protected void startLogging()
	{
		// Only NEW removes the old file, once, before logging starts; every other term keeps
		// appending.
		if (term == NEW)
		{
			File file = new File(fileName);
			if (file.exists())
				file.delete();
		}
	}

	/**
	 * <pre>
	 * Method for making PrintWriter.
	 * Opens the log file in append mode.
	 * </pre>
	 */
	protected PrintWriter getLogStream() throws LoggerException
	{
		FileWriter fw;

		if (firstCall)
		{
			makeFileName();
			firstCall = false;
		}

		fileOpen = false;
		try
		{
			// Opens in append mode; each call creates a new writer, nothing is cached here.
			fw = new FileWriter(fileName,true);
		} catch (Exception e)
		{
			// Only the message of the I/O failure is kept.
			throw new LoggerException(e.getMessage());
		}
		fileOpen = true;
		return new PrintWriter(fw);
	}

	/**
	 * <pre>
	 * Methode for making fileName
	 * </pre>
	 */
	protected void makeFileName() throws LoggerException
	{
		// Appends to fileName with no separator before the year and no zero padding, e.g. DAY on
		// the fifth of March turns "log" into "log" + year + "-3-5".
		Calendar now = Calendar.getInstance();

		// NEW and PERMANENT leave the name unchanged.
		switch (term)
		{
		case DAY:
			// fileName + YYYY-M-D
			fileName += now.get(Calendar.YEAR) + "-";
			fileName += (now.get(Calendar.MONTH) + 1) + "-";
			fileName += now.get(Calendar.DATE);
			break;
		case WEEK:
			// fileName + YYYY-M-D of that week's Sunday, which may fall in the month or year before.
			// DAY_OF_WEEK counts Sunday as 1, e.g. Wednesday the 10th (4) goes back to the 7th.
			now.add(Calendar.DATE, 1 - now.get(Calendar.DAY_OF_WEEK));
			fileName += now.get(Calendar.YEAR) + "-";
			fileName += now.get(Calendar.MONTH) + 1 + "-";
			fileName += now.get(Calendar.DATE);
			break;
		case MONTH:
			// fileName + YYYY-M
			fileName += now.get(Calendar.YEAR) + "-";
			fileName += now.get(Calendar.MONTH) + 1;
			break;

		}
	}
	
	/**
	 * Case-insensitive and returns the TERM index, e.g. "day" gives 1 (DAY).
	 */
	public static final int getIntTerm(String term) throws LoggerException
	{
		term = term.toUpperCase();
		
		for (int i = 0; i < TERM.length; i++)
		{
			if (TERM[i].equals(term))
			{
				return i;
			}
		}

	    throw new LoggerException(term + "is not valid LOG_TERM value.");
	}
	
}
