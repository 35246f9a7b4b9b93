/*
 * Computes the nth Fibonacci number for identifiers of the form fib:n. It sources fib:(n-1) and
 * fib:(n-2) back through the context and adds their String results. Any n below 2, including
 * negatives, is returned as is.
 */
package test;

import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.layer0.nkf.NKFException;
import org.dorvitor.module.standard.endpoint.StandardAccessorImpl;

public class FibonacciAccessor extends StandardAccessorImpl {
	
	private static final String FIB_SCHEME = "fib:";
	
	public FibonacciAccessor() {
		// The accessor holds no mutable fields, so one instance can serve concurrent requests.
		this.declareThreadSafe();
	}
	
	@Override
	public void onSource(INKFRequestContext aContext) throws NKFException {
		int fibNumber = Integer.parseInt(aContext.getThisRequest().getIdentifier()
				.substring(FIB_SCHEME.length()));
		System.out.println(aContext.getThisRequest().getIdentifier()+
				" parses to ["+fibNumber+"]");
		int result = 0;
		if (fibNumber < 2) {
			result = fibNumber;
		} else {
			System.out.println(FIB_SCHEME+(fibNumber-1));
			int r1 = Integer.parseInt((String)aContext.source(FIB_SCHEME+(fibNumber-1)));
			System.out.println("r1 ["+r1+"]");
			int r2 = Integer.parseInt((String)aContext.source(FIB_SCHEME+(fibNumber-2)));
			System.out.println("r2 ["+r2+"]");
			result = r1+r2;
		}
		// Example: fib:3 sources fib:2, which adds fib:1 and fib:0 to give "1", and fib:1 ("1"),
		// so the response is "2".
		aContext.createResponseFrom(result+"");
	}

}
