/*
 * Holds documentation entries keyed by the uppercased concatenation of id, name and language; each
 * lookup first asks the object factory, which is handed this collection, whether the entry exists.
 */
package com.sap.mdi;

public final class Documentations
{

/**
 * The <code>Documentations</code> class represents a collection of
 * SAP documentations.
 */
 
Documentations(ObjectFactory bof)
{
    this.bof = bof;
}

void add(Documentation documentation, String key)
{
    internalCollection.add(documentation, key);
}

boolean exists(String id, String name, String language) throws MetaDataAccessException
{
    return bof.existsDocumentation(this, id, name, language);   
}

Documentation getDocumentation(String id, String name) throws MetaDataAccessException 
{
    // Without an explicit language, the factory's user logon language is used.
    String language = bof.getUserLogonLanguage();
    // Key example: id "a", name "b", language "en" gives "ABEN"; null is returned when the entry
    // does not exist.
    if(exists(id, name, language))
        return (Documentation) internalCollection.getItem((id + name + language).toUpperCase());
    else
        return null;
}

Documentation getDocumentation(String id, String name, String language) throws MetaDataAccessException
{
    if(exists(id, name, language))
        return (Documentation) internalCollection.getItem((id + name + language).toUpperCase());
    else
        return null;
}

SmartCollection internalCollection = new SmartCollection();
ObjectFactory bof = null;

}
