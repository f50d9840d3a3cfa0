package com.sap.mdi;

/**
 * Thrown for a bad return code from the conversion exit RFC module. Handlers for
 * ConversionExitException or ObjectFactoryException also catch it.
 */
public class ConversionExitBadRfcReturnCodeException extends ConversionExitException
{

/**
 * <code>ConversionExitBadRfcReturnCodeException</code> represents a bad return code from the conversion exit RFC module.
 */

public ConversionExitBadRfcReturnCodeException() 
{
    // Each constructor passes its arguments straight to ConversionExitException, so message and
    // cause handling are those of the base class.
    super();
}

/**
 * <code>ConversionExitBadRfcReturnCodeException</code> represents a bad return code from the conversion exit RFC module.
 *
 * @param   exception   Original exception. 
 */

public ConversionExitBadRfcReturnCodeException(Exception exception) 
{   
    super(exception);
}

/**
 * <code>ConversionExitBadRfcReturnCodeException</code> represents a bad return code from the conversion exit RFC module.
 *
 * @param   text    User defined error message. 
 */

public ConversionExitBadRfcReturnCodeException(String text) 
{
    super(text);
}

/**
 * <code>ConversionExitBadRfcReturnCodeException</code> represents a bad return code from the conversion exit RFC module.
 *
 * @param   text    User defined error message, 
 * @param   exception Original exception.
 */

public ConversionExitBadRfcReturnCodeException(String text, Exception exception) 
{   
    super(text, exception);
}

}
