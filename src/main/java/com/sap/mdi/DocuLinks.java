package com.sap.mdi;

import java.util.Iterator;
import java.util.LinkedList;

public final class DocuLinks extends LinkedList
{

/**
 * The <code>DocuLinks</code> class represents a collection of
 * SAP documentation links.
 */
 
 /**
  * <code>getSize</code> gets the number of documentation links.
  * 
  * @return   number of links
  */

public int getSize()
{
      return size();
}

/**
 * <code>getLink</code> gets a particular documentation link.
 * 
 * @param index    index of the link
 * @return         the documentation link
 */
 
public DocuLink getLink(int index)
{
 return (DocuLink) super.get(index);
}


/**
 * <code>getFirstLink</code> gets the first documentation link.
 * 
 * @return         the first documentation link
 */

public DocuLink getFirstLink()
{
 // Starts a fresh cursor on each call. getNextLink before any getFirstLink throws
 // NullPointerException.
 linkIterator = listIterator();
 if(linkIterator.hasNext())
     return (DocuLink) linkIterator.next();
 else
     return null;
}

/**
 * <code>getNextLink</code> gets a the next documentation link.
 * 
 * @return         the next documentation link
 */

public DocuLink getNextLink()
{
 if(linkIterator.hasNext())
    return (DocuLink) linkIterator.next();
 else
    return null;
}


/**
 * A single shared cursor: two walks over the same list interfere. Changing the list mid-walk makes
 * next throw ConcurrentModificationException.
 */
Iterator linkIterator;

}
