package com.sap.mdi;

/**
 * The <code>Copyright</code> class represents a copyright notice.
 */
 
 public final class Copyright
{

/**
 * The <code>Copyright</code> constructor.
 * 
 */

Copyright(){}

 /**
  * <code>toString</code> returns the copyright notice.
  *
  * @return    copyright notice
  */

public String toString()
{
      return notice;
}


/**
 * A fixed constant, so toString returns the same text for every instance.
 */
private static final String notice = "Copyright (c) SAP AG 2001. All rights reserved.";

}
