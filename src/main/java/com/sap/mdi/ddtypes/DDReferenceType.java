package com.sap.mdi.ddtypes;

import com.sap.mw.jco.JCO;

/**
*
* The representation of an ABAP DDIC reference type
* The object can represent either a reference to a user defined type or
* to a builtin type
*/
public class DDReferenceType extends DDType {

/**
*
* constructs a DDReferenceType
* @param factory the DDFactory that was used to create this DDReferenceType
* @param dfies the DFIES table for this DDReferenceType
* @param typeName the name of the type of the reference type
*/
public DDReferenceType(DDFactory factory, JCO.Record dfies, String typeName) {
    super(factory);

    // ANY, DATA, INSTANCE and OBJECT, as well as names accepted by DDBuiltInType.isBuiltIn, get a
    // built-in child now. Any other name is kept for lazy lookup through getChild.
    if ( DDBuiltInType.isBuiltIn(typeName) || (0 == typeName.compareToIgnoreCase("ANY")) ||
          (0 == typeName.compareToIgnoreCase("DATA")) || (0 == typeName.compareToIgnoreCase("INSTANCE")) ||
          (0 == typeName.compareToIgnoreCase("OBJECT")) ) {
        DDBuiltInType builtin = new DDBuiltInType(dfies, typeName);
        setChild(builtin);
        builtin.setParent(this);
    } else {
        setChildName(typeName);
    }
}

/**
 * Asks DD_GET_NAMETAB_HEADER for the active (status A) header of the child type and maps TABTYPE
 * and TABFORM to a kind name. Returns " " on any exception.
 */
private String getTypeKind() {

    JCO.Client client = null;
    byte mask00 = 1, mask01 = 2;

    String typeName = getChildName();

    JCO.Function function = getFactory().createFunction("DD_GET_NAMETAB_HEADER");

    JCO.ParameterList importParams = function.getImportParameterList();
    importParams.setValue(typeName, "TABNAME");
    importParams.setValue("A", "STATUS");

    try {
        client.execute(function);

        JCO.ParameterList exportParams = function.getExportParameterList();
        String tabtype  = exportParams.getStructure("X030L_WA").getString("TABTYPE");
        String tabform  = exportParams.getStructure("X030L_WA").getString("TABFORM");

        JCO.releaseClient(client);

        if (0 == tabtype.compareToIgnoreCase("E") + tabform.compareToIgnoreCase("J")) {
            return("DDDataelement");
        } else if (0 == tabtype.compareToIgnoreCase("L") + tabform.compareToIgnoreCase("J")) {
            return("Structure");
        } else if (0 == tabtype.compareToIgnoreCase("P") + tabform.compareToIgnoreCase("T") ||
                   0 == tabtype.compareToIgnoreCase("C") + tabform.compareToIgnoreCase("T") ) {
            return("DatabaseStructure");
        } else if (0 == tabtype.compareToIgnoreCase("J") + tabform.compareToIgnoreCase("J") ||
                   0 == tabtype.compareToIgnoreCase("J") + tabform.compareToIgnoreCase("V") ) {
            int flags = exportParams.getStructure("X030L_WA").getInt("FLAG3");
            // If either bit value 1 or 2 of FLAG3 is set, the type counts as a Structure. Example:
            // FLAG3 = 2 gives Structure, FLAG3 = 4 gives FlatStructure.
            if ( ( flags & mask00 ) != 0 | ( flags & mask01 ) != 0 ) {
                return("Structure");
            } else {
                return("FlatStructure");
            }
        } else {
            return("DatabaseStructure");
        }
    } catch (Exception ex) {
        //if the specified type does not exist or is a builtin type return empty string
        System.out.println("Exception caught: " + ex.getMessage());
        return(" ");
    }
}

}
