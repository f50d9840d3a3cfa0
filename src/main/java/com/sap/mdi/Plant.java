package com.sap.mdi;

/**
 * Plant.
 */

public final class Plant extends SpecificItem {

    /**
     * Both child collections stay null until first requested; one load then fills the matching
     * collection of every plant in the parent.
     */
    StorageLocations storageLocations = null;
    MRPGroups mrpGroups = null;

    Plant() {}

    Plant(String code, String description, GenericCollection parent) {
        super(code, description, parent);
    }

    public SpecificCollection getChild(int index)
      throws GenericCollectionException {
        // Child index 0 is the storage locations and 1 the MRP groups; any other index returns
        // null instead of throwing.
        if (index == 0) {
            return getStorageLocations();
        }
        if (index == 1) {
            return getMRPGroups();
        }
        return null;
    }

    /**
     * Gets a MRP group.
     *
     * @param index
     *            an integer greater than or equal to <tt>0</tt> and less than
     *            the MRP group count.
     * @return the MRP group.
     */

    public MRPGroup getMRPGroup(int index) throws GenericCollectionException {
        return (MRPGroup)getMRPGroups().getItem(index);
    }

    /**
     * Gets a MRP group by code.
     *
     * @param code The code of the MRP group.
     * @return the MRP group.
     */

    public MRPGroup getMRPGroup(String code) throws GenericCollectionException {
        return (MRPGroup)getMRPGroups().getInternalItem(code);
    }

    /**
     * Gets the MRP groups.
     *
     * @return the MRP groups.
     */

    public MRPGroups getMRPGroups() throws GenericCollectionException {
            // Locks the parent collection rather than this plant, because the load below writes
            // the field of every sibling plant.
            synchronized (getParent()) {
                if (mrpGroups != null) {
                    return mrpGroups;
                }
            	// Each plant of the parent gets an empty collection before the single retrieveData
            	// call, which is given the whole parent; afterwards any sibling returns at the
            	// null check.
            	Plant plant = null;
            	for (int i = 0; i < getParent().getSize(); i++) {
            		plant = ((Plants)getParent()).getPlant(i);
            		plant.mrpGroups = new MRPGroups(getParent().bof);
            	}
                boolean loaded = false;
                try {
                getParent().bof.retrieveData("T438M", 0,
                  "RetailMaterial", "Clone", "PlantData", "MRP_GROUP", "MTART",
                  "TEXT40", (SpecificCollection)getParent(), MRPGroup.class,
                  MRPGroups.class,
                  new String[] {"WERKS"}, new int[] {1});
                loaded = true;
                } finally {
                    // after a failed load the next call loads again
                    if (!loaded)
                        for (int i = 0; i < getParent().getSize(); i++)
                            ((Plants)getParent()).getPlant(i).mrpGroups = null;
                }
            }
        // Reached only after a successful load; a failure propagates from retrieveData once the
        // finally block has cleared the fields.
        return mrpGroups;
    }

    /**
     * Gets a storage location.
     *
     * @param index
     *            an integer greater than or equal to <tt>0</tt> and less than
     *            the storage location count.
     * @return the storage location.
     */

    public StorageLocation getStorageLocation(int index)
      throws GenericCollectionException {
        return (StorageLocation)getStorageLocations().getItem(index);
    }

    /**
     * Gets a storage location by code.
     *
     * @param code The code of the storage location.
     * @return the storage location.
     */

    public StorageLocation getStorageLocation(String code)
      throws GenericCollectionException {
        return (StorageLocation)getStorageLocations().getInternalItem(code);
    }

    /**
     * Gets the storage locations.
     *
     * @return the storage locations.
     */

    public StorageLocations getStorageLocations()
      throws GenericCollectionException {
            // Same scheme as getMRPGroups: one load under the parent's lock serves all plants, and
            // a failed load resets every plant's field to null.
            synchronized (getParent()) {
                if (storageLocations != null) {
                    return storageLocations;
                }
            	Plant plant = null;
            	for (int i = 0; i < getParent().getSize(); i++) {
            		plant = ((Plants)getParent()).getPlant(i);
            		plant.storageLocations = new StorageLocations(getParent().bof);
            	}
                boolean loaded = false;
                try {
                getParent().bof.retrieveData("T001L", 0,
                  "CustomerInquiry", "CreateFromData", "OrderItemsIn",
                  "STORE_LOC", "LGORT", "LGOBE", (SpecificCollection)getParent(),
                  StorageLocation.class,
                  StorageLocations.class,
                  new String[] {"WERKS"}, new int[] {0});
                loaded = true;
                } finally {
                    // after a failed load the next call loads again
                    if (!loaded)
                        for (int i = 0; i < getParent().getSize(); i++)
                            ((Plants)getParent()).getPlant(i).storageLocations = null;
                }
            }
        return storageLocations;
    }
}
