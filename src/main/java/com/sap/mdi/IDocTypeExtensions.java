package com.sap.mdi;

/**
 * Contains IDoc type extensions data.
 */
public final class IDocTypeExtensions extends BOCollection {
    /**
     * IDoc type identifier.
     */IDocType parent;

    /**
     * Creates an instance of IDocTypeExtensions.
     */
    IDocTypeExtensions() {}

    /**
     * Returns the IDoc type extension data instance with the given index.
     * @param index The index of an IDoc type extension data instance.
     * @return The object representation in the collection of the IDoc type
     * extension data instance with the given index.
     */
    public IDocTypeExtension getIDocTypeExtension(int index) 
    {
        // The cast assumes that only IDocTypeExtension items are stored here.
        return (IDocTypeExtension) getItem(index);
    }

    /**
     * Returns the IDoc type extension data instance with the given name.
     * @param name The name of the IDoc type extension data instance.
     * @return The object representation in the collection of the IDoc type
     * extension data instance with the given name.
     */
    public IDocTypeExtension getIDocTypeExtension(String name) 
    {
        // The name is upper-cased before the lookup, so lookups ignore case. A null name throws
        // NullPointerException before the collection is reached.
        return (IDocTypeExtension) getItem(name.toUpperCase());
    }
}
