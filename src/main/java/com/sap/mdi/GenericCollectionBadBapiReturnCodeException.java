/*
 * Exception type for a bad BAPI return code. It is a GenericCollectionException, so a handler for
 * that type or for ObjectFactoryException also catches it.
 */
package com.sap.mdi;

/**
 * GenericCollection exception for a bad BAPI return code
 */
public class GenericCollectionBadBapiReturnCodeException extends GenericCollectionException
{
	/**
	 * Each constructor passes its arguments unchanged to the superclass constructor with the same
	 * parameters.
	 */
	public GenericCollectionBadBapiReturnCodeException()	{	}
	public GenericCollectionBadBapiReturnCodeException(Exception originalException)	{ super(originalException);	}
	public GenericCollectionBadBapiReturnCodeException(String errorMessage)	{ super(errorMessage);	}
	public GenericCollectionBadBapiReturnCodeException(String errorMessage, Exception originalException)	{ super(errorMessage, originalException);	}
}
