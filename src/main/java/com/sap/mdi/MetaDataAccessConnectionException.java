package com.sap.mdi;

/**
 * Exception denoting a connection failure to an R/3 system.
 */
public class MetaDataAccessConnectionException 
    extends MetaDataAccessException 
{

    /**
     * Creates an instance of MetaDataAccessConnectionException.
     */
    public MetaDataAccessConnectionException() {}

    /**
     * Creates an instance of MetaDataAccessConnectionException.
     * @param originalException An Exception instance giving more details about
     * the error's origin and cause.
     */
    public MetaDataAccessConnectionException(Exception originalException) 
    {
        // The message becomes the cause's toString, and the cause is kept for
        // getOriginalException.
        super(originalException);
    }

    /**
     * Creates an instance of MetaDataAccessConnectionException.
     * @param s A description of the error.
     */
    public MetaDataAccessConnectionException(String s) 
    {
        // Without a cause, getOriginalException returns null. A handler for this subclass must
        // precede one for MetaDataAccessException.
        super(s);
    }

    /**
     * Creates an instance of MetaDataAccessConnectionException.
     * @param s A description of the error.
     * @param originalException An Exception instance giving more details about
     * the error's origin and cause.
     */
    public MetaDataAccessConnectionException(String s,
                                             Exception originalException)
    {
        // The given text is the message; the wrapped exception is kept separately.
        super(s, originalException);
    }
}
