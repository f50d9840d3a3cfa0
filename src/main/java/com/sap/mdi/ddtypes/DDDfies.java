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
        dfiesMetaData = new JCO.MetaData("dfies");
        dfiesMetaData.addInfo("TABNAME",0,30);
        dfiesMetaData.addInfo("FIELDNAME",0,30);
        dfiesMetaData.addInfo("LANGU",0,1);
        dfiesMetaData.addInfo("POSITION",6,6);
        dfiesMetaData.addInfo("OFFSET",6,6);
        dfiesMetaData.addInfo("DOMNAME",0,30);
        dfiesMetaData.addInfo("ROLLNAME",0,30);
        dfiesMetaData.addInfo("CHECKTABLE",0,30);
        dfiesMetaData.addInfo("LENG",6,6);
        dfiesMetaData.addInfo("INTLEN",6,6);
        dfiesMetaData.addInfo("OUTPUTLEN",6,6);
        dfiesMetaData.addInfo("DECIMALS",6,6);
        dfiesMetaData.addInfo("DATATYPE",0,4);
        dfiesMetaData.addInfo("INTTYPE",0,1);
        dfiesMetaData.addInfo("REFTABLE",0,30);
        dfiesMetaData.addInfo("REFFIELD",0,30);
        dfiesMetaData.addInfo("PRECFIELD",0,30);
        dfiesMetaData.addInfo("AUTHORID",0,3);
        dfiesMetaData.addInfo("MEMORYID",0,20);
        dfiesMetaData.addInfo("LOGFLAG",0,1);
        dfiesMetaData.addInfo("MASK",0,20);
        dfiesMetaData.addInfo("MASKLEN",6,4);
        dfiesMetaData.addInfo("CONVEXIT",0,5);
        dfiesMetaData.addInfo("HEADLEN",6,2);
        dfiesMetaData.addInfo("SCRLEN1",6,2);
        dfiesMetaData.addInfo("SCRLEN2",6,2);
        dfiesMetaData.addInfo("SCRLEN3",6,2);
        dfiesMetaData.addInfo("FIELDTEXT",0,55);
        dfiesMetaData.addInfo("SCRTEXT_S",0,10);
        dfiesMetaData.addInfo("SCRTEXT_M",0,20);
        dfiesMetaData.addInfo("SCRTEXT_L",0,40);
        dfiesMetaData.addInfo("REPTEXT",0,60);
        dfiesMetaData.addInfo("KEYFLAG",0,1);
        dfiesMetaData.addInfo("LOWERCASE",0,1);
        dfiesMetaData.addInfo("MAC",0,1);
        dfiesMetaData.addInfo("GENKEY",0,1);
        dfiesMetaData.addInfo("NOFORKEY",0,1);
        dfiesMetaData.addInfo("VALEXI",0,1);
        dfiesMetaData.addInfo("NOAUTHCH",0,1);
        dfiesMetaData.addInfo("SIGN",0,1);
        dfiesMetaData.addInfo("DYNPFLD",0,1);
        dfiesMetaData.addInfo("F4AVAILABL",0,1);
        dfiesMetaData.addInfo("COMPTYPE",0,1);
        dfiesMetaData.addInfo("LFIELDNAME",0,30);

    }


    /** Constructs an artificial dfies record from the x030l record;
     * only TABNAME and REFTABLE are filled in. */
    public static JCO.Record createDfies(JCO.Record x030l) {
        JCO.Record dfies = new JCO.Record(dfiesMetaData);
        dfies.setValue(x030l.getString("TABNAME"), "TABNAME");
        dfies.setValue(x030l.getString("REFNAME"), "REFTABLE");
        return dfies;
    }


}
