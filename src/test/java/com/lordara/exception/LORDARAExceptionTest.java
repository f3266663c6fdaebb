/*
 * Checks that an exception's message reads category, dash, code, colon, then the bundle text
 * filled with the constructor's arguments; with no arguments the {0} placeholder stays as written.
 */
package com.lordara.exception;

import static org.junit.Assert.*;

import com.lordara.i18n.MessageDictionary;

import java.util.Locale;

import org.junit.Test;

public class LORDARAExceptionTest
{
	@Test
	public void messageCarriesCategoryCodeAndText()
	{
		MessageDictionary.load("com.lordara.i18n.test_msg", "TEST", Locale.ENGLISH);
		LORDARAException e = new LORDARAException("TEST", 100, "lee", "no");
		assertEquals("TEST-100: User lee has no items", e.getMessage(Locale.ENGLISH));

		LORDARAException next = new LORDARAException("TEST", 200);
		assertEquals("TEST-200: Plain text {0}", next.getMessage(Locale.ENGLISH));
	}
}
