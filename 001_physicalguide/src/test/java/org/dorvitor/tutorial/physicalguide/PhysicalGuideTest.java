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
   private final Kernel kernel = new Kernel();

   @Before
   public void loadModule() throws Exception
      {
      kernel.load("module.xml");
      }

   private Object issue(int verb, String identifier, Object primary) throws NKFException
      {
      Request request = new Request(identifier);
      request.setVerb(verb);
      request.addPrimaryArgument(primary);
      return kernel.issue(Kernel.CONSOLE_SPACE, request);
      }

   private String failure(int verb, String identifier)
      {
      return assertThrows(NKFException.class, () -> issue(verb, identifier, null)).getId();
      }

   @Test
   public void storageSinksSourcesTellsExistenceAndDeletes() throws Exception
      {
      Object representation = new Object();
      issue(SINK, "res:/store/a", representation);
      assertSame(representation, issue(SOURCE, "res:/store/a", null));
      assertEquals(true, issue(EXISTS, "res:/store/a", null));
      assertEquals(false, issue(EXISTS, "res:/store/b", null));
      assertEquals(true, issue(DELETE, "res:/store/a", null));
      assertEquals(false, issue(DELETE, "res:/store/a", null));
      assertEquals(false, issue(EXISTS, "res:/store/a", null));
      }

   @Test
   public void failuresReachTheCaller()
      {
      assertEquals("Resource res:/store/b not found.", failure(SOURCE, "res:/store/b"));
      assertEquals("No endpoint resolves nowhere:at-all", failure(SOURCE, "nowhere:at-all"));
      }
   }
