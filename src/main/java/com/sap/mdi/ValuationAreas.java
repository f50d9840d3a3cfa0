package com.sap.mdi;

/**
 * The ValuationAreas class contains a collection of ValuationArea objects.
 * <p>
 * To learn more about COGS and Profitability Segment tables in SAP search for 'SAP Valuation Area Table' in the Google search engine.
 */
public final class ValuationAreas extends SpecificCollection
{
    /**
     * Creates an ValuationAreas collection used to hold one or more related ValuationArea objects.
     */
    ValuationAreas()
    {
    }

    /**
     * Retrieves the ValuationArea with the specified numeric index.
     *
     * @param index index of the required valuation area object
     * @return the valuation area object referred to.
     */
    public ValuationArea getValuationArea(int index)
    {
        return (ValuationArea)getItem(index);
    }

    /**
     * Retrieves the ValuationArea with the specified alphabetical key.
     *
     * @param code key or Valuation Area code
     * @return the valuation area object referred to.
     */
    public ValuationArea getValuationArea(String code)
    {
        // A lookup by valuation area code. It returns only what the factory has added.
        return (ValuationArea)getInternalItem(code);
    }

    /**
     * {@link com.sap.mdi.SpecificCollection#init(ObjectFactory) more...}
     *
     * This method populates the collection through the given object factory.
     * <p>
     * The code value for valuation areas can be retrieved by invoking
     * {@link com.sap.mdi.GenericItem#getCode getCode} on a
     * {@link com.sap.mdi.ValuationArea}.
     * <p>
     * Callers must catch {@link com.sap.mdi.GenericCollectionException GenericCollectionException}.
     */
    void init(ObjectFactory bof) throws GenericCollectionException
    {
        // The factory is stored before the load, so items created during the load can reach it
        // through their parent.
        this.bof = bof;
        // There is no initialized check, so each call hands the load to the factory again.
        bof.initValuationAreas(this);
    }
}
