package com.sap.mdi;

// -----------------------------------------------------------------------------
// AKHNodes
// -----------------------------------------------------------------------------

/**
 * AKHNodes.<br>
 * <br>
 * This is a collection of AKH nodes.
 */
public final class AKHNodes extends BOCollection {
	/**
	 * This cursor is separate from any AKHNode's cursor. It is null until getFirstChild runs, so
	 * calling getNextChild first throws a NullPointerException.
	 */
	java.util.Iterator childIterator;

	/**
	 * AKHNodes.
	 */
	AKHNodes() {
	}

	/**
	 * Returns the AKHNode at the index position.
	 * 
	 * @return the AKHNode at the index position.
	 */
	public AKHNode getAKHNode(final int index) {
		return (AKHNode) getItem(index);
	}

	/**
	 * Returns the AKHNode with the specified ID.
	 * 
	 * @return the AKHNode with the specified ID.
	 */
	public AKHNode getAKHNode(final String id) {
		// BOCollection upper-cases the ID, so the lookup ignores case.
		return (AKHNode) getItem(id);
	}

	/**
	 * Returns the first element in the collection.
	 * 
	 * @return the first element in the collection.
	 */
	public AKHNode getFirstChild() {
		this.childIterator = getSequentialIterator();

		if (this.childIterator.hasNext())
			return (AKHNode) this.childIterator.next();
		else
			return null;
	}

	/**
	 * Returns the next element in the collection.
	 * 
	 * @return the next element in the collection.
	 */
	public AKHNode getNextChild() {
		if (this.childIterator.hasNext())
			return (AKHNode) this.childIterator.next();
		else
			return null;
	}
}

// -------------- end of AKHNodes --------------------------------------------
