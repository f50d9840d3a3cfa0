package com.sap.mdi;

/**
 * Contains a match code condition.
 */
public final class MatchCodeCondition {

    /**
     * Name of the field.
     */
    String field;

    /**
     * Include or exclude flag.
     */
    boolean include;

    /**
     * Logical operator.
     */
    MatchCodeConditionOperator operator;

    /**
     * Low boundary.
     */
    String low;

    /**
     * High boundary.
     */
    String high;

    /**
     * Creates an instance of MatchCodeCondition.
     */
    public MatchCodeCondition(String field,
                              boolean include,
                              MatchCodeConditionOperator operator,
                              String low,
                              String high) 
    {
        // Values are stored as given with no null or consistency checks, so a null operator, or a
        // high value with a single-value operator, is accepted here.
        this.field = field;
        this.include = include;
        this.operator = operator;
        this.low = low;
        this.high = high;
    }
}
