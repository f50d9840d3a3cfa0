package com.sap.mdi;

/**
 * Collection of purchasing groups.
 */

public final class PurchasingGroups extends SpecificCollection {

    PurchasingGroups() {}

    PurchasingGroups(ObjectFactory bof) {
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

    public PurchasingGroup getPurchasingGroup(int index) {
        // The cast assumes every item is a PurchasingGroup; any other item type throws
        // ClassCastException.
        return (PurchasingGroup)getItem(index);
    }

    /**
     * Gets specific item by code.
     *
     * @param code The code of an item.
     * @return The specific item.
     */

    public PurchasingGroup getPurchasingGroup(String code) {
        return (PurchasingGroup)getInternalItem(code);
    }

    /**
     * @undocumented
     */

    void init(ObjectFactory bof) throws GenericCollectionException {
        // A second call does nothing once the collection is marked initialized.
        if (initialized) {
            return;
        }
        // The factory is stored before the retrieval that fills this collection.
        this.bof = bof;
        bof.retrieveData("T024", 0,
          "MaterialReservation", "GetDetail", "ReservationItems", "PUR_GROUP",
          "EKGRP", "EKNAM", this, PurchasingGroup.class,
            PurchasingGroups.class);
    }
}
