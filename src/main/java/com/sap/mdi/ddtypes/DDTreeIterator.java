package com.sap.mdi.ddtypes;

import java.util.HashMap;

/**
*
* Allows to iterate over a DDObject tree
*/
public class DDTreeIterator {

    /**
     * Maps each DDUserDefType reached on the way down to the node it was reached from. The upward
     * walk uses this map instead of getParent, which is not set for shared types.
     */
    private HashMap parentChildPairs = new HashMap();         //stores parent child associations


    private DDObject root = null;
    private DDTreeContentHandler treeContentHandler = null;
    private DDObject currentNode = null;
    /**
     * 1 means the next step descends into children; -1 means it moves to a sibling or back up.
     */
    private int currentDirection = 1;
    private int currentDepth = 0;
    private boolean builtInIsOpen = false;

/**
* constructs a DDTreeIterator
* @param root the root of the DDTreeIterator
*/
public DDTreeIterator(DDObject root) {
    this.root = root;
    this.currentNode = this.root;
}

/**
* constructs a DDTreeIterator
* @param root the root of the DDTreeIterator
* @param treeContentHandler a DDTreeContentHandler for callbacks of the iterator
*/
public DDTreeIterator(DDObject root, DDTreeContentHandler treeContentHandler) {
    this.root = root;
    this.currentNode = this.root;
    this.treeContentHandler = treeContentHandler;
}

/**
* starts tree walking with a callback the tree content handler
*/
public void navigate() {

    // Needs the handler from the second constructor. The loop ends before coming back up to the
    // root, so no endNode is sent for the root.
    treeContentHandler.startTree();
    treeContentHandler.startNode(root, 0);

    DDObject nextNode;
    while((nextNode = nextByWalk()) != null) {

        // Built-in types get startNode and endNode together at the same depth.
        if (nextNode instanceof DDBuiltInType) {
            treeContentHandler.startNode(nextNode, currentDepth);
            treeContentHandler.endNode(nextNode, currentDepth);
        } else if (currentDirection > 0) {
            treeContentHandler.startNode(nextNode, currentDepth);
        } else {
            treeContentHandler.endNode(nextNode, currentDepth);
        }
    }

    treeContentHandler.endTree();
}

/**
* skip substructures when executing nextByWalk
*/
public void skipSubtree() {
    // Takes effect on the next nextByWalk: the current node's children are not entered, and the
    // walk moves to its sibling or parent.
    currentDirection = -1;
}

/**
* go forward in the ddobject tree (inorder)
* @return the next following DDObject or null if the iterator is already at the end of the tree
*/
public DDObject nextForward() {

    DDObject nextNode = null;

    while (true) {

        nextNode = nextByWalk();
        // Upward steps are dropped, so only nodes reached on the way down are returned; the final
        // null ends the loop.
        if (currentDirection < 0 && nextNode != null) {
            continue;
        } else {
            return nextNode;
        }
    }
}

/**
* go to and get the next DDNode dureing the walk of the tree
* @return the next DDNode or null if there is no further object in the tree
*/
public DDNode next() {

    // Second call for a built-in: returns it again as closed, without moving.
    if (builtInIsOpen) {
        builtInIsOpen = false;
        return new DDNode(currentNode, false, currentDepth);
    }

    DDObject node = nextByWalk();
    if (node == null) {
        return null;
    }
    if (node instanceof DDBuiltInType) {
        builtInIsOpen = true;
    }

    return new DDNode(node, (currentDirection == 1), currentDepth);
}

/**
* get the parentobject associated to the specified child
* @param child the child whose parent is looked up
* @return the parentobject associated to the specified child
*/
protected DDObject getParentForChild(DDObject child) {
    return (DDObject)parentChildPairs.get(child);
}

/**
* set a parent child relationship
* @param child the DDObject without any components
* @param parent the parent of the child
*/
protected void setParentChildPair(DDObject child, DDObject parent) {
    parentChildPairs.put(child, parent);
}

/**
* go to the next DDObject in the structure
* @return the next DDObject or null if there is no further object in the tree
*/
public DDObject nextByWalk() {

    // First tries to descend to the first child; with no child, the walk switches to upward mode
    // in this same call.
    if (currentDirection > 0) {
        DDObject nextChild = currentNode.getChild();
        if (nextChild == null) {
            currentDirection = -1;
        } else {
            if (nextChild instanceof DDUserDefType) {
                setParentChildPair(nextChild, currentNode);
            }
            currentNode = nextChild;
            currentDepth++;
        }
    }

    if (currentDirection < 0) {

        // Reaching the root while moving up ends the walk, so it never leaves the root's subtree.
        if (currentNode == root) {
            return null;
        }

        DDObject nextSibling = currentNode.getNext();
        if (nextSibling == null) {
            // User defined types go up through the recorded pair, other nodes through getParent.
            if (currentNode instanceof DDUserDefType) {
                currentNode = getParentForChild(currentNode);
            } else {
                currentNode = currentNode.getParent();
            }
            currentDepth--;
        } else {
            currentNode = nextSibling;
            // After moving to a sibling the direction turns back down, so the sibling's children
            // are entered next.
            currentDirection = 1;
        }
    }

    return currentNode;
}

/**
* go to the next DDObject in the structure. While doing this
* the navigated structure is printed
* @return the next DDObject or null if there is no further object in the tree
*/
public DDObject nextWithPrint() {

    String prefix ="";

    DDObject next = nextForward();

    if (next != null) {
        // Two spaces of indent per level. Example: depth 2 prints "    2  " followed by the
        // object.
        for (int i = 1; i <= currentDepth; i++) prefix += "  ";
        System.out.println(prefix + currentDepth + "  " + next);
    }

    return next;
}

/**
* checks the current direction of the iterator
* @return a value > 0 if the iterator walks down the DDObject tree, a value < 0 if the iterator walks up the tree.
*/
public int getCurrentDirection() {
    return currentDirection;
}

/**
* checks the current depth of the iterator
* @return the current depth of the iterator in the DDObject tree
*/
public int getCurrentDepth() {
    return currentDepth;
}

}
