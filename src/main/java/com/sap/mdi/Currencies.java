package com.sap.mdi;

public final class Currencies extends SpecificCollection
{

/**
 * The <code>Currencies</code> class represents a collection of
 * SAP currency codes.
 */

Currencies() 
{}

/**
 * <code>getCurrency</code> returns the currency specified by an index.
 *
 * @param    index   index
 * @return   currency
 */

public Currency getCurrency(int index)
{
    return (Currency) getItem(index);
}

/**
 * <code>getCurrency</code> returns the currency specified by a code.
 *
 * @param    code        Currency code
 * @return   currency
 */

public Currency getCurrency(String code)
{
    return (Currency) getInternalItem(code);
}

/**
 * Returns at once if already marked initialized, so only the first call queries the backend.
 */
void init(ObjectFactory bof) throws GenericCollectionException
{
    if(initialized)
        return;
    // Stored before the load because each Currency later reads parent.bof to fetch its ISO code
    // and decimals.
    this.bof = bof;    
    // Codes come from WAERS and descriptions from LTEXT. These names must match the backend table
    // and structure.
    bof.retrieveData(
        "TCURC",        // SAP table from which the data is retrieved
        0,              // type of search
        "CompanyCode",  // BOR object type
        "GetDetail",    // BOR method name
        "CompanyCodeDetail", // Structure from which the data is retrieved (when using a BOR method)
        "CURRENCY",      // BOR parameter name
        "WAERS",        // name of the key field, according to the structure
        "LTEXT",        // name of the description field, according to the structure
        this,           // collection
        Currency.class,  // class type of the items in the collection
        Currencies.class // class type of the collection
        );
}

}
