package com.sap.mdi;

/**
 * Collection of check table descriptors keyed by upper-cased name. Only code in this package can
 * add entries.
 */
public final class CheckTableDescriptors 
{

/**
 * The <code>CheckTableDescriptors</code> class describes a collection of check tables.
 */
 
CheckTableDescriptors()
{}

/**
 * The <code>add</code> method adds a check table descriptor
 * @param       checkTableDescriptor     check table descriptor
 */

void add(CheckTableDescriptor checkTableDescriptor)
{
    // The key is the descriptor's name, which the constructor has already upper-cased, matching
    // the upper-casing in exists and the name lookup.
    descriptors.add(checkTableDescriptor, checkTableDescriptor.name);
}

/**
 * The <code>add</code> method adds a check table descriptor
 * @param       name                    name
 * @param       objectType              objectType
 * @param       methodName              methodName
 * @param       parameterName           parameterName
 * @param       fieldName               fieldName
 * @param       release                 release
 */

void add(String name, String objectType, String methodName, String parameterName,
            String fieldName, String release)
{ 
    CheckTableDescriptor ctd 
        = new CheckTableDescriptor(name, objectType, methodName, parameterName,
        fieldName, release);
    descriptors.add(ctd, ctd.name);
}

/**
 * The <code>exists</code> method checks wether a check table descriptor exists
 * @param       name    check table name
 */

public boolean exists(String name)
{
    // Upper-casing the query makes the check case-insensitive. A null name throws
    // NullPointerException.
    return descriptors.exists(name.toUpperCase());
}

/**
 * The <code>getCheckTableDescriptor</code> method returns a check table descriptor
 * @param       index   index
 * @return      check table descriptor
 */

public CheckTableDescriptor getCheckTableDescriptor(int index)
{
    // The cast holds because both add methods store only CheckTableDescriptor objects.
    return (CheckTableDescriptor) descriptors.getItem(index);
}


/**
 * The <code>getCheckTableDescriptor</code> method returns a check table descriptor
 * @param       name    check table name
 * @return      check table descriptor
 */

public CheckTableDescriptor getCheckTableDescriptor(String name)
{
    return (CheckTableDescriptor) descriptors.getItem(name.toUpperCase());
}

/**
 * <code>getSize</code> returns the collection size
 * @return      collection size
 */

public int getSize()
{
      return descriptors.getSize();
}


/**
 * Package-private so other classes in this package can reach the container directly.
 */
SmartCollection descriptors = new SmartCollection();

}
