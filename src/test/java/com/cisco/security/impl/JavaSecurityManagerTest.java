/*
 * Tests JavaSecurityManager inside a workflow task. A denied file read must throw and log
 * SECURITY_VIOLATION with its task context, and a URL-like path must log INVALID_LOCATION without
 * throwing. A check made from within the policy must not recurse endlessly.
 */
package com.cisco.security.impl;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cisco.app.Application;
import com.cisco.app.ApplicationTask;
import com.cisco.wfapi.WFContextDefinition;
import com.cisco.wfframework.obj.WFStep;
import com.cisco.wfframework.obj.WFWorkflowTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilePermission;
import java.io.PrintStream;
import java.security.Permission;
import java.security.Policy;
import java.security.ProtectionDomain;

import org.junit.Test;

public class JavaSecurityManagerTest {
	static class PlayPromptStep extends WFStep {
		PlayPromptStep(WFContextDefinition variables) {
			super(12, "Play the welcome prompt", variables);
		}
	}

	@Test
	public void logsDeniedReadWithWorkflowAndLetsInvalidLocationThrough() throws Exception {
		JavaSecurityManager manager = new JavaSecurityManager();
		File file = File.createTempFile("prompt", ".wav");
		file.deleteOnExit();
		WFContextDefinition variables = new WFContextDefinition();
		variables.add("callerId", "4085550100");
		ApplicationTask task = new ApplicationTask(new Application("SupportLine"),
				new WFWorkflowTask("support.aef", new PlayPromptStep(variables)));
		PrintStream stdout = System.out;
		ByteArrayOutputStream lines = new ByteArrayOutputStream();
		System.setOut(new PrintStream(lines, true));
		try {
			// run makes task the thread's current task during the lambda, which is where the log
			// line's application, script and step come from.
			task.run(() -> {
				try {
					manager.checkPermission(new FilePermission(file.getPath(), "read"));
					fail("read granted to test code");
				} catch (SecurityException expected) {
				}
				// There is no catch here: the test expects this check to return normally.
				manager.checkPermission(new FilePermission("http://localhost/x", "read"));
			});
		} finally {
			System.setOut(stdout);
		}
		String log = lines.toString();
		// In order: path, action, application, script, step id 12, the step's class and
		// description, then the variables in braces.
		assertTrue(log, log.contains("-SECURITY_VIOLATION:" + file.getPath() + ", read, SupportLine, support.aef, 12, "
				+ PlayPromptStep.class.getName() + ", Play the welcome prompt, {"));
		assertTrue(log, log.contains("{callerId,java.lang.String,4085550100}"));
		assertTrue(log, log.contains("-INVALID_LOCATION:http://localhost/x"));
	}

	@Test
	public void recursiveCheckIsNotRepeated() {
		JavaSecurityManager manager = new JavaSecurityManager();
		Policy policy = Policy.getPolicy();
		// A policy that asks the manager again, as one that reads its files would
		Policy.setPolicy(new Policy() {
			public boolean implies(ProtectionDomain domain, Permission permission) {
				// The test expects this nested check not to reach the policy again. Otherwise
				// implies and checkPermission would call each other until the stack overflows.
				manager.checkPermission(new FilePermission("/etc/passwd", "read"));
				return true;
			}
		});
		try {
			manager.checkPermission(new RuntimePermission("exitVM"));
		} finally {
			// Restores the JVM-wide policy so that later tests do not run under this one.
			Policy.setPolicy(policy);
		}
	}
}
