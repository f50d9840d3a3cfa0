/*
 * Defines, once per class load, the field layout of the dfies record returned by
 * DDIF_FIELDINFO_GET, and builds records with that layout. DDFactory.getDDObject calls createDfies
 * when the function's export list has no DFIES_WA. It then passes the result to the DDDataelement
 * or DDTabletype constructor.
 */
package com.sap.mdi.ddtypes;

import com.sap.mw.jco.JCO;

/**
 * The DDDfies class sets up the metadata for the dfies record of the
 * function DDIF_FIELDINFO_GET.
 * It is used by the DDFactory to produce an artificial dfies record when
 * the function does not return one.
 */


public class DDDfies {

    /** Static reference to the metadata for the dfies record. */
    private static JCO.MetaData dfiesMetaData;

    static {
        // Each addInfo appends one field with its name, JCO type and length. The layout is shared
        // by every record createDfies makes. Names must match those that DDDataelement and
        // DDBuiltInType read, such as "F4AVAILABL" or "SCRTEXT_S".
        dfiesMetaData = new JCO.MetaData("dfies");
        dfiesMetaData.addInfo("TABNAME",JCO.TYPE_CHAR,30);
        dfiesMetaData.addInfo("FIELDNAME",JCO.TYPE_CHAR,30);
        dfiesMetaData.addInfo("LANGU",JCO.TYPE_CHAR,1);
        dfiesMetaData.addInfo("POSITION",JCO.TYPE_NUM,6);
        dfiesMetaData.addInfo("OFFSET",JCO.TYPE_NUM,6);
        dfiesMetaData.addInfo("DOMNAME",JCO.TYPE_CHAR,30);
        dfiesMetaData.addInfo("ROLLNAME",JCO.TYPE_CHAR,30);
        dfiesMetaData.addInfo("CHECKTABLE",JCO.TYPE_CHAR,30);
        dfiesMetaData.addInfo("LENG",JCO.TYPE_NUM,6);
        dfiesMetaData.addInfo("INTLEN",JCO.TYPE_NUM,6);
        dfiesMetaData.addInfo("OUTPUTLEN",JCO.TYPE_NUM,6);
        dfiesMetaData.addInfo("DECIMALS",JCO.TYPE_NUM,6);
        // Four characters hold the longest names in DDBuiltInType's set, e.g. "ACCP" or "RSTR".
        dfiesMetaData.addInfo("DATATYPE",JCO.TYPE_CHAR,4);
        dfiesMetaData.addInfo("INTTYPE",JCO.TYPE_CHAR,1);
        dfiesMetaData.addInfo("REFTABLE",JCO.TYPE_CHAR,30);
        dfiesMetaData.addInfo("REFFIELD",JCO.TYPE_CHAR,30);
        dfiesMetaData.addInfo("PRECFIELD",JCO.TYPE_CHAR,30);
        dfiesMetaData.addInfo("AUTHORID",JCO.TYPE_CHAR,3);
        dfiesMetaData.addInfo("MEMORYID",JCO.TYPE_CHAR,20);
        dfiesMetaData.addInfo("LOGFLAG",JCO.TYPE_CHAR,1);
        dfiesMetaData.addInfo("MASK",JCO.TYPE_CHAR,20);
        dfiesMetaData.addInfo("MASKLEN",JCO.TYPE_NUM,4);
        dfiesMetaData.addInfo("CONVEXIT",JCO.TYPE_CHAR,5);
        // These numeric fields hold two digits, so the header and screen lengths run from 0 to 99.
        dfiesMetaData.addInfo("HEADLEN",JCO.TYPE_NUM,2);
        dfiesMetaData.addInfo("SCRLEN1",JCO.TYPE_NUM,2);
        dfiesMetaData.addInfo("SCRLEN2",JCO.TYPE_NUM,2);
        dfiesMetaData.addInfo("SCRLEN3",JCO.TYPE_NUM,2);
        dfiesMetaData.addInfo("FIELDTEXT",JCO.TYPE_CHAR,55);
        dfiesMetaData.addInfo("SCRTEXT_S",JCO.TYPE_CHAR,10);
        dfiesMetaData.addInfo("SCRTEXT_M",JCO.TYPE_CHAR,20);
        dfiesMetaData.addInfo("SCRTEXT_L",JCO.TYPE_CHAR,40);
        dfiesMetaData.addInfo("REPTEXT",JCO.TYPE_CHAR,60);
        dfiesMetaData.addInfo("KEYFLAG",JCO.TYPE_CHAR,1);
        dfiesMetaData.addInfo("LOWERCASE",JCO.TYPE_CHAR,1);
        dfiesMetaData.addInfo("MAC",JCO.TYPE_CHAR,1);
        dfiesMetaData.addInfo("GENKEY",JCO.TYPE_CHAR,1);
        dfiesMetaData.addInfo("NOFORKEY",JCO.TYPE_CHAR,1);
        dfiesMetaData.addInfo("VALEXI",JCO.TYPE_CHAR,1);
        dfiesMetaData.addInfo("NOAUTHCH",JCO.TYPE_CHAR,1);
        dfiesMetaData.addInfo("SIGN",JCO.TYPE_CHAR,1);
        dfiesMetaData.addInfo("DYNPFLD",JCO.TYPE_CHAR,1);
        dfiesMetaData.addInfo("F4AVAILABL",JCO.TYPE_CHAR,1);
        dfiesMetaData.addInfo("COMPTYPE",JCO.TYPE_CHAR,1);
        dfiesMetaData.addInfo("LFIELDNAME",JCO.TYPE_CHAR,30);

    }


    /** Constructs an artificial dfies record from the x030l record;
     * only TABNAME and REFTABLE are filled in. */
    public static JCO.Record createDfies(JCO.Record x030l) {
        // In this case DDFactory never reads DATATYPE and keeps its own datatype at " ". An "EJ"
        // data element built from this record is therefore marked as a complete subtree.
        JCO.Record dfies = new JCO.Record(dfiesMetaData);
        dfies.setValue(x030l.getString("TABNAME"), "TABNAME");
        // The x030l REFNAME value lands in REFTABLE, not in a field named REFNAME.
        dfies.setValue(x030l.getString("REFNAME"), "REFTABLE");
        return dfies;
    }


}
