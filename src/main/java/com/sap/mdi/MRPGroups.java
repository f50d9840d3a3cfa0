package com.sap.mdi;

/**
 * Contains MRP group data.
 */
public final class MRPGroups extends SpecificCollection {

    /**
     * Creates an instance of MRPGroups.
     */
    MRPGroups() {
        super();
    }

    /**
     * Creates an instance of MRPGroups.
     * @param bof Factory used to create this object.
     */
    MRPGroups(ObjectFactory bof) 
    { 
        // The factory is handed to SpecificCollection unchanged. The no-argument constructor
        // leaves it to the base class.
        super(bof);
    }

    /**
     * Gets the MRP group instance with the given index.
     * @param index The index of an MRP group instance.
     * @return The object representation in the collection of the MRP 
     * group instance with the given index.
     */
    public MRPGroup getMRPGroup(int index) 
    {
        // The cast assumes that every item in this collection is an MRPGroup.
        return (MRPGroup) getItem(index);
    }

    /**
     * Gets the MRP group instance with the given code.
     * @param code The code of an MRP group instance.
     * @return The object representation in the collection of the MRP 
     * group instance with the given code.
     */
    public MRPGroup getMRPGroup(String code) 
    {
        // Unlike the IDoc name lookups, the code is passed on unchanged, so any case handling is
        // left to getInternalItem.
        return (MRPGroup) getInternalItem(code);
    }

    /**
     * Initializes an MRPGroups instance.Do not use this method!
     * @param bof The factory used to create the MRPGroups instance.
     * @throws GenericCollectionException
     */
    void init(ObjectFactory bof) throws GenericCollectionException 
    {}
}
