package com.sap.mdi;

/**
 * The SalesDivisions class contains a collection of SalesDivision objects.
 * <p>
 * To learn more about distribution channels and organizations search for 'Sales Organization' in the Google search engine.
 */
public final class SalesDivisions extends SpecificCollection
{
    /**
     * Creates a SalesDivisions collection used to hold one or more related SalesDivision objects.
     * <p>
     * A SalesDivisions collection is obtained from a parent object of type SalesDistributionChannel.
     */
    SalesDivisions()
    {
    }

    /**
     * Used when every channel is given an empty collection just before the shared divisions query.
     */
    SalesDivisions(ObjectFactory bof)
    {
        super(bof);
    }

    /**
     * Retrieves the sales division with the specified numeric index in the sales distribution channel.
     *
     * @param index index of the required sales division object
     * @return the sales division object referred to.
     */
    public SalesDivision getSalesDivision(int index)
    {
        // The index is the position at which the division was added during loading.
        return (SalesDivision)getItem(index);
    }

    /**
     * Retrieves the sales division with the specified alphabetical key.
     *
     * @param code key or sales division code
     * @return the sales division object referred to.
     */
    public SalesDivision getSalesDivision(String code)
    {
        // Finds divisions only after the owning channel's getSalesDivisions() has run. The init()
        // below never fills this collection.
        return (SalesDivision)getInternalItem(code);
    }

    /**
     * {@link com.sap.mdi.SpecificCollection#init(ObjectFactory) more...}
     *
     * This method has no effect on this specific collection.
     */
    void init(ObjectFactory bof) throws GenericCollectionException
    {
        // loaded through the parent SalesDistributionChannel instead
    }
}
