package com.sap.mdi.ddtypes;

/**
*
* represents a node in a DDTreeIterator during a walk over a DDIC structure
*/
public class DDNode {

        /**
         * Holds a snapshot of the iterator state at the time DDTreeIterator.next built it; later
         * moves of the iterator do not change it.
         */
        private DDObject ddObject = null;
        /**
         * For a built-in type, next returns two nodes at the same depth: first open, then closed.
         */
        private boolean isOpen = false;
        private int depth = 0;

/**
* Constructs a DDNode. A DDNode is used to describe the various components of a DDIC object
* when its structure is being traversed
* @param ddObject the DDObject for this node.
* @param isOpen true if this DDObject is an inner node in the structure or is opened when the iterator
* is at this node.
* @param depth the depth in the object tree at which this DDNode is located
*/
public DDNode(DDObject ddObject, boolean isOpen, int depth) {
    this.ddObject = ddObject;
    this.isOpen = isOpen;
    this.depth = depth;
}

/**
* the DDObject for this DDNode
* @return the DDObject that corresponds to this DDNode
*/
public DDObject getDDObject() {
    return ddObject;
}

/**
* is this DDNode an inner node or is opened?
* @return true if this DDNode is an inner node or is opened, false otherwise
*/
public boolean isOpen() {
    return isOpen;
}

/**
* get the depth associated wtih the DDObject of this DDNode
* @return the depth of this DDNode in the object structure hierarchy
*/
public int getDepth() {
    return depth;
}

}
