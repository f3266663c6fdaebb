package com.lordara.log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * <pre>
 * This is the the implementation of LogPolicy.
 * In this class includes definition of policy file and makePolicy() method.
 * this class should be instanciated Before the start of it's logging.
 * policy file is like that.
 * ====== start of example.log ======
 * # default Level rank is next : DEBUG, INFO, WARNNING, ERROR, FATAL NONE
 * # important, this field has the lowest priority 
 * LOG_DEFAULT=NONE
 * 
 * # definition of Logger class
 * LOG_CLASS=com.lordara.log.FileLogger
 * LOG_DATE_FORMAT=yyyy-MM-dd a hh:mm:ss
 * # definition of Logger File specific UTILITY
 * # It's specification for FileLogger
 * LOG_FILE=logfile
 * # valid log term name is the followings
 * # NEW DAY WEEK MONTH PERMANENT
 * LOG_TERM=DAY
 * dictionary=INFO
 * ldap=DEBUG
 * com.lordara=DEBUG
 * com.lordara.Name=NONE
 * ====== end of example.log ======
 * </pre>
 */
public class LogPolicyImpl implements FileLogPolicy
{
	/** policy properties */
	protected Properties		policy;

	/** policy file String varible */
	protected String			policyFile;

	/** class name to severity table */
	protected Hashtable			classHash;

	/** flag which has default severity rank */
	protected int				DEFAULT_LEVEL;

	/** class name of SimpleLogger subclass */
	protected String			loggerClassName;

	/** format for making log date */
	protected String			loggerDateFormat;

	/** term for making log file */
	protected String			logTerm;

	/** fileName */
	protected String			logFile;

	/** Logger class name */
	protected String			logClass;

	/**
	 * <pre>
	 * public constructor
	 * the policy property file is loaded as a resource relative to this class.
	 * </pre>
	 */
	public LogPolicyImpl(String policyFile) throws LoggerException
	{
		this.policyFile = policyFile;
		loadProperty(policyFile);
		makePolicy();
	}

	/**
	 * <pre>
	 * public constructor
	 * if you give a Properties instance, which have policy property
	 * such as below
	 *   Properties property = new Properties();
	 *   property.put("LOG_CLASS", "com.lordara.log.FileLogger");
	 *   .
	 *   .
	 * </pre>
	 */
	public LogPolicyImpl(Properties policy) throws LoggerException
	{
		// Settings are read once in makePolicy; later changes to this Properties object have no
		// effect.
		this.policy = policy;

		makePolicy();
	}

	/**
	 * <pre>
	 * function for loading the policy file as a resource.
	 * </pre>
	 */
	public void loadProperty(String policyFile) throws LoggerException
	{
		policy = new Properties();
		// Resolved like Class.getResourceAsStream for the runtime class: relative to its package
		// unless the name starts with '/'.
		InputStream input = this.getClass().getResourceAsStream(policyFile);
		try
		{
			if (input == null)
				throw new LoggerException("Policy file not found");
			policy.load(input);
		} catch (IOException e)
		{
			throw new LoggerException("Policy File IOException "
					+ e.getMessage());
		} finally
		{
			try
			{
				if (input != null)
					input.close();
			} catch (IOException e)
			{
			}
		}
	}

	/**
	 * <pre>
	 * method for making policy
	 * Reads the LOG_* settings and the per-class severities.
	 * </pre>
	 */
	protected void makePolicy() throws LoggerException
	{
		// propertyNames() also lists keys from the Properties' defaults.
		Enumeration en = policy.propertyNames();
		classHash = new Hashtable();
		logClass = policy.getProperty("LOG_CLASS", "com.lordara.log.SimpleLogger");
		logFile = policy.getProperty("LOG_FILE", "logfile");
		logTerm = policy.getProperty("LOG_TERM", "DAY");
		loggerDateFormat = policy.getProperty("LOG_DATE_FORMAT", "yyyy-MM-dd a hh:mm:ss");
		// With no LOG_DEFAULT, classes without their own entry are checked against NONE.
		DEFAULT_LEVEL = SimpleLogger.getIntSeverity(policy.getProperty("LOG_DEFAULT", "NONE"));

		String k;
		while (en.hasMoreElements())
		{
			k = (String) en.nextElement();

			// No include Logger's Default
			if (!k.startsWith("LOG"))
				classHash.put(k, policy.getProperty(k));
		}
	}

	/**
	 * judgement method
	 * 
	 */
	public boolean isLegal(Object mc, int severity) throws LoggerException
	{
		String mainClassName = null;
		String level = null;

		if (mc != null)
		{
			if (mc instanceof Class)
				mainClassName = ((Class) mc).getName();
			else
				mainClassName = mc.getClass().getName();

			// Matched by exact fully-qualified class name only; a package entry such as
			// "com.lordara" never matches a class.
			level = (String) classHash.get(mainClassName);
		}

		// Unknown class or null caller uses DEFAULT_LEVEL. A message passes when the configured
		// level is at or below it, e.g. INFO (1) lets WARNNING (2) through and drops DEBUG (0).
		if (null == level)
			return DEFAULT_LEVEL <= severity;
		else
			return SimpleLogger.getIntSeverity(level) <= severity;
	}

	// =============================================
	// For Facilitate method
	// =============================================
	public String getLoggerDateFormat()
	{
		return loggerDateFormat;
	}

	public String getLogClass()
	{
		return logClass;
	}

	public String getLogFile()
	{
		return logFile;
	}

	public String getLogTerm()
	{
		return logTerm;
	}
}
