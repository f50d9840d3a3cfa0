package com.sap.mdi;

// -----------------------------------------------------------------------------
// AKHNode
// -----------------------------------------------------------------------------

/**
 * AKHNode.<br>
 * <br>
 * Encapsulates an AKH node.
 */
public class AKHNode {
	/**
	 * Walked upward by callers; stays null for a root node.
	 */
	AKHNode parent;
	AKHNodes children = new AKHNodes();
	/**
	 * Cursor shared by getFirstChild and getNextChild. It stays null until getFirstChild runs, and
	 * nested loops over this node's children move the same cursor.
	 */
	java.util.Iterator childIterator;
	boolean leaf;
	String nr;
	String id;
	String fullname;
	String name;
	String description;

	/**
	 * AKHNode.
	 */
	AKHNode() {
	}

	/**
	 * Returns the present number of children in this AKHNode.
	 * 
	 * @return the present number of children in this AKHNode.
	 */
	public int getChildrenCount() {
		return this.children.getSize();
	}

	/**
	 * Returns the collection of children of this AKHNode.
	 * 
	 * @return the collection of children of this AKHNode.
	 */
	public AKHNodes getChildren() {
		return this.children;
	}

	/**
	 * Returns the child AKHNode at the index position.
	 * 
	 * @return the child AKHNode at the index position.
	 */
	public AKHNode getChild(final int index) {
		return this.children.getAKHNode(index);
	}

	/**
	 * Returns the first child of this AKHNode.
	 * 
	 * @return the first child of this AKHNode.
	 */
	public AKHNode getFirstChild() {
		// Starting a new pass replaces the cursor, so any pass already running over this node's
		// children is reset.
		this.childIterator = this.children.getSequentialIterator();

		if (this.childIterator.hasNext())
			return (AKHNode) this.childIterator.next();
		else
			return null;
	}

	/**
	 * Returns the next child of this AKHNode.
	 * 
	 * @return the next child of this AKHNode.
	 */
	public AKHNode getNextChild() {
		// Calling this before getFirstChild throws a NullPointerException, because the cursor is
		// still null.
		if (this.childIterator.hasNext())
			return (AKHNode) this.childIterator.next();
		else
			return null;
	}

	/**
	 * Returns the index of the given node among the children of this AKHNode.
	 * 
	 * @return the index of the given child node, or -1 if it is not a child.
	 */
	public int getIndex(final AKHNode treeNode) {
		AKHNode node;
		int count = this.children.getSize();

		for (int i = 0; i < count; i++) {
			node = this.children.getAKHNode(i);
			// The match uses identity (==), not equals, so a different node object with the same
			// ID is not found.
			if (node == treeNode) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the ID of this AKHNode.
	 * 
	 * @return the ID of this AKHNode.
	 */
	public String getId() {
		return this.id;
	}

	/**
	 * Returns the full name of this AKHNode.
	 * 
	 * @return the full name of this AKHNode.
	 */
	public String getFullName() {
		return this.fullname;
	}

	/**
	 * Returns the name of this AKHNode.
	 * 
	 * @return the name of this AKHNode.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Returns the short description of this AKHNode.
	 * 
	 * @return the short description of this AKHNode.
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Returns the parent AKHNode of this AKHNode or <b>null</b> if this node
	 * has no parent.
	 * 
	 * @return the parent AKHNode of this AKHNode or <b>null</b> if this node
	 *         has no parent.
	 */
	public AKHNode getParent() {
		return this.parent;
	}

	/**
	 * Determines if this AKHNode is a leaf of the AKH tree.
	 * 
	 * @return <b>true</b> if this AKHNode is a leaf
	 */
	public boolean isLeaf() {
		return this.leaf;
	}

	/**
	 * Initializes this AKHNode.
	 */
	void init(final ObjectFactory bof) throws MetaDataAccessException {
		// The factory is given this node. Nothing here fills the children collection directly.
		bof.initAKHNodes(this);
	}
}

// -------------- end of AKHNode ---------------------------------------------
