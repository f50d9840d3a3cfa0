package com.sap.mdi.ddtypes;

import com.sap.mw.jco.JCO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
*
* Represents an ABAP DDIC structure extracted from the dictionary.
*/
public class DDStructure extends DDUserDefType {

     private String tabclass = " ";
     private String textTableName = null;
     private String deliveryClass = null;
     private String description = null;

     private int numberOfFields = 0;
     private int structureLength = 0;
     private int numberOfKeyFields = 0;
     private int keyLength = 0;
     private String clidep = " ";

     /**
      * Both indexes hold the same DDField objects. fieldsViaPos is indexed by position minus one.
      * fieldsViaName is keyed by LFIELDNAME when that column exists, else by FIELDNAME. A
      * duplicate name keeps the later field.
      */
     private final List fieldsViaPos = new ArrayList();
     private final HashMap fieldsViaName = new HashMap();


/**
*
* constructs a DDStructure
* @param factory the DDFactory that was used to construct this DDStructure
* @param x030l the corresponding X030LWA structure for this DDStructure
* @param tabclass the tabelclass of this DDStructure
* @param dfiesTab the corresponding DFIES table for this DDStructure
*/
public DDStructure(DDFactory factory, JCO.Record x030l, String tabclass,
                    JCO.Table dfiesTab) {

    super(factory, x030l);

    // Bit value 2 of FLAGBYTE marks the structure client dependent. Example: FLAGBYTE = 3 sets
    // clidep to "X", FLAGBYTE = 1 does not.
    byte mask01 = 2;

    setName(x030l.getString("TABNAME"));
    this.tabclass = tabclass;
    structureLength = x030l.getInt("TABLEN");
    numberOfKeyFields = x030l.getInt("KEYCNT");
    keyLength = x030l.getInt("KEYLEN");
    int flagbyte = x030l.getInt("FLAGBYTE");
    if ((flagbyte & mask01) != 0) {
        clidep = "X";
    }

    //transform table fields into DDField
    int fieldpos  = 0;
    DDField previousField = null, firstField = null;
    // The field constructors read the current row of dfiesTab, so setRow must come before any read
    // in the loop.
    for ( int i = 0; i < dfiesTab.getNumRows(); i++ ) {

        dfiesTab.setRow(i);
        String fieldname = " ";
        // The same column check as in DDField decides which name is used. Names containing a
        // hyphen are dropped below.
        if ( getFactory().tablesParameterFieldExists("DDIF_FIELDINFO_GET", "DFIES_TAB", "LFIELDNAME")) {
            fieldname = dfiesTab.getString("LFIELDNAME");
        } else {
            fieldname = dfiesTab.getString("FIELDNAME");
        }

        if ( -1 != fieldname.indexOf("-")) continue; //skip components of nested structures, only direct fields are kept

        // fieldpos counts only kept fields, so positions are 1-based and without gaps. Example:
        // rows A, B-X and C give A position 1 and C position 2.
        fieldpos++;

        String inttype = dfiesTab.getString("INTTYPE");
        // An INTTYPE letter found in this set builds a plain DDField, anything else a
        // DDScalarField. An empty INTTYPE is found at index 0 and also builds a plain DDField.
        String ctrlstring = "uvhlmr"; //internal types of non-scalar fields

        DDField ddfield = null;
        if ( -1 == ctrlstring.indexOf(inttype)) {
            ddfield = new DDScalarField(factory, x030l, dfiesTab, fieldpos);
        } else {
            ddfield = new DDField(factory, x030l, dfiesTab, fieldpos);
        }

        ddfield.setParent(this);
        if ( i == 0 ) firstField = ddfield;
        // Each kept field links to the next, so getChild followed by getNext walks the fields in
        // position order.
        if (previousField != null) previousField.setNext(ddfield);
        previousField = ddfield;
        fieldsViaPos.add(ddfield);
        fieldsViaName.put(fieldname, ddfield);
    }

    setChild( firstField );
    // numberOfFields counts kept fields, not DFIES rows.
    numberOfFields = fieldpos;

}

/**
* returns the table class for this DDStructure
* @return the table class for this DDStructure
*/
public String getTabclass() {
    return tabclass;
}

/**
* get the field of this DDStructure identified by the specified field position
* @param pos position of the field within the structure
* @return the field identified by the specified position
* The first field of the structure has the position 1
*/
public DDField getField(int pos) {
    // Positions are 1-based; 0 and anything above numberOfFields give null.
    if (pos == 0) return null;
    if (pos <= numberOfFields) {
        return (DDField)fieldsViaPos.get(pos-1);
    } else {
        return null;
    }
}

/**
* get the field of this DDStructure identified by the specified field name
* @param fieldname name of the field
* @return the field identified by the specified name
*/
public DDField getField(String fieldname) {
    return (DDField) fieldsViaName.get(fieldname);
}


/**
* get the number of fields for this DDStructure
* @return number of fields
*/
public int getNumberOfFields(){
    return numberOfFields;
}

/**
* get the length of this DDStructure
* @return the length of the structure
*/
public int getStructureLength(){
    return structureLength;
}

/**
* get the number of key fields
* @return the number of key fields
*/
public int getNumberOfKeyFields(){
    return numberOfKeyFields;
}

/**
* get the combined length of the keyfiels for this DDStructure
* @return the keylength
*/
public int getKeyLength(){
    return keyLength;
}

/**
* checks the client dependency flag of this DDStructure
* @return true if this DDStructure is client dependent, false otherwise
*/
public boolean isClientDependent() {
    return (0 == clidep.compareToIgnoreCase("X") ? true : false);
}

/**
* get the name of the text table associated to this DDStructure
* or null if no associated text table exists
* @return the name of the text table associated to this DDStructure
* or null if no associated text table exists
*/
public String getTextTableName() {
    // The name is cached after a call that returns a non-null value. A failed call leaves it null,
    // so the next call asks the server again.
    if (textTableName != null) {
        return textTableName;
    }

    JCO.Function function = getFactory().createFunction("TABLE_GET_TEXTTABLE");

    try {
        JCO.ParameterList importParams = function.getImportParameterList();
        importParams.setValue(getName(), "CHECKTABLE");

        getFactory().getClient().execute(function);

        textTableName = function.getExportParameterList().getString("TABNAME");

    } catch (Exception ex) {
        System.out.println("Exception caught in DDStructure" + ex.getMessage());
    }

    return textTableName;
}

/**
* get the delevery class of the database table corresponding to this DDStructure
* @return the delivery class of the database table
*/
public String getDeliveryClass() {

    if (deliveryClass == null) {
        setDeliveryClassAndDescription();
    }

    return deliveryClass;
}

/**
* get the short description for this DDStructure
* @return the short description for this DDStructure
*/
public String getDescription() {

    if (description == null) {
        setDeliveryClassAndDescription();
    }

    return description;
}

/**
 * One RPY_TABLE_SELECT call fills both description and delivery class for the active version, in
 * the client's logon language. Both values come from the current row of TABL_INF_TAB. On an
 * exception both stay null, and the next getter call retries.
 */
private void setDeliveryClassAndDescription() {


    JCO.Function function = getFactory().createFunction("RPY_TABLE_SELECT");

    try {
        JCO.ParameterList importParams = function.getImportParameterList();
        importParams.setValue(getName(), "TABLE_NAME");
        importParams.setValue("A", "ACTIVATION_TYPE");
        importParams.setValue(getFactory().getClient().getLanguage(), "LANGUAGE");


        getFactory().getClient().execute(function);

        JCO.Table table = function.getTableParameterList().getTable("TABL_INF_TAB");

        description = table.getString("SHORTTEXT");
        deliveryClass = table.getString("DELIVERYCL");

    } catch (Exception ex) {
        System.out.println("Exception caught in DDStructure" + ex.getMessage());
    }

}

}
