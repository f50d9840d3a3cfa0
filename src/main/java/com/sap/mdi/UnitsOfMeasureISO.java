package com.sap.mdi;

/**
 * The UnitsOfMeasureISO class contains a collection of UnitOfMeasureISO objects.
 * <p>
 * To learn more about units of measure and lookup tables in SAP search for 'SAP MM UnitOfMeasureISO Data' and
 * 'SAP Lookup Table UnitOfMeasureISO' in the Google search engine.
 */
public final class UnitsOfMeasureISO extends SpecificCollection
{
    /**
     * Creates an UnitsOfMeasureISO collection used to hold one or more related UnitOfMeasureISO objects.
     */
    UnitsOfMeasureISO()
    {
    }

    /**
     * Retrieves the UnitOfMeasureISO with the specified numeric index.
     *
     * @param index index of the required UnitOfMeasureISO object
     * @return the UnitOfMeasureISO object referred to.
     */
    public UnitOfMeasureISO getUnitOfMeasureISO(int index)
    {
        return (UnitOfMeasureISO)getItem(index);
    }

    /**
     * Retrieves the UnitOfMeasureISO with the specified alphabetical key.
     *
     * @param code key or UnitOfMeasureISO code
     * @return the UnitOfMeasureISO referred to.
     */
    public UnitOfMeasureISO getUnitOfMeasureISO(String code)
    {
        // A lookup by ISO code. It returns only what init() has loaded.
        return (UnitOfMeasureISO)getInternalItem(code);
    }

    /**
     * {@link com.sap.mdi.SpecificCollection#init(ObjectFactory) more...}
     *
     * This method will retrieve all UnitsOfMeasureISO from table T006I
     * if they have not been previously loaded.
     * <p>
     * The code value for ISO units of measure can be retrieved by invoking
     * {@link com.sap.mdi.GenericItem#getCode getCode} on a
     * {@link com.sap.mdi.UnitOfMeasureISO}.
     * <p>
     * Callers must catch {@link com.sap.mdi.GenericCollectionException GenericCollectionException}.
     */
    void init(ObjectFactory bof) throws GenericCollectionException
    {
        // Returns without a query once the collection is marked initialized, so repeated calls are
        // cheap.
        if (initialized == true)
        {
            return;
        }
        // The factory is stored before the load, so items created during the load can reach it
        // through their parent.
        this.bof = bof;

        // Unlike the sales-organization children, this load has no key-field arrays, so all rows
        // go into this one flat collection.
        bof.retrieveData(
            "T006I",
            0,
            "Material",
            "GetDetail",
            "MaterialGeneralData",
            "BASE_UOM_ISO",
            "ISOCODE",
            "ISOTXT",
            this,
            UnitOfMeasureISO.class,
            UnitsOfMeasureISO.class);
    }
}
