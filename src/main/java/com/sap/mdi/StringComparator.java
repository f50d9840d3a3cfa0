package com.sap.mdi;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Internal use only.
 *
 * Comparator used in keys SortedMap of the SmartCollection to sort data in ascending order
 * by key.
 */
final class StringComparator implements Comparator, Serializable
{

    /**
     * Compares its two arguments for order.  Returns a negative integer,
     * zero, or a positive integer as the first argument is less than, equal
     * to, or greater than the second.<p>
     *
     * @param obj the first object to be compared.
     * @param obj1 the second object to be compared.
     * @return a negative integer, zero, or a positive integer as the
     *	       first argument is less than, equal to, or greater than the
     *	       second.
     * @throws ClassCastException the arguments cannot be compared by this
     *           comparator.
     */
    public int compare(Object obj, Object obj1) {

        String key1 = (String)obj;
        String key2 = (String)obj1;
        return (key1.compareTo(key2));

    }

}
