package com.sap.mdi.ddtypes;

import com.sap.mw.jco.JCO;

/**
*
* Represents a field of a ABAP DDIC structure to a database table.
*/
public class DDScalarField extends DDField {

     private String checktable = " ";
     private String reftable = " ";
     private String reffield = " ";
     private String keyflag = " ";
     private String mac = " ";
     private String f4available = " ";

/**
*
* constructs a DDScalarField
* @param factory the DDFactory that was used to create this DDScalarField
* @param x030l the corresponding record from the tablestructure X030L for this DDScalarField
* @param dfies the DFIES structure for this DDScalarField
* @param position the position where this DDScalarField starts in the structure
*/
public DDScalarField(DDFactory factory, JCO.Record x030l, JCO.Record dfies, int position) {

    // The superclass runs first and, because this is a DDScalarField, marks a newly created data
    // element child as complete. Only then are the scalar-only DFIES columns read.
    super(factory, x030l, dfies, position);
    checktable = dfies.getString("CHECKTABLE");
    reftable   = dfies.getString("REFTABLE");
    reffield   = dfies.getString("REFFIELD");
    keyflag    = dfies.getString("KEYFLAG");
    mac        = dfies.getString("MAC");
    // The DFIES column name is F4AVAILABL, without a final E.
    f4available = dfies.getString("F4AVAILABL");
}

/**
* get the check table name for this DDScalarField
* @return the check table name for this DDScalarField
*/
public String getChecktable() {
    return checktable;
}

/**
* get the reference table for this DDScalarField
* @return the reference table for this DDScalarField
*/
public String getReftable() {
  return reftable;
}

/**
* get the reference field for this DDScalarField
* @return the reference field for this DDScalarField
*/
public String getReffield() {
  return reffield;
}

/**
* checks the key flag of this DDScalarField
* @return true if this DDScalarField is a key field of the structure, false otherwise
*/
public boolean isKeyfield() {

    // A flag counts as set only for "X" or "x"; a blank or any other value gives false.
    // hasSearchhelp and hasF4 use the same rule.
    return (true == keyflag.equalsIgnoreCase("X") ? true : false);
}

/**
* checks if this DDscalarField has a search help
* @return true if this DDscalarField has a search help, false otherwise
*/
public boolean hasSearchhelp() {

    return (true == mac.equalsIgnoreCase("X") ? true : false);
}

/**
*checks the F4 flag of this DDScalarField
* @return true if this DDScalarField has a F4 help, false otherwise
*/
public boolean hasF4() {

    return (true == f4available.equalsIgnoreCase("X") ? true : false);
}

}
