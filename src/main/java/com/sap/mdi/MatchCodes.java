package com.sap.mdi;

/**
 * Contains match code data.
 */
public final class MatchCodes {

    /**
     * The collection of match codes.
     */
    SmartCollection codes = new SmartCollection();

    /**
     * The object type of a match code collection.
     */
    String objectType;

    /**
     * The object name of a match code collection.
     */
    String objectName;

    /**
     * The method name of a match code collection.
     */
    String methodName;

    /**
     * The parameter name of a match code collection.
     */
    String parameterName;

    /**
     * The field name of a match code collection.
     */
    String fieldName;

    /**
     * The object factory used to create the match code collection.
     */
    ObjectFactory bof;

    /**
     * Creates an instance of match codes.
     */
    MatchCodes() {}

    /**
     * Adds a match code to the collection.
     * @param code The match code to be added to the collection.
     */
    void add(MatchCode code) 
    {
        // The key is getName as it stands. Both exists and getMatchCode(String) upper-case their
        // argument, so stored names are expected in upper case.
        codes.add(code, code.getName());
    }

    /**
     * Returns true if the match code instance with the given name exists.
     * @return True if the match code instance with the given name exists.
     */
    public boolean exists(String name)
    {
        // The name is upper-cased to match the stored keys. A null name throws
        // NullPointerException.
        return codes.exists(name.toUpperCase());
    }

    /**
     * Returns the match code instance with the given index.
     * @param index The index of the match code in the collection.
     */
    public MatchCode getMatchCode(int index) 
    {
        // The cast assumes that only MatchCode items are stored in this collection.
        return (MatchCode) codes.getItem(index);
    }

    /**
     * Returns the match code instance with the given name.
     * @param name The name of the match code in the collection.
     * @return The match code with the given name.
     */
    public MatchCode getMatchCode(String name) 
    {
        // The lookup ignores case through upper-casing. A null name throws NullPointerException.
        return (MatchCode) codes.getItem(name.toUpperCase());
    }

    /**
     * Returns the size of the collection.
     * @return The number of match codes in the collection.
     */
    public int getSize() 
    {
        return codes.getSize();
    }
}
