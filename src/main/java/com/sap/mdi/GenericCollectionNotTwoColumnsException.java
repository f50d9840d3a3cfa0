/*
 * Exception type for data that does not have two columns. It extends
 * GenericCollectionNotSupportedException, so a handler for that type, or for any of its
 * supertypes, also catches it.
 */
package com.sap.mdi;

/**
 * GenericCollection exception for data that does not have two columns
 */
public class GenericCollectionNotTwoColumnsException extends GenericCollectionNotSupportedException
{
	/**
	 * Each constructor passes its arguments unchanged to the matching superclass constructor.
	 */
	public GenericCollectionNotTwoColumnsException()	{	}
	public GenericCollectionNotTwoColumnsException(Exception originalException)	{ super(originalException);	}
	public GenericCollectionNotTwoColumnsException(String errorMessage)	{ super(errorMessage);	}
	public GenericCollectionNotTwoColumnsException(String errorMessage, Exception originalException)	{ super(errorMessage, originalException);	}
}
