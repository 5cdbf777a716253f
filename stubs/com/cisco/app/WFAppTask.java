/*
 * Stand-in for the workflow engine's task type, which is not part of this
 * code base: just what JavaSecurityManager uses.
 */
package com.cisco.app;

/**
 * A task that an application task runs.
 */
public interface WFAppTask {
}
