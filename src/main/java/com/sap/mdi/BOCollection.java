package com.sap.mdi;

/**
 * BOCollection.<br>
 * <br>
 * This is the base collection class for all BO collections.
 */
public abstract class BOCollection {
	private SmartCollection internalCollection = new SmartCollection();

	/**
	 * BOCollection.
	 */
	BOCollection() {
	}

	/**
	 * Adds an item to this collection.
	 * 
	 * @param item
	 *            the item to add to this collection
	 * @param key
	 *            the unique key (within the collection) to identify the item
	 */
	void add(final Object item, final String key) {
		// Keys are stored upper-cased, so exists and getItem(String) must upper-case the same way
		// or stored items are not found. A null key throws a NullPointerException.
		this.internalCollection.add(item, key.toUpperCase());
	}

	/**
	 * Determines whether the key exists in this collection.
	 * 
	 * @param name
	 *            the unique key (within the collection) to identify the item
	 * @return <b>true</b> when the key exists in this collection.
	 */
	public boolean exists(final String name) {
		// Same case mapping as add. A null name throws instead of returning false.
		return this.internalCollection.exists(name.toUpperCase());
	}

	/**
	 * Returns the item at the index position in this collection.
	 * 
	 * @param index
	 *            the position of the requested item
	 * @return the item at the index position in this collection
	 */
	public Object getItem(final int index) {
		// Positional lookup uses no key, so no case mapping is applied.
		return this.internalCollection.getItem(index);
	}

	/**
	 * Returns the item in this collection identified by the key.
	 * 
	 * @param name
	 *            the requested item key
	 * @return the item in this collection identified by the key
	 */
	public Object getItem(final String name) {
		return this.internalCollection.getItem(name.toUpperCase());
	}

	/**
	 * Returns the iterator. The objects are returned in the sort order of the
	 * key names.
	 * 
	 * @return the iterator.
	 */
	public java.util.Iterator getIterator() {
		// Each call builds a new iterator, so separate passes do not share a position.
		return new SmartCollectionSortedIterator(this.internalCollection);
	}

	/**
	 * Returns the iterator. The objects are returned in the insert order to the
	 * collection.
	 * 
	 * @return the iterator.
	 */
	public java.util.Iterator getSequentialIterator() {
		return new SmartCollectionSequentialIterator(this.internalCollection);
	}

	/**
	 * Returns the count of all entries in this collection.
	 * 
	 * @return the count of all entries in this collection
	 */
	public int getSize() {
		return this.internalCollection.getSize();
	}
}

// ---------------- end of BOCollection --------------------------------------
