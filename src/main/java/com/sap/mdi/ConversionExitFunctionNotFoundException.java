package com.sap.mdi;

/**
 * Signals that the conversion exit function was not found. Handlers for ConversionExitException or
 * ObjectFactoryException also catch it.
 */
public class ConversionExitFunctionNotFoundException extends ConversionExitException
{

/**
 * <code>ConversionExitFunctionNotFoundException</code> represents a conversion exit function not found error.
 */

public ConversionExitFunctionNotFoundException() 
{
    // Each constructor passes its arguments straight to ConversionExitException.
    super();
}

/**
 * <code>ConversionExitFunctionNotFoundException</code>  represents a conversion exit function not found error.
 *
 * @param   exception   Original exception. 
 */

public ConversionExitFunctionNotFoundException(Exception exception) 
{   
    super(exception);
}

/**
 * <code>ConversionExitFunctionNotFoundException</code>  represents a conversion exit function not found error.
 *
 * @param   text    User defined error message. 
 */

public ConversionExitFunctionNotFoundException(String text) 
{
    super(text);
}

/**
 * <code>ConversionExitFunctionNotFoundException</code>  represents a conversion exit function not found error.
 *
 * @param   text    User defined error message, 
 * @param   exception Original exception.
 */

public ConversionExitFunctionNotFoundException(String text, Exception exception) 
{   
    super(text, exception);
}

}
