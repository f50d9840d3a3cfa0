package com.sap.mdi;

public final class Clients extends SpecificCollection
{

/**
 * The <code>Clients</code> class represents a collection of Client objects.
 */

Clients() 
{}

/**
 * <code>getClient</code> returns a client specified by an index
 *
 * @param    index   index
 * @return   client
 */

public Client getClient(int index)
{
    return (Client) getItem(index);
}

/**
 * <code>getClient</code> returns a client specified by a code
 *
 * @param    code        code
 * @return   client
 */

public Client getClient(String code)
{
    // Lookup by code goes through getInternalItem, unlike the lookup by index.
    return (Client) getInternalItem(code);
}

/**
 * Stores the factory on the collection and then has it fill the collection. Unlike Countries, this
 * runs again on every call.
 */
void init(ObjectFactory bof) throws GenericCollectionException
{
    this.bof = bof;    
    bof.initClients(this);
}

}
