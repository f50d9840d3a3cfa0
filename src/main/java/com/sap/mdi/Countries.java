package com.sap.mdi;

public final class Countries extends SpecificCollection
{

/**
 * The <code>Countries</code> class represents a collection of
 * Country objects.
 */

Countries() 
{}

/**
 * <code>getCountry</code> returns a Country specified by an index
 *
 * @param    index   index
 * @return   Country
 */

public Country getCountry(int index)
{
    return (Country) getItem(index);
}

/**
 * <code>getCountry</code> returns a Country specified by a code
 *
 * @param    code        Country code
 * @return   Country
 */

public Country getCountry(String code)
{
    return (Country) getInternalItem(code);
}

/**
 * Returns at once if the collection is already marked initialized, so repeated calls do not
 * reload.
 */
void init(ObjectFactory bof) throws GenericCollectionException
{
    if(initialized)
        return;
    // Stored before the load because countries later read it through their parent to load regions
    // and payment methods.
    this.bof = bof;    
    
    bof.retrieveData(
        "T005",         // SAP table from which the data is retrieved
        1,              // type of search
        "CompanyCode",  // BOR object type
        "GetDetail",    // BOR method name
        "CompanyCodeAddress", // Structure from which the data is retrieved (when using a BOR method)
        "Country",      // BOR parameter name
        "LAND1",        // name of the key field, according to the structure
        "LANDX",        // name of the description field, according to the structure
        this,           // collection
        Country.class,  // class type of the items in the collection
        Countries.class // class type of the collection
        );
}

}
