/*
 * Makes expiry sticky: once isExpiredInternal first returns true, isExpired keeps returning true.
 */
package org.dorvitor.tutorial.physicalguide;

import org.dorvitor.layer0.nkf.INKFExpiryFunction;

public abstract class AbstractExpiryFunction implements INKFExpiryFunction
   {
   private boolean hasExpired = false;
   
   @Override
   public boolean isExpired(long dateTime)
      {
      // The subclass is asked only while the flag is false, and nothing resets the flag.
      if(hasExpired == false)
         {
         hasExpired = isExpiredInternal(dateTime);
         }
      return hasExpired;
      }
   
   protected abstract boolean isExpiredInternal(long dateTime);
   }
