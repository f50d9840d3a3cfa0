package com.sap.mdi;

/**
 * The SalesDivision class contains information about a sales division of an SAP client.
 * <p>
 * SalesDivision objects are held in a SalesDivisions collection.
 * <p>
 * To learn more about distribution channels search for 'Distribution Channel' in the Google search engine.
 */
public final class SalesDivision extends SpecificItem
{


    /**
     * Creates a SalesDivision containing information about a sales division.
     * <p>
     * SalesDivision objects are held in a parent collection of type SalesDivisions.
     */
    SalesDivision()
    {
    }

    /**
     * The code and name are kept by the base item. The parent is the SalesDivisions collection of
     * one distribution channel.
     */
    SalesDivision(String divisionCode,
                  String divisionName,
                  GenericCollection parent)
    {
        super(divisionCode, divisionName, parent);
    }
}
