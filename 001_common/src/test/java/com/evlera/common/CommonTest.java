/*
 * Exercises the common helper classes, each test calling a few inherited or added static methods
 * and checking one concrete result per call.
 */
package com.evlera.common;

import static org.junit.Assert.*;

import com.evlera.common.collection.Arrays;
import com.evlera.common.collection.Lists;
import com.evlera.common.collection.Maps;
import com.evlera.common.collection.Sets;
import com.evlera.common.io.NullInputStream;
import com.evlera.common.lang.Numbers;
import com.evlera.common.lang.Objects;
import com.evlera.common.lang.Randoms;
import com.evlera.common.lang.Strings;
import com.evlera.common.lang.Sys;
import com.evlera.common.lang.Throwables;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringStyle;
import org.junit.Test;

public class CommonTest {

	static class Failure extends IllegalStateException {
		int code = 7;
	}

	@Test
	public void randomsPrintsSixDigits() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Output is redirected to a buffer so it can be matched; the finally block puts the real
		// stream back even if a call throws.
		System.setOut(new PrintStream(buf));
		try {
			Randoms.main(new String[0]);
			Sys.println(null);
		} finally {
			System.setOut(out);
		}
		// Expects six digits, a line break, the word null and a final line break, with nothing
		// else.
		assertTrue(buf.toString(), buf.toString().matches("\\d{6}\\Rnull\\R"));
	}

	@Test
	public void collections() {
		// Keys given as b then a come back as [b, a], so insertion order is kept.
		Map<Object, Object> map = Maps.mapByAarray("b", 1, "a", 2);
		assertEquals("[b, a]", map.keySet().toString());
		assertEquals(2, Maps.getIntValue(map, "a"));
		assertTrue(Sets.newSet().add(1));
		assertTrue(Lists.newList().add(1));
		assertTrue(Lists.isEqualList(Lists.newList(), Lists.newList()));
		assertEquals(1, Arrays.indexOf(new int[] { 3, 4 }, 4));
	}

	@Test
	public void langAndIo() throws Exception {
		assertTrue(Strings.isBlank(" "));
		assertEquals(12, Numbers.toInt("12"));
		// Only the code field shows, because the superclass walk stops at Failure, whose parent is
		// a java.* class.
		assertEquals("CommonTest.Failure[code=7]", Objects.toString(new Failure(), ToStringStyle.SHORT_PREFIX_STYLE));
		assertTrue(Throwables.getStackTrace(new Failure()).contains("at com.evlera.common.CommonTest"));
		try {
			Throwables.makeThrow("bad");
			fail();
		} catch (RuntimeException e) {
			assertEquals("bad", e.getMessage());
		}
		assertEquals(-1, new NullInputStream().read(new byte[4]));
	}

}
