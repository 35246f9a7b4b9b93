// Stand-in of the host kernel's API, not the host: only the members that this project and the stand-in call.
package org.dorvitor.layer0.nkf;

public class NKFException extends Exception {
	private final String id;
	private boolean showNativeStack;

	public NKFException(String aId) {
		this(aId, null, null);
	}

	public NKFException(String aId, String aMessage, Throwable aCause) {
		super(aMessage, aCause);
		id = aId;
	}

	public void setShowNativeStack() {
		showNativeStack = true;
	}

	public String getId() {
		return id;
	}

	public boolean isShowNativeStack() {
		return showNativeStack;
	}
}
