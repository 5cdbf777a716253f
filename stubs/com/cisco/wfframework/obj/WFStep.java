/*
 * Stand-in for the workflow engine's step, which is not part of this code
 * base: just what JavaSecurityManager and its example use.
 */
package com.cisco.wfframework.obj;

import com.cisco.wfapi.WFContextDefinition;

/**
 * A step of a workflow script; each kind of step is a subclass.
 */
public abstract class WFStep {
	private final long id;
	private final String description;
	private final WFContextDefinition context;

	/**
	 * Creates a step.
	 *
	 * @param id the step's id in its script
	 * @param description the step's description
	 * @param context the script's variables
	 */
	protected WFStep(long id, String description, WFContextDefinition context) {
		this.id = id;
		this.description = description;
		this.context = context;
	}

	/**
	 * Gets the step's description.
	 *
	 * @return the description
	 */
	public String getStepDescription() {
		return description;
	}

	/**
	 * Gets the step's id.
	 *
	 * @return the id
	 */
	public long getID() {
		return id;
	}

	/**
	 * Gets the script's variables.
	 *
	 * @return the variables, or null
	 */
	public WFContextDefinition getContextDefinitionPrivate() {
		return context;
	}
}
