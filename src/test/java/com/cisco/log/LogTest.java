/*
 * Sends standard output to a buffer and logs with facility MADM at DEBUG level. It checks that one
 * Log is kept per subfacility, how lines are formatted, that XDEBUG output is dropped, and that a
 * subfacility without a catalog class still names the facility.
 */
package com.cisco.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class LogTest {
	@Test
	public void catalogLinesNameFacilityAndSubfacility() {
		PrintStream stdout = System.out;
		ByteArrayOutputStream lines = new ByteArrayOutputStream();
		System.setProperty("com.cisco.log.facility", "MADM");
		System.setProperty("com.cisco.log.level", "DEBUG");
		try {
			System.setOut(new PrintStream(lines, true));
			Log events = Log.getLog("LIB_EVENT");
			assertTrue(events == Log.getLog("LIB_EVENT"));
			events.log("EVENT_SENT", new Object[] {"a", "b"});
			events.debug(LogLevels.DEBUG, "shown");
			// XDEBUG (2) is above the enabled level DEBUG (1), so neither the line nor the
			// exception's stack trace is written.
			events.debug(LogLevels.XDEBUG, "hidden", new Exception());
			Log.getLog("LIB_NO_CATALOG").log("STARTED");
		} finally {
			System.setOut(stdout);
			System.clearProperty("com.cisco.log.facility");
			System.clearProperty("com.cisco.log.level");
		}
		assertEquals("%MADM-LIB_EVENT-EVENT_SENT:a, b\n%MADM-LIB_EVENT-DEBUG:shown\n%MADM-LIB_NO_CATALOG-STARTED\n",
				lines.toString().replace(System.lineSeparator(), "\n"));
	}
}
