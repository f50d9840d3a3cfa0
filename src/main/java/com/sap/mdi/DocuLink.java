package com.sap.mdi;

/**
 * One link inside a documentation text, given by start position and length. Nothing checks that
 * the range falls inside the text.
 */
public final class DocuLink
{

/**
 * The <code>DocuLink</code> class represents a SAP documentation link.
 */
 
 DocuLink(int position, int length, String id, String name)
{
    this.position = position;
    this.length = length;
    this.id = id;
    this.name = name;
}

/**
 * <code>getPosition</code> gets the position of the link.
 *
 * @return  position of the link
 */

public int getPosition()
{
      return position;
}

/**
 * <code>getLength</code>  gets the length of the link.
 *
 * @return  length of the link
 */

public int getLength()
{
      return length;
}

/**
 * <code>getId</code>  gets the ID of the link.
 *
 * @return  ID of the link
 */
public String getId()
{
      return id;
}

/**
 * <code>getName</code> gets the name of the link.
 *
 * @return  name of the link
 */
public String getName()
{
      return name;
}

   int position;
   int length;
   String id;
   String name;

}
