/*
 * Converts a request's primary representation to Boolean. Strings give true only for "true",
 * ignoring case. Integers and longs give true when nonzero. Any other type is first sourced as a
 * String and then parsed.
 */
package org.dorvitor.tutorial.physicalguide;

import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.module.standard.endpoint.StandardTransreptorImpl;

public class ToBooleanTransreptor extends StandardTransreptorImpl
   {
   public ToBooleanTransreptor()
      {
      // Only the target type is declared here, so no particular source type is named.
      declareToRepresentation(Boolean.class);
      }

   @Override
   public void onTransrept(INKFRequestContext aContext) throws Exception
      {
      Object fromRepresentation = aContext.getThisRequest().getPrimary();
      Boolean toRepresentation;
      if(fromRepresentation instanceof String)
         {
         toRepresentation = Boolean.parseBoolean((String)fromRepresentation);
         }
      else if(fromRepresentation instanceof Integer)
         {
         toRepresentation = 0 == ((Integer)fromRepresentation).intValue() ? false : true;
         }
      else if(fromRepresentation instanceof Long)
         {
         toRepresentation = 0L == ((Long)fromRepresentation).longValue() ? false : true;
         }
      else
         {
         // For other types, such as a Double, the primary is requested as a String and parsed, so
         // "TRUE" gives true and "yes" gives false.
         toRepresentation = Boolean.parseBoolean((String)aContext.sourcePrimary(String.class));
         }
      
      aContext.createResponseFrom(toRepresentation);
      }
   }
