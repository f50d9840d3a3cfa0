package com.sap.mdi;

/**
 * Existing operators.
 */
public final class MatchCodeConditionOperator extends com.sap.mdi.Type {

    /**
     * This is the two-letter operator code, for example "BT" for BETWEEN. It stays null for
     * instances made with the two-argument constructor.
     */
    private String operator;
    /**
     * Object representing the logical operator equal.
     */
    public static final 
        MatchCodeConditionOperator EQUAL = new MatchCodeConditionOperator(
                                                    0, "EQ", "Equal");

    /**
     * Object representing the logical operator not equal.
     */
    public static final 
        MatchCodeConditionOperator NOT_EQUAL 
            = new MatchCodeConditionOperator(1, "NE", "Not Equal");

    /**
     * Object representing the logical operator greater than.
     */
    public static final 
        MatchCodeConditionOperator GREATER_THAN 
            = new MatchCodeConditionOperator(2, "GT", "Greater Than");

    /**
     * Object representing the logical operator less than.
     */
    public static final 
        MatchCodeConditionOperator LESS_THAN 
            = new MatchCodeConditionOperator(3, "LT", "Less Than");

    /**
     * Object representing the logical operator less or equal.
     */
    public static final 
        MatchCodeConditionOperator LESS_OR_EQUAL 
            = new MatchCodeConditionOperator(4, "LE", "Less or Equal");

    /**
     * Object representing the logical operator containing pattern.
     */
    public static final 
        MatchCodeConditionOperator CONTAINING_PATTERN
			= new MatchCodeConditionOperator(5, "CP", "Containing Pattern");

    /**
     * Object representing the logical operator not containing 
     * pattern.
     */
    public static final 
        MatchCodeConditionOperator NOT_CONTAINING_PATTERN 
            = new MatchCodeConditionOperator(6, "NP", "Not containing Pattern");

    /**
     * Object representing the logical operator between.
     */
    public static final 
        MatchCodeConditionOperator BETWEEN
            = new MatchCodeConditionOperator(7, "BT", "BeTween");

    /**
     * Object representing the logical operator not between.
     */
    public static final 
        MatchCodeConditionOperator NOT_BETWEEN 
            = new MatchCodeConditionOperator(8, "NB", "Not Between");

    /**
     * Creates an instance of MatchCodeConditionOperator.
     */
    protected MatchCodeConditionOperator(int value, String desc) {
        // This constructor leaves operator null, so getOperator returns null for such instances.
        super(value, desc);
    }

    /**
     * Creates an instance of MatchCodeConditionOperator.
     * @param value Object identifier.
     * @param operator Logical operator.
     * @param desc Object description.
     */
    protected MatchCodeConditionOperator(
        int value, String operator, String desc) 
    {
        // The public constants use values 0 to 8 in declaration order, each paired with its
        // two-letter code.
        super(value, desc);
        this.operator = operator;
    }

    /**
     * Returns the logical operator associated with an object instance.
     * @return The R/3 logical operator.
     */
    String getOperator() 
    {
        // This returns the stored two-letter code, or null when the instance was built without
        // one.
        return operator;
    }
}
