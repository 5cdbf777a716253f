/*
 * Stand-in for the workflow engine's application, which is not part of this
 * code base: just what JavaSecurityManager and its example use.
 */
package com.cisco.app;

/**
 * An application that runs workflow scripts.
 */
public class Application {
	private final String name;

	/**
	 * Creates an application.
	 *
	 * @param name the application's name
	 */
	public Application(String name) {
		this.name = name;
	}

	/**
	 * Gets the application's name.
	 *
	 * @return the name
	 */
	public String getName() {
		return name;
	}
}
