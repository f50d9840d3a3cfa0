package com.sap.mdi.ddtypes;

/**
 *
 * An interface for the handler of callback events
 * from a DDTreeIterator. The callback events provide information about the current node during
 * the walk of the iterator.
 */
public interface DDTreeContentHandler {

/** is called at the beginning of the tree traversal
 */
public void startTree();

/**
 * is called right at the beginning of the encountered node
 * @param ddObj the DDObject associated with the current node
 * @param depth the depth of this object in the tree
 */
public void startNode(DDObject ddObj, int depth);

/**
 * is called exactly at the end of the encountered node
 * @param ddObj the DDObject associated with the current node
 * @param depth the depth of this object in the tree
 */
public void endNode(DDObject ddObj, int depth);

/**
 * is called when the tree traversal has completed
 */
public void endTree();

}
