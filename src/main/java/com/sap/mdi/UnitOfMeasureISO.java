package com.sap.mdi;

/**
 * The UnitOfMeasureISO class contains information about a ISO unit of measure of an SAP client.
 * <p>
 * UnitOfMeasureISO objects are held in a UnitsOfMeasureISO collection.
 * <p>
 * To learn more about units of measure search for 'SAP MM Unit of Measure Table' in the Google search engine.
 */
public final class UnitOfMeasureISO extends SpecificItem
{


    /**
     * Creates a UnitOfMeasureISO containing information about a ISO unit of measure.
     * <p>
     * UnitOfMeasureISO objects are held in a parent collection of type UnitsOfMeasureISO.
     */
    UnitOfMeasureISO()
    {
    }

    UnitOfMeasureISO(String unitOfMeasureCode,
                     String unitOfMeasureName,
                     GenericCollection parent)
    {
        // The code and name are kept by the base item. The parent is the UnitsOfMeasureISO
        // collection.
        super(unitOfMeasureCode, unitOfMeasureName, parent);
    }
}
