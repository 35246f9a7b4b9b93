// Part of the stand-in of the host kernel, not the host: see the README.
package org.dorvitor.standin;

import org.dorvitor.layer0.nkf.INKFRequest;

/** An identifier such as active:wc+operand@res:/a holds its arguments after the base, each as +name@value. */
public class Request implements INKFRequest {
	private String identifier;
	private int verb = SOURCE;
	private Object primary;
	private Class<?> representationClass;
	/** Set for a request to the endpoint with this id, which then goes there without grammar matching. */
	String endpointId;

	public Request(String aIdentifier) {
		identifier = aIdentifier;
	}

	@Override
	public String getIdentifier() {
		return identifier;
	}

	/** The base, then each argument as name@value. */
	private String[] parts() {
		return identifier.split("\\+");
	}

	String getBase() {
		return parts()[0];
	}

	@Override
	public int getVerb() {
		return verb;
	}

	@Override
	public Object getPrimary() {
		return primary;
	}

	Class<?> getRepresentationClass() {
		return representationClass;
	}

	@Override
	public int getArgumentCount() {
		return parts().length - 1;
	}

	@Override
	public String getArgumentName(int aIndex) {
		String argument = parts()[aIndex + 1];
		return argument.substring(0, argument.indexOf('@'));
	}

	@Override
	public String getArgumentValue(int aIndex) {
		String argument = parts()[aIndex + 1];
		return argument.substring(argument.indexOf('@') + 1);
	}

	@Override
	public String getArgumentValue(String aName) {
		for (int i = 0; i < getArgumentCount(); i++) {
			if (aName.equals(getArgumentName(i))) {
				return getArgumentValue(i);
			}
		}
		return null;
	}

	@Override
	public void addArgument(String aName, String aValue) {
		identifier += "+" + aName + "@" + aValue;
	}

	@Override
	public void addPrimaryArgument(Object aPrimary) {
		primary = aPrimary;
	}

	@Override
	public void setVerb(int aVerb) {
		verb = aVerb;
	}

	@Override
	public void setRepresentationClass(Class<?> aClass) {
		representationClass = aClass;
	}
}
