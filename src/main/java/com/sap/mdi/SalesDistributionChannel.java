package com.sap.mdi;

/**
 * The SalesDistributionChannel class contains information about a sales distribution channel of an SAP client.
 * <p>
 * SalesDistributionChannel objects are held in a SalesDistributionChannels collection.
 * <p>
 * To learn more about distribution channels search for 'Distribution Channel' in the Google search engine.
 */
public final class SalesDistributionChannel extends SpecificItem
{
    /**
     * Stays null until the first getSalesDivisions() call on any channel. That call sets this
     * field on every channel of every organization at once.
     */
    SalesDivisions divisions = null;


    /**
     * Creates a SalesDistributionChannel containing information about a sales distribution channel.
     * <p>
     * SalesDistributionChannel objects are held in a parent collection of type SalesDistributionChannels.
     */
    SalesDistributionChannel()
    {
    }

    SalesDistributionChannel(String distributionChannelCode,
                             String distributionChannelName,
                             GenericCollection parent)
    {
        super(distributionChannelCode, distributionChannelName, parent);
    }



    /**
     * Returns a SalesDivisions collection.
     * @param cNo 0 returns a SalesDivisions collection
     * @return the associated SpecificCollection or <code>null</code> if none found
     */
    public SpecificCollection getChild(int cNo) throws GenericCollectionException
    {
        // Only child number 0 exists. Any other number returns null, and that is how callers learn
        // that the hierarchy stops here.
        switch (cNo)
        {
            case 0:
                return getSalesDivisions();
            default:
                return null;
        }
    }

    /**
     * Retrieves the sales division with the specified numeric index.
     *
     * @param index index of the required sales division object
     * @return the sales division object referred to.
     */
    public SalesDivision getSalesDivision(int index) throws GenericCollectionException
    {
        return (SalesDivision)getSalesDivisions().getItem(index);
    }

    /**
     * Retrieves the sales division with the specified alphabetical key.
     *
     * @param code key or sales division code
     * @return the sales division object referred to.
     */
    public SalesDivision getSalesDivision(String code) throws GenericCollectionException
    {
        return (SalesDivision)getSalesDivisions().getInternalItem(code);
    }

    /**
     * Returns the sales divisions with their description for the sales
     * distribution channel denoted by this object.
     * <p>
     * On first access the divisions of all distribution channels of all
     * sales organizations are loaded at once.
     * 
     * @return divisions
     */
    public SalesDivisions getSalesDivisions() throws GenericCollectionException {
            // Locks on the shared SalesOrganizations collection, so that loading divisions for any
            // channel of any organization runs at most once at a time.
            SalesOrganizations salesOrgs = getParent().bof.getSapData().getSalesOrganizations();
            synchronized (salesOrgs) {
                // The check is made inside the lock, so a thread that waited for another thread's
                // load returns that load's result instead of loading again.
                if (divisions != null)
                    return divisions;
                SalesOrganization salesOrg;
                SalesDistributionChannel distChan;
                // Every channel gets an empty collection before the single query, so the query can
                // put each row into its matching channel in one pass.
                for (int i = 0; i < salesOrgs.getSize(); i++)
                {
                    salesOrg = salesOrgs.getSalesOrganization(i);
                    for (int j = 0; j < salesOrg.getSalesDistributionChannels().getSize(); j++)
                    {
                        distChan = salesOrg.getSalesDistributionChannel(j);
                        distChan.divisions = new SalesDivisions(getParent().bof);
                    }
                    
                }
                // Stays false if retrieveData throws. The finally block then clears the
                // collections it handed out.
                boolean loaded = false;
                try
                {
                // A single query fills the divisions for all organizations and channels under
                // salesOrgs, not just this channel.
                getParent().bof.retrieveData(
                    "TVTA",
                    0,
                    "SalesOrder",
                    "CreateFromDat1",
                    "OrderHeaderIn",
                    "DIVISION",
                    "SPART",
                    "VTEXT_SPA",
                    salesOrgs,
                    SalesDivision.class,
                    SalesDivisions.class,
                    new String[]
                    {
                        "VKORG",
                        "VTWEG",
                    },
                    new int[]
                    {
                        0,
                        0
                    });
                // Set only after the whole query has returned, so a half-filled set of collections
                // is never kept.
                loaded = true;
                }
                finally
                {
                    // after a failed load the next call loads again
                    if (!loaded)
                        for (int i = 0; i < salesOrgs.getSize(); i++)
                        {
                            // The reset covers every channel, not only this one, because all of
                            // them were given collections above.
                            salesOrg = salesOrgs.getSalesOrganization(i);
                            for (int j = 0; j < salesOrg.getSalesDistributionChannels().getSize(); j++)
                                salesOrg.getSalesDistributionChannel(j).divisions = null;
                        }
                }
            }

        // After a successful load this is the collection created for this channel. If the load
        // threw, the exception has already left the method.
        return this.divisions;
    }

}
