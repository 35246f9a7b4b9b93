/*
 * Converts String, Integer or Long primaries to Boolean, matching the three from-types declared in
 * the constructor.
 */
package org.dorvitor.tutorial.physicalguide;

import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.module.standard.endpoint.StandardTransreptorImpl;

public class XXXToBooleanTransreptor extends StandardTransreptorImpl
   {
   public XXXToBooleanTransreptor()
      {
      declareFromRepresentation(String.class);
      declareFromRepresentation(Integer.class);
      declareFromRepresentation(Long.class);
      declareToRepresentation(Boolean.class);
      }

   @Override
   public void onTransrept(INKFRequestContext aContext) throws Exception
      {
      Object fromRepresentation = aContext.getThisRequest().getPrimary();
      Boolean toRepresentation;
      if(fromRepresentation instanceof String)
         {
         // parseBoolean ignores case, so "True" gives true, while any other text such as "1" gives
         // false.
         toRepresentation = Boolean.parseBoolean((String)fromRepresentation);
         }
      else if(fromRepresentation instanceof Integer)
         {
         // Integers are mapped by a zero test: 0 gives false, and 5 or -1 give true.
         toRepresentation = 0 == ((Integer)fromRepresentation).intValue() ? false : true;
         }
      else
         {
         // Any primary that is neither a String nor an Integer is cast to Long here, on the
         // strength of the declared from-types.
         toRepresentation = 0L == ((Long)fromRepresentation).longValue() ? false : true;
         }
      
      aContext.createResponseFrom(toRepresentation);
      }
   }
