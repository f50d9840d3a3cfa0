package com.sap.mdi;

/**
 * The SalesOrganizations class contains a collection of SalesOrganization objects.
 * <p>
 * To learn more about distribution channels and organizations search for 'Sales Organization' in the Google search engine.
 */
public final class SalesOrganizations extends SpecificCollection
{
    /**
     * Creates an SalesOrganizations collection used to hold one or more related SalesOrganization objects.
     */
    SalesOrganizations()
    {
    }

    /**
     * Retrieves the sales organization with the specified numeric index.
     *
     * @param index index of the required sales organization object
     * @return the sales organization object referred to.
     */
    public SalesOrganization getSalesOrganization(int index)
    {
        // The index is the position at which the organization was added during init().
        return (SalesOrganization)getItem(index);
    }

    /**
     * Retrieves the sales organization with the specified alphabetical key.
     *
     * @param code key or sales organization code
     * @return the sales organization object referred to.
     */
    public SalesOrganization getSalesOrganization(String code)
    {
        // A lookup by sales organization code. It returns only what init() has loaded.
        return (SalesOrganization)getInternalItem(code);
    }

    /**
     * {@link com.sap.mdi.SpecificCollection#init(ObjectFactory) more...}
     *
     * This method will retrieve all SalesOrganizations from
     * the data source if they have not been previously loaded
     * locally.
     * <p>
     * The code value for Sales organizations can be retrieved by invoking
     * {@link com.sap.mdi.GenericItem#getCode getCode} on a
     * {@link com.sap.mdi.SalesOrganization}.
     * <p>
     * Callers must catch
     * {@link com.sap.mdi.GenericCollectionException GenericCollectionException}
     * when invoking this method.

     */
    void init(ObjectFactory bof) throws GenericCollectionException
    {

        // A collection already marked initialized returns at once and is not queried again.
        if (initialized == true)
        {
            // data already locally loaded
            return;
        }

        // The factory is stored before the load because channel and division loading later reach
        // it through getParent().bof.
        this.bof = bof;
        // Only the organizations are loaded here. Their channels and divisions wait until they are
        // first requested.
        bof.retrieveData(
            "TVKO",
            1,
            "SalesOrder",
            "CreateFromDat1",
            "OrderHeaderIn",
            "SALES_ORG",
            "VKORG",
            "VTEXT",
            this,
            SalesOrganization.class,
            SalesOrganizations.class);

    }
}
