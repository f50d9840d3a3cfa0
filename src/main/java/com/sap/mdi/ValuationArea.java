package com.sap.mdi;

/**
 * The ValuationArea class contains information about a valuation area of an SAP client.
 * <p>
 * ValuationArea objects are held in a ValuationAreas collection.
 * <p>
 * To learn more about COGS and Profitability Segments search for 'Valuation Area' in the Google search engine.
 */
public final class ValuationArea extends SpecificItem
{
    /**
     * Not set by the constructors. It stays null until package code fills it during loading.
     */
    String companyCode;

    /**
     * Creates a ValuationArea containing information about a valuation area.
     * <p>
     * ValuationArea objects are held in a parent collection of type ValuationAreas.
     */
    ValuationArea()
    {
    }

    ValuationArea(String valuationAreaCode,
                  String valuationAreaName,
                  GenericCollection parent)
    {
        super(valuationAreaCode, valuationAreaName, parent);
    }

    /**
     * Get the company code for this valuation area.
     * @return the company code of this valuation area.
     */
    public String getCompanyCodeCode()
    {
        // Returns null if loading did not set a company code.
        return companyCode;
    }
}
