package com.sap.mdi;

/**
 * Contains IDoc segment field data.
 */
public final class IDocSegmentFields extends BOCollection {
    /**
     * IDoc segment identifier.
     */IDocSegment parent;
    /**
     * Creates an instance of IDocSegmentFields.
     */
    IDocSegmentFields() {}
    /**
     * Returns the IDoc segment field data instance with the given index.
     * @param index The index of an IDoc segment field data instance.
     * @return The object representation in the collection of the IDoc segment
     * field data instance with the given index.
     */
    public IDocSegmentField getIDocSegmentField(int index) 
    {
        // The cast assumes that only IDocSegmentField items are stored in this collection. Any
        // other item type fails here with ClassCastException.
        return (IDocSegmentField) getItem(index);
    }

    /**
     * Returns the IDoc segment field data instance with the given name.
     * @param name The name of the IDoc segment field data instance.
     * @return The object representation in the collection of the IDoc segment
     * field data instance with the given name.
     */
    public IDocSegmentField getIDocSegmentField(String name) 
    {
        // The name is upper-cased before the lookup, so a lookup by name ignores case. A null name
        // throws NullPointerException here.
        return (IDocSegmentField) getItem(name.toUpperCase());
    }
}
