package com.sap.mdi;

/**
 * Contains IDoc type data.
 */
public final class IDocTypes extends BOCollection {
    /**
     * IDoc message type identifier.
     */IDocMessageType parent;
    /**
     * Creates an instance of IDocTypes.
     */
    IDocTypes() {}
    /**
     * Returns the IDoc type data instance with the given index.
     * @param index The index of an IDoc type instance.
     * @return The object representation in the collection of the IDoc type
     * data instance with the given index.
     */
    public IDocType getIDocType(int index) 
    {
        // The cast assumes that only IDocType items are stored in this collection.
        return (IDocType) getItem(index);
    }

    /**
     * Returns the IDoc type instance with the given name.
     * @param name The name of the IDoc type instance.
     * @return The object representation in the collection of the IDoc type
     * instance with the given name.
     */
    public IDocType getIDocType(String name) 
    {
        // The name is upper-cased first, so the lookup ignores case. A null name throws
        // NullPointerException.
        return (IDocType) getItem(name.toUpperCase());   
    }
}
