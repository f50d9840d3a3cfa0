package com.sap.mdi;

/**
 * Contains purchase order release strategy data.
 */
public final class POReleaseStrategy extends SpecificItem {
	
    /**
     * Creates an instance of POReleaseStrategy.
     */
    POReleaseStrategy() {
        super();
    }

	/**
	 * Creates an instance of POReleaseStrategy.
	 * @param code The code of the release strategy.
	 * @param description The description of the release strategy.
	 * @param parent The parent of the release strategy.
	 */
	POReleaseStrategy(String code, String description, GenericCollection parent) 
        { 
            // All state is handled by SpecificItem; this subclass adds nothing of its own.
            super(code, description, parent);
        }
}
