package com.sap.mdi;

/**
 * Exception denoting that the requested data item is not part of the import
 * parameters of a business object method.
 */
public class MetaDataAccessNotImportException 
    extends MetaDataAccessException 
{

    /**
     * Creates an instance of MetaDataAccessNotImportException.
     */
    public MetaDataAccessNotImportException() {}

    /**
     * Creates an instance of MetaDataAccessNotImportException.
     * @param originalException An Exception instance giving more details about
     * the error's origin and cause.
     */
    public MetaDataAccessNotImportException(Exception originalException) 
    {
        // The cause's toString becomes the message. A catch for this subclass must precede one for
        // MetaDataAccessException.
        super(originalException);
    }

    /**
     * Creates an instance of MetaDataAccessNotImportException.
     * @param s A description of the error.
     */
    public MetaDataAccessNotImportException(String s) 
    {
        // Without a cause, getOriginalException returns null.
        super(s);
    }

    /**
     * Creates an instance of MetaDataAccessNotImportException.
     * @param s A description of the error.
     * @param originalException An Exception instance giving more details about
     * the error's origin and cause.
     */
    public MetaDataAccessNotImportException(String s, 
                                            Exception originalException)
    {
        // The message is the given text; the cause is still kept.
        super(s, originalException);
    }
}
