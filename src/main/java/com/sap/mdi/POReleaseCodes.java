package com.sap.mdi;

/**
 * Contains purchase order release code data.
 */
public final class POReleaseCodes extends SpecificCollection {
	
    /**
     * Creates an instance of POReleaseCodes.
     */
    POReleaseCodes() {
        super();
    }

	/**
	 * Creates an instance of POReleaseCodes.
	 * @param bof Factory used to create this object.
	 */
    POReleaseCodes(ObjectFactory bof) 
        { 
            // POReleaseGroup creates one instance per release group with the factory of the group
            // collection, before the shared retrieval fills it.
            super(bof);
        }

	/**
	 * Gets the POReleaseCode instance with the given index.
	 * @param index The index of an POReleaseCode instance.
	 * @return The object representation in the collection of the 
	 * POReleaseCode instance with the given index.
	 */
	public POReleaseCode getPOReleaseCode(int index) 
        {
            // The cast assumes that only POReleaseCode items are stored here.
            return (POReleaseCode) getItem(index);
        }

	/**
	 * Gets the POReleaseCode instance with the given code.
	 * @param code The code of an POReleaseCode instance.
	 * @return The object representation in the collection of the 
	 * POReleaseCode instance with the given code.
	 */
	public POReleaseCode getPOReleaseCode(String code) 
        {
            // The code is passed unchanged to getInternalItem; no upper-casing happens here.
            return (POReleaseCode) getInternalItem(code);
        }

	/**
	 * Initializes a POReleaseCodes instance.Do not use this method!
	 * @param bof The factory used to create the POReleaseCodes instance.
	 * @throws GenericCollectionException
	 */
	void init(ObjectFactory bof) throws GenericCollectionException 
        {}
}
