package com.sap.mdi;

/**
 * Collection of conversion exit descriptors keyed by upper-cased exit name. Only code in this
 * package can add entries.
 */
public final class ConversionExitDescriptors
{

/**
 * The <code>ConversionExitDescriptors</code> class describes a collection of conversion exits.
 */
 
ConversionExitDescriptors()
{}

/**
 * The <code>add</code> method adds a conversion exit descriptor
 * @param       conversionExitDescriptor     conversion exit
 */

void add(ConversionExitDescriptor conversionExitDescriptor)
{
    // The key is the descriptor's already upper-cased name, matching the upper-casing in exists
    // and the name lookup.
    descriptors.add(conversionExitDescriptor, conversionExitDescriptor.conversionExit);
}

/**
 * The <code>add</code> method adds a conversion exit descriptor
 * @param       conversionExit          conversion exit name
 * @param       objectType              object type
 * @param       methodName              method name
 * @param       parameterName           code
 * @param       fieldName               description
 * @param       release                 release
 * @param       dangerous               can't call remotely
 */

void add(String conversionExit, String objectType, String methodName, String parameterName,
            String fieldName, String release, boolean dangerous)
{ 
    // The descriptor is built first so its upper-cased name, not the raw argument, becomes the
    // key. For example, "alpha" is stored and found as "ALPHA".
    ConversionExitDescriptor descriptor 
        = new ConversionExitDescriptor(conversionExit, objectType, methodName, parameterName,
        fieldName, release, dangerous);
    descriptors.add(descriptor, descriptor.conversionExit);
}

/**
 * The <code>exists</code> method checks wether a conversion exit descriptor exists
 * @param       name    conversion exit
 */

public boolean exists(String name)
{
    // Upper-casing makes the check case-insensitive. A null name throws NullPointerException.
    return descriptors.exists(name.toUpperCase());
}

/**
 * The <code>getConversionExitDescriptor</code> method returns a descriptor for a conversion exit.
 * @param       index   index
 * @return      conversion exit descriptor
 */

public ConversionExitDescriptor getConversionExitDescriptor(int index)
{
    // The cast holds because both add methods store only ConversionExitDescriptor objects.
    return (ConversionExitDescriptor) descriptors.getItem(index);
}


/**
 * The <code>getConversionExitDescriptor</code> method returns a descriptor for a conversion exit
 * @param       name    conversion exit
 * @return      conversion exit descriptor
 */

public ConversionExitDescriptor getConversionExitDescriptor(String name)
{
    return (ConversionExitDescriptor) descriptors.getItem(name.toUpperCase());
}

/**
 * <code>getSize</code> returns the collection size.
 * @return      collection size
 */

public int getSize()
{
      return descriptors.getSize();
}



// container for the descriptors
SmartCollection descriptors = new SmartCollection();

}
