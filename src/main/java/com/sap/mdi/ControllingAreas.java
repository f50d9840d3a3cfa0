package com.sap.mdi;

public final class ControllingAreas extends SpecificCollection
{

/**
 * The <code>ControllingAreas</code> class represents a collection of
 * SAP controlling areas.
 */

ControllingAreas() 
{}

/**
 * <code>getControllingArea</code> returns a controlling area specified by an index
 *
 * @param    index   index
 * @return   controllingArea
 */

public ControllingArea getControllingArea(int index)
{
    return (ControllingArea) getItem(index);
}

/**
 * <code>getControllingArea</code> returns a controlling area specified by a code
 *
 * @param    code        controlling area
 * @return   controllingArea
 */

public ControllingArea getControllingArea(String code)
{
    return (ControllingArea) getInternalItem(code);
}

/**
 * The factory must be stored first: each ControllingArea later loads its details through
 * parent.bof.
 */
void init(ObjectFactory bof) throws GenericCollectionException
{
    this.bof = bof;    
    bof.initControllingAreas(this);
}

}
