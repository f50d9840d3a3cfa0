/*
 * Holds one region as a code and description passed with its parent collection to SpecificItem.
 */
package com.sap.mdi;

/**
 * Region.
 */

public final class Region extends SpecificItem {

    Region() {}

    Region(String code, String description, GenericCollection parent) {
        super(code, description, parent);
    }

}
