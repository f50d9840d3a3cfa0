/*
 * Exception type for a function that was not found. It is a GenericCollectionException, so
 * handlers for that type or for ObjectFactoryException also catch it.
 */
package com.sap.mdi;

/**
 * GenericCollection exception for a function that was not found
 */
public class GenericCollectionFunctionNotFoundException extends GenericCollectionException
{
	/**
	 * Each constructor passes its arguments unchanged to the superclass constructor with the same
	 * parameters.
	 */
	public GenericCollectionFunctionNotFoundException()	{	}
	public GenericCollectionFunctionNotFoundException(Exception originalException)	{ super(originalException);	}
	public GenericCollectionFunctionNotFoundException(String errorMessage)	{ super(errorMessage);	}
	public GenericCollectionFunctionNotFoundException(String errorMessage, Exception originalException)	{ super(errorMessage, originalException);	}
}
