package com.cisco.manager.impl;

/**
 * The log catalog of the LIB_RMI subfacility.
 */
public class RMILogCatalog extends LogCatalog {
	/**
	 * Creates the catalog of a facility.
	 *
	 * @param facility the facility's name, e.g. MIVR
	 */
	public RMILogCatalog(String facility) {
		super(facility);
	}
}
