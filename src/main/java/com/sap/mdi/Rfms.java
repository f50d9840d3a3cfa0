package com.sap.mdi;

import java.util.Iterator;

/**
 * The Rfms class contains a collection of Rfm (Remote Function Module) objects and is used
 * for searching and otherwise retrieving Rfm objects
 */
public final class Rfms
{
/**
 * The object factory that answers exists(), search() and parameter processing. This class does no
 * data-source access of its own.
 */
ObjectFactory bof;
/**
 * Holds Rfm objects under upper-case keys. The comparator is case-sensitive, so the upper-casing
 * is what makes name lookups ignore case.
 */
SmartCollection internalCollection;

    /**
     * Constructs an empty Rfms collection used to store Rfm objects.
     * @param bof the object factory used to access the data source.
     */
    Rfms(ObjectFactory bof)
    {
        this.bof=bof;
        internalCollection = new SmartCollection();
    }

    /**
     * Utility used by derived object factories to add an
     * Rfm object to a Rfms collection.
     * @param item The Rfm object to add.
     * @param key The key of object to add.
     */
     void add(Object item, String key)
     {
         // keys are stored in uppercase so that lookups are case insensitive
         internalCollection.add(item, key.toUpperCase());
     }

    /**
     * Determines whether the requested Rfm exists. If the
     * requested Rfm does not exist then this method returns false,
     * otherwise it returns true.
     * @param name The name of the Rfm.
     * @return true if the Rfm exists; otherwise false.
     * @exception MetaDataAccessException if the connection to the datasource fails
     */
     public boolean exists(String name) throws MetaDataAccessException
     {
         // This can reach the data source, so even a plain existence check may throw
         // MetaDataAccessException.
         return bof.existsRfm(this, name);
     }

     /**
     * Gets an Iterator over the Rfm objects, ordered by key.
     * @return An Iterator.
     */
    public Iterator getIterator()
    {

       // Walks the entries in the order of their upper-cased names, not the order they were added.
       return new SmartCollectionSortedIterator(internalCollection);

    }

    /**
     * Retrieve a Rfm object by its position in the collection.
     * Use {@link #getIterator()} to get the Rfm objects in key order.
     * @param index is the sequential position of the desired Rfm.
     * @return The Rfm object referenced.
     */
    public Rfm getRfm(int index)
    {
        // The index is the position at which the Rfm was added, which is not its key order.
        return (Rfm)internalCollection.getItem(index);
    }

    /**
     * Retrieves the Rfm with the given name.<p>
     * <pre>
     * Example:
     * 	Rfm rfm = rfms.getRfm("BAPI_CUSTOMER_GETDETAIL");
     * </pre>
     *
     * @param name The RFM name.
     * @return The Rfm object or null if not found.
     * @exception MetaDataAccessException if the connection to the datasource fails
     */
    public Rfm getRfm(String name) throws MetaDataAccessException
    {
        // exists() is asked first, through the factory. A name it does not confirm returns null
        // without touching the local collection.
        if (exists(name))
            return (Rfm)internalCollection.getItem(name.toUpperCase());
        else
            return null;
    }

    /**
     * @return The number of Rfm objects in the collection.
     */
    public int getSize()
    {
        return internalCollection.getSize();
    }

    /**
     * Utility used by derived object factories to obtain
     * an Rfm parameter from datasource.
     */
    void processOneParameter(Object row, RfmParameters params, RfmExceptions exceptions)
    {
        // The parsing of a parameter row is left to the factory. This wrapper only passes on the
        // target lists.
        bof.processOneParameterRfms(row, params, exceptions);
    }

    /**
     * Searches for RFMs matching the given function name and group name masks.
     * @param functionName the search mask for RFM names.
     * @param groupName the search mask for RFM group names.
     * @return On success the RFMs that matched the search.
     * @exception MetaDataAccessException if the connection to the datasource fails.
     */
    public Rfms search(String functionName, String groupName) throws MetaDataAccessException
    {
        // The result comes from the factory and may be a different Rfms object from this one.
        return bof.searchRfms(this, functionName, groupName);
    }
}
