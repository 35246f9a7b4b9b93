// Stand-in of the host kernel's API, not the host: only the members that this project and the stand-in call.
package org.dorvitor.module.standard.endpoint;

import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.layer0.nkf.INKFRequestReadOnly;
import org.dorvitor.layer0.nkf.NKFException;

public class StandardAccessorImpl {
	private boolean threadSafe;

	protected void declareThreadSafe() {
		threadSafe = true;
	}

	/** Does nothing here: the stand-in keeps no response cache. */
	protected void declareUnhandledExceptionsExpired(boolean aExpired) {
	}

	public void onSource(INKFRequestContext aContext) throws Exception {
		unhandled(aContext);
	}

	public void onSink(INKFRequestContext aContext) throws Exception {
		unhandled(aContext);
	}

	public void onExists(INKFRequestContext aContext) throws Exception {
		unhandled(aContext);
	}

	public void onDelete(INKFRequestContext aContext) throws Exception {
		unhandled(aContext);
	}

	/** Runs the request's verb, one request at a time unless the endpoint declared itself thread-safe. */
	public void onRequest(INKFRequestContext aContext) throws Exception {
		if (threadSafe) {
			dispatch(aContext);
		} else {
			synchronized (this) {
				dispatch(aContext);
			}
		}
	}

	private void dispatch(INKFRequestContext aContext) throws Exception {
		switch (aContext.getThisRequest().getVerb()) {
		case INKFRequestReadOnly.SOURCE -> onSource(aContext);
		case INKFRequestReadOnly.SINK -> onSink(aContext);
		case INKFRequestReadOnly.EXISTS -> onExists(aContext);
		case INKFRequestReadOnly.DELETE -> onDelete(aContext);
		default -> unhandled(aContext);
		}
	}

	private void unhandled(INKFRequestContext aContext) throws NKFException {
		throw new NKFException("Verb " + aContext.getThisRequest().getVerb() + " is not served by "
				+ getClass().getName());
	}
}
