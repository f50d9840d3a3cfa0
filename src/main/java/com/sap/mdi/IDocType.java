package com.sap.mdi;

/**
 * Contains data on an IDoc type.
 */
public final class IDocType extends IDocTypeBase {
    /**
     * IDoc types collection identifier.
     */IDocTypes parent;

    /**
     * Specifies if the IDoc type is generated.
     */boolean isGenerated;

    /**
     * A collection containing IDoc type extension instances.
     */IDocTypeExtensions iDocTypeExtensions = new IDocTypeExtensions();
    /**
     * Creates an instance of IDocType.
     * @param name The name of the IDoc type.
     * @param description The description of the IDoc type.
	 * @param release The release of the IDoc type.
     * @param developmentClass The development class of the IDoc type.
     * @param isGenerated Initial value of isGenerated member variable.
     */
    IDocType(String name, String description, String release, String developmentClass, boolean isGenerated) { 
        // Both child collections are wired to this type as their parent. The base class leaves the
        // segment collection null, so it is created here.
        iDocTypeExtensions.parent = this;
        iDocSegments = new IDocSegments();
        iDocSegments.parent = this;
        this.name = name;
        this.description = description;
        this.release = release;
        this.developmentClass = developmentClass;
        this.isGenerated = isGenerated;
    }
    /**
     * @return a copy of this IDoc type instance.
     */
    IDocType getCopy()
    {
        // The copy gets fresh, empty segment and extension collections and a false
        // segmentsInitialized flag, so its segments are loaded again on first access.
        return new IDocType(name, description, release, developmentClass,
                            isGenerated);
    }
    /**
     * Returns the IDoc segment collection data of this IDoc type.
     * @return A collection containing segment data of this IDoc type.
     * @throws MetaDataAccessException
     */
    public IDocSegments getIDocSegments() throws MetaDataAccessException 
    {
        // The load happens on the first call to this method or to getPrecursorTypeName, whichever
        // comes first. One initSegments call fills both the segment collection and the precursor
        // type name. An extension passes its own name as the second argument; a type passes an
        // empty string.
        if (!segmentsInitialized)
        {
            precursorTypeName = parent.parent.parent.bof.initSegments(
                                    name, "", iDocSegments);
            // The flag is set only after initSegments returns. A thrown MetaDataAccessException
            // leaves it false, so the next call tries the load again.
            segmentsInitialized = true;
        } // if
        return iDocSegments;
    }

    /**
     * Returns the IDoc extension collection data of this IDoc type.
     * @return A collection containing extension data of this IDoc type.
     */
    public IDocTypeExtensions getIDocTypeExtensions() 
    {
        return iDocTypeExtensions;
    }

    /**
     * Returns the name of the precursor IDoc type of this IDoc type.
     * @return The name of the precursor IDoc type of this IDoc type.
     * @throws MetaDataAccessException
     */
    public String getPrecursorTypeName() throws MetaDataAccessException 
    {
        // This is the same lazy load as getIDocSegments, so calling either method first fills both
        // values.
        if (!segmentsInitialized)
        {
            precursorTypeName = parent.parent.parent.bof.initSegments(
                                    name, "", iDocSegments);
            segmentsInitialized = true;
        } // if
        return precursorTypeName;
    }

    /**
     * Returns the state of the generated flag of this IDoc type.
     * @return True if the generated flag of this IDoc type is set,
     * otherwise false.
     */
    public boolean isGenerated()
    {
        return isGenerated;
    }
}
