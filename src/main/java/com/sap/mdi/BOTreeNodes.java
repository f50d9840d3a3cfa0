package com.sap.mdi;

/**
 * This class represents a collection of business object type tree nodes.
 */
public final class BOTreeNodes extends BOCollection {

  /**
  * Initializes this business object type tree nodes collection.
  * Public creation not allowed.
  */
  BOTreeNodes() {
  }
 
  /**
  * Returns the specified business object type tree node from this collection.
  *
  * @param index The position in this collection.
  * @return BOTreeNode
  */
  public BOTreeNode getBOTreeNode(int index) {
    // Items must be BOTreeNode instances. Anything else throws ClassCastException here.
    return((BOTreeNode) getItem(index));
  }
}
