// Stand-in of the host kernel's API, not the host: only the members that this project and the stand-in call.
package org.dorvitor.layer0.nkf;

public interface INKFRequestContext {
	INKFRequestReadOnly getThisRequest();

	void createResponseFrom(Object aRepresentation);

	Object source(String aIdentifier) throws NKFException;

	Object source(String aIdentifier, Class<?> aClass) throws NKFException;

	Object sourcePrimary(Class<?> aClass) throws NKFException;

	Object transrept(Object aRepresentation, Class<?> aClass) throws NKFException;

	INKFRequest createRequest(String aIdentifier);

	INKFRequest createRequestToEndpoint(String aEndpointId);

	Object issueRequest(INKFRequest aRequest) throws NKFException;

	INKFResponseReadOnly issueRequestForResponse(INKFRequest aRequest) throws NKFException;

	INKFAsyncRequestHandle issueAsyncRequest(INKFRequest aRequest);
}
