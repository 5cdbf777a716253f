package com.cisco.manager.impl;

/**
 * The log catalog of a subfacility, bound to its facility's name.
 * Log names that facility in the lines of the subfacility.
 */
public class LogCatalog {
	private final String facility;

	/**
	 * Creates a catalog of a facility.
	 *
	 * @param facility the facility's name, e.g. MIVR
	 */
	public LogCatalog(String facility) {
		this.facility = facility;
	}

	/**
	 * Gets the facility's name.
	 *
	 * @return the facility's name
	 */
	public String getFacility() {
		return facility;
	}
}
