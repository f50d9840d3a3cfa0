package com.sap.mdi;

// -----------------------------------------------------------------------------
// BOMethods
// -----------------------------------------------------------------------------

/**
 * BOMethods.<br>
 * <br>
 * This is a BAPI method containing collection object.
 */
public final class BOMethods extends BOCollection {
	/**
	 * Set by the caller. Methods reach the BOType and the factory through it.
	 */
	BOType parent; // a BOMethods knows its parent BOType

	/**
	 * BOMethods.
	 */
	BOMethods() {
	}

	public BOMethod getBOMethod(final int index) {
		return (BOMethod) getItem(index);
	}

	public BOMethod getBOMethod(final String name) {
		// A null name throws a NullPointerException. Case is ignored because keys are stored
		// upper-cased.
		return (BOMethod) getItem(name.toUpperCase());
	}
}

// -------------- end of BOMethods -------------------------------------------
