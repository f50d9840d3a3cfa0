package com.sap.mdi;

/**
 * The SalesOrganization class contains information about a sales organization of an SAP client.
 * <p>
 * SalesOrganization objects are held in a SalesOrganizations collection.
 * <p>
 * To learn more about distribution channels search for 'Distribution Channel' in the Google search engine.
 */
public final class SalesOrganization extends SpecificItem
{
    /**
     * Stays null until getSalesDistributionChannels() runs on any organization of the same parent.
     * That call sets this field on all of them.
     */
    SalesDistributionChannels distributionChannels = null;


    /**
     * Creates a SalesOrganization containing information about a sales organization.
     * <p>
     * SalesOrganization objects are held in a parent collection of type SalesOrganizations.
     */
    SalesOrganization()
    {
    }

    SalesOrganization(String salesOrgCode,
                      String salesOrgDescription,
                      GenericCollection parent)
    {
        super(salesOrgCode, salesOrgDescription, parent);
    }



    /**
     * Returns a SalesDistributionChannels collection.
     * @param cNo 0 returns a SalesDistributionChannels collection
     * @return the associated sales distribution channels collection or <code>null</code> if none found
     */
    public SpecificCollection getChild(int cNo) throws GenericCollectionException
    {
        // Only child number 0, the distribution channels, is defined. Any other number returns
        // null.
        switch (cNo)
        {
        case 0:
            return getSalesDistributionChannels();
        default:
                return null;
        }
    }

    /**
     * Retrieves the sales distribution channel with the specified numeric index.
     *
     * @param index index of the required sales distribution channel object
     * @return the sales distribution channel object referred to.
     */
    public SalesDistributionChannel getSalesDistributionChannel(int index) throws GenericCollectionException
    {
        return (SalesDistributionChannel)getSalesDistributionChannels().getItem(index);
    }

    /**
     * Retrieves the sales distribution channel with the specified alphabetical key.
     *
     * @param code key or sales distribution channel code
     * @return the sales distribution channel object referred to.
     */
    public SalesDistributionChannel getSalesDistributionChannel(String code) throws GenericCollectionException
    {
        return (SalesDistributionChannel)getSalesDistributionChannels().getInternalItem(code);
    }

    /**
     * Returns the sales distribution channels of this sales organization.
     * <p>
     * On first access the channels of all sales organizations in the parent
     * collection are loaded at once.
     * 
     * @return the sales distribution channels
     */
    public SalesDistributionChannels getSalesDistributionChannels() throws GenericCollectionException
    {
            // Locks on the parent collection, so only one thread loads channels for the whole set
            // of organizations.
            synchronized (getParent())
            {
                // The check is made inside the lock, so a thread that waited sees the other
                // thread's loaded result.
                if (distributionChannels != null)
                    return distributionChannels;
                SalesOrganizations salesOrgs= (SalesOrganizations)getParent();
                SalesOrganization salesOrg = null;
                // Every organization gets an empty collection first, so one query can fill them
                // all.
                for (int i = 0; i < getParent().getSize(); i++)
                {
                    salesOrg = salesOrgs.getSalesOrganization(i);
                    salesOrg.distributionChannels = new SalesDistributionChannels(getParent().bof);
                }
                // Stays false if retrieveData throws. The finally block then discards the
                // collections created above.
                boolean loaded = false;
                try
                {
                // The factory comes from the parent collection. It is available only after
                // SalesOrganizations.init() has stored it there.
                getParent().bof.retrieveData(
                    "TVKOV",
                    1,
                    "SalesOrder",
                    "CreateFromDat1",
                    "OrderHeaderIn",
                    "DISTR_CHAN",
                    "VTWEG",
                    "VTEXT",
                    (SpecificCollection)getParent(),
                    SalesDistributionChannel.class,
                    SalesDistributionChannels.class,
                    new String[]
                    {
                        "VKORG",
                    },
                    new int[]
                    {
                        0
                    });
                // Set only after the query for all organizations has finished without an
                // exception.
                loaded = true;
                }
                finally
                {
                    // after a failed load the next call loads again
                    if (!loaded)
                        for (int i = 0; i < getParent().getSize(); i++)
                            salesOrgs.getSalesOrganization(i).distributionChannels = null;
                }
            }
        // On success this returns the collection made for this organization in the loop above.
        return this.distributionChannels;
    }

}
