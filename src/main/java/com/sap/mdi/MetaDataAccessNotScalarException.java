package com.sap.mdi;

/**
 * Exception denoting that the requested information is available
 * only on a structure (or table) level of an import or export
 * parameter.
 */
public class MetaDataAccessNotScalarException 
    extends MetaDataAccessException 
{

    /**
     * Creates an instance of MetaDataAccessNotScalarException.
     */
    public MetaDataAccessNotScalarException() {}

    /**
     * Creates an instance of MetaDataAccessNotScalarException.
     * @param originalException An Exception instance giving more details about
     * the error's origin and cause.
     */
    public MetaDataAccessNotScalarException(Exception originalException) 
    {
        // The cause's toString becomes the message. Catch this subclass before
        // MetaDataAccessException.
        super(originalException);
    }

    /**
     * Creates an instance of MetaDataAccessNotScalarException.
     * @param s A description of the error.
     */
    public MetaDataAccessNotScalarException(String s) 
    {
        // No cause is stored, so getOriginalException returns null.
        super(s);
    }

    /**
     * Creates an instance of MetaDataAccessNotScalarException.
     * @param s A description of the error.
     * @param originalException An Exception instance giving more details about
     * the error's origin and cause.
     */
    public MetaDataAccessNotScalarException(String s, 
                                            Exception originalException)
    {
        // The given text is the message, and the wrapped exception is kept alongside it.
        super(s, originalException);
    }
}
