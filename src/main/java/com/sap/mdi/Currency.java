package com.sap.mdi;

/**
 * Currency whose ISO code and decimals are fetched together on first access. This class never sets
 * initialized itself.
 */
public final class Currency extends SpecificItem
{

/**
 * The <code>Currency</code> class represents an SAP currency.
 */      
 
Currency()
{ 
}

Currency(String code, String description, GenericCollection parent)
{
    super(code, description, parent);
}

/**
 * <code>getDecimals</code> returns the number of decimal places of this
 * currency.
 *
 * @return  number of decimal places
 */

public int getDecimals() throws GenericCollectionException
{
    if(!initialized)
        retrieveData();
    return decimals; 
}

/**
 * <code>getISOCode</code> returns the ISO code for this currency.
 *
 * @return  ISO Currency code
 */

public String getISOCode() throws GenericCollectionException
{
    if(!initialized)
        retrieveData();
    return isoCode; 
}

private void retrieveData() throws GenericCollectionException
{   
    if(initialized) // return if initialization has happened
        return;
    parent.bof.retrieveDataCurrency(this);
}

boolean initialized   = false;
String  isoCode       = "";
/**
 * -1 marks decimals as not yet loaded, because 0 is a real decimal count.
 */
int     decimals      = -1;

}
