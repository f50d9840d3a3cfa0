package com.sap.mdi;

/**
 * Contains purchase order release code data.
 */
public final class POReleaseCode extends SpecificItem {
	
    /**
     * Creates an instance of POReleaseCode.
     */
    POReleaseCode() {
        super();
    }

	/**
	 * Creates an instance of POReleaseCode.
	 * @param code The code of the release code.
	 * @param description The description of the release code.
	 * @param parent The parent of the release code.
	 */
	POReleaseCode(String code, String description, GenericCollection parent) 
        { 
            // All state is handled by SpecificItem; this subclass adds none.
            super(code, description, parent);
        }
}
