package com.sap.mdi;

/**
 * Signals that a conversion exit is not supported. Handlers for ConversionExitException or
 * ObjectFactoryException also catch it.
 */
public class ConversionExitNotSupportedException extends ConversionExitException
{

/**
 * <code>ConversionExitNotSupportedException</code> represents a conversion exit is not supported.
 */

public ConversionExitNotSupportedException() 
{
    // Each constructor passes its arguments straight to ConversionExitException.
    super();
}

/**
 * <code>ConversionExitNotSupportedException</code>  represents a conversion exit is not supported.
 *
 * @param   exception   Original exception. 
 */

public ConversionExitNotSupportedException(Exception exception) 
{   
    super(exception);
}

/**
 * <code>ConversionExitNotSupportedException</code>  represents a conversion exit is not supported.
 *
 * @param   text    User defined error message. 
 */

public ConversionExitNotSupportedException(String text) 
{
    super(text);
}

/**
 * <code>ConversionExitNotSupportedException</code>  represents a conversion exit is not supported.
 *
 * @param   text    User defined error message, 
 * @param   exception Original exception.
 */

public ConversionExitNotSupportedException(String text, Exception exception) 
{   
    super(text, exception);
}

}
