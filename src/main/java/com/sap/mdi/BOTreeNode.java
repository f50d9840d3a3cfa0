package com.sap.mdi;

/**
 * This class represents a business object tree node. It is either a node that
 * has children or a node that refers to a specific business object type (see
 * class BOType). The field <b>isBOType</b> decides whether the node is a leaf
 * or a normal node.
 */
public final class BOTreeNode {

  //! Identifies the parent business object type tree node.
  BOTreeNode parent;
  //! Identifies the child business object type tree nodes.
  BOTreeNodes children = new BOTreeNodes();
  //! Identifies whether this node represents a business object type or not.
  boolean isBOType;
  //! If this node represents a business object type, it is stored here.
  BOType boType;
  //! Name of business object or name of node.
  String name;
  //! Description of business object or name of node.
  String description;

  /**
  * Initializes a business object type tree node (public creation not allowed).
  */
  BOTreeNode() {
  }

  /**
  * Returns the children of this business object type tree node.
  *
  * @return BOTreeNodes Collection of children.
  */
  public BOTreeNodes children() {
    // Returns this node's own collection, not a copy, so changes to it change this node's
    // children.
    return(children);
  }

  /**
  * Returns true if the receiver allows children.
  *
  * @return boolean True means yes
  */
  public boolean getAllowsChildren() {
    // Leaf status and allowing children both come from isBOType, so isLeaf() and
    // getAllowsChildren() always return opposite values.
    return(!isBOType);
  }

  /**
  * Returns the business object type for this node. If the node does not
  * represent a business object type, null is returned.
  *
  * @return BOType Business object type of this node
  */
  public BOType getBOType() {
  
    // A boType stored on a node whose isBOType flag is false is never returned.
    if (!isBOType) {
        return(null);
    }
    else {
        return(boType);
    }
  }

  /**
  * Returns the child located at the specified index in this nodes collection.
  *
  * @param index The location in the children collection.
  * @return BOTreeNode Child tree node
  */
  public BOTreeNode getChildAt(int index) {
    return(children.getBOTreeNode(index));
  }

  /**
  * Returns the number of children in the BOTreeNodes collection.
  *
  * @return int
  */
  public int getChildCount() {
    return(children.getSize());
  }

  /**
  * Returns the description of this business object tree node.
  *
  * @return String Description of business object or name of node.
  */
  public String getDescription() {
    return(description);
  }

  /**
  * Returns the index of node in this collection of nodes. If the node is not
  * a child of this collection, returns -1.
  *
  * @param treeNode Object to be searched in the tree.
  * @return int
  */
  public int getIndex(BOTreeNode treeNode) {

    // Keep on going one-by-one until the desired business object type
    // has been found. Return the respective index. If not found return -1.

    int count = children.getSize();
    for (int i = 0; i < count; i++) {
      BOTreeNode node = children.getBOTreeNode(i);
      // Compares by identity, so a different object with the same name is not found. Every child
      // is scanned, so the cost grows with the child count.
      if (node == treeNode) {
          return(i);
      }
    }
    return(-1);

  }

  /**
  * Returns the name of this business object tree node.
  *
  * @return String Name of business object or name of node.
  */
  public String getName() {
    return(name);
  }

  /**
  * Returns the parent of this node.
  * @return BOTreeNode Parent node
  */
  public BOTreeNode getParent() {
    return(parent);
  }

  /**
  * Initialize this business object tree node. The call is redirected to the
  * initBOTreeNode method of the object factory.
  *
  * @param bof Holder of db connection definition.
  */
  void init(ObjectFactory bof) throws MetaDataAccessException {
    // All loading is done by the factory. This node keeps no reference to it.
    bof.initBOTreeNode(this);
  }

  /**
  * Returns the receiver's isBOType.
  *
  * @return boolean If true then no children allowed
  */
  public boolean isBOType() {
    return(isBOType);
  }

  /**
  * Returns true if the receiver is a leaf.
  *
  * @return boolean True means yes
  */
  public boolean isLeaf() {
    return(isBOType);
  }

}
