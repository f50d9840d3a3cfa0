package com.sap.mdi;

public final class Features
{

/**
 * The <code>Features</code> class represents a list of
 * SAP R/3 features.
 */         
 
Features()
{

}

void add(String name, String rfmName, boolean supported, boolean initialized)
{
    Feature feature = new Feature(name, rfmName, supported, initialized);
    // Keyed by name exactly as given, with no upper-casing, unlike the descriptor collections.
    features.add(feature, name);
}

boolean isSupported(String name) throws MetaDataAccessException
{
    // Asks the factory rather than the stored Feature. bof is null unless package code sets it,
    // and a null bof throws NullPointerException.
    return bof.isSupported(name);
}

/**
 * <code>getSize</code> gets the number of R/3 features in the list.
 *
 * @return  number of features
 */

public int getSize()
{
      return features.getSize();
}

/**
 * <code>getFeature</code> gets a specific R/3 feature, through an index.
 *
 * @param  index   index of the R/3 feature
 * @return         the specifc R/3 feature
 */

public Feature getFeature(int index)
{
     return (Feature) features.getItem(index);
}

SmartCollection features = new SmartCollection();
ObjectFactory bof = null;

}
