package com.lordara.i18n;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Static class to handle Internationalized & localized messages.
 * All messages can be formatted with parameters (java.text.MessageFormat).
 * 
 * Loaded ResourceBundles are cached per category and language
 * and looked up from this cache when a message is requested.
 * 
 * <pre>
 * Ex)
 * load("/com/lordara/exception/exception_msg",  "OF");
 * 
 * message = MessageDictionary.getMessage("OF", 100, new Object[] {userid, oid});
 * 
 * 
 * *.properties file
 * 
 * OF-100=User : {0} OID : {1} is not a authorized object identifier
 * 
 * </pre>
 */
public final class MessageDictionary
{

	/**
	 * Maps "category_language" (e.g. "OF_en") to a loaded ResourceBundle; Hashtable is
	 * synchronized, so the unsynchronized getMessage reads see consistent entries.
	 */
	private static Hashtable bundles	= new Hashtable();

	/**
	 * "OF" and 100 give "OF-100", which is also the key in the properties file.
	 */
	public static String makekey(String category, int code)
	{
		StringBuffer sb = new StringBuffer(16);
		sb.append(category);
		sb.append('-');
		sb.append(code);

		return sb.toString();
	}

	/*
	 * Non parameter message use this method (Example catergory-#001)
	 */
	public static String getMessage(String category, int code) {
	    return getMessage(category, code, Locale.getDefault());
	}

	public static String getMessage(String category, int code, Locale loc) {
	    String key = makekey(category, code);
	    if (key == null) {
	        throw new NullPointerException("key is null");
	    }

	    if (loc == null)
	        loc = Locale.getDefault();
	    
	    String str = null;
	    ResourceBundle bundle = null;
	    // Only the language is used, so locales that differ by country share one entry and a later
	    // load overwrites an earlier one.
	    bundle = (ResourceBundle) bundles.get(category + "_" + loc.getLanguage());
	    if (bundle != null) {
	        // A bundle without this key makes getString throw MissingResourceException; only a
	        // missing bundle gets the text below.
	        str = bundle.getString(key);
	    } else {
	        // No bundle is loaded for this category and language, so a readable text is returned
	        // instead of an exception.
	        str = "cannot find message associated with key : " + key;
	    }

	    return str;
	}

	/*
	 * Formated message use this method (parameters => java.text.MessageFormat)
	 */
	public static String getMessage(String category, int code, Object[] args) {
	    return getMessage(category, code, args, Locale.getDefault());
	}

	public static String getMessage(String category, int code, Object[] args, Locale loc) {
	    String iString = null;
	    // The looked-up text is the MessageFormat pattern, so a single quote in it quotes the text
	    // that follows.
	    String value = getMessage(category, code, loc);

	    try {
	        // Null arguments are replaced with the string "null" in a copy
	        // of the array, so the caller's array is left untouched.
	        
	        Object[] nonNullArgs = args;
	        // A null args array throws NullPointerException here; an empty array leaves
	        // placeholders such as "{0}" in the output.
	        for (int i = 0; i < args.length; i++) {
	            if (args[i] == null) {
	                // The copy is made only at the first null, so arrays without nulls are passed
	                // through uncopied.
	                if (nonNullArgs == args) {
	                    nonNullArgs = args.clone();
	                }
	                nonNullArgs[i] = "null";
	            }
	        }
	        
	        iString = MessageFormat.format(value, nonNullArgs);
	        
	    } catch (IllegalArgumentException iae) {
	        StringBuffer buf = new StringBuffer();
	        buf.append(value);
	        for (int i = 0; i < args.length; i++) {
	            buf.append(" arg[" + i + "]=" + args[i]);
	        }
	        iString = buf.toString();
	    }

	    return iString;
	}

	/*
	 * Formated message with 1 parameter use this method
	 */
	public static String getMessage(String category, int code, Object arg) {
	    return getMessage(category, code, arg,  Locale.getDefault());
	}

	public static String getMessage(String category, int code, Object arg, Locale loc) {
	    Object[] args = { arg };
	    return getMessage(category, code, args, loc);
	}

	/*
	 * Formated message with 2 parameters use this method
	 */
	public static String getMessage(String category, int code, Object arg1, Object arg2) {
	    return getMessage(category, code, arg1, arg2,  Locale.getDefault());
	}

	public static String getMessage(String category, int code, Object arg1, Object arg2, Locale loc) {
	    Object[] args = { arg1, arg2 };
	    return getMessage(category, code, args, loc);
	}

	/*
	 * Formated message with 3 parameters use this method
	 */
	public static String getMessage(String category, int code, Object arg1, Object arg2, Object arg3) {
	    return getMessage(category, code, arg1, arg2, arg3,  Locale.getDefault());
	}
	
	public static String getMessage(String category, int code, Object arg1, Object arg2, Object arg3, Locale loc) {
	    Object[] args = { arg1, arg2, arg3 };
	    return getMessage(category, code, args, loc);
	}
	
	/*
	 * Formated message with 4 parameters use this method
	 */
	public static String getMessage(String category, int code, Object arg1, Object arg2, Object arg3, Object arg4) {
	    return getMessage(category, code, arg1, arg2, arg3, arg4,  Locale.getDefault());
	}

	public static String getMessage(String category, int code, Object arg1, Object arg2, Object arg3, Object arg4, Locale loc) {
	    Object[] args = { arg1, arg2, arg3, arg4 };
	    return getMessage(category, code, args, loc);
	}
	
	public static synchronized boolean load(String bundleName, String category) {
	    return load(bundleName, category, Locale.getDefault());
	}


	public static synchronized boolean load(String bundleName, String category, Locale loc) {
	    return load(bundleName, category, loc, MessageDictionary.class);
	}

	/**
	 * Uses cls's class loader, so bundles packaged next to that class are found. Whatever bundle
	 * getBundle falls back to is stored under the requested language.
	 */
	public static synchronized boolean load(String bundleName, String category, Locale loc, Class cls)
	{
		ClassLoader classLoader = cls.getClassLoader();
		ResourceBundle bundle;
		try
		{

			bundle = ResourceBundle.getBundle(bundleName, loc, classLoader);
			bundles.put(category + "_" + loc.getLanguage(), bundle);

			return true;
		} catch (Exception e)
		{
			System.err.println("--- Resource ---");
			e.printStackTrace();
			System.err.println("----------------");

			return false;
		}
	}
}
