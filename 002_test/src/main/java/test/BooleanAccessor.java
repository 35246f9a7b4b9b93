/*
 * Responds with Boolean.TRUE when the identifier, minus the active: prefix, is exactly "true", and
 * with Boolean.FALSE for any other text.
 */
package test;

import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.layer0.nkf.NKFException;
import org.dorvitor.module.standard.endpoint.StandardAccessorImpl;

public class BooleanAccessor extends StandardAccessorImpl {
	public void onSource(INKFRequestContext aContext) throws NKFException {
		// The prefix is cut by length without checking it is there, so an identifier shorter than
		// "active:" makes substring throw.
		String service = aContext.getThisRequest().getIdentifier().substring("active:".length());
		if ("true".equals(service)) {
			aContext.createResponseFrom(Boolean.TRUE);
		} else {
			aContext.createResponseFrom(Boolean.FALSE);
		}
	}
}
