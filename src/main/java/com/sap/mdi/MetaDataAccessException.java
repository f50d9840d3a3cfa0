package com.sap.mdi;

/**
 * Exception denoting an access failure against an SAP system.
 */
public class MetaDataAccessException 
    extends ObjectFactoryException 
{

    /**
     * Creates an instance of MetaDataAccessException.
     */
    public MetaDataAccessException() {}

    /**
     * Creates an instance of MetaDataAccessException.
     * @param originalException An Exception instance giving more details about
     * the error's origin and cause.
     */
    public MetaDataAccessException(Exception originalException)
    {
        // Every subclass routes its constructors through these four, which pass their arguments
        // unchanged to ObjectFactoryException.
        super(originalException);
    }

    /**
     * Creates an instance of MetaDataAccessException.
     * @param s A description of the error.
     */
    public MetaDataAccessException(String s) 
    {
        super(s);
    }

    /**
     * Creates an instance of MetaDataAccessException.
     * @param s A description of the error.
     * @param originalException An Exception instance giving more details about
     * the error's origin and cause.
     */
    public MetaDataAccessException(String s, Exception originalException)
    {
        // The given text becomes the message and the cause is stored alongside it. A null cause is
        // accepted here.
        super(s, originalException);
    }
}
