package com.sap.mdi.ddtypes;

import com.sap.mw.jco.JCO;

/**
*
* The repesentation of an ABAP DDIC compound  database structure (flat structure)
* which is attached to a database table or view.
*/
public class DDFlatStructure extends DDStructure {

/**
*
* constructs a DDFlatStructure
* @param factory the DDFactory that was used to create this DDFlatStructure
* @param x030l the corresponding record from the X030L structure for this DDFlatStructure
* @param tabclass the table class of this DDFlatStructure
* @param dfiestab the DFIES table for this DDFlatStructure
*/
public DDFlatStructure(DDFactory factory, JCO.Record x030l, String tabclass,
                    JCO.Table dfiestab) {

    // All field handling, including position numbering and skipping of nested components, is done
    // by DDStructure.
    super(factory, x030l, tabclass, dfiestab);

}

}
