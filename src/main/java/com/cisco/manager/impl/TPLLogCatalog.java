package com.cisco.manager.impl;

/**
 * The log catalog of the LIB_TPL subfacility.
 */
public class TPLLogCatalog extends LogCatalog {
	/**
	 * Creates the catalog of a facility.
	 *
	 * @param facility the facility's name, e.g. MIVR
	 */
	public TPLLogCatalog(String facility) {
		super(facility);
	}
}
