package com.sap.mdi;

/**
 * Collection of payment methods.
 */

public final class PaymentMethods extends SpecificCollection {

    PaymentMethods() {}

    PaymentMethods(ObjectFactory bof) {
        super(bof);
    }

    /**
     * Gets the specific item stored at a specified position in this collection.
     *
     * @param index
     *            an integer greater than or equal to <tt>0</tt> and less than
     *            the collection size.
     * @return The retrieved specific item.
     */

    public PaymentMethod getPaymentMethod(int index) {
        // The cast assumes every item in this collection is a PaymentMethod; an item of any other
        // type makes it throw ClassCastException.
        return (PaymentMethod)getItem(index);
    }

    /**
     * Gets a specific item by code.
     *
     * @param code The code of an item.
     * @return The specific item.
     */

    public PaymentMethod getPaymentMethod(String code) {
        // Lookup by code goes through getInternalItem rather than the positional getItem.
        return (PaymentMethod)getInternalItem(code);
    }

    /**
     * @undocumented
     */

    void init(ObjectFactory bof) throws GenericCollectionException {
    }

}
