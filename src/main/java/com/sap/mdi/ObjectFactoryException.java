package com.sap.mdi;

/**
 * Base exception thrown in case of failure by the construction, configuration,
 * initialization, lifetime management, or clean-up methods of an object factory.
 */
public class ObjectFactoryException extends java.lang.Exception {

    /**
     * Contains the original exception if this exception is used to wrap
     * another exception.
     */
    private Exception mOriginalException = null;

    /**
     * Creates an instance of ObjectFactoryException.
     */
    public ObjectFactoryException() {}

    /**
     * Creates an instance of ObjectFactoryException.
     * @param originalException An Exception instance giving more details about
     * the error's origin and cause.
     */
    public ObjectFactoryException(Exception originalException)
    {
        // The cause's toString becomes the message, so a null originalException throws
        // NullPointerException here. The cause is held in this class's own field rather than
        // handed to java.lang.Exception as its cause. Read it through getOriginalException.
        super(originalException.toString());
        mOriginalException = originalException;
    }

    /**
     * Creates an instance of ObjectFactoryException.
     * @param s A description of the error.
     */
    public ObjectFactoryException(String s) 
    {
        super(s);
    }

    /**
     * Creates an instance of ObjectFactoryException.
     * @param s A description of the error.
     * @param originalException An Exception instance giving more details about
     * the error's origin and cause.
     */
    public 
        ObjectFactoryException(String s, Exception originalException)
    {
        // Unlike the single-argument form, a null cause is accepted here, and the given text is
        // the message.
        super(s);
        mOriginalException = originalException;
    }

    /**
     * Returns the original exception of this ObjectFactoryException,
     * if there is one. Only applicable if this exception was used to wrap
     * another exception.
     * @return The original exception of this ObjectFactoryException.
     */
    public Exception getOriginalException() 
    {
        // This returns null when the exception was built without a cause.
        return mOriginalException;
    }
}
