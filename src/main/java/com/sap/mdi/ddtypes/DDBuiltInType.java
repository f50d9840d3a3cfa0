package com.sap.mdi.ddtypes;

import com.sap.mw.jco.JCO;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Base class for the built-in ABAP types.
 * Reads and stores the built-in type properties.
 * @see DDFactory#getDDObject
 */
public class DDBuiltInType extends DDType {
    private String datatype = " ";  /* Data type in the ABAP Dictionary */
    private String inttype = " ";   /* ABAP data type (C,D,F,N or P,T,X) */
    private int leng = 0;           /* Length of the field in the Dictionary */
    private int intlen = 0;         /* Length of the field in the program */
    private int decimals = 0;       /* Number of decimal places */


    /* Data types in the ABAP Dictionary: */
    private static final HashSet datatypes = new HashSet(Arrays.asList(
            new String[] {
                "ACCP", "CHAR", "CLNT", "CUKY", "CURR", "DATS", "DEC", "FLTP",
                "INT1", "INT2", "INT4", "LANG", "LCHR", "LRAW", "NUMC",
                "PREC", "QUAN", "RAW", "RSTR", "SSTR", "STRG", "TIMS", "VARC",
                "UNIT"
            }
    ));

    /**
     * Reads the built-in properties from a DDIF_FIELDINFO_GET dfies record. The parent passed to
     * DDType is null; callers such as DDDataelement link it afterwards with setParent.
     */
    public DDBuiltInType(JCO.Record dfies) {
        super(null);
        datatype = dfies.getString("DATATYPE");
        inttype = dfies.getString("INTTYPE");
        leng = dfies.getInt("LENG");
        intlen = dfies.getInt("INTLEN");
        decimals = dfies.getInt("DECIMALS");
    }

    /**
     * Same as {@link #DDBuiltInType(JCO.Record)}, but the data type is
     * taken from the given type instead of the dfies record.
     */
    public DDBuiltInType(JCO.Record dfies, String type) {
        // Used when DATATYPE in the record cannot be relied on. The type string is stored as
        // given, without checking it with isBuiltIn.
        super(null);
        datatype = type;
        inttype = dfies.getString("INTTYPE");
        leng = dfies.getInt("LENG");
        intlen = dfies.getInt("INTLEN");
        decimals = dfies.getInt("DECIMALS");
    }

    /**
     * Returns the data type of the Data Dictionary object.
     * @return      The data type (a valid DDIC type representation)
     */
    public String getDatatype() {
        return datatype;
    }

    /**
     * Returns the basic ABAP type ("C", "D" or "P / "T / "X").
     * @return      The basic ABAP type
     */
    public String getInttype() {
        return inttype;
    }

    /**
     * Returns the internal length.
     * @return      The internal length of the type
     */
    public int getIntlen() {
        return intlen;
    }

    /**
     * Returns the length of the ABAP field in the Data Dictionary.
     */
    public int getDDLeng() {
        return leng;
    }

    /**
     * Returns the number of decimal places.
     * @return      The number of decimal places of the type
     */
    public int getDecimals() {
        return decimals;
    }

    /**
     * Checks that the given data type belongs to the built-in types.
     * @return      True, if the datatype is a built-in type; false otherwise
     */
    public static boolean isBuiltIn(String datatype) {
        // The test ignores case, so "char" matches "CHAR". A null datatype throws
        // NullPointerException.
        return datatypes.contains(datatype.toUpperCase());
    }

    public String toString() {
        // Debug text, e.g. "com.sap.mdi.ddtypes.DDBuiltInType CHAR 10".
        return getClass().getName() + " " + datatype + " " + leng;
    }

}
