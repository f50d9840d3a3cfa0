package com.sap.mdi;

/**
 * Exception that a remote function module can raise.
 */

public final class RfmException {

    String name;
    String description;

    RfmException(String name, String description) {
        this.name = name;
        this.description = description;
    }

    /**
     * Gets the name of the exception.
     *
     * @return The name of the exception.
     */

    public String getName() {
        return name;
    }

    /**
     * Gets the description of the exception.
     *
     * @return The description of the exception.
     */

    public String getDescription() {
        return description;
    }

}
