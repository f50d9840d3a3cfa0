package com.sap.mdi;

/**
 * Describes one conversion exit. The fields are package-private so ConversionExitDescriptors can
 * key entries by conversionExit.
 */
public final class ConversionExitDescriptor {

                /**
 * The <code>ConversionExitDescriptor</code> class describes the conversion exit.
 * @param       conversionExit          conversion exit name
 * @param       objectType              object type
 * @param       methodName              method name
 * @param       parameterName           code
 * @param       fieldName               description
 * @param       release                 release
 * @param       dangerous               can't be called remotely
 */
 
ConversionExitDescriptor (String conversionExit, String objectType, String methodName, String parameterName,
        String fieldName, String release, boolean dangerous)
{
    // Upper-cased so ConversionExitDescriptors finds the exit whatever case the caller uses. A
    // null name throws NullPointerException.
    this.conversionExit = conversionExit.toUpperCase();
    this.objectType = objectType;
    this.methodName = methodName;
    this.parameterName = parameterName;
    this.fieldName = fieldName;
    this.release = release;
    this.dangerous = dangerous;
}

/**
 * <code>getMinimumSupportedRelease</code> returns the minimum supported release (e.g. 4400).
 *
 * @return       release
 */

public String getMinimumSupportedRelease()
{
      return release;
}

/**
 * <code>getName</code> returns the conversion exit name.
 *
 * @return       conversion exit name
 */

public String getName()
{
      return conversionExit;
}

/**
 * <code>isDangerous</code> determines is a conversion exit is dangerous.
 * A conversion exit is dangerous when it can't be called remotely 
 * for various reasons.
 *
 * @return       true if a conversion exit can't be called remotely for various reasons
 */

public boolean isDangerous()
{
      // Fixed at construction. This class only reports the flag and never acts on it, so remote
      // calls depend on callers checking it first.
      return dangerous;
}

// don't give the user a chance to instantiate this
private ConversionExitDescriptor(){}

// conversion exit
String conversionExit;
// object type
String objectType;
// method name
String methodName;
// parameter name
String parameterName;
// field name
String fieldName;
// R/3 release number (e.g. 46C)
String release;
// true if can't be called remotely
boolean dangerous;

}
