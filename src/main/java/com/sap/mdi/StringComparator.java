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
     * @param o1 the first object to be compared.
     * @param o2 the second object to be compared.
     * @return a negative integer, zero, or a positive integer as the
     *	       first argument is less than, equal to, or greater than the
     *	       second.
     * @throws ClassCastException the arguments cannot be compared by this
     *           comparator.
     */
    public int compare(Object o1, Object o2) {

        // An argument that is not a String throws ClassCastException, and a null throws
        // NullPointerException.
        String key1 = (String)o1;
        String key2 = (String)o2;
        // The comparison is case-sensitive and uses UTF-16 code units, so every upper-case letter
        // sorts before any lower-case one. That is why Rfms upper-cases its keys.
        return (key1.compareTo(key2));

    }

}
