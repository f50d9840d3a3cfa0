package com.sap.mdi;

// -----------------------------------------------------------------------------
// BOExceptions
// -----------------------------------------------------------------------------

/**
 * BOExceptions.<br>
 * <br>
 * This is a BOException containing collection object.
 */
public final class BOExceptions extends BOCollection {
	/**
	 * Set by the BOMethod constructor when it creates this collection.
	 */
	BOMethod parent;

	/**
	 * BOExceptions.
	 */
	BOExceptions() {
	}

	/**
	 * Returns the BAPI exception at the index position.
	 * 
	 * @return the BAPI exception at the index position.
	 */
	public BOException getBOException(final int index) {
		return (BOException) getItem(index);
	}

	/**
	 * Returns the BAPI exception recognized by name.
	 * 
	 * @return the BAPI exception recognized by name.
	 */
	public BOException getBOException(final String name) {
		// The name is upper-cased here and again in BOCollection.getItem, which does no harm. A
		// null name throws a NullPointerException.
		return (BOException) getItem(name.toUpperCase());
	}
}

// ------------- end of BOExceptions -----------------------------------------
