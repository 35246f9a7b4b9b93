/*
 * Loads module.xml into a fresh Kernel before each test and drives it with Request objects issued
 * into Kernel.CONSOLE_SPACE, the space that imports each loaded rootspace in load order. The tests
 * cover the storage verbs on res:/store/ identifiers, the failure for a missing resource, the wc
 * accessor's handling of its arguments, transreption to Boolean and the latching of
 * AbstractExpiryFunction.
 */
package org.dorvitor.tutorial.physicalguide;

import static org.dorvitor.layer0.nkf.INKFRequestReadOnly.DELETE;
import static org.dorvitor.layer0.nkf.INKFRequestReadOnly.EXISTS;
import static org.dorvitor.layer0.nkf.INKFRequestReadOnly.SINK;
import static org.dorvitor.layer0.nkf.INKFRequestReadOnly.SOURCE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.dorvitor.layer0.nkf.NKFException;
import org.dorvitor.standin.Kernel;
import org.dorvitor.standin.Request;
import org.junit.Before;
import org.junit.Test;

/** Issues requests into module.xml's space as the console does. */
public class PhysicalGuideTest
   {
   /**
    * JUnit 4 makes a new instance for each test method, so each test issues into its own Kernel,
    * which loadModule fills first.
    */
   private final Kernel kernel = new Kernel();

   @Before
   public void loadModule() throws Exception
      {
      // The path is relative and is read through java.io.File, so the tests need this part's
      // folder as the working directory.
      kernel.load("module.xml");
      }

   /**
    * The verb is always set, and the primary is set even when it is null, which is how SOURCE,
    * EXISTS and DELETE are issued here.
    */
   private Object issue(int verb, String identifier, Object primary) throws NKFException
      {
      Request request = new Request(identifier);
      request.setVerb(verb);
      request.addPrimaryArgument(primary);
      return kernel.issue(Kernel.CONSOLE_SPACE, request);
      }

   @Test
   public void storageSinksSourcesTellsExistenceAndDeletes() throws Exception
      {
      Object representation = new Object();
      issue(SINK, "res:/store/a", representation);
      // assertSame asks for the very object that was sunk, not merely an equal one.
      assertSame(representation, issue(SOURCE, "res:/store/a", null));
      assertEquals(true, issue(EXISTS, "res:/store/a", null));
      assertEquals(false, issue(EXISTS, "res:/store/b", null));
      // DELETE answers true only when there was something to remove, so the second delete of the
      // same identifier gives false.
      assertEquals(true, issue(DELETE, "res:/store/a", null));
      assertEquals(false, issue(DELETE, "res:/store/a", null));
      assertEquals(false, issue(EXISTS, "res:/store/a", null));
      }

   @Test
   public void sourcingAMissingResourceFails()
      {
      assertEquals("Resource res:/store/b not found.",
            assertThrows(NKFException.class, () -> issue(SOURCE, "res:/store/b", null)).getId());
      }

   @Test
   public void wordCountCountsEachOperandOnly() throws Exception
      {
      // Only the operand argument is counted: res:/store/b, passed as other, never shows in the
      // result. For the text sunk here the counts are 2 lines, 5 words (the double space adds no
      // word), 28 bytes, and 26 characters, which is the 28 bytes less the two newlines.
      issue(SINK, "res:/store/a", "two words\nthree  more words\n");
      issue(SINK, "res:/store/b", "x");
      assertEquals("wc:\n  resource:\n    uri: res:/store/a\n    lines: 2\n    words: 5\n    characters: 26\n"
            + "    bytes: 28", issue(SOURCE, "active:wc+other@res:/store/b+operand@res:/store/a", null).toString());
      // With no operand argument the result is only the heading line.
      assertEquals("wc:", issue(SOURCE, "active:wc", null).toString());
      }

   @Test
   public void transreptsToAndFromBoolean() throws Exception
      {
      Object[] representations = {"true", "yes", 1, 0, 1L, 0L};
      // Paired index by index with representations: "yes" gives false, while 1 and 1L give true
      // and 0 and 0L give false.
      Boolean[] expected = {true, false, true, false, true, false};
      for(int i = 0; i < representations.length; i++)
         {
         assertEquals(expected[i], kernel.transrept(Kernel.CONSOLE_SPACE, representations[i], Boolean.class));
         }
      assertEquals("false", kernel.transrept(Kernel.CONSOLE_SPACE, false, String.class));
      // Other classes go to ToBooleanTransreptor, which finds no transreptor from Double to String.
      assertEquals("No transreptor from java.lang.Double to java.lang.String", assertThrows(NKFException.class,
            () -> kernel.transrept(Kernel.CONSOLE_SPACE, 1.5, Boolean.class)).getId());
      }

   @Test
   public void expiryLatches()
      {
      // This is a one-element array because the anonymous class can capture only an effectively
      // final local, yet it must count its own calls.
      int[] calls = {0};
      AbstractExpiryFunction function = new AbstractExpiryFunction()
         {
         @Override
         protected boolean isExpiredInternal(long dateTime)
            {
            calls[0]++;
            return dateTime > 1;
            }
         };
      // Trace: 1 is not greater than 1, so the first call gives false. Then 2 gives true. Then 1
      // again still gives true without a third call to isExpiredInternal, so once expired the
      // function stays expired and calls ends at 2.
      assertEquals(false, function.isExpired(1));
      assertEquals(true, function.isExpired(2));
      assertEquals(true, function.isExpired(1));
      assertEquals(2, calls[0]);
      }
   }
