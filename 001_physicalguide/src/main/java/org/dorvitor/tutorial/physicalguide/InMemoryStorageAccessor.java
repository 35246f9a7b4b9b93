package org.dorvitor.tutorial.physicalguide;

import java.util.HashMap;
import java.util.Map;

import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.layer0.nkf.NKFException;
import org.dorvitor.module.standard.endpoint.StandardAccessorImpl;

public class InMemoryStorageAccessor extends StandardAccessorImpl
   {
   Map<String, Object> resources = new HashMap<String, Object>();
   
   public InMemoryStorageAccessor()
      {
      declareUnhandledExceptionsExpired(false);
      }
   
   @Override
   public void onSink(INKFRequestContext context) throws Exception
      {
      // get the current representation from the request
      Object representation = context.getThisRequest().getPrimary();
      
      // get the request identifier (e.g. the URI)
      String key = context.getThisRequest().getIdentifier();
      
      // store the representation with the identifier
      resources.put(key, representation);
      }

   @Override
   public void onSource(INKFRequestContext context) throws Exception
      {
      // get the request identifier (e.g. the URI)
      String key = context.getThisRequest().getIdentifier();
      
      // get the representation of the resource (e.g. a POJO, JSON, HDS, DOM etc.)
      Object response = resources.get(key);
      
      // check there was a resource
      if(response == null)
         {
         // A missing key fails the request instead of returning null; a sunk null also ends here,
         // since HashMap.get cannot tell it from absence.
         throw new NKFException("Resource " + key + " not found.");
         }
      
      // put the resource into the response
      context.createResponseFrom(response);
      }
   
   @Override
   public void onDelete(INKFRequestContext context) throws Exception
      {
      // get the request identifier (e.g. the URI)
      String key = context.getThisRequest().getIdentifier();
      
      // assume we didn't find it
      boolean response = false;
      
      // find the resource to delete it
      if(null != resources.remove(key))
         {
         // remove returns null for an absent key, so a stored null reports false here while
         // onExists still reports it present.
         response = true;
         }
      
      // put the result into the response
      context.createResponseFrom(response);
      }
   
   @Override
   public void onExists(INKFRequestContext context) throws Exception
      {
      // get the request identifier (e.g. the URI)
      String key = context.getThisRequest().getIdentifier();
      
      // find the resource to see if it exists
      boolean response = resources.containsKey(key);

      // put the result into the response
      context.createResponseFrom(response);
      }
   }
