/*
 * Checks that the context transrepts "true"/"false", Long 1/0 and Integer 1/0 to Boolean
 * true/false. It throws NKFException at the first wrong result and otherwise responds with true.
 */
package test;

import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.layer0.nkf.NKFException;
import org.dorvitor.module.standard.endpoint.StandardAccessorImpl;

public class TestToBooleanTransreptor extends StandardAccessorImpl {

	@Override
	public void onSource(INKFRequestContext aContext) throws NKFException {
		// The cast unboxes the result, so a null from transrept would throw NullPointerException
		// instead of NKFException.
		boolean pass = (Boolean)aContext.transrept("true", Boolean.class);
		
		if (!pass) {
			throw new NKFException("Transreption failure");
		}
		
		pass = (Boolean)aContext.transrept("false", Boolean.class);

		if (pass) {
			throw new NKFException("Transreption failure");
		}
		
		// Numeric input is only checked at 1 and 0; values such as 2 or -1 are not exercised.
		pass = (Boolean)aContext.transrept(new Long(1), Boolean.class);
		
		if (!pass) {
			throw new NKFException("Transreption failure");
		}
		
		pass = (Boolean)aContext.transrept(new Long(0), Boolean.class);
		
		if (pass) {
			throw new NKFException("Transreption failure");
		}
		
		pass = (Boolean)aContext.transrept(new Integer(1), Boolean.class);
		
		if (!pass) {
			throw new NKFException("Transreption failure");
		}
		
		pass = (Boolean)aContext.transrept(new Integer(0), Boolean.class);

		if (pass) {
			throw new NKFException("Transreption failure");
		}
		
		aContext.createResponseFrom(true);

	}

}
