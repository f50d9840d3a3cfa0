package com.sap.mdi;

/**
 * Contains purchase order release group data.
 */
public final class POReleaseGroups extends SpecificCollection {
	
    /**
     * Creates an instance of POReleaseGroups.
     */
    POReleaseGroups() {
        super();
    }

	/**
	 * Gets the POReleaseGroup instance with the given index.
	 * @param index The index of an POReleaseGroup instance.
	 * @return The object representation in the collection of the 
	 * POReleaseGroup instance with the given index.
	 */
	public POReleaseGroup getPOReleaseGroup(int index) 
        {
            // The cast assumes that only POReleaseGroup items are stored here.
            return (POReleaseGroup) getItem(index);
        }

	/**
	 * Gets the POReleaseGroup instance with the given code.
	 * @param code The code of an POReleaseGroup instance.
	 * @return The object representation in the collection of the 
	 * POReleaseGroup instance with the given code.
	 */
	public POReleaseGroup getPOReleaseGroup(String code) 
        {
            // The code is passed unchanged to getInternalItem.
            return (POReleaseGroup) getInternalItem(code);
        }

	/**
	 * Initializes a POReleaseGroups instance.Do not use this method!
	 * @param bof The factory used to create the POReleaseGroups instance.
	 * @throws GenericCollectionException
	 */
	void init(ObjectFactory bof) throws GenericCollectionException 
        {
            // This returns at once when initialized is already set. This method itself never sets
            // the flag.
            if(initialized)
                return;
            // The factory must be stored first, because POReleaseGroup later reads the parent's
            // bof to load codes and strategies for every group.
            this.bof = bof;
            // Unlike the child loads in POReleaseGroup, no key column array or index array is
            // passed, and this collection itself receives the rows.
            bof.retrieveData("T16FG", 2, "PurchaseOrder", "GetReleaseInfo",
                             "GeneralReleaseInfo",
                             "REL_GROUP",
                             "FRGGR", new String[]{"FRGGT", "_TEXT"},
                             this, POReleaseGroup.class,
                             POReleaseGroups.class);
        }
}
