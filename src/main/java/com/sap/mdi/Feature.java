package com.sap.mdi;

/**
 * One R/3 feature and its RFM name. The two flags are independent: setting one never changes the
 * other.
 */
public final class Feature
{

/**
 * The <code>Feature</code> class represents an R/3 feature.
 */      
 
Feature(String name, String rfmName, boolean supported, boolean initialized)
{ 
    this.name = name;
    this.rfmName = rfmName;
    this.supported = supported;
    this.initialized = initialized;
}

/**
 * <code>getName</code> gets the name of the R/3 feature.
 *
 * @return  name of R/3 feature
 */

public String getName()
{
    return name; 
}

/**
 * <code>getRfmName</code> returns the RFM of the R/3 feature.
 *
 * @return  RFM of R/3 feature
 */

public String getRfmName()
{
    return rfmName; 
}

/**
 * <code>setSupported</code> sets the supported flag.
 *
 * @param   flag    supported flag
 */

 public void setSupported(boolean flag)
 {
    supported = flag;
 }
 
/**
 * <code>setInitialized</code> sets the initialized flag.
 *
 * @param   flag   initialized flag
 */

 public void setInitialized(boolean flag)
 {
    initialized = flag;
 }
 
 /**
  * <code>isSupported</code> checks whether a particular R/3 feature is supported.
  *
  * @return     TRUE if there is support and FALSE otherwise
  */ 
 
 public boolean isSupported()
 {
    return supported;
 }
 
 /**
  * <code>isInitialized</code> checks wehther the R/3 feature is initialized.
  *
  * @return     TRUE if the R/3 feature is initialized and FALSE otherwise
  */

  public boolean isInitialized()
  {
    return initialized;
  }
  
 
 String name;
 String rfmName;
 boolean supported;
 boolean initialized;
}
