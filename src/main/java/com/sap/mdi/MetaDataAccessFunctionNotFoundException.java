package com.sap.mdi;

/**
 * Exception denoting that a requested data item was not found in
 * the business object schemas of an SAP system.
 */
public class MetaDataAccessFunctionNotFoundException 
    extends MetaDataAccessException 
{

    /**
     * Creates an instance of MetaDataAccessFunctionNotFoundException.
     */
    public MetaDataAccessFunctionNotFoundException() {}

    /**
     * Creates an instance of MetaDataAccessFunctionNotFoundException.
     * @param originalException An Exception instance giving more details about
     * the error's origin and cause.
     */
    public MetaDataAccessFunctionNotFoundException(
        Exception originalException) 
    {
        // The cause's toString becomes the message. A handler for this subclass must come before
        // one for MetaDataAccessException.
        super(originalException);
    }

    /**
     * Creates an instance of MetaDataAccessFunctionNotFoundException.
     * @param s A description of the error.
     */
    public MetaDataAccessFunctionNotFoundException(String s) 
    {
        // No cause is kept, so getOriginalException returns null.
        super(s);
    }

    /**
     * Creates an instance of MetaDataAccessFunctionNotFoundException.
     * @param s A description of the error.
     * @param originalException An Exception instance giving more details about
     * the error's origin and cause.
     */
    public MetaDataAccessFunctionNotFoundException(String s, 
                                                   Exception originalException)
    {
        // The message stays the given text, and the cause is kept for getOriginalException.
        super(s, originalException);
    }
}
