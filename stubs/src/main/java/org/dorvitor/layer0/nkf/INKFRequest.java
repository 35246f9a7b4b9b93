// Stand-in of the host kernel's API, not the host: only the members that this project and the stand-in call.
package org.dorvitor.layer0.nkf;

public interface INKFRequest extends INKFRequestReadOnly {
	void addArgument(String aName, String aValue);

	void addPrimaryArgument(Object aPrimary);

	void setVerb(int aVerb);

	void setRepresentationClass(Class<?> aClass);
}
