package com.lordara.log;

/**
 * <pre>
 * Interface for LoggerPolicy Implementation
 * LoggerPolicy is needed whenever logging action occur.
 * So, This interface is involved in logger.
 * If you want to use this interface, don't forget to implement isLegal() and getLoggerDateFormat()
 * isLegal() uses the caller's class for distingushing Package against another Package
 * and enable to decide log's severity.
 * getLoggerDateFormat is a method for Date String such as 'yyyy-MM-dd a hh:mm:ss' etc.
 * </pre> 
 *
 */
public interface LogPolicy
{
	/**
	 * <pre>
	 * method for severity comparising.
	 * The caller may be given as a Class instance or as an object whose
	 * class name is used.
	 * The class name is looked up for the configured logging severity.
	 * 
	 * If return value of this method is 'true,' loger save a log.
	 *  else if it is 'false' then does not save.
	 * 
	 * </pre>
	 * 
	 * @param mc
	 *            Main class or object
	 * @param severity
	 *            Severity.
	 * @throws LoggerException
	 */
	public boolean isLegal(Object mc, int severity) throws LoggerException;

	/**
	 * <pre>
	 * Interface method which gives Logger Date formatter.
	 * </pre>
	 */
	public String getLoggerDateFormat();

	/**
	 * <pre>
	 * Method for Getting log class(Class name of real SimpleLogger). 
	 * When using Logger.makeLogger method, we need this method.
	 * </pre>
	 */
	public String getLogClass();
}
