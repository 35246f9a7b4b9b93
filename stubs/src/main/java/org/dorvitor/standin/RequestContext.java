// Part of the stand-in of the host kernel, not the host: see the README.
package org.dorvitor.standin;

import java.util.concurrent.CompletableFuture;

import org.dorvitor.layer0.nkf.INKFAsyncRequestHandle;
import org.dorvitor.layer0.nkf.INKFRequest;
import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.layer0.nkf.INKFRequestReadOnly;
import org.dorvitor.layer0.nkf.INKFResponseReadOnly;
import org.dorvitor.layer0.nkf.NKFException;

/** The context of one request; the requests made in it resolve in the space given here. */
public class RequestContext implements INKFRequestContext {
	private final Kernel kernel;
	private final String space;
	private final Request request;
	Object response;

	public RequestContext(Kernel aKernel, String aSpace, Request aRequest) {
		kernel = aKernel;
		space = aSpace;
		request = aRequest;
	}

	@Override
	public INKFRequestReadOnly getThisRequest() {
		return request;
	}

	@Override
	public void createResponseFrom(Object aRepresentation) {
		response = aRepresentation;
	}

	@Override
	public Object source(String aIdentifier) throws NKFException {
		return issueRequest(createRequest(aIdentifier));
	}

	@Override
	public Object source(String aIdentifier, Class<?> aClass) throws NKFException {
		return transrept(source(aIdentifier), aClass);
	}

	@Override
	public Object sourcePrimary(Class<?> aClass) throws NKFException {
		return transrept(request.getPrimary(), aClass);
	}

	@Override
	public Object transrept(Object aRepresentation, Class<?> aClass) throws NKFException {
		return kernel.transrept(space, aRepresentation, aClass);
	}

	@Override
	public INKFRequest createRequest(String aIdentifier) {
		return new Request(aIdentifier);
	}

	@Override
	public INKFRequest createRequestToEndpoint(String aEndpointId) {
		Request endpointRequest = new Request("");
		endpointRequest.endpointId = aEndpointId;
		return endpointRequest;
	}

	@Override
	public Object issueRequest(INKFRequest aRequest) throws NKFException {
		return kernel.issue(space, (Request)aRequest);
	}

	@Override
	public INKFResponseReadOnly issueRequestForResponse(INKFRequest aRequest) throws NKFException {
		Object representation = issueRequest(aRequest);
		return () -> representation;
	}

	/** Runs the request on a thread of its own; the listener hears how it ended, whenever it is set. */
	@Override
	public INKFAsyncRequestHandle issueAsyncRequest(INKFRequest aRequest) {
		CompletableFuture<Object> outcome = new CompletableFuture<>();
		new Thread(() -> {
			try {
				outcome.complete(issueRequest(aRequest));
			} catch (NKFException e) {
				outcome.completeExceptionally(e);
			}
		}).start();
		return listener -> outcome.whenComplete((representation, exception) -> {
			try {
				if (exception == null) {
					listener.receiveResponse(() -> representation, this);
				} else {
					listener.receiveException((NKFException)exception, aRequest, this);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}
}
