package com.sap.mdi;

/**
 * Controlling area whose chart of accounts, currency and fiscal year variant are loaded together
 * on first access, through the parent collection's factory.
 */
public final class ControllingArea extends SpecificItem
{

/**
 * The <code>ControllingArea</code> class represents an SAP controlling area.
 */      
 
ControllingArea()
{ 
}

/**
 * The <code>ControllingArea</code> class represents an SAP controlling area.
 */      
 
ControllingArea(String code, String description, GenericCollection parent)
{
    super(code, description, parent);
}

/**
 * <code>getChartOfAccountsCode</code> returns the chart of accounts code that is assigned
 * to the current controlling area.
 *
 * @return  chart of accounts code
 */

public String getChartOfAccountsCode() throws GenericCollectionException
{
    // Fields stay "" until the load. Only package code sets initialized, so loads repeat unless
    // the factory sets it.
    if(!initialized)
        retrieveData();
    return chartOfAccountsCode;
}

/**
 * <code>getCurrencyCode</code> returns the currency code of the controlling area.
 *
 * @return  currency code
 */

public String getCurrencyCode() throws GenericCollectionException
{
    if(!initialized)
        retrieveData();
    return currencyCode;
}


/**
 * <code>getFiscalYearVariantCode</code> returns the fiscal year variant code 
 * of the controlling area.
 *
 * @return  fiscal year variant code
 */

public String getFiscalYearVariantCode() throws GenericCollectionException
{
    if(!initialized)
        retrieveData();
    return fiscalYearVariantCode;
}

/**
 * Repeats the getters' check so a direct call skips a load that has already finished.
 */
private void retrieveData() throws GenericCollectionException
{   
    if(initialized) // return if initialization has happened
        return;
    parent.bof.retrieveControllingArea(this);
}

boolean initialized = false;

String chartOfAccountsCode   = "";
String currencyCode          = "";
String fiscalYearVariantCode = "";



}
