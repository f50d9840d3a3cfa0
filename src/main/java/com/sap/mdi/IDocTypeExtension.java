package com.sap.mdi;

/**
 * Contains data of an IDoc type extensions
 */
public final class IDocTypeExtension extends IDocTypeBase {
    /**
     * IDoc type extensions identifier.
     */IDocTypeExtensions parent;
    /**
     * The ID Doc type name.
     */String iDocTypeName;
    /**
     * Creates an instance of IDocTypeExtension.
     * @param name The name of the IDoc type extension.
     * @param description The description of the IDoc type extension.
	 * @param release The release of the IDoc type extension.
     * @param developmentClass The development class of the IDoc type extension.
     * @param iDocTypeName The name of the belonging IDoc type.
     */
    IDocTypeExtension(String name, String description, String release, String developmentClass, String iDocTypeName) { 
        // Unlike IDocType, an extension has no extension collection of its own. Only the segment
        // collection is created and wired to this instance.
        iDocSegments = new IDocSegments();
        iDocSegments.parent = this;
		this.name = name;
        this.description = description;
        this.release = release;
        this.developmentClass = developmentClass;
		this.iDocTypeName = iDocTypeName;
    }
    /**
     * @return a copy of this IDoc type extension instance.
     */
    IDocTypeExtension getCopy()
    {
        // The copy starts with an empty segment collection and a false segmentsInitialized flag,
        // so it loads its segments again when first asked.
        return new IDocTypeExtension(name, description, release,
                                     developmentClass, iDocTypeName);
    }
	/**
	 * Returns a collection of segment information of this IDoc type 
	 * extension.
	 * @returns a collection of segment information.
     * @throws MetaDataAccessException
	 */
    public IDocSegments getIDocSegments() throws MetaDataAccessException 
    {
        if (!segmentsInitialized)
        {
		    // The load is keyed by the owning IDoc type name plus this extension's name. The
		    // parent chain is five levels deep here, two more than in IDocType, because an
		    // extension sits under its type's extension collection.
		    precursorTypeName = 
                parent.parent.parent.parent.parent.bof.initSegments(
					iDocTypeName, name, iDocSegments);
            // The flag is set only after a successful load, so an exception leaves it false and
            // the next call retries.
            segmentsInitialized = true;
        } // if
		return iDocSegments;
    }

    /**
     * Returns the name of the IDoc type of this extension.
     * @return The name of the IDoc type of this IDoc type extension.
     */	
    public String getIDocTypeName() 
    {
        return iDocTypeName;
    }

    /**
	 * Returns the precursor type name of this IDoc type extension.
	 * @returns the precursor type name of this IDoc type extension.
     * @throws MetaDataAccessException
	 */
    public String getPrecursorTypeName() throws MetaDataAccessException 
    {
        // This is the same lazy load as getIDocSegments; whichever method runs first fills both
        // values.
        if (!segmentsInitialized)
        {
		    precursorTypeName = 
                parent.parent.parent.parent.parent.bof.initSegments(
					iDocTypeName, name, iDocSegments);
            segmentsInitialized = true;
        } // if
		return precursorTypeName;
    }
}
