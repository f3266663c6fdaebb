/*
 * Exercises NSProperties, built over a Map of defaults: it loads Properties-format text, answers
 * lookups from loaded values, then defaults, then the caller's fallback, and enumerates and stores
 * only the loaded entries.
 */
package com.lordara.misc;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.junit.Test;

public class NSPropertiesTest
{
	/**
	 * Gathers an enumeration into a set so the assertions do not depend on order.
	 */
	private Set collect(Enumeration en)
	{
		Set set = new HashSet();
		while (en.hasMoreElements())
			set.add(en.nextElement());
		return set;
	}

	@Test
	public void loadLookUpEnumerateAndStore() throws Exception
	{
		Map def = new HashMap();
		def.put("color", "red");
		NSProperties p = new NSProperties(def);
		// Defaults do not count as keys.
		assertFalse(p.keys().hasMoreElements());
		p.load(new ByteArrayInputStream("name=lee\nsize=3\n".getBytes("ISO-8859-1")));

		assertEquals("lee", p.getProperty("name"));
		// The default map wins over the caller's fallback.
		assertEquals("red", p.getProperty("color", "blue"));
		assertEquals("blue", p.getProperty("shape", "blue"));
		assertEquals(new HashSet(Arrays.asList(new String[] { "name", "size" })), collect(p.propertyNames()));
		// elements lists loaded values only, not the default red.
		assertEquals(new HashSet(Arrays.asList(new String[] { "lee", "3" })), collect(p.elements()));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		p.store(out, "test");
		Properties back = new Properties();
		back.load(new ByteArrayInputStream(out.toByteArray()));
		assertEquals("3", back.getProperty("size"));
		// store writes only loaded entries, so the default color does not reach the stream.
		assertNull(back.getProperty("color"));
	}
}
