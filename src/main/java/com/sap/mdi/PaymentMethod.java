package com.sap.mdi;

/**
 * Contains payment method data.
 */
public final class PaymentMethod extends SpecificItem {
	
    /**
     * Creates an instance of PaymentMethod.
     */
    PaymentMethod() {
        super();
    }

	/**
	 * Creates an instance of PaymentMethod.
	 * @param code The code of the payment method.
	 * @param description The description of the payment method.
	 * @param parent The parent of the payment method.
	 */
	PaymentMethod(String code, String description, GenericCollection parent) 
        { 
            // Code, description and parent are all kept by SpecificItem; this subclass adds no
            // state.
            super(code, description, parent);
        }
}
