package com.cisco.security.impl;

import com.cisco.app.ApplicationTask;
import com.cisco.app.WFAppTask;
import com.cisco.log.Log;
import com.cisco.log.LogLevels;
import com.cisco.wfapi.WFContextDefinition;
import com.cisco.wfframework.obj.WFStep;
import com.cisco.wfframework.obj.WFWorkflowTask;

import java.io.FilePermission;
import java.io.PrintStream;
import java.security.Permission;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * JavaSecurityManager class
 * <p> Extends the Java <code>SecurityManager</code> and logs every
 * permission that has been violated, together with the current workflow information.
 */
public final class JavaSecurityManager extends SecurityManager implements Mnemonics, LogLevels {
	/**
	 * JSMThreadLocal
	 * A ThreadLocal class which is used to count the thread's depth in the checkPermission
	 */
	static class JSMThreadLocal extends ThreadLocal {
		@Override
		public Object get() {
			Object val = super.get();
			((AtomicInteger)val).addAndGet(1);
			super.set(val);
			return(val);
		}
		
		@Override
		protected Object initialValue() {
			return(new AtomicInteger(-1));
		}

		/**
		 * thread's depth in the checkPermission
		 */
		void decrementCount() {
			AtomicInteger val = (AtomicInteger)super.get();
			if (val.get() >= 0) {
				val.decrementAndGet();
				super.set(val);
			}
		}
	}

	/**
	 * Log
	 * Used to create and manage logs.
	 */
	private Log log = null;
	private PrintStream out = null;
	private static final String LINE_SEP = System.getProperty("line.separator");
	private static final Character START_BRACKET = '{';
	private static final Character END_BRACKET = '}';
	private static final Character COMMA_SEPARATOR = ',';
	/**
	 * Character sequence that marks a location path as invalid
	 */
	private static final String INVALID_STRING = ":" + "/";
	/**
	 * permission activity "read"
	 */
	private static final String READ_PERMISSION = "read";

	/**
	 * Modify Thread Permission private final field
	 */
	private static final RuntimePermission MODIFY_THREAD_PERMISSION 
	= new RuntimePermission( "modifyThread" );

	/**
	 * modify Thread Group Permission private final field
	 */
	private static final RuntimePermission MODIFY_THREADGROUP_PERMISSION 
	= new RuntimePermission( "modifyThreadGroup" );

	/**
	 * JSMThreadLocal class which used to save the thread checkPermission depth
	 */
	private static JSMThreadLocal recursionCount = new JSMThreadLocal();

	/**
	 * Creates the security manager and its log; falls back to
	 * <code>System.out</code> if the log cannot be created.
	 */
	public JavaSecurityManager(){
		try {
			//create a log file for the SecurityManager and the first entry in the log file
			log = Log.getLog("SECURITY_MGR");
			log.log("MGR_IN_SERVICE");
		} catch (Exception e) {
			out = System.out;
			out.println("Exception in Log init in Security Manager : " + e.getMessage());
			out.println("The Security Manager is in service");
		}
	}

	/**
	 * violationLog
	 * Description:
	 * This method is used to log the permission that has been violated and the current information.
	 * @param perm the permission that has been denied
	 * @param e the exception thrown by the permission check
	 * This method is called by checkPermission when an application has tried to perform an operation not permitted.
	 * It is called to log the permission that was violated and its action, the application name
	 * , the script name, the step identifier, step class name, step description,
	 * the workflow information expression and the reason for failure of the check.
	 *@see <code>SecurityManager</code>
	 */
	private void violationLog(Permission perm, SecurityException e) {
		//get the current task
		ApplicationTask atask = ApplicationTask.currentTask();
		String appname = null;
		String scriptname = null;
		String stepname = null;
		long stepid = 0L;
		String stepdescription = null;
		String expression = null;
		//if the Application Task call the following
		if ( atask != null ) {
			//get the name of the application for which this task was created
			appname = atask.getApplication().getName();
			//get the task associated with this application task
			WFAppTask wfatask = (WFAppTask)atask.getTask();
			//if this task is a workflow
			if (wfatask instanceof WFWorkflowTask) {
				//get the name of the workflow
				scriptname = ((WFWorkflowTask)wfatask).getWorkflowName();
				//get the current executing step
				WFStep wfstep = ((WFWorkflowTask)wfatask).getCurrentStep();
				//get the current step class name
				stepname = wfstep.getClass().getName();
				//get the current step description
				stepdescription = wfstep.getStepDescription();
				//get the step unique id
				stepid = wfstep.getID();
				//get the current workflow context definition
				WFContextDefinition icontext = wfstep.getContextDefinitionPrivate();
				int size;
				if (null != icontext)
					size = icontext.getSize();
				else
					size = 0;
				if (size > 0) {
					//create a expression that is needed for the violationLog
					StringBuffer expr = new StringBuffer(20);
					expr.append(START_BRACKET);
					for(int i=0;i < size;i++) {
						expr.append(LINE_SEP + 
								START_BRACKET + icontext.getName(i) + 
								COMMA_SEPARATOR + icontext.getTypeName(i) + 
								COMMA_SEPARATOR +icontext.getValue(i) + 
								END_BRACKET);
					}
					expr.append(LINE_SEP + END_BRACKET);
					expression = expr.toString();
				}

			}
		}
		if (log != null) {
			log.log("SECURITY_VIOLATION", new Object[]{perm.getName(), perm.getActions(), appname, 
					scriptname, Long.valueOf(stepid), stepname, stepdescription, expression, e});
		} else {
			out.println("Security violation ");
			out.print(" { The permission that was violated : " + perm.getName());
			out.print(" The permission action that was violated : " + perm.getActions());
			out.print(" Application name : " + appname);
			out.print(" Script name : " + scriptname);
			out.print(" Identifier of the step : " + stepid);
			out.print(" Classname of the step : " + stepname);
			out.print(" Description of the step : " + stepdescription);
			out.print(" The expression where the violation occured : " + expression);
			out.print(" The reason for the failure : " + e);
			out.println(" }");
		}
	}

	/**
	 *  Checks whether the current context may modify the given thread.
	 *  If the operation is not allowed, this method throws a SecurityException.
	 *
	 *  @param t the thread to be checked.
	 * 
	 *  @exception SecurityException if the <code>SecurityManager</code>
	 *             does not allow the access to a thread.
	 *  @exception NullPointerException if the thread argument is
	 *  		   <code>null</code>.
	 */
	public void checkAccess(Thread t) {
		if (t == null) {
			throw new NullPointerException("thread can't be null");
		}
		checkPermission(MODIFY_THREAD_PERMISSION);
	}

	/**
	 *  Checks whether the current context may modify the given thread group.
	 *  If the operation is not allowed, this method throws a SecurityException.
	 *
	 *  @param g the thread group to be checked.
	 * 
	 *  @exception SecurityException if the <code>SecurityManager</code>
	 *             does not allow the access to a thread group.
	 *  @exception NullPointerException if the thread-group argument is
	 *  		   <code>null</code>.
	 */
	public void checkAccess(ThreadGroup g) {
		if (g == null) {
			throw new NullPointerException("thread group can't be null");
		}
		checkPermission(MODIFY_THREADGROUP_PERMISSION);
	}

	/**
	 * Description:
	 * This method calls checkPermission of the parent SecurityManager; recursive
	 * calls on the same thread are only logged.
	 * @param <code>Permission</code> perm that denotes the permission requested.
	 * 
	 * @throws SecurityException	A security exception will be thrown if this
	 * permission failed the check.
	 * 
	 * A denied permission is logged together with the current workflow information.
	 * @see <code>SecurityManager</code>
	 */
	@Override
	public void checkPermission(Permission perm) {
		try {
			AtomicInteger val = (AtomicInteger)recursionCount.get();
			if (val.get() >= 1) {
				// Recursive...
				Exception e = new Exception();
				if (null != log) {
					log.debug(DEBUG, "Recursive Information detected: "+perm.getName()+":"+perm.getActions(), e);
				} else {
					System.out.println("Recursive Information detected: "+perm.getName()+":"+perm.getActions());
					e.printStackTrace();
				}
			} else {
				super.checkPermission(perm);
			}
		} catch (SecurityException ex) {
			if ((perm instanceof FilePermission) && READ_PERMISSION.equalsIgnoreCase(perm.getActions())) {
				// For file read, invalid locations are only logged
				String location = perm.getName();
				if (IsInvalidLocation(location)) {
					if (log != null) {
						log.log("INVALID_LOCATION", new Object[]{location});
					} else {
						out.println("The file location that is invalid in SecurityManager: " + location);
					}
					return;
				}
			}
			violationLog(perm, ex);
			throw ex;
		} catch (RuntimeException ex) {
			if (null != log){
				log.log("RUNTIME_ERROR", new Object[]{perm.getName(), perm.getActions(), ex});
			}else {
				System.out.println("Runtime Exception : "+perm.getName()+":"+perm.getActions()+" exception :"+ex);
			}
			throw ex;
		} catch (StackOverflowError ex) {
			if (null != log){
				log.log("RUNTIME_ERROR", new Object[]{perm.getName(), perm.getActions(), ex});
			}else {
				System.out.println("StackOverflowError : "+perm.getName()+":"+perm.getActions()+" exception :"+ex);
			}
			throw ex;
		} catch (Error ex) {
			if (null != log){
				log.log("RUNTIME_ERROR", new Object[]{perm.getName(), perm.getActions(), ex});
			}else {
				System.out.println("Error : "+perm.getName()+":"+perm.getActions()+" exception :"+ex);
			}
			throw ex;
		} finally {
			recursionCount.decrementCount();
		}
	}

	/**
	 * Checks the specified security context to see if the requested
	 * {@link Permission} is allowed.
	 * 
	 * Description:
	 * This method calls checkPermission of the parent SecurityManager; recursive
	 * calls on the same thread are only logged.
	 * @param <code>Permission</code> perm that denotes the permission requested.
	 * @param <code>context</code> that denotes the specified security context.
	 * @throws SecurityException	A security exception will be thrown if this
	 * permission failed the check.
	 * 
	 * A denied permission is logged together with the current workflow information.
	 * @see <code>SecurityManager</code>
	 */
	@Override
	public void checkPermission(Permission perm, Object context) {
		try {
			AtomicInteger val = (AtomicInteger)recursionCount.get();
			if (val.get() >= 1) {
				// Recursive...
				Exception e = new Exception();
				if (null != log) {
					log.debug(DEBUG, "Recursive Information detected: "+perm.getName()+":"+perm.getActions(), e);
				} else {
					System.out.println("Recursive Information detected: "+perm.getName()+":"+perm.getActions());
					e.printStackTrace();
				}
			} else {
				super.checkPermission(perm, context);
			}
		} catch (SecurityException ex) {
			if ((perm instanceof FilePermission) && READ_PERMISSION.equalsIgnoreCase(perm.getActions())) {
				// For file read, invalid locations are only logged
				String location = perm.getName();
				if (IsInvalidLocation(location)) {
					if (log != null) {
						log.log("INVALID_LOCATION", new Object[]{location});
					} else {
						out.println("The file location that is invalid in SecurityManager: " + location);
					}
					return;
				}
			}
			violationLog(perm, ex);
			throw ex;
		} catch (RuntimeException ex) {
			if (null != log){
				log.log("RUNTIME_ERROR", new Object[]{perm.getName(), perm.getActions(), ex});
			}else {
				System.out.println("Runtime Exception : "+perm.getName()+":"+perm.getActions()+" exception :"+ex);
			}
			throw ex;
		} catch (StackOverflowError ex) {
			if (null != log){
				log.log("RUNTIME_ERROR", new Object[]{perm.getName(), perm.getActions(), ex});
			}else {
				System.out.println("StackOverflowError : "+perm.getName()+":"+perm.getActions()+" exception :"+ex);
			}
			throw ex;
		} catch (Error ex) {
			if (null != log){
				log.log("RUNTIME_ERROR", new Object[]{perm.getName(), perm.getActions(), ex});
			}else {
				System.out.println("Error : "+perm.getName()+":"+perm.getActions()+" exception :"+ex);
			}
			throw ex;
		} finally {
			recursionCount.decrementCount();
		}
	}

	/**
	 * Determines by a string check whether the
	 * specified file location is invalid.
	 *
	 * @param location the file location to be tested
	 * @return <code>boolean</code> indicating whether location is invalid.
	 */
	private boolean IsInvalidLocation (String location) {
		return (location == null || location.contains(INVALID_STRING));
	}
}
