package com.sap.mdi.ddtypes;

/**
*
* The base class for any ABAP DDIC type
*/
public abstract class DDType extends DDObject {

/**
* constructs a DDType
* @param factory the DDFactory that should be used to create this DDType
*/
public DDType(DDFactory factory) {
    // Common base of DDReferenceType and DDUserDefType; adds no state.
    super(factory);
}

}
