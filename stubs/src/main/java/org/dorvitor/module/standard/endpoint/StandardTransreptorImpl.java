// Stand-in of the host kernel's API, not the host: only the members that this project and the stand-in call.
package org.dorvitor.module.standard.endpoint;

import java.util.ArrayList;
import java.util.List;

import org.dorvitor.layer0.nkf.INKFRequestContext;

/** The kernel issues a transreption as a SOURCE request whose primary is the representation. */
public abstract class StandardTransreptorImpl extends StandardAccessorImpl {
	private final List<Class<?>> fromRepresentations = new ArrayList<>();
	private Class<?> toRepresentation;

	protected void declareFromRepresentation(Class<?> aClass) {
		fromRepresentations.add(aClass);
	}

	protected void declareToRepresentation(Class<?> aClass) {
		toRepresentation = aClass;
	}

	public abstract void onTransrept(INKFRequestContext aContext) throws Exception;

	@Override
	public void onSource(INKFRequestContext aContext) throws Exception {
		onTransrept(aContext);
	}

	/** True when this gives a representation of the class from the given one; no declared from-class takes any. */
	public boolean transrepts(Object aRepresentation, Class<?> aClass) {
		return aClass.isAssignableFrom(toRepresentation) && (fromRepresentations.isEmpty()
				|| fromRepresentations.stream().anyMatch(from -> from.isInstance(aRepresentation)));
	}
}
