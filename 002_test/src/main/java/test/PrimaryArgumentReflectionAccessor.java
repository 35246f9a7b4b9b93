package test;

import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.layer0.nkf.NKFException;
import org.dorvitor.module.standard.endpoint.StandardAccessorImpl;

public class PrimaryArgumentReflectionAccessor extends StandardAccessorImpl {
	

	@Override
	public void onSink(INKFRequestContext aContext) throws NKFException {
		
		/**
		 * The way that this test works, is that we obtain the primary argument and this serves
		 * up our data for this accessor.
		 */
		Object primary = aContext.getThisRequest().getPrimary();
		/*
		 * Now we need to ask for the data at this endpoint, given that we compute in the onSink
		 */
		aContext.issueRequestForResponse(aContext.createRequest(""));
		
		// Responds with the primary argument object itself, so a caller can compare it by identity
		// with what it sent.
		aContext.createResponseFrom(primary);
	}

	
}
