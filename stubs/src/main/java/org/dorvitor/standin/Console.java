// Part of the stand-in of the host kernel, not the host: see the README.
package org.dorvitor.standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Objects;

import org.dorvitor.layer0.nkf.NKFException;
import org.dorvitor.layer0.representation.IHDSNode;

/**
 * The start: loads the module.xml files given, then issues each line of standard input, VERB IDENTIFIER [PRIMARY], with
 * \n in the primary standing for a newline, and prints the response or the failure.
 */
public class Console {
	private static final List<String> VERBS = List.of("SOURCE", "SINK", "EXISTS", "DELETE");

	public static void main(String[] aModuleFiles) throws Exception {
		Kernel kernel = new Kernel();
		for (String moduleFile : aModuleFiles) {
			kernel.load(moduleFile);
		}
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			String[] parts = line.split(" ", 3);
			int verb = VERBS.indexOf(parts[0]);
			if (verb < 0 || parts.length < 2) {
				System.out.println("Bad line, expected VERB IDENTIFIER [PRIMARY] with VERB one of " + VERBS + ": " + line);
				continue;
			}
			// SOURCE, SINK, EXISTS and DELETE are the verbs 1, 2, 4 and 8.
			Request request = new Request(parts[1]);
			request.setVerb(1 << verb);
			if (parts.length > 2) {
				request.addPrimaryArgument(parts[2].replace("\\n", "\n"));
			}
			try {
				System.out.println(Objects.toString(kernel.issue(Kernel.CONSOLE_SPACE, request), ""));
			} catch (NKFException e) {
				System.out.println(kernel.transrept(Kernel.CONSOLE_SPACE, e, IHDSNode.class));
			}
		}
	}
}
