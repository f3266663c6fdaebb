/*
 * Verifies big-endian conversion between int or short values and bytes, reading and writing at an
 * offset in the caller's array.
 */
package com.lordara.misc;

import static org.junit.Assert.*;

import org.junit.Test;

public class ByteIntConvertorTest
{
	@Test
	public void bigEndianRoundTrips()
	{
		byte[] arr = new byte[6];
		ByteIntConvertor.int2byte(0x01020304, arr, 1);
		assertArrayEquals(new byte[] { 0, 1, 2, 3, 4, 0 }, arr);
		assertEquals(0x01020304, ByteIntConvertor.byte2int(arr, 1));
		// High bits of each byte do not spread into the others, so 0x80, 0xFF, 0, 0x80 give
		// exactly 0x80FF0080.
		assertEquals(0x80FF0080, ByteIntConvertor.byte2int(new byte[] { (byte) 0x80, (byte) 0xFF, 0, (byte) 0x80 }));

		ByteIntConvertor.short2byte((short) 0x8001, arr, 0);
		assertEquals((byte) 0x80, arr[0]);
		assertEquals(1, arr[1]);
		// 0x8001 read back as a signed short is -32767.
		assertEquals(-32767, ByteIntConvertor.byte2short(arr));
		assertEquals(0x0102, ByteIntConvertor.byte2short(new byte[] { 9, 1, 2 }, 1));
	}
}
