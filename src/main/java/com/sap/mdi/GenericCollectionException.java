/*
 * Common base of the GenericCollection exception types. Because it extends ObjectFactoryException,
 * one handler for that type catches all of them.
 */
package com.sap.mdi;

/**
 * Base exception class for all GenericCollection-related exceptions.
 */
public class GenericCollectionException extends ObjectFactoryException
{
	/**
	 * Each constructor passes its arguments straight to the ObjectFactoryException constructor
	 * with the same parameters.
	 */
	public GenericCollectionException()	{	}
	public GenericCollectionException(Exception originalException)	{ super(originalException);	}
	public GenericCollectionException(String errorMessage)	{ super(errorMessage);	}
	public GenericCollectionException(String errorMessage, Exception originalException)	{ super(errorMessage, originalException);	}
}
