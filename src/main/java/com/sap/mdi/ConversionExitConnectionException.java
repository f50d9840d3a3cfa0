package com.sap.mdi;

/**
 * Signals a connection error during a conversion exit call. Handlers for ConversionExitException
 * or ObjectFactoryException also catch it.
 */
public class ConversionExitConnectionException extends ConversionExitException
{

/**
 * <code>ConversionExitConnectionException</code> represents a connection error.
 */

public ConversionExitConnectionException() 
{
    // Each constructor only passes its arguments to the base class.
    super();
}

/**
 * <code>ConversionExitConnectionException</code>  represents a connection error.
 *
 * @param   exception   Original exception. 
 */

public ConversionExitConnectionException(Exception exception) 
{   
    super(exception);
}

/**
 * <code>ConversionExitConnectionException</code>  represents a connection error.
 *
 * @param   text    User defined error message. 
 */

public ConversionExitConnectionException(String text) 
{
    super(text);
}

/**
 * <code>ConversionExitConnectionException</code>  represents a connection error.
 *
 * @param   text    User defined error message, 
 * @param   exception Original exception.
 */

public ConversionExitConnectionException(String text, Exception exception) 
{   
    super(text, exception);
}

}
