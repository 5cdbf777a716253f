package com.cisco.net;

/**
 * A URL connection whose connect and reads are bounded by a timeout.
 */
public interface URLTimeoutConnection {
	/**
	 * Sets the timeout.
	 *
	 * @param timeout the timeout in milliseconds; 0 means none
	 * @exception IllegalArgumentException if the timeout is negative
	 */
	void setTimeout(int timeout);

	/**
	 * Gets the timeout.
	 *
	 * @return the timeout in milliseconds
	 */
	int getTimeout();
}
