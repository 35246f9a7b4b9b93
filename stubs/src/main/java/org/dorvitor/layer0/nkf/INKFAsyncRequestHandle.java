// Stand-in of the host kernel's API, not the host: only the members that this project and the stand-in call.
package org.dorvitor.layer0.nkf;

public interface INKFAsyncRequestHandle {
	void setListener(INKFAsyncRequestListener aListener);
}
