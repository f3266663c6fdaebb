package com.lordara.log;

import java.util.Properties;

/**
 * <pre>
 * A very simple implementation for the logging system for quick 
 * debugging and such.
 *
 * This is the factory for actual Logger.
 * The log policy is built from the given policy properties.
 * </pre>
 */
public class Logger
{
	/* severity definition */
	public static final int DEBUG	= 0;
	public static final int INFO	= 1;
	public static final int WARNNING= 2;
	public static final int ERROR	= 3;
	public static final int FATAL	= 4;
	public static final int NONE	= 5;
	
	/**
	 * Indexes must equal the DEBUG..NONE constants.
	 */
	public static final String [] SEVERITY = { "DEBUG", "INFO", "WARNNING",
		"ERROR", "FATAL", "NONE" };
                                                     
	/** real SimpleLogger */
	protected static SimpleLogger	logger		= null;
	
	/** Can logging? */
	protected static boolean		canLogging	= false;

	/**
	 * <pre>
	 * Public factory method for generating real Logger class instance
	 * from policy properties.
	 * If there is no error, You can use Logger.debug() info() warn() error() log For logging.
	 * </pre>
	 * 
	 * @param policy
	 *            policy properties
	 * @return class name of the real Logging class
	 * @throws LoggerException
	 */
	public static String startLogging(Properties policy) throws LoggerException
	{
		// The logger is created and started before canLogging is set, so no log call reaches a
		// logger that has not run startLogging.
		LogPolicy lpi = new LogPolicyImpl(policy);
		logger = makeLogger(lpi);
		logger.startLogging();
		canLogging = true;
		return lpi.getLogClass();
	}

	/**
	 * <pre>
	 * method for making real SimpleLogger using reflection.
	 * If the class does not exist, the LoggerException message contains 
	 * the real logging class name  
	 * </pre>
	 * 
	 * @param policy
	 *            concrete Object from LogPolicy interface
	 * @return Real logger
	 * @throws LoggerException
	 */
	public static SimpleLogger makeLogger(LogPolicy policy)
			throws LoggerException
	{
		String logClass = policy.getLogClass();
		SimpleLogger logger = null;

		try
		{
			// LOG_CLASS needs a public no-argument constructor. A class that is not a SimpleLogger
			// fails with ClassCastException, which is not wrapped in LoggerException.
			logger = (SimpleLogger) Class.forName(logClass).newInstance();
			logger.setLogPolicy(policy);

			return logger;
		} catch (ClassNotFoundException e)
		{
			throw new LoggerException("Logger Factory LOG_CLASS not found : "
					+ logClass);
		} catch (IllegalAccessException ie)
		{
			throw new LoggerException(
					"Logger Factory LOG_CLASS cannat access : "
							+ ie.getMessage());
		} catch (InstantiationException ite)
		{
			throw new LoggerException(
					"Logger Factory LOG_CLASS cannot initiate : "
							+ ite.getMessage());
		}

	}

	/**
	 * public static method which print debug message
	 * 
	 * @param o
	 *            Caller method
	 * @param msg
	 *            Debug message
	 * @return Done of not
	 */
	public static boolean debug(Object o, String msg)
	{
		// Returns false before startLogging and after endLogging; otherwise returns what the
		// logger's log call returns.
		if (!canLogging || logger == null)
			return false;

		return logger.log(o, msg, DEBUG);
	}

	/**
	 * public static method which print general info message
	 * 
	 * @param o
	 *            Caller method
	 * @param msg
	 *            General info message
	 * @return Done of not
	 */
	public static boolean info(Object o, String msg)
	{
		if (!canLogging || logger == null)
			return false;

		return logger.log(o, msg, INFO);
	}

	/**
	 * Public static method which print WARNNING message
	 * 
	 * @param o
	 *            Caller method
	 * @param msg
	 *            Warnning message
	 * @return Done of not
	 */
	public static boolean warn(Object o, String msg)
	{
		if (!canLogging || logger == null)
			return false;

		return logger.log(o, msg, WARNNING);
	}

	/**
	 * public static method which print Exception message
	 * 
	 * @param o
	 *            Caller method
	 * @param msg
	 *            Error message not formated, if you want to input formatted message
	 *            use MessageDictionary.getMessage()
	 * @param e
	 *            input caught exception
	 * @return Done of not
	 */
	public static boolean error(Object o, String msg, Exception e)
	{
		if (!canLogging || logger == null)
			return false;

		// The exception goes before the message in this log overload.
		return logger.log(o, e, msg, ERROR);
	}
	
	/**
	 * public static method which print Exception message
	 * 
	 * @param o
	 *            Caller method
	 * @param msg
	 *            Error message not formated, if you want to input formatted message
	 *            use MessageDictionary.getMessage()
	 * @return Done of not
	 */
	public static boolean error(Object o, String msg)
	{
		if (!canLogging || logger == null)
			return false;

		return logger.log(o, msg, ERROR);
	}

	/**
	 * public static method which print Fatal message, 
	 * If an exception occurs and the whole process can not go on,
	 * Please use this method for system printing 
	 * 
	 * @param o
	 *            Caller method
	 * @param msg
	 *            Fatal message
	 * @return Done of not
	 */
	public static boolean fatal(Object o, String msg)
	{
		if (!canLogging || logger == null)
			return false;

		return logger.log(o, msg, FATAL);
	}

	/**
	 * Public method for printing system information
	 * 
	 * @return Done or not
	 */
	public static boolean printSystemInfo()
	{
		if (!canLogging || logger == null)
			return false;
		else
		{
			logger.printSystemInfo();
			return true;
		}
	}

	/**
	 * Public method for getting reference instance of SimpleLogger
	 * 
	 * @return SimpleLogger
	 */
	public static SimpleLogger getLogger()
	{
		return logger;
	}

	/**
	 * Public method for ending whole logging
	 */
	public static void endLogging()
	{
		// Only the flag is cleared; the logger stays reachable through getLogger until
		// startLogging replaces it.
		canLogging = false;
	}


}
