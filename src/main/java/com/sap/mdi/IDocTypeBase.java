package com.sap.mdi;

/**
 * Base class of the IDoc type and IDoc type extension class.
 */
public abstract class IDocTypeBase {
    /**
     * The fields are package-private and set directly by subclass constructors. iDocSegments stays
     * null until a subclass creates it, and segmentsInitialized starts false.
     */
    int index; // Index of this instance in the parents collection
    String name;
    String description;
    String release;
    String developmentClass;
    /**
     * Contains the precursor type of this object.
     */String precursorTypeName;
    /**
     * Contains the collection storing all segment data of this IDoc type.
     */IDocSegments iDocSegments;
    /**
     * Specifies that the segments data of this IDoc type was initialized.
     */boolean segmentsInitialized;

    /**
     * Creates an instance of IDocTypeBase.
     */
    IDocTypeBase() {}

   /**
    * Returns the IDoc description.
    * @return The MDI description of the IDoc type.
    */
    public String getDescription() 
    {
        return description;
    }

    /**
     * Returns the development class of the IDoc.
     * @return The MDI development class of the IDoc.
     */
    public String getDevelopmentClass() 
    {
        return developmentClass;
    }

    /**
     * Returns the index of the IDoc.
     * @return The MDI index of the IDoc type.
     */
    public int getIndex() 
    {
        // This class never assigns index, so it keeps its default of 0 unless other code in the
        // package sets it.
        return index;
    }

    /**
     * Returns the IDoc name.
     * @return The MDI name of the IDoc type.
     */
    public String getName() 
    {
        return name;
    }

    /**
     * Returns the release of the IDoc.
     * @return The MDI release of the IDoc.
     */
    public String getRelease() 
    {
        return release;
    }
}
