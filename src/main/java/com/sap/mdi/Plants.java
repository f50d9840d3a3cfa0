package com.sap.mdi;

/**
 * Collection of plants.
 */

public final class Plants extends SpecificCollection {

    Plants() {}

    /**
     * Gets the plant stored at a specified position in this collection.
     *
     * @param index
     *            an integer greater than or equal to <tt>0</tt> and less than
     *            the collection size.
     * @return The retrieved plant.
     */

    public Plant getPlant(int index) {
        return (Plant)getItem(index);
    }

    /**
     * Gets a plant by code.
     *
     * @param code The code of the plant.
     * @return The plant.
     */

    public Plant getPlant(String code) {
        return (Plant)getInternalItem(code);
    }

    /**
     * @undocumented
     */

    void init(ObjectFactory bof) throws GenericCollectionException {
        // Repeated calls return at once after the collection is marked initialized.
        if (initialized) {
            return;
        }
        // The plants' lazy loaders reach this factory through getParent().bof, so it is set before
        // the plants are retrieved.
        this.bof = bof;
        bof.retrieveData("T001W", 1,
          "AcctngServices", "CheckAccountAssignment", "ChangedCodingblock", "PLANT",
          "WERKS", "NAME1", this, Plant.class,
            Plants.class);
    }
}
