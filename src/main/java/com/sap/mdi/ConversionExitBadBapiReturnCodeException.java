package com.sap.mdi;

/**
 * Thrown for a bad return code from the conversion exit BAPI. Handlers for ConversionExitException
 * or ObjectFactoryException also catch it.
 */
public class ConversionExitBadBapiReturnCodeException extends ConversionExitException
{

/**
 * <code>ConversionExitBadBapiReturnCodeException</code> represents a bad return code from the conversion exit BAPI.
 */

public ConversionExitBadBapiReturnCodeException() 
{
    // Each constructor passes its arguments straight to ConversionExitException, so message and
    // cause handling are those of the base class.
    super();
}

/**
 * <code>ConversionExitBadBapiReturnCodeException</code> represents a bad return code from the conversion exit BAPI.
 *
 * @param   exception   Original exception. 
 */

public ConversionExitBadBapiReturnCodeException(Exception exception) 
{   
    super(exception);
}

/**
 * <code>ConversionExitBadBapiReturnCodeException</code> represents a bad return code from the conversion exit BAPI.
 *
 * @param   text    User defined error message. 
 */

public ConversionExitBadBapiReturnCodeException(String text) 
{
    super(text);
}

/**
 * <code>ConversionExitBadBapiReturnCodeException</code> represents a bad return code from the conversion exit BAPI.
 *
 * @param   text    User defined error message, 
 * @param   exception Original exception.
 */

public ConversionExitBadBapiReturnCodeException(String text, Exception exception) 
{   
    super(text, exception);
}

}
