package com.sap.mdi;

/**
 * Exception denoting a failed RFC call to an R/3 system. The most frequent
 * reason for this failure is a backlevel RFC module.
 */
public class MetaDataAccessBadRfcReturnCodeException 
    extends MetaDataAccessException 
{

    /**
     * Creates an instance of MetaDataAccessBadRfcReturnCodeException.
     */
    public MetaDataAccessBadRfcReturnCodeException() {}

    /**
     * Creates an instance of MetaDataAccessBadRfcReturnCodeException.
     * @param originalException An Exception instance giving more details about
     * the error's origin and cause.
     */
    public MetaDataAccessBadRfcReturnCodeException(Exception originalException)
    {
        // Callers catching MetaDataAccessException also catch this subclass, so a handler for this
        // type must come before one for the base. The cause remains available through
        // getOriginalException.
        super(originalException);
    }

    /**
     * Creates an instance of MetaDataAccessBadRfcReturnCodeException.
     * @param s A description of the error.
     */
    public MetaDataAccessBadRfcReturnCodeException(String s) 
    {
        // No cause is stored, so getOriginalException returns null.
        super(s);
    }

    /**
     * Creates an instance of MetaDataAccessBadRfcReturnCodeException.
     * @param s A description of the error.
     * @param originalException An Exception instance giving more details about
     * the error's origin and cause.
     */
    public MetaDataAccessBadRfcReturnCodeException(String s,
                                                   Exception originalException)
    {
        // The message is the given text, not the cause's text. The cause is still kept.
        super(s, originalException);
    }
}
