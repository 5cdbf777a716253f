/*
 * Stand-in for the workflow engine's application task, which is not part of
 * this code base: just what JavaSecurityManager and its example use.
 */
package com.cisco.app;

/**
 * A task of an application, run on a thread as that thread's current task.
 */
public class ApplicationTask {
	private static final ThreadLocal<ApplicationTask> current = new ThreadLocal<ApplicationTask>();

	private final Application application;
	private final WFAppTask task;

	/**
	 * Creates an application task.
	 *
	 * @param application the application it belongs to
	 * @param task the task it runs
	 */
	public ApplicationTask(Application application, WFAppTask task) {
		this.application = application;
		this.task = task;
	}

	/**
	 * Gets the task that the calling thread runs.
	 *
	 * @return the task, or null
	 */
	public static ApplicationTask currentTask() {
		return current.get();
	}

	/**
	 * Runs code on the calling thread with this as its current task.
	 *
	 * @param code the code to run
	 */
	public void run(Runnable code) {
		ApplicationTask previous = current.get();
		current.set(this);
		try {
			code.run();
		} finally {
			current.set(previous);
		}
	}

	/**
	 * Gets the application this task belongs to.
	 *
	 * @return the application
	 */
	public Application getApplication() {
		return application;
	}

	/**
	 * Gets the task this application task runs.
	 *
	 * @return the task
	 */
	public WFAppTask getTask() {
		return task;
	}
}
