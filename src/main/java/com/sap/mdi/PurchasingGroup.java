/*
 * Holds one purchasing group as a code and description item passed with its parent collection to
 * SpecificItem.
 */
package com.sap.mdi;

/**
 * Purchasing group.
 */

public final class PurchasingGroup extends SpecificItem {

    PurchasingGroup() {}

    PurchasingGroup(String code, String description, GenericCollection parent) {
        super(code, description, parent);
    }

}
