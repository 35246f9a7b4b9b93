// Stand-in of the host kernel's API, not the host: only the members that this project and the stand-in call.
package org.dorvitor.layer0.nkf;

public interface INKFRequestReadOnly {
	int SOURCE = 1;
	int SINK = 2;
	int EXISTS = 4;
	int DELETE = 8;

	String getIdentifier();

	int getVerb();

	Object getPrimary();

	int getArgumentCount();

	String getArgumentName(int aIndex);

	String getArgumentValue(int aIndex);

	String getArgumentValue(String aName);
}
