package com.sap.mdi;

/**
 * Contains purchase order release strategy data.
 */
public final class POReleaseStrategies extends SpecificCollection {
    /**
     * Creates an instance of POReleaseStrategies.
     */
    POReleaseStrategies() {
        super();
    }
   
    /**
     * Creates an instance of POReleaseStrategies.
     * @param bof Factory used to create this object.
     */
    POReleaseStrategies(ObjectFactory bof) 
        { 
            // POReleaseGroup.getPOReleaseStrategies builds one instance per group with the factory
            // of the group collection, before the shared retrieval fills them all.
            super(bof);
        }

	/**
	 * Gets the POReleaseStrategy instance with the given index.
	 * @param index The index of an POReleaseStrategy instance.
	 * @return The object representation in the collection of the 
	 * POReleaseStrategy instance with the given index.
	 */
	public POReleaseStrategy getPOReleaseStrategy(int index) 
        {
            // The cast assumes that only POReleaseStrategy items are stored here.
            return (POReleaseStrategy) getItem(index);
        }

	/**
	 * Gets the POReleaseStrategy instance with the given code.
	 * @param code The code of an POReleaseStrategy instance.
	 * @return The object representation in the collection of the 
	 * POReleaseStrategy instance with the given code.
	 */
	public POReleaseStrategy getPOReleaseStrategy(String code) 
        {
            // The code is passed on unchanged. Unlike the IDoc name lookups, no upper-casing
            // happens.
            return (POReleaseStrategy) getInternalItem(code);
        }

	/**
	 * Initializes a POReleaseStrategies instance.Do not use this method!
	 * @param bof The factory used to create the POReleaseStrategies instance.
	 * @throws GenericCollectionException
	 */
	void init(ObjectFactory bof) throws GenericCollectionException 
        {}
}
