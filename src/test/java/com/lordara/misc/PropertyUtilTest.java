/*
 * Covers typed lookups from a Properties object, which return the caller's default when a key is
 * missing, and parsing of duration strings into seconds.
 */
package com.lordara.misc;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Properties;

import org.junit.Test;

public class PropertyUtilTest
{
	@Test
	public void typedLookUps()
	{
		Properties p = new Properties();
		p.setProperty("on", "TRUE");
		// Only true, in any case, reads as true; yes gives false even with a true default.
		p.setProperty("off", "yes");
		// The 0x and # prefixes mark hexadecimal, so 0x1F is 31 and #FF is 255, while uppercase 0X
		// falls back to the default.
		p.setProperty("hex", "0x1F");
		p.setProperty("color", "#FF");
		p.setProperty("dec", "12");
		p.setProperty("bad", "0X1F");
		p.setProperty("dir", "/tmp");
		// The double bar yields just two elements, with no empty one between them.
		p.setProperty("list", "a||b");

		assertTrue(PropertyUtil.getBoolean(p, "on", false));
		assertFalse(PropertyUtil.getBoolean(p, "off", true));
		assertTrue(PropertyUtil.getBoolean(p, "missing", true));
		assertEquals(31, PropertyUtil.getInt(p, "hex", 0));
		assertEquals(255, PropertyUtil.getInt(p, "color", 0));
		assertEquals(12, PropertyUtil.getInt(p, "dec", 0));
		assertEquals(-1, PropertyUtil.getInt(p, "bad", -1));
		assertEquals("12", PropertyUtil.getString(p, "dec", null));
		assertEquals(new File("/tmp"), PropertyUtil.getFile(p, "dir", null));
		assertArrayEquals(new String[] { "a", "b" }, PropertyUtil.getStringArray(p, "list", null));
		assertNull(PropertyUtil.getStringArray(p, "missing", null));
	}

	@Test
	public void durations()
	{
		// Units add up in seconds: 86400 + 7200 + 30 = 93630, a bare number counting as seconds.
		assertEquals(93630, PropertyUtil.parseDuration("1day 2hour 30"));
		// A year counts as 365 days and a month as 30.
		assertEquals(31536000 + 2592000 + 120 + 5, PropertyUtil.parseDuration("1year 1month 2min 5sec"));

		Properties p = new Properties();
		p.setProperty("spaced", "2 hour");
		assertEquals(7, PropertyUtil.getDuration(p, "missing", 7));
		try
		{
			// A space between number and unit makes the value unparsable, and getDuration throws
			// rather than returning the default.
			PropertyUtil.getDuration(p, "spaced", 7);
			fail();
		} catch (NumberFormatException expected)
		{
		}
	}
}
