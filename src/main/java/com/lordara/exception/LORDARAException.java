package com.lordara.exception;

import com.lordara.i18n.MessageDictionary;

import java.util.Locale;

/**
 * Superclass for LORDARA Exceptions.  Implements various methods
 * to facilitate I18N of the included messages.
 *
 * <pre>
 * category names the message dictionary loaded through MessageDictionary.load().
 * message format : category-code: localized message
 * </pre>
 */
public class LORDARAException extends Exception
{
	// ***********************************************************
	// Fields
	// ***********************************************************
	protected String	category;
	protected int		code;
	protected Object[]	params;

	/**
	 * Further exception in a chain, set by setNextException; its text is not part of this
	 * exception's message.
	 */
	protected LORDARAException next;

	// ***********************************************************
	// Constructors
	// ***********************************************************

	/**
	 * Default constructor.
	 */
	public LORDARAException()
	{
	}

	/**
	 * Constructs an exception.
	 * 
	 * @param cat
	 *            category of the message dictionary
	 * @param c
	 *            the error code for the exception
	 */
	public LORDARAException(String cat, int c)
	{
		category = cat;
		code = c;
	}

	/**
	 * The array is stored as given, so later changes by the caller show up in the message.
	 */
	public LORDARAException(String cat, int c, Object[] args)
	{
		this(cat, c);
		params = args;
	}

	public LORDARAException(String cat, int c, Object arg)
	{
		this(cat, c);
		// A null argument is still wrapped, and formatting prints it as "null".
		params = new Object[] { arg };
	}

	public LORDARAException(String cat, int c, Object arg1, Object arg2)
	{
		this(cat, c);
		params = new Object[] { arg1, arg2 };
	}

	public LORDARAException(String cat, int c, Object arg1, Object arg2, Object arg3)
	{
		this(cat, c);
		params = new Object[] { arg1, arg2, arg3 };
	}

	public LORDARAException(String cat, int c, Object arg1, Object arg2, Object arg3,
			Object arg4)
	{
		this(cat, c);
		params = new Object[] { arg1, arg2, arg3, arg4 };
	}

	// ***********************************************************
	// Public methods
	// ***********************************************************

	/**
	 * Returns the error code of this exception.
	 */
	public int getCode()
	{
		return code;
	}

	/**
	 * Kept apart from Throwable's cause, so getCause() does not return this value.
	 */
	protected Exception cause;

	public void setSourceException(Exception ex)
	{
		cause = ex;
	}

	public Exception getSourceException()
	{
		return cause;
	}

	public LORDARAException getNextException()
	{
		return next;
	}

	public void setNextException(LORDARAException ex)
	{
		next = ex;
	}

	/**
	 * Returns the localized message for the default locale.
	 */
	public String getMessage()
	{
		return getLocalizedMessage();
	}
	
	public String getMessage(Locale loc) {
	    return getLocalizedMessage(loc);
	}

	public String getLocalizedMessage()
	{	    
	    // A null locale makes MessageDictionary use Locale.getDefault().
	    return getLocalizedMessage(null);
	}

	/**
	 * Builds "category-code: text", e.g. category "OF", code 100 gives "OF-100: " plus the
	 * dictionary text.
	 */
	public String getLocalizedMessage(Locale loc) {
	    StringBuffer sb = new StringBuffer(80);

	    sb.append(category);
	    sb.append('-');
	    sb.append(code);
	    sb.append(": ");

	    // Without params the text is not passed through MessageFormat, so "{0}" placeholders stay
	    // literal.
	    if (params == null) {
	        sb.append(MessageDictionary.getMessage(category, code, loc));
	    } else {
	        sb.append(MessageDictionary.getMessage(category, code, params, loc));
	    }
	    
	    return sb.toString();
	}

}
