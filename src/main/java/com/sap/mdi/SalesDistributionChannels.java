package com.sap.mdi;

/**
 * The SalesDistributionChannels class contains a collection of SalesDistributionChannel objects.
 * <p>
 * To learn more about distribution channels and organizations search for 'Sales Organization' in the Google search engine.
 */
public final class SalesDistributionChannels extends SpecificCollection
{
    /**
     * Creates an SalesDistributionChannels collection used to hold one or more related SalesDistributionChannel objects.
     * <p>
     * A SalesDistributionChannels collection is obtained from a parent object of type SalesOrganization.
     */
    SalesDistributionChannels()
    {
    }

    /**
     * Called with the object factory when an organization sets up empty channel collections just
     * before loading them.
     */
    SalesDistributionChannels(ObjectFactory bof)
    {
        super(bof);
    }

    /**
     * Retrieves the sales distribution channel with the specified numeric index.
     *
     * @param index index of the required sales distribution channel object
     * @return the sales distribution channel object referred to.
     */
    public SalesDistributionChannel getSalesDistributionChannel(int index)
    {
        // The index is the position at which the channel was added during loading.
        return (SalesDistributionChannel)getItem(index);
    }

    /**
     * Retrieves the sales distribution channel with the specified alphabetical key.
     *
     * @param code key or sales distribution channel code
     * @return the sales distribution channel object referred to.
     */
    public SalesDistributionChannel getSalesDistributionChannel(String code)
    {
        // A lookup by channel code. It only finds items after the parent organization has loaded
        // its channels.
        return (SalesDistributionChannel)getInternalItem(code);
    }

    /**
     * {@link com.sap.mdi.SpecificCollection#init(ObjectFactory) more...}
     *
     * This method has no effect on this specific collection.
     */
    void init(ObjectFactory bof) throws GenericCollectionException
    {
        // loaded through the parent SalesOrganization instead
    }
}
