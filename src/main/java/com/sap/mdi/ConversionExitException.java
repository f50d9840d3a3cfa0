package com.sap.mdi;

/**
 * Base of all conversion exit errors. Catching it covers bad BAPI or RFC return codes, connection
 * failures, missing functions and unsupported exits.
 */
public class ConversionExitException extends ObjectFactoryException
{

/**
 * <code>ConversionExitException</code> represents a conversion exit exception.
 */

public ConversionExitException() 
{
    super();
}

/**
 * <code>ConversionExitException</code>  represents a conversion exit exception.
 *
 * @param   exception   Original exception. 
 */

public ConversionExitException(Exception exception) 
{   
    super(exception);
}

/**
 * <code>ConversionExitException</code>  represents a conversion exit exception.
 *
 * @param   text    User defined error message. 
 */

public ConversionExitException(String text) 
{
    super(text);
}

/**
 * <code>ConversionExitException</code>  represents a conversion exit exception.
 *
 * @param   text    User defined error message, 
 * @param   exception Original exception.
 */

public ConversionExitException(String text, Exception exception) 
{   
    super(text, exception);
}

}
