/*
 * Checked exception carrying a plain text message, raised when policy loading, logger creation or
 * log term parsing fails.
 */
package com.lordara.log;

/** Logger Exception */
public class LoggerException extends Exception
{
	public LoggerException(String err)
	{
		super(err);
	}
}
