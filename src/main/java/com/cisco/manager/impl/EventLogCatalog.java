package com.cisco.manager.impl;

/**
 * The log catalog of the LIB_EVENT subfacility.
 */
public class EventLogCatalog extends LogCatalog {
	/**
	 * Creates the catalog of a facility.
	 *
	 * @param facility the facility's name, e.g. MIVR
	 */
	public EventLogCatalog(String facility) {
		super(facility);
	}
}
