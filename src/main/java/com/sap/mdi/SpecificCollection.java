package com.sap.mdi;

/**
 * The SpecificCollection class contains the general functionality for a collection of
 * SpecificItem objects that are involved in One-to-Many relationships.
 *<p>
 * {@link com.sap.mdi.SalesOrganization}, {@link com.sap.mdi.SalesDistributionChannel} and
 * {@link com.sap.mdi.SalesDivision} are involved in One-to-Many relationships.
 * <p>
 * To learn more about distribution channels and organizations search for 'Sales Organization' in the Google search engine.
 */
public abstract class SpecificCollection extends GenericCollection
{
    /**
     * Tells whether the collection has been filled. Implementations of init() that check it skip a
     * second load.
     */
    boolean initialized;
    /**
     * The number of child collections per item. It stays 0 unless package code sets it.
     */
    int numberOfItemChildren = 0;


    SpecificCollection()
    {
    }

    SpecificCollection(ObjectFactory bof)
    {
        super(bof);
    }

    /**
     * Returns the number of child collections of each item in this collection.
     *
     * @return the number of child collections per item
     */
    public int getNumberOfItemChildren()
    {
        return numberOfItemChildren;
    }

    /**
     * When a SpecificCollection type is created by default it is not populated.
     * <p>
     * Implementations populate this collection from the data source. Child collections
     * of the items are loaded separately when they are first requested.
     * @param bof A particular ObjectFactory type.
     * @exception GenericCollectionException Query or operation on GenericCollections failed.
     */
    abstract void init(ObjectFactory bof) throws GenericCollectionException;

    /**
     * Returns true if the local collection has been initialised; otherwise returns false.
     * <p>
     * @return true if the collection was initialized.
     */
    boolean isInitialized()
    {
        // Reports only the flag and does not trigger loading.
        return initialized;
    }
}
