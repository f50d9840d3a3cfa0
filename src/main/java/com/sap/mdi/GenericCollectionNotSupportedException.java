/*
 * Exception type for unsupported collections. It sits between GenericCollectionException and more
 * specific cases such as GenericCollectionNotTwoColumnsException, so one handler catches both.
 */
package com.sap.mdi;

/**
 * GenericCollection exception for unsupported collections
 */
public class GenericCollectionNotSupportedException extends GenericCollectionException
{
	/**
	 * Each constructor passes its arguments unchanged to the matching GenericCollectionException
	 * constructor.
	 */
	public GenericCollectionNotSupportedException()	{	}
	public GenericCollectionNotSupportedException(Exception originalException)	{ super(originalException);	}
	public GenericCollectionNotSupportedException(String errorMessage)	{ super(errorMessage);	}
	public GenericCollectionNotSupportedException(String errorMessage, Exception originalException)	{ super(errorMessage, originalException);	}
}
