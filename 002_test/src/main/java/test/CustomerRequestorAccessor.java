/*
 * Asks customer:endpoint for customer-id 42 as a String and returns that String. On failure it
 * transrepts the NKFException to an IHDSNode, prints it to standard output, and rethrows the same
 * exception.
 */
package test;

import org.dorvitor.layer0.nkf.INKFRequest;
import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.layer0.nkf.NKFException;
import org.dorvitor.layer0.representation.IHDSNode;
import org.dorvitor.module.standard.endpoint.StandardAccessorImpl;

public class CustomerRequestorAccessor extends StandardAccessorImpl {

	@Override
	public void onSource(INKFRequestContext aContext) throws NKFException {
		INKFRequest vRequest = aContext.createRequestToEndpoint("customer:endpoint");
		vRequest.addArgument("customer-id", "42");
		vRequest.setRepresentationClass(String.class);
		String customFormatted;
		
		try {
			customFormatted=(String)aContext.issueRequest(vRequest);
		} catch (NKFException nkfe) {
			IHDSNode node = (IHDSNode)aContext.transrept(nkfe, IHDSNode.class);
			System.out.println(node);
			// Rethrowing keeps the failure visible to this accessor's caller after the printout.
			throw nkfe;
		}
		
		aContext.createResponseFrom(customFormatted);
	}
}
