package com.sap.mdi;

/**
 * The UnitOfMeasure class contains information about a unit of measure of an SAP client.
 * <p>
 * UnitOfMeasure objects are held in a UnitsOfMeasure collection.
 * <p>
 * To learn more about units of measure search for 'SAP MM Unit of Measure Table' in the Google search engine.
 */
public final class UnitOfMeasure extends SpecificItem
{


    /**
     * Creates a UnitOfMeasure containing information about a unit of measure.
     * <p>
     * UnitOfMeasure objects are held in a parent collection of type UnitsOfMeasure.
     */
    UnitOfMeasure()
    {
    }

    UnitOfMeasure(String unitOfMeasureCode,
                  String unitOfMeasureName,
                  GenericCollection parent)
    {
        // The code and name are kept by the base item. The parent is the UnitsOfMeasure
        // collection.
        super(unitOfMeasureCode, unitOfMeasureName, parent);
    }
}
