/*
 * Exercises loading a resource bundle under a category and looking up messages by category and
 * numeric code, including the fallback text for an unknown key and a false result when the bundle
 * is missing.
 */
package com.lordara.i18n;

import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.Test;

public class MessageDictionaryTest
{
	@Test
	public void loadedBundleFormatsMessages()
	{
		assertTrue(MessageDictionary.load("com.lordara.i18n.test_msg", "TEST", Locale.ENGLISH));
		assertEquals("User kim has 3 items",
				MessageDictionary.getMessage("TEST", 100, "kim", 3, Locale.ENGLISH));
		assertEquals("cannot find message associated with key : NONE-1",
				MessageDictionary.getMessage("NONE", 1, Locale.ENGLISH));
	}

	@Test
	public void nullArgumentsAndMissingBundles()
	{
		MessageDictionary.load("com.lordara.i18n.test_msg", "TEST", Locale.ENGLISH);
		Object[] args = { null, "two" };
		assertEquals("User null has two items",
				MessageDictionary.getMessage("TEST", 100, args, Locale.ENGLISH));
		// The null argument prints as "null", yet the caller's array keeps its null.
		assertNull(args[0]);

		assertFalse(MessageDictionary.load("com.lordara.i18n.no_such_msg", "GONE", Locale.ENGLISH));
	}
}
