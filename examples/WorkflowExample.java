import com.cisco.app.Application;
import com.cisco.app.ApplicationTask;
import com.cisco.wfapi.WFContextDefinition;
import com.cisco.wfframework.obj.WFStep;
import com.cisco.wfframework.obj.WFWorkflowTask;

import java.io.FileInputStream;

/**
 * Runs a script's step that reads files, as the workflow engine would, under
 * JavaSecurityManager. Argument "notask": the read runs outside any workflow task.
 */
public class WorkflowExample {
	/**
	 * A step of the script: it reads a file.
	 */
	static class ReadFileStep extends WFStep {
		ReadFileStep(WFContextDefinition variables) {
			super(7, "Read the caller's prompt file", variables);
		}

		void read(String name) {
			try (FileInputStream in = new FileInputStream(name)) {
				System.out.println("read " + name + ": " + in.read());
			} catch (Exception e) {
				System.out.println("reading " + name + " ended in " + e);
			}
		}
	}

	public static void main(String[] args) {
		WFContextDefinition variables = new WFContextDefinition();
		variables.add("callerId", "4085550100");
		variables.add("retries", Integer.valueOf(3));
		ReadFileStep step = new ReadFileStep(variables);
		if (args.length > 0 && args[0].equals("notask")) {
			step.read("/etc/hostname");
			return;
		}
		ApplicationTask task = new ApplicationTask(new Application("SupportLine"),
				new WFWorkflowTask("support.aef", step));
		task.run(() -> {
			step.read("/etc/hostname");
			step.read("http://localhost/x");
		});
	}
}
