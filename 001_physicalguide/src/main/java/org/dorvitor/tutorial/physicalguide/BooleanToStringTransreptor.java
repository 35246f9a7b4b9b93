/*
 * Transrepts a Boolean representation into its String form, either "true" or "false".
 */
package org.dorvitor.tutorial.physicalguide;

import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.module.standard.endpoint.StandardTransreptorImpl;

public class BooleanToStringTransreptor extends StandardTransreptorImpl
   {
   public BooleanToStringTransreptor()
      {
      // The declared types pair Boolean input with String output, and the cast of the primary
      // below depends on that pairing.
      declareFromRepresentation(Boolean.class);
      declareToRepresentation(String.class);
      }

   @Override
   public void onTransrept(INKFRequestContext aContext) throws Exception
      {
      Boolean representation = (Boolean)aContext.getThisRequest().getPrimary();
      aContext.createResponseFrom(representation.toString());
      }
   }
