/*
 * Async request listener whose response and exception callbacks are both empty.
 */
package test;

import org.dorvitor.layer0.nkf.INKFAsyncRequestListener;
import org.dorvitor.layer0.nkf.INKFRequest;
import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.layer0.nkf.INKFResponseReadOnly;
import org.dorvitor.layer0.nkf.NKFException;

class MyListener implements INKFAsyncRequestListener {

	/**
	 * An exception delivered here is dropped, not rethrown, so failures of an attached request go
	 * unnoticed.
	 */
	@Override
	public void receiveException(NKFException aException,
			INKFRequest aThisRequest, INKFRequestContext aContext)
			throws Exception {
	}

	@Override
	public void receiveResponse(INKFResponseReadOnly aResponse,
			INKFRequestContext aContext) throws Exception {
	}

}
