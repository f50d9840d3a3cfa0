package com.sap.mdi;

import java.util.Vector;

/**
 * Contains match code conditions.
 */
public final class MatchCodeConditions {

    /**
     * Vector of conditions.
     */
    Vector conditions = new Vector();

    /**
     * Creates an instance of MatchCodeConditions.
     */
    public MatchCodeConditions() {}

    /**
     * Adds a match code condition to this conditions object.
     * @param condition The match code condition to be added.
     */
    public void add(MatchCodeCondition condition) {
        // Conditions keep their insertion order. Duplicates and null are accepted because Vector
        // allows both.
        conditions.add(condition);
    }

    /**
     * Returns the number of conditions.
     * @return The number of conditions.
     */
    public int getSize() {
        return conditions.size();
    }
}
