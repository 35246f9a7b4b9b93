/*
 * Sends a String as the primary argument of a SINK request to active:java, naming
 * test.PrimaryArgumentReflectionAccessor, whose onSink answers with that primary. It responds with
 * whether the returned object is the same instance. It then sources the empty identifier and
 * reissues the request asynchronously with a listener that ignores the outcome.
 */
package test;

import org.dorvitor.layer0.nkf.INKFAsyncRequestHandle;
import org.dorvitor.layer0.nkf.INKFRequest;
import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.layer0.nkf.NKFException;
import org.dorvitor.module.standard.endpoint.StandardAccessorImpl;

public class PrimaryArgumentStringRequestAccessor extends StandardAccessorImpl {
	

	@Override
	public void onSource(INKFRequestContext aContext) throws NKFException {
		String expected = "This is a string";

		INKFRequest vRequest = aContext.createRequest("active:java");
		vRequest.addArgument("class", "test.PrimaryArgumentReflectionAccessor");
		vRequest.addPrimaryArgument(expected);
		// The verb SINK applies to both the synchronous and asynchronous issue below.
		vRequest.setVerb(INKFRequest.SINK);
		
		Object received = aContext.issueRequest(vRequest);
		
		// Equal String contents print equal hash codes even when the objects differ.
		System.out.println(expected.hashCode());
		System.out.println(received.hashCode());
		
		aContext.source("",String.class);
		
		INKFAsyncRequestHandle handle = aContext.issueAsyncRequest(vRequest);
		handle.setListener(new MyListener());
		// == compares identity: an equal but copied String gives false.
		aContext.createResponseFrom(expected==received);
	}

}
