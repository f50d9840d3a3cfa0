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
    Clients clients;
    CompanyCodes companyCodes;
    ControllingAreas controllingAreas;
    Countries countries;
    Currencies currencies;
    Plants plants;
    POReleaseGroups poReleaseGroups;
    PurchasingGroups purchasingGroups;
    SalesOrganizations salesOrganizations;
    UnitsOfMeasure unitsOfMeasure;
    UnitsOfMeasureISO unitsOfMeasureISO;
    ValuationAreas valuationAreas;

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
     * Returns the clients.
     *
     * @return the clients
     * @exception GenericCollectionException if they cannot be read
     */
    public synchronized Clients getClients() throws GenericCollectionException
    {
        if (clients == null)
            clients = (Clients) load(new Clients());
        return clients;
    }

    /**
     * Returns the company codes.
     *
     * @return the company codes
     * @exception GenericCollectionException if they cannot be read
     */
    public synchronized CompanyCodes getCompanyCodes() throws GenericCollectionException
    {
        if (companyCodes == null)
            companyCodes = (CompanyCodes) load(new CompanyCodes());
        return companyCodes;
    }

    /**
     * Returns the controlling areas.
     *
     * @return the controlling areas
     * @exception GenericCollectionException if they cannot be read
     */
    public synchronized ControllingAreas getControllingAreas() throws GenericCollectionException
    {
        if (controllingAreas == null)
            controllingAreas = (ControllingAreas) load(new ControllingAreas());
        return controllingAreas;
    }

    /**
     * Returns the countries, with their regions and payment methods.
     *
     * @return the countries
     * @exception GenericCollectionException if they cannot be read
     */
    public synchronized Countries getCountries() throws GenericCollectionException
    {
        if (countries == null)
            countries = (Countries) load(new Countries());
        return countries;
    }

    /**
     * Returns the currencies.
     *
     * @return the currencies
     * @exception GenericCollectionException if they cannot be read
     */
    public synchronized Currencies getCurrencies() throws GenericCollectionException
    {
        if (currencies == null)
            currencies = (Currencies) load(new Currencies());
        return currencies;
    }

    /**
     * Returns the plants, with their storage locations and MRP groups.
     *
     * @return the plants
     * @exception GenericCollectionException if they cannot be read
     */
    public synchronized Plants getPlants() throws GenericCollectionException
    {
        if (plants == null)
            plants = (Plants) load(new Plants());
        return plants;
    }

    /**
     * Returns the release groups of purchase orders, with their release codes and strategies.
     *
     * @return the release groups of purchase orders
     * @exception GenericCollectionException if they cannot be read
     */
    public synchronized POReleaseGroups getPOReleaseGroups() throws GenericCollectionException
    {
        if (poReleaseGroups == null)
            poReleaseGroups = (POReleaseGroups) load(new POReleaseGroups());
        return poReleaseGroups;
    }

    /**
     * Returns the purchasing groups.
     *
     * @return the purchasing groups
     * @exception GenericCollectionException if they cannot be read
     */
    public synchronized PurchasingGroups getPurchasingGroups() throws GenericCollectionException
    {
        if (purchasingGroups == null)
            purchasingGroups = (PurchasingGroups) load(new PurchasingGroups());
        return purchasingGroups;
    }

    /**
     * Returns the sales organizations, with their distribution channels and divisions.
     *
     * @return the sales organizations
     * @exception GenericCollectionException if they cannot be read
     */
    public synchronized SalesOrganizations getSalesOrganizations() throws GenericCollectionException
    {
        if (salesOrganizations == null)
            salesOrganizations = (SalesOrganizations) load(new SalesOrganizations());
        return salesOrganizations;
    }

    /**
     * Returns the units of measure.
     *
     * @return the units of measure
     * @exception GenericCollectionException if they cannot be read
     */
    public synchronized UnitsOfMeasure getUnitsOfMeasure() throws GenericCollectionException
    {
        if (unitsOfMeasure == null)
            unitsOfMeasure = (UnitsOfMeasure) load(new UnitsOfMeasure());
        return unitsOfMeasure;
    }

    /**
     * Returns the ISO units of measure.
     *
     * @return the ISO units of measure
     * @exception GenericCollectionException if they cannot be read
     */
    public synchronized UnitsOfMeasureISO getUnitsOfMeasureISO() throws GenericCollectionException
    {
        if (unitsOfMeasureISO == null)
            unitsOfMeasureISO = (UnitsOfMeasureISO) load(new UnitsOfMeasureISO());
        return unitsOfMeasureISO;
    }

    /**
     * Returns the valuation areas, with their company codes.
     *
     * @return the valuation areas
     * @exception GenericCollectionException if they cannot be read
     */
    public synchronized ValuationAreas getValuationAreas() throws GenericCollectionException
    {
        if (valuationAreas == null)
            valuationAreas = (ValuationAreas) load(new ValuationAreas());
        return valuationAreas;
    }

    private SpecificCollection load(SpecificCollection collection) throws GenericCollectionException
    {
        collection.init(bof);
        return collection;
    }
}
