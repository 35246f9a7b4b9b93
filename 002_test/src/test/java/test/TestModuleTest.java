/*
 * Loads the physical guide's module.xml and then this part's into one Kernel, and sources
 * identifiers in the console space with no primary. The tests check boolean jobs and transreption,
 * the terms of fib:, how a failure in active:customer reaches both the caller and a requesting
 * endpoint, and a primary argument passed through active:java.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.dorvitor.layer0.nkf.NKFException;
import org.dorvitor.layer0.representation.IHDSNode;
import org.dorvitor.standin.Kernel;
import org.dorvitor.standin.Request;
import org.junit.Before;
import org.junit.Test;

/** Issues requests into both parts' module.xml spaces as the console does. */
public class TestModuleTest {
	private final Kernel kernel = new Kernel();

	@Before
	public void loadModules() throws Exception {
		// Order matters: the console space searches the rootspaces in load order, so the physical
		// guide's endpoints win wherever both parts' grammars match.
		kernel.load("../001_physicalguide/module.xml");
		kernel.load("module.xml");
	}

	/**
	 * A Request built this way keeps its default SOURCE verb and carries no primary.
	 */
	private Object source(String aIdentifier) throws NKFException {
		return kernel.issue(Kernel.CONSOLE_SPACE, new Request(aIdentifier));
	}

	@Test
	public void booleanAndTransreptionJobs() throws Exception {
		assertEquals(true, source("active:true"));
		assertEquals(false, source("active:TRUE"));
		assertEquals("true", source("active:btos+value@true"));
		// Without a value argument, btos answers "false".
		assertEquals("false", source("active:btos"));
		assertEquals(true, source("active:testToBoolean"));
	}

	@Test
	public void fibonacciSourcesItsTerms() throws Exception {
		assertEquals("8", source("fib:6"));
		assertEquals("-3", source("fib:-3"));
	}

	@Test
	public void customerFailureReachesTheCallerAndTheRequestor() throws Exception {
		NKFException failure = assertThrows(NKFException.class, () -> source("active:customer"));
		assertEquals("Divide By Zero", failure.getId());
		// The stack line appears only when the exception asks to show its native stack and has a
		// cause, which here is an ArithmeticException.
		assertTrue(kernel.transrept(Kernel.CONSOLE_SPACE, failure, IHDSNode.class).toString()
				.contains("stack: java.lang.ArithmeticException"));
		// The same id coming back from the requestor shows the failure passing through the
		// requesting endpoint with its id unchanged.
		assertEquals("Divide By Zero",
				assertThrows(NKFException.class, () -> source("active:customerRequestor")).getId());
	}

	@Test
	public void primaryArgumentComesBackThroughActiveJava() throws Exception {
		assertEquals(true, source("active:primaryArgument"));
	}
}
