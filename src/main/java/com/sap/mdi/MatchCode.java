package com.sap.mdi;

/**
 * Contains match code data.
 */
public final class MatchCode {

    /**
     * Match code name.
     */
    String name;

    /**
     * Match code type.
     */
    String type;

    /**
     * Match code description.
     */
    String description;

    /**
     * MatchCodes collection identifier.
     */
    MatchCodes parent;

    /**
     * Match code fields.
     */
    HelpvaluesFields hvfs = null;

    /**
     * Creates an match code instance.
     */
    MatchCode() {}

    /**
     * Returns the match code data selected with the given conditions.
     * @param conditions The conditions to be used for the selection of the
     * data.
     * @return The data retrieved from the corresponding table of the R/3
     * system.
     * @throws ObjectFactoryException
     */
    public String[][] getData(MatchCodeConditions conditions)
        throws ObjectFactoryException 
    {
        // The help value fields are fetched first because the data request takes them as an
        // argument. The call also caches them in hvfs.
        getHelpvaluesFields();
        // All five selection keys and the factory come from the owning MatchCodes collection, so
        // parent must be set before this is called.
        return parent.bof.getMatchCodeData(parent.objectType,
                                           parent.objectName ,
                                           parent.methodName,
                                           parent.parameterName,
                                           parent.fieldName,
                                           name,
                                           type,
                                           hvfs,
                                           conditions);
    }

    /**
     * Returns the description of this match code.
     * @return The description of this match code.
     */
    public String getDescription() 
    {
        return description;
    }

    /**
     * Returns the help value fields of this match code.
     * @return The help value fields of this match code.
     */
    public HelpvaluesFields getHelpvaluesFields() 
        throws ObjectFactoryException
    {
        // The fields are fetched once and then cached. A thrown exception leaves hvfs null, so the
        // next call fetches again. A null result from the factory also causes a fetch on every
        // call.
        if (hvfs == null)
        {
            hvfs = parent.bof.getHelpvaluesFieldsForMatchCode(
                                parent.objectType,
                                parent.objectName,
                                parent.methodName,
                                parent.parameterName,
                                parent.fieldName,
                                name,
                                type);
        } // if
        return hvfs;
    }

    /**
     * Returns the name of this match code.
     * @return The name of this match code.
     */
    public String getName() 
    {
        return name;
    }

    /**
     * Returns the type of this match code.
     * @return The type of this match code.
     */
    public String getType() 
    {
        return type;
    }
}
