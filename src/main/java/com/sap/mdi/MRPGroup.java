package com.sap.mdi;

/**
 * Contains the MRP group data.
 */
public final class MRPGroup extends SpecificItem {

    /**
     * Creates an instance of MRPGroup.
     */
    MRPGroup() {
        super();
    }

    /**
     * Creates an instance of MRPGroup.
     * @param code The code of the MRP group.
     * @param description The description of the MRP group.
     * @param parent The parent of the MRP group.
     */
    MRPGroup(String code, String description, GenericCollection parent) 
    { 
        // Code, description and owning collection are all handled by SpecificItem; this subclass
        // adds no state.
        super(code, description, parent);
    }
}
