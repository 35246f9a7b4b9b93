/*
 * Throws an NKFException on every request: a forced integer division by zero is caught and wrapped
 * with a summary and description, so the request identifier echo at the end is never reached.
 */
package test;

import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.layer0.nkf.NKFException;
import org.dorvitor.module.standard.endpoint.StandardAccessorImpl;

public class CustomerEndpointAccessor extends StandardAccessorImpl {

	@Override
	public void onSource(INKFRequestContext aContext) throws Exception {
		String vRequestString = aContext.getThisRequest().getIdentifier();
		
		try {
			int a=1;
			int b=0;
			// b is zero, so this integer division always throws ArithmeticException and control
			// always moves to the catch block.
			int c= a / b;
		} catch (Exception e) {
			//Need to report this failure
			NKFException nkfe = new NKFException("Divide By Zero",
					"An operation led to a division by zero", e);
			nkfe.setShowNativeStack();
			throw nkfe;
		}
		
		aContext.createResponseFrom(vRequestString);
	}

}
