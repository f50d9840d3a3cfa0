package com.sap.mdi;

/**
 * The StorageLocations class contains a collection of StorageLocation objects.
 * <p>
 * To learn more about plants and lookup tables in SAP search for 'SAP MM Plant Master Data' and 'SAP Lookup Table Storage Location' in the Google search engine.
 */
public final class StorageLocations extends SpecificCollection
{
    /**
     * Creates an StorageLocations collection used to hold one or more related StorageLocation objects.
     */
    StorageLocations()
    {
    }

    StorageLocations(ObjectFactory bof)
    {
        // This constructor stores the object factory. The no-argument constructor above does not.
        super(bof);
    }

    /**
     * Retrieves the StorageLocation with the specified numeric index.
     *
     * @param index index of the required StorageLocation object
     * @return the StorageLocation object referred to.
     */
    public StorageLocation getStorageLocation(int index)
    {
        return (StorageLocation)getItem(index);
    }

    /**
     * Retrieves the StorageLocation with the specified alphabetical key.
     *
     * @param code key or storage location code
     * @return the StorageLocation referred to.
     */
    public StorageLocation getStorageLocation(String code)
    {
        // A lookup by storage location code. The init() below fills nothing, so the items must be
        // added by other package code.
        return (StorageLocation)getInternalItem(code);
    }

    /**
     * {@link com.sap.mdi.SpecificCollection#init(ObjectFactory) more...}
     *
     * This method has no effect on this specific collection.
     */
    void init(ObjectFactory bof) throws GenericCollectionException
    {
        // populated elsewhere
    }
}
