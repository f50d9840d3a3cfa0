/*
 * Exception type for a bad RFC return code. It is a GenericCollectionException, so a handler for
 * that type or for ObjectFactoryException also catches it.
 */
package com.sap.mdi;

/**
 * GenericCollection exception for a bad RFC return code
 */
public class GenericCollectionBadRfcReturnCodeException extends GenericCollectionException
{
	/**
	 * Each constructor passes its arguments unchanged to the superclass constructor with the same
	 * parameters.
	 */
	public GenericCollectionBadRfcReturnCodeException()	{	}
	public GenericCollectionBadRfcReturnCodeException(Exception originalException)	{ super(originalException);	}
	public GenericCollectionBadRfcReturnCodeException(String errorMessage)	{ super(errorMessage);	}
	public GenericCollectionBadRfcReturnCodeException(String errorMessage, Exception originalException)	{ super(errorMessage, originalException);	}
}
