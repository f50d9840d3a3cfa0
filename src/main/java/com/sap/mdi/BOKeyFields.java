package com.sap.mdi;

/**
 * BOKeyFields.<br>
 * <br>
 * This is a BOT KeyField containing collection object.
 */
public final class BOKeyFields extends BOCollection {
	/**
	 * Set by the caller. Key fields reach the factory through it.
	 */
	BOType parent;

	/**
	 * BOKeyFields.
	 */
	BOKeyFields() {
	}

	/**
	 * Returns the BOKeyField at the index position.
	 * 
	 * @return the BOKeyField at the index position.
	 */
	public BOKeyField getBOKeyField(final int index) {
		return (BOKeyField) getItem(index);
	}

	/**
	 * Returns the BOKeyField recognized by name.
	 * 
	 * @return the BOKeyField recognized by name.
	 */
	public BOKeyField getBOKeyField(final String name) {
		return (BOKeyField) getItem(name.toUpperCase());
	}

	/**
	 * Return an iterator on the collection in insert order.
	 * 
	 * @return an iterator on the collection.
	 */
	public java.util.Iterator getIterator() {
		// Overrides the base class so key fields come back in the order they were added, not
		// sorted by name.
		return getSequentialIterator();
	}
}

// -------------- end of BOKeyFields ------_---------------------------------
