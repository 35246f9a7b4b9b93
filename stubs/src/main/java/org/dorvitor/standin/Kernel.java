// Part of the stand-in of the host kernel, not the host: see the README.
package org.dorvitor.standin;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.layer0.nkf.NKFException;
import org.dorvitor.layer0.representation.IHDSNode;
import org.dorvitor.layer0.representation.impl.HDSBuilder;
import org.dorvitor.module.standard.endpoint.StandardAccessorImpl;
import org.dorvitor.module.standard.endpoint.StandardTransreptorImpl;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Loads module.xml files into spaces, and resolves, issues and transrepts requests in them. */
public class Kernel {
	/** The space that the console issues into: it imports each loaded rootspace, in the order loaded. */
	public static final String CONSOLE_SPACE = "standin:console";
	/** The host's own endpoints, searched after a space; their requests resolve in the caller's space. */
	private static final String HOST_SPACE = "standin:host";

	/** An accessor (it has a grammar), a transreptor, or an import (its endpoint is the imported uri). */
	private record Entry(String space, Pattern grammar, String id, Object endpoint) {
	}

	private final Map<String, List<Entry>> spaces = new HashMap<>();

	public Kernel() {
		spaces.put(CONSOLE_SPACE, new ArrayList<>());
		spaces.put(HOST_SPACE, List.of(new Entry(null, Pattern.compile("active:java"), null, new JavaRuntime()),
				new Entry(null, null, null, new ExceptionTransreptor())));
	}

	public void load(String aModuleFile) throws Exception {
		Element rootspace = (Element)DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(aModuleFile)).getElementsByTagName("rootspace").item(0);
		String space = rootspace.getAttribute("uri");
		List<Entry> entries = new ArrayList<>();
		spaces.put(space, entries);
		spaces.get(CONSOLE_SPACE).add(new Entry(CONSOLE_SPACE, null, null, space));
		for (Node node = rootspace.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element element) {
				entries.add(switch (element.getTagName()) {
				case "accessor" -> new Entry(space, Pattern.compile(text(element, "grammar")), text(element, "id"),
						create(text(element, "class")));
				case "transreptor" -> new Entry(space, null, null, create(text(element, "class")));
				case "import" -> new Entry(space, null, null, text(element, "uri"));
				case "literal" -> new Entry(space, Pattern.compile(Pattern.quote(element.getAttribute("uri"))), null,
						literal(element.getTextContent()));
				default -> throw new IllegalArgumentException("Unknown entry " + element.getTagName());
				});
			}
		}
	}

	public Object issue(String aSpace, Request aRequest) throws NKFException {
		String base = aRequest.getBase();
		Entry entry = find(aSpace, aRequest.endpointId == null
				? candidate -> candidate.grammar() != null && candidate.grammar().matcher(base).matches()
				: candidate -> aRequest.endpointId.equals(candidate.id()));
		if (entry == null) {
			throw new NKFException("No endpoint resolves "
					+ (aRequest.endpointId == null ? aRequest.getIdentifier() : aRequest.endpointId));
		}
		Object representation = run(aSpace, entry, aRequest);
		Class<?> representationClass = aRequest.getRepresentationClass();
		return representationClass == null ? representation : transrept(aSpace, representation, representationClass);
	}

	public Object transrept(String aSpace, Object aRepresentation, Class<?> aClass) throws NKFException {
		if (aClass.isInstance(aRepresentation)) {
			return aRepresentation;
		}
		Entry entry = find(aSpace, candidate -> candidate.endpoint() instanceof StandardTransreptorImpl transreptor
				&& transreptor.transrepts(aRepresentation, aClass));
		if (entry == null) {
			throw new NKFException("No transreptor from " + aRepresentation.getClass().getName() + " to "
					+ aClass.getName());
		}
		Request request = new Request("");
		request.addPrimaryArgument(aRepresentation);
		return run(aSpace, entry, request);
	}

	private Object run(String aSpace, Entry aEntry, Request aRequest) throws NKFException {
		RequestContext context = new RequestContext(this, aEntry.space() == null ? aSpace : aEntry.space(), aRequest);
		try {
			((StandardAccessorImpl)aEntry.endpoint()).onRequest(context);
		} catch (NKFException e) {
			throw e;
		} catch (Exception e) {
			throw new NKFException("Unhandled exception", e.toString(), e);
		}
		return context.response;
	}

	private Entry find(String aSpace, Predicate<Entry> aTest) {
		Entry found = search(aSpace, aTest);
		return found != null ? found : search(HOST_SPACE, aTest);
	}

	/** The first entry that passes, an import searched where it stands. */
	private Entry search(String aSpace, Predicate<Entry> aTest) {
		for (Entry entry : spaces.get(aSpace)) {
			Entry found = entry.endpoint() instanceof String imported ? search(imported, aTest)
					: aTest.test(entry) ? entry : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String text(Element aElement, String aTag) {
		Node node = aElement.getElementsByTagName(aTag).item(0);
		return node == null ? null : node.getTextContent().trim();
	}

	private static Object create(String aClassName) throws Exception {
		return Class.forName(aClassName).getDeclaredConstructor().newInstance();
	}

	private static StandardAccessorImpl literal(String aText) {
		return new StandardAccessorImpl() {
			@Override
			public void onSource(INKFRequestContext aContext) {
				aContext.createResponseFrom(aText);
			}
		};
	}

	/** active:java: runs the accessor class named by its class argument on the same request. */
	private static class JavaRuntime extends StandardAccessorImpl {
		@Override
		public void onRequest(INKFRequestContext aContext) throws Exception {
			((StandardAccessorImpl)create(aContext.getThisRequest().getArgumentValue("class"))).onRequest(aContext);
		}
	}

	/** Gives the id, the message and, where shown, the Java stack of the cause. */
	private static class ExceptionTransreptor extends StandardTransreptorImpl {
		ExceptionTransreptor() {
			declareFromRepresentation(NKFException.class);
			declareToRepresentation(IHDSNode.class);
		}

		@Override
		public void onTransrept(INKFRequestContext aContext) {
			NKFException exception = (NKFException)aContext.getThisRequest().getPrimary();
			HDSBuilder builder = new HDSBuilder();
			builder.pushNode("exception");
			builder.addNode("id", exception.getId());
			if (exception.getMessage() != null) {
				builder.addNode("message", exception.getMessage());
			}
			if (exception.isShowNativeStack() && exception.getCause() != null) {
				StringWriter stack = new StringWriter();
				exception.getCause().printStackTrace(new PrintWriter(stack));
				builder.addNode("stack", stack);
			}
			aContext.createResponseFrom(builder.getRoot());
		}
	}
}
