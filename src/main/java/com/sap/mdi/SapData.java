package com.sap.mdi;

/**
 * The SapData class gives the customizing data of the connected SAP system:
 * its collections of clients, company codes, countries, currencies and
 * others, and the values of check tables.
 * <p>
 * Each collection is read from the system when it is first asked for.
 */
public final class SapData
{
    ObjectFactory bof;
    SalesOrganizations salesOrganizations;

    SapData(ObjectFactory bof)
    {
        this.bof = bof;
    }

    /**
     * Returns the values of a check table: its one key field besides the
     * client is the code, its first other field, or its text table's in the
     * logon language, the description.
     *
     * @param checkTable the name of the check table
     * @return the collection of the table's values
     * @exception GenericCollectionNotTwoColumnsException if the table has more
     * than one key field besides the client
     * @exception GenericCollectionException if the table cannot be read
     */
    public GenericCollection getGenericCollectionForCheckTable(String checkTable) throws GenericCollectionException
    {
        return bof.getGenericCollectionForCheckTable(checkTable);
    }

    /**
     * Returns the sales organizations.
     *
     * @return the sales organizations
     * @exception GenericCollectionException if they cannot be read
     */
    public synchronized SalesOrganizations getSalesOrganizations() throws GenericCollectionException
    {
        if (salesOrganizations == null)
        {
            SalesOrganizations collection = new SalesOrganizations();
            collection.init(bof);
            salesOrganizations = collection;
        }
        return salesOrganizations;
    }
}
