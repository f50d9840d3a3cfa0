package com.sap.mdi;

/**
 * Base class of the enumerated types: each constant has a value that
 * identifies it and a description.
 */
public abstract class Type {

    /**
     * Object identifier.
     */
    int value;

    /**
     * Object description.
     */
    String description;

    /**
     * Creates a constant of the type.
     * @param value Object identifier.
     * @param description Object description.
     */
    protected Type(int value, String description) {
        this.value = value;
        this.description = description;
    }
}
