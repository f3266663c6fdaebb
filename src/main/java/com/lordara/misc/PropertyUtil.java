package com.lordara.misc;

import java.io.File;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Property Util Class
 *
 */

public class PropertyUtil {

	/**
	 * get boolean value
	 */
	public static boolean getBoolean(Properties props, String key, boolean def) {
		String v = props.getProperty(key, null);
		if (v == null)	return def;
		// Only "true", in any case, gives true. Any other present value gives false, not def.
		return "true".equalsIgnoreCase(v);
	}

	/**
	 * get integer value
	 */
	public static int getInt(Properties props, String key, int def) {
		String v = props.getProperty(key, null);
		if (v != null) {
			try {
				// Only the lowercase "0x" prefix is recognized. "0x1F" gives 31 and "#FF" gives
				// 255. "0X1F", surrounding spaces or bad digits fall back to def.
				if (v.startsWith("0x"))
					return Integer.valueOf(v.substring(2), 16).intValue();
				if (v.startsWith("#"))
					return Integer.valueOf(v.substring(1), 16).intValue();
				return Integer.valueOf(v).intValue();
			}
			catch (NumberFormatException ignore) { }
		}
		return def;
	}

	/**
	 * get String
	 */
	public static String getString(Properties props, String key, String def) {
		String v = props.getProperty(key, null);
		if (v != null) return v;
		return def;
	}

	/**
	 * get File
	 */
	public static File getFile(Properties props, String key, File def) {
		String v = props.getProperty(key, null);
		if (v != null)
			return new File(v);
		return def;
	}

	/**
	 * get String array
	 */
	public static String[] getStringArray(Properties props, String key, String[] def) {
		String v = props.getProperty(key, null);
		if (v == null)
			return def;
		return parseStringArray(v);
	}

	/**
	 * parsing String to array of Strings
	 */
	public static String[] parseStringArray(String v) {
		// Empty fields are skipped, so "a||b" gives {"a", "b"} and an empty string gives an empty
		// array.
		StringTokenizer stk = new StringTokenizer(v, "|");
		int l = stk.countTokens();
		String[] ret = new String[l];
		for (int i = 0; i < l; i++)
			ret[i] = stk.nextToken();
		return ret;
	}

	/**
	 * parse duration string and return time(int) in second
	 * format of duration describes:
	 * 1. decimal integer value directly followed by optional time unit identifier
	 * 2. fields may be repeated and are added together, separated by white space
	 *     -----------------------------------------------------
	 *     |Identifier   Description                            |
	 *     |-----------------------------------------------------|
	 *     |   year          1 year = 31,536,000 Seconds         |
	 *     |   month         1 month = 2,592,000 Seconds         |
	 *     |                        Based on a 30 days month.    |
	 *     |   day           1 day = 86,400 Seconds              |
	 *     |   hour          1 hour = 3,600 Seconds              |
	 *     |   min           1 minute = 60 Seconds               |
	 *     |   sec           1 second = 1 Second                 |
	 *     |   (none)        Seconds                             |
	 *     -----------------------------------------------------
	 *
	 */
	public static int parseDuration(String v) {
		int ret = 0;
		int n = 0;
		String t;
		int incr = 0;
		// Tokens split on white space, and the number must touch its unit. "1day 2hour 30" gives
		// 86400 + 7200 + 30 = 93630. "2 hour" or "2days" throws NumberFormatException. The sum is
		// an int, so "69year" (2,175,984,000) wraps to a negative value. An empty string gives 0.
		StringTokenizer stk = new StringTokenizer(v);
		while (stk.hasMoreTokens()) {
			String tk = stk.nextToken();
			if (tk.endsWith("year")) {
				incr = 60 * 60 * 24 * 365;		// 1 year 31,536,000 sec
				t = tk.substring(0, tk.length() - 4);
			}
			else if (tk.endsWith("month")) {
				incr = 60 * 60 * 24 * 30;		// 1 month 2,592,000 sec
				t = tk.substring(0, tk.length() - 5);
			}
			else if (tk.endsWith("day")) {
				incr = 60 * 60 * 24;			// 1 day 86,400 sec
				t = tk.substring(0, tk.length() - 3);
			}
			else if (tk.endsWith("hour")) {
				incr = 60 * 60;					// 1 hour 3,600 sec
				t = tk.substring(0, tk.length() - 4);
			}
			else if (tk.endsWith("min")) {
				incr = 60;						// 1 min 60 sec
				t = tk.substring(0, tk.length() - 3);
			}
			else if (tk.endsWith("sec")) {
				incr = 1;						// 1 sec 1 sec
				t = tk.substring(0, tk.length() - 3);
			}
			else {
				incr = 1;
				t = tk;
			}
			n = Integer.parseInt(t, 10);
			ret += n * incr;
		}
		return ret;
	}

	/**
	 * get duration value
	 */
	public static int getDuration(Properties props, String key, int def) {
		String v = props.getProperty(key, null);
		if (v == null)
			return def;
		// Unlike getInt, a value that cannot be parsed throws NumberFormatException instead of
		// returning def.
		return parseDuration(v);
	}

}
