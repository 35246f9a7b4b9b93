/*
 * Turns the request's value argument into a Boolean, has the context transrept it to a String, and
 * responds with that String.
 */
package test;

import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.layer0.nkf.NKFException;
import org.dorvitor.module.standard.endpoint.StandardAccessorImpl;

public class BtoSTransreptionRequestAccessor extends StandardAccessorImpl {

	@Override
	public void onSource(INKFRequestContext aContext) throws NKFException {
		String vValue = aContext.getThisRequest().getArgumentValue("value");
		String vRepresentation;
		// Only the exact text "true" picks TRUE; a missing (null) argument, "TRUE" or anything
		// else falls to FALSE.
		if ("true".equals(vValue)) {
			vRepresentation = (String)aContext.transrept(Boolean.TRUE, String.class);
		} else {
			vRepresentation = (String)aContext.transrept(Boolean.FALSE, String.class);
		}
		aContext.createResponseFrom(vRepresentation);
	}
}
