package com.lordara.log;

/**
 * <pre>
 * It's extended from LogPolicy.
 * In addition to LogPolicy methods, this interface supply methods for 
 * accessing log file attributes.
 * </pre> 
 *
 */
public interface FileLogPolicy extends LogPolicy
{
	/**
	 * <pre>
	 * the method for getting log file name
	 * file name is used for making real log Filename
	 * </pre>
	 */
	public String getLogFile();

	/**
	 * <pre>
	 * the method for getting log term
	 * valid words are NEW, DAY, WEEK, MONTH, PERMANENT
	 * e.g.) DAY - one log file per day, MONTH - one log file per month
	 *       WEEK - one log file per week, NEW - one log file per program launch
	 * </pre>
	 */
	public String getLogTerm();

}
