package com.sap.mdi;

/**
 * Contains match code descriptor data.
 */
public final class MatchCodesDescriptors {

    /**
     * The collection of match code descriptors.
     */
    SmartCollection descriptors = new SmartCollection();

    /**
     * Creates an instance of MatchCodeDescriptors
     */
    MatchCodesDescriptors() 
    {}

    /**
     * Adds a match code descriptor to the collection.
     * @param descriptor The match code descriptor to be added.
     */
    void add(MatchCodesDescriptor descriptor)
    {
        // The key is the data element as stored. The descriptor constructor upper-cases it, which
        // matches the upper-casing in exists and in the name lookup.
        descriptors.add(descriptor, descriptor.dataElement);
    }

    /**
     * Adds a match code descriptor to the collection.
     * @param dataElement The GetList dataElement.
     * @param objectType The GetList objectType.
     * @param methodName The GetList methodName.
     * @param parameterName The GetList parameterName.
     * @param fieldName The GetList fieldName.
     * @param release The GetList release.
     */
    void add(String dataElement, 
             String objectType,
             String methodName,
             String parameterName,
             String fieldName,
             String release)
    {
        // The descriptor constructor upper-cases dataElement, so for example "abc" is stored under
        // the key "ABC".
        MatchCodesDescriptor descriptor = new MatchCodesDescriptor(
                                                  dataElement ,
                                                  objectType ,
                                                  methodName ,
                                                  parameterName ,
                                                  fieldName ,
                                                  release );

        // The key comes from the descriptor, not from the raw argument, so it is already upper
        // case.
        descriptors.add(descriptor, descriptor.dataElement);
    }

    /**
     * Returns true if the match code instance with the given name exists.
     * @param dataElement The name of the match code in the collection.
     * @return True if the match code instance with the given name exists.
     */
    public boolean exists(String dataElement)
    {
        // The argument is upper-cased to match the stored keys, so the check ignores case. A null
        // argument throws NullPointerException.
        return descriptors.exists(dataElement.toUpperCase());
    }

    /**
     * Returns the match codes instance with the given index.
     * @param index The index of the descriptor in the collection.
     * @return The MatchCodesDescriptor with the given index.
     */
    public MatchCodesDescriptor getMatchCodesDescriptor(int index)
    {
        // The cast assumes that only MatchCodesDescriptor items are stored here.
        return (MatchCodesDescriptor) descriptors.getItem(index);
    }

    /**
     * Returns the match code instance with the given dataElement.
     * @param dataElement The name of the match code in the collection.
     * @return The MatchCodesDescriptor with the given dataElement.
     */
    public MatchCodesDescriptor getMatchCodesDescriptor(String dataElement)
    {
        // This lookup also ignores case. "abc" and "ABC" find the same descriptor.
        return (MatchCodesDescriptor) descriptors.getItem(dataElement.toUpperCase());
    }

    /**
     * Returns the size of the collection.
     * @return The number of match code descriptors in the collection.
     */
    public int getSize() 
    {
        return descriptors.getSize();
    }
}
