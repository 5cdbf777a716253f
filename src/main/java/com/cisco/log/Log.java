package com.cisco.log;

import com.cisco.manager.impl.LogCatalog;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The log of one subfacility of the process's facility.
 * <p>
 * Each entry is one line on standard output, e.g.
 * <code>%MADM-LIB_EVENT-SOME_MNEMONIC:a, b</code>, followed by the stack trace of
 * any Throwable it carries. The facility and the trace level are the system
 * properties <code>com.cisco.log.facility</code> (default MIVR) and
 * <code>com.cisco.log.level</code> (DEBUG or XDEBUG; default: no debug lines),
 * read when a Log is made. Writing asks for no permission, so a security
 * manager may log from inside its checks.
 */
public class Log implements LogLevels {
	private static final Map<String, Log> logs = new HashMap<String, Log>();

	private final String facility;
	private final String subfacility;
	private final int level;

	private Log(String subfacility) {
		String name = System.getProperty("com.cisco.log.facility", "MIVR");
		LogCatalog catalog;
		try {
			// The catalog of the subfacility, if the facility has one, is in the default package
			catalog = (LogCatalog)Class.forName(name + "_" + subfacility).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			catalog = new LogCatalog(name);
		}
		this.facility = catalog.getFacility();
		this.subfacility = subfacility;
		String trace = System.getProperty("com.cisco.log.level", "");
		this.level = trace.equals("XDEBUG") ? XDEBUG : trace.equals("DEBUG") ? DEBUG : 0;
	}

	/**
	 * Gets the log of a subfacility, made once per name.
	 *
	 * @param subfacility the subfacility, e.g. LIB_EVENT
	 * @return the log
	 */
	public static synchronized Log getLog(String subfacility) {
		Log log = logs.get(subfacility);
		if (log == null) {
			log = new Log(subfacility);
			logs.put(subfacility, log);
		}
		return log;
	}

	/**
	 * Logs a message without parameters.
	 *
	 * @param mnemonic the message's mnemonic
	 */
	public void log(String mnemonic) {
		log(mnemonic, new Object[0]);
	}

	/**
	 * Logs a message with its parameters.
	 *
	 * @param mnemonic the message's mnemonic
	 * @param params the parameters; the stack trace of each Throwable follows the line
	 */
	public void log(String mnemonic, Object[] params) {
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < params.length; i++)
			line.append(i == 0 ? ":" : ", ").append(params[i]);
		PrintStream out = System.out;
		synchronized (out) {
			out.println("%" + facility + "-" + subfacility + "-" + mnemonic + line);
			for (Object param : params) {
				if (param instanceof Throwable)
					((Throwable)param).printStackTrace(out);
			}
		}
	}

	/**
	 * Writes a debug line at the DEBUG level.
	 *
	 * @param message the message
	 */
	public void debug(String message) {
		debug(DEBUG, message, null);
	}

	/**
	 * Writes a debug line at a level.
	 *
	 * @param level the trace level
	 * @param message the message
	 */
	public void debug(int level, String message) {
		debug(level, message, null);
	}

	/**
	 * Writes a debug line at a level, followed by a stack trace.
	 *
	 * @param level the trace level
	 * @param message the message
	 * @param t the Throwable whose stack trace follows, or null
	 */
	public void debug(int level, String message, Throwable t) {
		if (isEnabled(level))
			log(level == XDEBUG ? "XDEBUG" : "DEBUG", t == null ? new Object[] {message} : new Object[] {message, t});
	}

	/**
	 * Tells whether debug lines of a level are written.
	 *
	 * @param level the trace level
	 * @return true if they are
	 */
	public boolean isEnabled(int level) {
		return level <= this.level;
	}
}
