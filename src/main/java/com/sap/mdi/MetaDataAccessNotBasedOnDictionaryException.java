package com.sap.mdi;

/**
 * Exception denoting that the requested data is available only in the R/3
 * data dictionary.
 */
public class MetaDataAccessNotBasedOnDictionaryException 
    extends MetaDataAccessException 
{

    /**
     * Creates an instance of MetaDataAccessNotBasedOnDictionaryException.
     */
    public MetaDataAccessNotBasedOnDictionaryException() {}

    /**
     * Creates an instance of MetaDataAccessNotBasedOnDictionaryException.
     * @param originalException An Exception instance giving more details about
     * the error's origin and cause.
     */
    public MetaDataAccessNotBasedOnDictionaryException(
        Exception originalException) 
    {
        // The cause's toString becomes the message. A catch for this subclass must come before a
        // catch for MetaDataAccessException.
        super(originalException);
    }

    /**
     * Creates an instance of MetaDataAccessNotBasedOnDictionaryException.
     * @param s A description of the error.
     */
    public MetaDataAccessNotBasedOnDictionaryException(String s) 
    {
        // No cause is kept, so getOriginalException returns null.
        super(s);
    }

    /**
     * Creates an instance of MetaDataAccessNotBasedOnDictionaryException.
     * @param s A description of the error.
     * @param originalException An Exception instance giving more details about
     * the error's origin and cause.
     */
    public MetaDataAccessNotBasedOnDictionaryException(String s, 
                                                       Exception originalException)
    {
        // The given text is the message and the cause is stored separately.
        super(s, originalException);
    }
}
