/*
 * Exception type for connection errors. Because it extends GenericCollectionException, a handler
 * for that type or for ObjectFactoryException also catches it.
 */
package com.sap.mdi;

/**
 * GenericCollection exception for connection errors
 */
public class GenericCollectionConnectionException extends GenericCollectionException
{
	/**
	 * Each constructor passes its arguments unchanged to the matching superclass constructor.
	 */
	public GenericCollectionConnectionException()	{	}
	public GenericCollectionConnectionException(Exception originalException)	{ super(originalException);	}
	public GenericCollectionConnectionException(String errorMessage)	{ super(errorMessage);	}
	public GenericCollectionConnectionException(String errorMessage, Exception originalException)	{ super(errorMessage, originalException);	}
}
