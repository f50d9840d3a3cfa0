package com.sap.mdi.ddtypes;

import com.sap.mw.jco.JCO;

/**
 *
 * A field in an ABAP DDIC structure or tabletype.
*/
public class DDField extends DDObject {

     /**
      * Fields start as a single space, so getters return " " rather than null for values not read
      * from DFIES.
      */
     private String fieldname = " ";
     private int position = 0;
     private int offset = 0;
     private String fieldtext = " ";
     private String lfieldname = " ";
     private String comptype = " ";

/**
*
* Constructs a DDField object
* @param factory the DDFactory object that was used to create this DDField
* @param x030l X030L tablestructure of the structure or tabletype that
* contains the field.
* @param dfies DFIES structure with metadata for the field
* @param position the position of the field within the structure or tabletype that
* contains the field.
*/
protected DDField(DDFactory factory, JCO.Record x030l, JCO.Record dfies, int position) {

    super(factory);
    fieldname = dfies.getString("FIELDNAME");
    setName(fieldname);
    this.position = position;
    offset = dfies.getInt("OFFSET");
    fieldtext = dfies.getString("FIELDTEXT");

    // LFIELDNAME is read only when the DFIES_TAB of DDIF_FIELDINFO_GET on the connected system has
    // that column; otherwise lfieldname stays " ".
    if (getFactory().tablesParameterFieldExists("DDIF_FIELDINFO_GET","DFIES_TAB","LFIELDNAME") ) lfieldname = dfies.getString("LFIELDNAME");
    // Without a COMPTYPE column, every field takes the data element branch below.
    if (getFactory().tablesParameterFieldExists("DDIF_FIELDINFO_GET","DFIES_TAB","COMPTYPE") ) {
        comptype = dfies.getString("COMPTYPE");
    } else {
        comptype = "E"; //no possibility to determine, assume dataelement
    }

    // The component type decides how the child is attached. S and L only record the type name for
    // lazy lookup through getChild. R and unknown kinds get a child built now, with this field as
    // its parent. E reuses or creates a saved data element.
    if (0 == comptype.compareToIgnoreCase("S")) {
        //structure
        setChildName(dfies.getString("ROLLNAME"));
    } else if (0 == comptype.compareToIgnoreCase("L")) {
        //linetype
        setChildName(dfies.getString("ROLLNAME"));
    } else if (0 == comptype.compareToIgnoreCase("R")) {
        //reference
        DDReferenceType reftype = new DDReferenceType(factory, dfies, dfies.getString("ROLLNAME"));
        setChild(reftype);
        reftype.setParent(this);
    } else if (0 == comptype.compareToIgnoreCase("E")) {
        //dataelement or flyweight builtintype
        String name = dfies.getString("ROLLNAME");
        setChildName(name);
        // Data elements are shared by name through the factory, so fields typed with the same data
        // element point to one object; its parent is not set here.
        DDObject child = factory.getSavedUserDefType(name);
        if (child == null) {
            DDDataelement dataelement = new DDDataelement(factory, x030l, dfies);
            dataelement.save();
            setChild(dataelement);
            // instanceof sees the runtime class, so this is true while a DDScalarField is still
            // being constructed.
            if (this instanceof DDScalarField) {
                dataelement.markAsCompleteSubtree();
            }
        } else {
            setChild((DDDataelement)child);
        }
    } else {
        //unknown type: treat it as a builtin type
        DDBuiltInType builtin = new DDBuiltInType(dfies);
        setChild(builtin);
        builtin.setParent(this);
    }

}

/**
* get the fieldname of this field
* @return the fieldname of this field
*/
public String getFieldname() {
  return fieldname;
}

/**
* get the position of this field within its structure or tabletype
* @return the position of this field within its structure or tabletype
*/
public int getPosition() {
  return position;
}

/**
* get the offset of this field within the structure or tabletype
* @return the offset of this field within the structure or tabletype
*/
public int getOffset() {
  return offset;
}

/**
* get the typename of this field
* @return the typename of this field
*/
public String getTypeName() {
  return getChildName();
}

/**
* get the typekind of this field
* @return one of Structure, Tabletype, ReferenceType, DDataelement or BuiltInType
*/
public String getTypeKind() {

    // Uses the same case-insensitive comptype letters as the constructor; any other value,
    // including a blank, reports BuiltInType.
    if (0 == comptype.compareToIgnoreCase("S")) return "Structure";
    if (0 == comptype.compareToIgnoreCase("L")) return "Tabletype";
    if (0 == comptype.compareToIgnoreCase("R")) return "ReferenceType";
    if (0 == comptype.compareToIgnoreCase("E")) return "DDataelement";
    return "BuiltInType";
}

/**
* get the text associated with this field
* @return the text associated with this field
*/
public String getFieldtext() {
  return fieldtext;
}

/**
* checks if this is a reference to another type
* @return true if this represents a reference to another type, false otherwise
*/
public boolean hasReference() {
    if (0 == (comptype.compareToIgnoreCase("R"))) return true;
    return false;
}

}
