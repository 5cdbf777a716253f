package com.cisco.log;

/**
 * The trace levels of debug lines, from the coarsest to the finest.
 */
public interface LogLevels {
	/**
	 * Debug trace level.
	 */
	int DEBUG = 1;

	/**
	 * Extended debug trace level, finer than DEBUG.
	 */
	int XDEBUG = 2;
}
