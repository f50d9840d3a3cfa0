package com.sap.mdi;

/**
 * The StorageLocation class contains information about a storage location of an SAP client.
 * <p>
 * StorageLocation objects are held in a StorageLocations collection.
 * <p>
 * To learn more about storage locations search for 'SAP MM Storage Location Table ' in the Google search engine.
 */
public final class StorageLocation extends SpecificItem
{


    /**
     * Creates a StorageLocation containing information about a storage location.
     * <p>
     * StorageLocation objects are held in a parent collection of type StorageLocations.
     */
    StorageLocation()
    {
    }

    StorageLocation(String storageLocationCode,
                    String storageLocationName,
                    GenericCollection parent)
    {
        // The code and name are kept by the base item. The parent is the StorageLocations
        // collection that holds this location.
        super(storageLocationCode, storageLocationName, parent);
    }
}
