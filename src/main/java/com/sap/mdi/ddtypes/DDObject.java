package com.sap.mdi.ddtypes;

/**
*
* The base class for the representation of an ABAP DDIC object.
*/
public abstract class DDObject {

     private String name = " ";
     /**
      * A childName of " " means no named child, and getChild then returns only what was set
      * directly.
      */
     private String childName = " ";

     /**
      * child is the first component, next links siblings, and parent points back up. Shared user
      * defined types have no parent set; DDTreeIterator records its own parent for them.
      */
     private DDObject child = null;
     private DDObject parent = null;
     private DDObject next = null;

     private boolean isSubtreeComplete = false;

     private DDFactory factory = null;


/**
* constructs a DDObject. A DDObject can be seen as a node or component of an ABAP DDIC structure
* @param factory the DDFactory that was used to create this DDObject
*/
public DDObject(DDFactory factory) {
    this.factory = factory;
}

/**
* get the DDFactory that was used to create this DDObject
* @return the DDFactory that was used to create this DDObject
*/
public DDFactory getFactory() {
    return factory;
}

/**
* get the name of this DDObject
* @return the name of this DDObject
*/
public String getName() {
    return name;
}

/**
* set the name for this DDObject
* @param name the new name for this DDObject
*/
protected void setName(String name) {
    this.name = name;
}

/**
*if this DDObject represents an ABAP DDIC structure that has substructures
* then the names of these substructures are stored in childName
* @return the name of a substructure that is included in this DDObject
*/
public String getChildName() {
    return childName;
}

/**
* set the name of a substructure for this DDObject
* @param childName the name of a substructure that is included in this DDObject
*/
protected void setChildName(String childName) {
    this.childName = childName;
}

/**
* if this DDObject represents an ABAP DDIC structure that has composite fields then the first
* composite field for this DDObject is available from this method
* @return the first composite field
*/
public DDObject getChild() {
    // Lazy lookup: the first call with a named child asks the factory and caches the result. A
    // null result is not cached, so later calls ask again.
    if (child == null && childName != " ") {
        child = factory.getDDObject(childName);
    }
    return child;
}

/**
* set the first composite field for this DDObject
* @param child the first composite field for this DDObject
*/
protected void setChild(DDObject child) {
    this.child = child;
}

/**
* each DDObject is a composite field that is contained in the DDObject or structure represents
* a DDIC structure this method provides access to the parent DDObject (structure) for this DDObject
* @return the parent of this DDObject
*/
public DDObject getParent() {
    return parent;
}

/**
* set the parent for this DDObject
* @param parent the parent for this DDObject
*/
protected void setParent(DDObject parent) {
    this.parent = parent;
}

/**
* if this DDObject is a composite field of a DDIC structure then
* get the next compsite field of this DDIC structure
* @return the next composite field
*/
public DDObject getNext() {
    return next;
}

/**
* set the next composite field for this DDObject
* @param next the next composite field for this DDObject
*/
protected void setNext(DDObject next) {
    this.next = next;
}

/**
* this method returns true if the subtree of this DDObject
* has been marked as completely created.
* @return true if the subtree is created completely
*/
public boolean isSubtreeComplete() {
    return isSubtreeComplete;
}

/**
* this method marks the subtree of this DDObject as completely created
*/
public void markAsCompleteSubtree() {
    isSubtreeComplete = true;
}

/**
* creates a string representation of this instance
* @return a string representation of this instance
*/
public String toString() {

    // Example: a DDStructure named T1 prints as "com.sap.mdi.ddtypes.DDStructure T1".
    return ("" + getClass().getName() + " " + name);
}

/**
* print the complete directed subtree for this DDObject
*/
public void fullPrint() {
    // The root is printed first without indent. nextWithPrint then prints every node below it with
    // its depth, and the empty loop body only drives the walk to its end.
    DDTreeIterator iterator = new DDTreeIterator(this);
    System.out.println(this);
    while( iterator.nextWithPrint() != null){}
}

}
