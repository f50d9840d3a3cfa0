package com.sap.mdi;

/**
 * Contains the MatchCodeDescriptor description.
 */
public final class MatchCodesDescriptor {

    /**
     * The name of the dataElement.
     */
    String dataElement;

    /**
     * The object type for matchcodes.
     */
    String objectType;

    /**
     * The method name for matchcodes.
     */
    String methodName;

    /**
     * The paramater name for matchcodes.
     */
    String parameterName;

    /**
     * The field name for matchcodes.
     */
    String fieldName;

    /**
     * The minimum supported release.
     */
    String release;

    /**
     * Constructor for MatchCodeDescriptors
     */
    MatchCodesDescriptor() {}

    /**
     * Creates an instance of MatchCodeDescriptors
     * @param dataElement The GetList dataElement.
     * @param objectType The GetList objectType.
     * @param methodName The GetList methodName.
     * @param parameterName The GetList parameterName.
     * @param fieldName The GetList fieldName.
     * @param release The GetList release.
     */
    MatchCodesDescriptor(String dataElement, 
                         String objectType,
                         String methodName,
                         String parameterName,
                         String fieldName,
                         String release)
    {
        // Only the data element is upper-cased, because it serves as the lookup key in
        // MatchCodesDescriptors. A null data element throws NullPointerException here. All other
        // values are kept as given.
        this.dataElement = dataElement.toUpperCase();
        this.objectType = objectType;
        this.methodName = methodName;
        this.parameterName = parameterName;
        this.fieldName = fieldName;
        this.release = release;
    }

    /**
     * Gets minimum supported release.
     * @return Minimum supported release.
     */
    public String getMinimumSupportedRelease()
    {
        // The release is stored as given; it is not parsed or compared here.
        return this.release;
    }

    /**
     * Gets the dataElement.
     * @return The dataElement name.
     */
    public String getName()
    {
        return this.dataElement;
    }
}
