/*
 * Stand-in for the workflow engine's workflow task, which is not part of this
 * code base: just what JavaSecurityManager and its example use.
 */
package com.cisco.wfframework.obj;

import com.cisco.app.WFAppTask;

/**
 * A task that runs a workflow script, at one step at a time.
 */
public class WFWorkflowTask implements WFAppTask {
	private final String workflowName;
	private final WFStep currentStep;

	/**
	 * Creates a workflow task.
	 *
	 * @param workflowName the script's name
	 * @param currentStep the step it runs
	 */
	public WFWorkflowTask(String workflowName, WFStep currentStep) {
		this.workflowName = workflowName;
		this.currentStep = currentStep;
	}

	/**
	 * Gets the script's name.
	 *
	 * @return the name
	 */
	public String getWorkflowName() {
		return workflowName;
	}

	/**
	 * Gets the step the task runs.
	 *
	 * @return the step
	 */
	public WFStep getCurrentStep() {
		return currentStep;
	}
}
