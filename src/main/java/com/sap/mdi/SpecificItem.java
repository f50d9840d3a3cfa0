package com.sap.mdi;

/**
 * The SpecificItem class contains the common functionality for specific items involved in
 * One-to-Many relationships.
 * <p>
 * The data for child specific objects is queried via the parent specific objects.
 * <p>
 * To learn more about distribution channels and organizations search for 'Sales Organization' in the Google search engine.
 */
public abstract class SpecificItem extends GenericItem
{


    /**
     * Creates a SpecificItem.
     */
    SpecificItem()
    {
    }

    SpecificItem(String code, String description, GenericCollection parent)
    {
        super(code, description, parent);
    }

    /**
     * Returns a SpecificCollection object identified by index value provided.
     * <p>
     * Allows caller to navigate the hierarchy.
     * If there are no more children, this method will return a null value.
     *
     * @param childCollectionNo 0 returns a valid SpecificCollection if available
     * @return the associated specific collection object or <code>null</code> if none found
     */
    public SpecificCollection getChild(int childCollectionNo) throws GenericCollectionException
    {
        // By default there are no children. Subclasses that own child collections override this
        // for the child numbers they support.
        return null;
    }
}
