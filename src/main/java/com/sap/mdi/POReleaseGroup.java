package com.sap.mdi;

/**
 * Contains purchase order release group data.
 */
public final class POReleaseGroup extends SpecificItem {
    /**
     * POReleaseCodes.
     */POReleaseCodes poReleaseCodes = null;

    /**
     * POReleaseStrategies.
     */POReleaseStrategies poReleaseStrategies = null;
    /**
     * Creates an instance of POReleaseGroup.
     */
    POReleaseGroup() {
        super();
    }

	/**
	 * Creates an instance of POReleaseGroup.
	 * @param code The release group code.
	 * @param description The description of the release group.
	 * @param parent The parent of the release group.
	 */
	POReleaseGroup(String code, String description, GenericCollection parent) 
        { 
            super(code, description, parent);
        }

    /**
     * Returns the child collection with the given index: 0 for the release
     * codes, 1 for the release strategies, otherwise null.
     * @param index The index of the child collection.
     * @return The child collection with the given index, or null.
     * @throws GenericCollectionException
     */
    public SpecificCollection getChild(int index) throws GenericCollectionException
    {
        // Any other index, including a negative one, returns null rather than throwing.
        if (index == 0)
        {
            return getPOReleaseCodes();
        }
        else if (index == 1)
        {
            return getPOReleaseStrategies();
        } // else if
        else
        {
            return null;
        } // else
    }

	/**
	 * Gets the POReleaseCode instance with the given index.
	 * @param index The index of an POReleaseCode instance.
	 * @return The object representation in the collection of the 
	 * POReleaseCode instance with the given index.
	 */
	public POReleaseCode getPOReleaseCode(int index) throws 
            GenericCollectionException
        {
            // This may trigger the shared code load for every group, so it can throw
            // GenericCollectionException.
            return (POReleaseCode) getPOReleaseCodes().getItem(index);
        }

	/**
	 * Gets the POReleaseCode instance with the given code.
	 * @param code The code of an POReleaseCode instance.
	 * @return The object representation in the collection of the 
	 * POReleaseCode instance with the given code.
	 */
	public POReleaseCode getPOReleaseCode(String code) throws 
            GenericCollectionException
        {
            return (POReleaseCode) getPOReleaseCodes().getInternalItem(code);
        }

    /**
     * Returns the release codes of this release group. On first access the
     * release codes of all groups of the parent collection are loaded at once.
     * @return The release codes of this release group.
     * @throws GenericCollectionException
     */
    public POReleaseCodes getPOReleaseCodes() throws GenericCollectionException
    {
            // The lock is the parent collection, not this group, because the load writes the field
            // of every group in it. Without that lock, two groups loading at once could replace
            // each other's collections.
            synchronized (getParent())
            {
                // Another group's load may already have filled this field, in which case no second
                // retrieval happens.
                if (poReleaseCodes != null)
                {
                    return poReleaseCodes;
                } // if
                POReleaseGroup poReleaseGroup = null;
                // Each group first gets an empty collection with the parent's factory, so the
                // single retrieval below can fill the collections of all groups.
                for (int i = 0; i < getParent().getSize(); i++)
                {
                    poReleaseGroup = 
                        ((POReleaseGroups) getParent()).getPOReleaseGroup(i);
                    poReleaseGroup.poReleaseCodes = 
                    new POReleaseCodes(getParent().bof);
                } // for
                // The flag is set only after retrieveData returns. Any exception, checked or not,
                // leaves it false, so the finally block clears every group's collection.
                boolean loaded = false;
                try
                {
                // A single retrieval serves every group of the parent, and the parent collection
                // is passed so that the results reach each group.
                getParent().bof.retrieveData("T16FC", 0, "PurchaseOrder", 
                                             "GetReleaseInfo",
                                             "GeneralReleaseInfo",
                                             "REL_CODE",
                                             "FRGCO", new String[]{"FRGCT", "_TEXT"},
                                             (SpecificCollection) getParent(),
                                             POReleaseCode.class,
                                             POReleaseCodes.class,
                                             new String[]{"FRGGR"}, new int[]{0});
                loaded = true;
                } // try
                finally
                {
                    // after a failed load the next call loads again
                    if (!loaded)
                        for (int i = 0; i < getParent().getSize(); i++)
                            ((POReleaseGroups) getParent()).getPOReleaseGroup(i).poReleaseCodes = null;
                } // finally
            } // synchronized
        // This is reached only after a successful load, because a failed load propagates its
        // exception.
        return this.poReleaseCodes;
    }

    /**
     * Returns the release strategies of this release group. On first access
     * the release strategies of all groups of the parent collection are
     * loaded at once.
     * @return The release strategies of this release group.
     * @throws GenericCollectionException
     */
    public POReleaseStrategies getPOReleaseStrategies() throws GenericCollectionException
    {
            // The same scheme as getPOReleaseCodes applies: lock on the parent, because every
            // group's strategy field is written.
            synchronized (getParent())
            {
                // This field may already be filled by another group's load.
                if (poReleaseStrategies != null)
                {
                    return poReleaseStrategies;
                } // if
                POReleaseGroup poReleaseGroup = null;
                // Every group gets an empty collection before the one shared retrieval fills them.
                for (int i = 0; i < getParent().getSize(); i++)
                {
                    poReleaseGroup = 
                        ((POReleaseGroups) getParent()).getPOReleaseGroup(i);
                    poReleaseGroup.poReleaseStrategies = 
                    new POReleaseStrategies(getParent().bof);
                } // for
                // A failed load leaves the flag false, so the finally block resets every group and
                // the next call loads again.
                boolean loaded = false;
                try
                {
                getParent().bof.retrieveData("T16FS", 0, "PurchaseOrder", 
                                             "GetReleaseInfo",
                                             "GeneralReleaseInfo",
                                             "REL_STRAT",
                                             "FRGSX", new String[]{"FRGXT", "_TEXT"},
                                             (SpecificCollection) getParent(),
                                             POReleaseStrategy.class,
                                             POReleaseStrategies.class,
                                             new String[]{"FRGGR"}, new int[]{1});
                loaded = true;
                } // try
                finally
                {
                    // after a failed load the next call loads again
                    if (!loaded)
                        for (int i = 0; i < getParent().getSize(); i++)
                            ((POReleaseGroups) getParent()).getPOReleaseGroup(i).poReleaseStrategies = null;
                } // finally
            } // synchronized
        // This is reached only after a successful load; failures propagate their exception.
        return this.poReleaseStrategies;
    }

	/**
	 * Gets the POReleaseStrategy instance with the given index.
	 * @param index The index of an POReleaseStrategy instance.
	 * @return The object representation in the collection of the 
	 * POReleaseStrategy instance with the given index.
	 */
	public POReleaseStrategy getPOReleaseStrategy(int index) throws 
            GenericCollectionException
        {
            // This may trigger the shared strategy load for all groups.
            return (POReleaseStrategy) getPOReleaseStrategies().getItem(index);
        }

	/**
	 * Gets the POReleaseStrategy instance with the given code.
	 * @param code The code of an POReleaseStrategy instance.
	 * @return The object representation in the collection of the 
	 * POReleaseStrategy instance with the given code.
	 */
	public POReleaseStrategy getPOReleaseStrategy(String code) throws 
            GenericCollectionException
        {
            // The code is passed on unchanged; there is no upper-casing here.
            return (POReleaseStrategy) getPOReleaseStrategies().getInternalItem(code);
        }
}
