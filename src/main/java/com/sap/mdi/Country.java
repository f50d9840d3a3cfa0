package com.sap.mdi;

/**
 * Country with two child collections, regions and payment methods. Each is loaded for all
 * countries at once the first time any country asks for it.
 */
public final class Country extends SpecificItem
{

/**
 * The <code>Country</code> class represents a country.
 */
 
Country()
{
}

Country(String code, String description, GenericCollection parent)
{
    super(code, description, parent);
}

/**
 * <code>getChild</code> method calls one of the <code>getRegions</code> or
 *    <code>getPaymentMethods</code> methods.
 *
 * @param   index   specifies the child collection that should be retrieved
 *                  0 means regions, 1 means payment methods
 * @return  child collection
 */

public SpecificCollection getChild(int index) throws GenericCollectionException
{
    // 0 gives regions and 1 gives payment methods. Any other index returns null rather than
    // throwing.
    if(index == 0)
        return getRegions();
    else
    if(index == 1)
        return getPaymentMethods();
    else
        return null;
}

/**
 * <code>getPaymentMethod</code> returns a payment method specified 
 * by an index.
 * @param    index   index
 * @return   payment method
 */

public PaymentMethod getPaymentMethod(int index) throws GenericCollectionException
{
    return (PaymentMethod) getPaymentMethods().getItem(index);
}

/**
 * <code>getPaymentMethod</code> returns a payment method specified 
 * by a code.
 * @param    code        payment method code
 * @return   payment method
 */

public PaymentMethod getPaymentMethod(String code)  throws GenericCollectionException
{
    return (PaymentMethod) getPaymentMethods().getInternalItem(code);
}

/**
 * <code>getPaymentMethods</code> returns the payment method collection
 *          of this country.
 *
 * @return  the payment method collection
 */

 
public PaymentMethods getPaymentMethods()  throws GenericCollectionException
{
    // Locking the shared parent means one thread loads for every country while other threads wait
    // and then find the field already filled.
    synchronized (getParent())
    {
        if(paymentMethods != null)
            return paymentMethods;
        
        Country country = null;
        // Every country gets an empty collection before the load, so a country with no payment
        // methods ends up empty rather than null.
        for(int i = 0; i < getParent().getSize(); i++)
        {
            country = ((Countries) getParent()).getCountry(i);
            country.paymentMethods = new PaymentMethods(getParent().bof);                  
        }
        
        // Set only after retrieveData returns normally. An exception leaves it false and
        // propagates once the finally block has run.
        boolean loaded = false;
        try
        {
        // The parent collection is passed, not this country, so one call serves every country.
        getParent().bof.retrieveData(
            "T042Z",         // SAP table from which the data is retrieved
            0,              // type of search
            "EmployeeBankDetail",  // BOR object type
            "Change",    // BOR method name
            "Paymentmethod", // Structure from which the data is retrieved (when using a BOR method)
            "",      // BOR parameter name
            "ZLSCH",        // name of the key field, according to the structure
            "TEXT1",        // name of the description field, according to the structure
            (SpecificCollection) getParent(),           // collection
            PaymentMethod.class,  // class type of the items in the collection
            PaymentMethods.class, // class type of the collection
            new String[] { "LAND1" },
            new int[]    { 1 }
          );
        loaded = true;
        }
        finally
        {
            // after a failed load the next call loads again
            if(!loaded)
                for(int i = 0; i < getParent().getSize(); i++)
                    ((Countries) getParent()).getCountry(i).paymentMethods = null;
        }
     }
     // Reached only after a successful load or an earlier one. A failed load has already thrown.
     return paymentMethods;
}

/**
 * <code>getRegion</code> returns a region specified by an index
 * @param    index   index
 * @return   region
 */

public Region getRegion(int index) throws GenericCollectionException
{
    return (Region) getRegions().getItem(index);
}

/**
 * <code>getRegion</code> returns a region specified by a code
 *
 * @param    code        region code
 * @return   region
 */

public Region getRegion(String code) throws GenericCollectionException
{
    return (Region) getRegions().getInternalItem(code);
}

/**
 * <code>getRegions</code> returns the region collection
 *          of this country.
 *
 * @return  the region collection
 */

 
public Regions getRegions()  throws GenericCollectionException
{
    synchronized (getParent())
    {
        if(regions != null)
            return regions;
        
        // Same pattern as payment methods: every country gets an empty collection before the
        // shared load.
        Country country = null;
        for(int i = 0; i < getParent().getSize(); i++)
        {
            country = ((Countries) getParent()).getCountry(i);
            country.regions = new Regions(getParent().bof);                  
        }
        
        // populate the country/region collection
        boolean loaded = false;
        try
        {
        // Mirrors the payment method load but reads T005S, again passing the parent so all
        // countries are filled in one call.
        getParent().bof.retrieveData(
            "T005S",        // SAP table from which the data is retrieved
            0,              // type of search
            "CompanyCode",          // BOR object type
            "GetDetail",            // BOR method name
            "CompanyCodeAddress",   // Structure from which the data is retrieved (when using a BOR method)
            "Region",           // BOR parameter name
            "BLAND",            // key of the item
            "BEZEI",            //  description of the item
            (SpecificCollection) getParent(), // collection into which this data is stored
            Region.class,  // class type of the items in the collection
            Regions.class, // class type of the collection
            new String[] { "LAND1" },
            new int[]    { 0 }
          );
        loaded = true;
        }
        finally
        {
            // after a failed load the next call loads again
            if(!loaded)
                for(int i = 0; i < getParent().getSize(); i++)
                    ((Countries) getParent()).getCountry(i).regions = null;
        }
     }
     return regions;
}

/**
 * Both stay null until first requested. A failed load resets them to null, which makes the next
 * request load again.
 */
Regions regions = null;
PaymentMethods paymentMethods = null;

}
