/*
 * Stand-in for the workflow engine's context definition, which is not part
 * of this code base: just what JavaSecurityManager and its example use.
 */
package com.cisco.wfapi;

import java.util.ArrayList;
import java.util.List;

/**
 * The variables of a workflow script.
 */
public class WFContextDefinition {
	private final List<String> names = new ArrayList<String>();
	private final List<Object> values = new ArrayList<Object>();

	/**
	 * Adds a variable.
	 *
	 * @param name the variable's name
	 * @param value its value, not null
	 */
	public void add(String name, Object value) {
		names.add(name);
		values.add(value);
	}

	/**
	 * Gets the number of variables.
	 *
	 * @return the number
	 */
	public int getSize() {
		return names.size();
	}

	/**
	 * Gets a variable's name.
	 *
	 * @param i the variable's index
	 * @return the name
	 */
	public String getName(int i) {
		return names.get(i);
	}

	/**
	 * Gets a variable's type name.
	 *
	 * @param i the variable's index
	 * @return the class name of its value
	 */
	public String getTypeName(int i) {
		return values.get(i).getClass().getName();
	}

	/**
	 * Gets a variable's value.
	 *
	 * @param i the variable's index
	 * @return the value
	 */
	public Object getValue(int i) {
		return values.get(i);
	}
}
