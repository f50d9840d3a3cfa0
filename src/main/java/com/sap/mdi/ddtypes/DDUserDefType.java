package com.sap.mdi.ddtypes;

import com.sap.mw.jco.JCO;

import java.util.HashMap;

/**
*
* The base class for any user defined ABAP DDIC type
*/
public abstract class DDUserDefType extends DDType {

     private String createDate = " ";
     private String createTime = " ";

     private static final HashMap userDefTypes = new HashMap();

/**
*
* constructs a DDUserDefType
* @param factory the DDFactory that was used to create this DDUserDefType
* @param x030l the corresponding X030L tablestructure for this DDUserDefType
*/
public DDUserDefType(DDFactory factory, JCO.Record x030l) {
    super(factory);

    String timestamp = x030l.getString("CRSTAMP");
    // CRSTAMP is cut as YYYYMMDDhhmmss into a date DD.MM.YYYY and a time hh:mm:ss. A stamp shorter
    // than 14 characters throws StringIndexOutOfBoundsException.
    createDate = timestamp.substring(6,8) + "." + timestamp.substring(4,6) + "." + timestamp.substring(0,4);
    createTime = timestamp.substring(8,10) + ":" + timestamp.substring(10,12) + ":" + timestamp.substring(12,14);
}

/**
* get the creation date of this DDUserDefType
* @return the creation date of this DDUserDefType
*/
public String getDate() {
    return(createDate);
}

/**
* get the creation time of this DDUserDefType
* @return the creation time of this DDUserDefType
*/
public String getTime() {
    return(createTime);
}

/**
 * Registers this type with the factory under its name, where DDField looks up shared data
 * elements. The name must be set before this call.
 */
void save() {
    getFactory().saveUserDefType(getName(), this);
}

}
