package com.sap.mdi;

/**
 * Collection of regions.
 */

public final class Regions extends SpecificCollection {

    Regions() {}

    Regions(ObjectFactory bof) {
        super(bof);
    }

    /**
     * Gets the specific item stored at a specified position in this collection.
     *
     * @param index
     *            an integer greater than or equal to <tt>0</tt> and less than
     *            the collection size.
     * @return The retrieved specific item.
     */

    public Region getRegion(int index) {
        // The cast assumes every item is a Region; another item type throws ClassCastException.
        return (Region)getItem(index);
    }

    /**
     * Gets a specific item by code.
     *
     * @param code The code of an item.
     * @return The specific item.
     */

    public Region getRegion(String code) {
        // Lookup by code goes through getInternalItem rather than the positional getItem.
        return (Region)getInternalItem(code);
    }

    /**
     * @undocumented
     */

    void init(ObjectFactory bof) throws GenericCollectionException {
    }

}
