package com.sap.mdi;

/**
 * Collection of RFM exceptions.
 */

public final class RfmExceptions extends BOCollection {

    /**
     * Back-reference set by the Rfm constructor that takes this collection.
     */
    Rfm parent;

    RfmExceptions() {}

    /**
     * Gets the exception stored at a specified position in this collection.
     * 
     * @param index
     *            An integer greater than or equal to <tt>0</tt> and less
     *            than the collection size.
     * @return The retrieved exception.
     */

    public RfmException getRfmException(int index) {
        return (RfmException)getItem(index);
    }

    /**
     * Gets an exception by name.
     * 
     * @param name
     *            The name of the exception; it is looked up in upper case.
     * @return The retrieved exception.
     */

    public RfmException getRfmException(String name) {
        // The key is upper-cased, so the caller's case does not matter; a null name throws
        // NullPointerException.
        return (RfmException)getItem(name.toUpperCase());
    }

}
