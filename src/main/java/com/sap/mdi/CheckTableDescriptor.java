package com.sap.mdi;

/**
 * Describes one check table. The fields are package-private so CheckTableDescriptors can use name
 * as its key.
 */
public final class CheckTableDescriptor 
{

/**
 * The <code>CheckTableDescriptor</code> class describes the check table.
 * @param       name                    name
 * @param       objectType              object type
 * @param       methodName              method name
 * @param       parameterName           code
 * @param       fieldName               description
 * @param       release                 release
 */
 
CheckTableDescriptor (String name, String objectType, String methodName, String parameterName,
        String fieldName, String release)
{
    // The name is stored upper-cased because lookups upper-case the requested name, so any case
    // matches. A null name throws NullPointerException here.
    this.name = name.toUpperCase();
    this.objectType = objectType;
    this.methodName = methodName;
    this.parameterName = parameterName;
    this.fieldName = fieldName;
    this.release = release;
}

/**
 * <code>getMinimumSupportedRelease</code> returns the minimum supported release (e.g. 4400)
 * @return       release
 */

public String getMinimumSupportedRelease()
{
      return release;
}

/**
 * <code>getName</code> returns the check table name
 * @return       name
 */

public String getName()
{
      return name;
}


/**
 * Private, so a descriptor can only be built with all of its values.
 */
private CheckTableDescriptor(){}

String name;
String objectType;
String methodName;
String parameterName;
String fieldName;
String release;

}
