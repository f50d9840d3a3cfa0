package com.sap.mdi;

/**
 * Contains IDoc segment data.
 */
public final class IDocSegments extends BOCollection {
    /**
     * IDoc type identifier.
     */IDocTypeBase parent;
    /**
     * Creates an instance of IDocSegments.
     */
    IDocSegments() {}
    /**
     * Returns the IDoc segment data instance with the given index.
     * @param index The index of an IDoc segment instance.
     * @return The object representation in the collection of the IDoc segment
     * data instance with the given index.
     */
    public IDocSegment getIDocSegment(int index) 
    {
        // The cast assumes that only IDocSegment items are stored in this collection.
        return (IDocSegment) getItem(index);
    }

    /**
     * Returns the IDoc segment instance with the given name.
     * @param name The name of the IDoc segment instance.
     * @return The object representation in the collection of the IDoc segment
     * instance with the given name.
     */
    public IDocSegment getIDocSegment(String name) 
    {
        // The name is upper-cased before the lookup, so lookups ignore case. A null name throws
        // NullPointerException.
        return (IDocSegment) getItem(name.toUpperCase());
    }
}
