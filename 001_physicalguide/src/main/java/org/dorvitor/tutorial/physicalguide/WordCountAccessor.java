package org.dorvitor.tutorial.physicalguide;

import java.io.BufferedReader;
import java.io.StringReader;

import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.layer0.representation.impl.HDSBuilder;
import org.dorvitor.module.standard.endpoint.StandardAccessorImpl;

/**
 * Only arguments named operand are counted, each adding one resource node; with none, the wc root
 * is returned empty.
 */
public class WordCountAccessor extends StandardAccessorImpl
   {
   @Override
   public void onSource(INKFRequestContext aContext) throws Exception
      {
      // find out how many arguments in the request
      int numberOfArguments = aContext.getThisRequest().getArgumentCount();
      
      // create a builder for the HDS result structure
      HDSBuilder builder = new HDSBuilder();
      
      // push the root node for the return structure
      builder.pushNode("wc");
      
      // process each argument in the request in turn
      for (int i = 0; i < numberOfArguments; i++)
         {
         // get the name of the ith argument in the request
         String argumentName = aContext.getThisRequest().getArgumentName(i);

         // if the argument is the operand to be counted
         if("operand".equals(argumentName))
            {
            // get the URI of the operand
            String argumentValue = aContext.getThisRequest().getArgumentValue(i);

            // get the content of the operand
            String operand = (String)aContext.source(argumentValue, String.class);
            
            // create a stream for reading the operand line-by-line
            BufferedReader br = new BufferedReader(new StringReader(operand));

            long chars = 0;
            long words = 0;
            // readLine drops terminators and yields no extra line for a trailing newline: "a\n"
            // and "a" both count 1 line, "" counts 0.
            long lines = 0;
            String line;
            
            // read the operand line-by-line
            while(null != (line = br.readLine()))
               {
               // the number of characters is the length of the string, newlines are not in the String
               chars += line.length();
               
               // the number of lines is the number of times we read a line
               lines++;
               
               // count the words in the line
               words += wordsInLine(line);
               }
            
            // create an HDS structure for resource to contain the count of the components
            builder.pushNode("resource");
            
            // store the input argument
            builder.addNode("uri", argumentValue);
            
            // store the various components
            builder.addNode("lines", lines);
            builder.addNode("words", words);
            builder.addNode("characters", chars);
            // String length counts UTF-16 chars, not encoded bytes, and includes line terminators
            // that characters omits; e.g. "ab\ncd" gives characters 4, bytes 5.
            builder.addNode("bytes", operand.length());
            
            // pop back to the wc root
            builder.popNode();
            }
         }
      // return the wc structure
      aContext.createResponseFrom(builder.getRoot());
      }

   private long wordsInLine(String line)
      {
      long numberOfWords = 0;
      // Starting as if after whitespace makes a word at the very start count; e.g. "foo  bar "
      // gives 2.
      boolean previousWhiteSpace = true;
      for(int i = 0; i < line.length(); i++)
         {
         char c = line.charAt(i);
         boolean currentWhiteSpace = Character.isWhitespace(c);
         if(previousWhiteSpace == true && currentWhiteSpace == false)
            {
            // transition from whitespace
            numberOfWords++;
            }
         previousWhiteSpace = currentWhiteSpace;
         }
      return numberOfWords;
      }
   }
