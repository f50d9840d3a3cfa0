package com.sap.mdi;

/**
 * The UnitsOfMeasure class contains a collection of UnitOfMeasure objects.
 * <p>
 * To learn more about units of measure and lookup tables in SAP search for 'SAP MM UnitOfMeasure Data' and
 * 'SAP Lookup Table UnitOfMeasure' in the Google search engine.
 */
public final class UnitsOfMeasure extends SpecificCollection
{
    /**
     * Creates an UnitsOfMeasure collection used to hold one or more related UnitOfMeasure objects.
     */
    UnitsOfMeasure()
    {
    }

    /**
     * Retrieves the UnitOfMeasure with the specified numeric index.
     *
     * @param index index of the required UnitOfMeasure object
     * @return the UnitOfMeasure object referred to.
     */
    public UnitOfMeasure getUnitOfMeasure(int index)
    {
        return (UnitOfMeasure)getItem(index);
    }

    /**
     * Retrieves the UnitOfMeasure with the specified alphabetical key.
     *
     * @param code key or UnitOfMeasure code
     * @return the UnitOfMeasure object referred to.
     */
    public UnitOfMeasure getUnitOfMeasure(String code)
    {
        // A lookup by unit code. It returns only what the factory's init call has added.
        return (UnitOfMeasure)getInternalItem(code);
    }

    /**
     * {@link com.sap.mdi.SpecificCollection#init(ObjectFactory) more...}
     *
     * This method populates the collection through the given object factory.
     * <p>
     * The code value for units of measure can be retrieved by invoking
     * {@link com.sap.mdi.GenericItem#getCode getCode} on a
     * {@link com.sap.mdi.UnitOfMeasure}.
     * <p>
     * Callers must catch {@link com.sap.mdi.GenericCollectionException GenericCollectionException}.
     */
    void init(ObjectFactory bof) throws GenericCollectionException
    {
        // The factory is stored before the load, so items created during the load can reach it
        // through their parent.
        this.bof = bof;

        // There is no initialized check here, so each call hands the whole load to the factory
        // again.
        bof.initUnitsOfMeasure(this);
    }
}
