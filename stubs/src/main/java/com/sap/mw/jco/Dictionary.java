/*
 * STAND-IN, not SAP's code: the ABAP Dictionary of the in-process SAP system
 * stand-in (see SapSystem.java and stubs/README.md). It answers from the
 * system's tables DD01L (domains), DD02L/DD02T (tables and structures),
 * DD03L (their fields), DD04L/DD04T (data elements) and DD40L/DD40T (table
 * types).
 */
package com.sap.mw.jco;

import java.util.Vector;

/**
 * Computes the dictionary information of types from the DD tables.
 */
final class Dictionary {

    /** Data type, its ABAP type and, for fixed sizes, its internal length. */
    private static final String TYPES = " CHAR C CLNT C LANG C CUKY C UNIT C ACCP N NUMC N DATS D8 TIMS T6"
            + " INT1 b1 INT2 s2 INT4 I4 DEC P CURR P QUAN P FLTP F8 RAW X STRG g8 SSTR g8 RSTR y8";

    private final SapSystem system;

    private JCO.MetaData dfiesMetaData;

    Dictionary(SapSystem system) {
        this.system = system;
    }

    /**
     * DDIF_FIELDINFO_GET: the header (X030L) and fields (DFIES) of a table,
     * structure, data element or table type; NOT_FOUND for other names.
     */
    void fieldInfo(JCO.Function function, String language) {
        JCO.Record in = function.getImportParameterList();
        JCO.Record out = function.getExportParameterList();
        // FIELDNAME and LFIELDNAME are never read, so the whole table or structure is always
        // described. SAP's DDIF_FIELDINFO_GET can limit the result to the one field they name.
        String name = in.getString("TABNAME").toUpperCase();
        String ucParam = in.getString("UCLEN");
        int uclen = ucParam.length() == 0 || ucParam.equals("00") ? system.uclen() : Integer.parseInt(ucParam);
        boolean allTypes = in.getString("ALL_TYPES").equals("X");
        JCO.Record x030l = out.getStructure("X030L_WA");
        JCO.Record dfies = out.getStructure("DFIES_WA");
        JCO.Table dfiesTab = function.getTableParameterList().getTable("DFIES_TAB");
        x030l.setValue(name, "TABNAME");
        String[] header;
        String headerTable = "DD02L";
        if ((header = system.find("DD02L", "TABNAME", name)) != null) {
            String tabclass = system.get("DD02L", header, "TABCLASS");
            boolean structure = tabclass.equals("INTTAB");
            int[] flags = new int[3];
            int length = fields(dfiesTab, name, name, "", 0, allTypes, uclen, language, flags);
            x030l.setValue(structure ? "J" : tabclass.substring(0, 1), "TABTYPE");
            x030l.setValue(structure ? "J" : "T", "TABFORM");
            x030l.setValue(system.get("DD02L", header, "SQLTAB"), "REFNAME");
            String buffering = system.get("DD02L", header, "PUFFERUNG");
            x030l.setValue(buffering.equals("X") ? "R" : buffering, "BUFSTATE");
            x030l.setValue(String.valueOf((system.get("DD02L", header, "PROTOKOLL").equals("X") ? 1 : 0)
                    + (system.get("DD02L", header, "CLIDEP").equals("X") ? 2 : 0)), "FLAGBYTE");
            x030l.setValue(String.valueOf(flags[0]), "FLAG3");
            x030l.setValue(String.valueOf(length), "TABLEN");
            x030l.setValue(String.valueOf(flags[1]), "KEYCNT");
            x030l.setValue(String.valueOf(flags[2]), "KEYLEN");
            out.setValue(tabclass, "DDOBJTYPE");
        } else if ((header = system.find(headerTable = "DD04L", "ROLLNAME", name)) != null) {
            x030l.setValue("E", "TABTYPE");
            x030l.setValue("J", "TABFORM");
            dfies.setValue(name, "TABNAME");
            x030l.setValue(String.valueOf(element(dfies, name, uclen, language)), "TABLEN");
            dfiesTab.appendRow();
            element(dfiesTab, name, uclen, language);
            dfiesTab.setValue(name, "TABNAME");
            out.setValue("DTEL", "DDOBJTYPE");
        } else if ((header = system.find(headerTable = "DD40L", "TYPENAME", name)) != null) {
            String rowkind = system.get("DD40L", header, "ROWKIND");
            String rowtype = system.get("DD40L", header, "ROWTYPE");
            x030l.setValue("L", "TABTYPE");
            x030l.setValue("J", "TABFORM");
            x030l.setValue(rowkind, "BUFSTATE");
            x030l.setValue(rowkind.equals("R") ? rowtype : "", "REFNAME");
            int length = 8;
            if (rowkind.equals("S"))
                length = fields(null, rowtype, rowtype, "", 0, false, uclen, language, new int[3]);
            else if (rowkind.equals("E"))
                length = element(new JCO.Record(dfies), rowtype, uclen, language);
            else if (rowkind.length() == 0)
                length = builtIn(dfies, system.get("DD40L", header, "DATATYPE"),
                        system.get("DD40L", header, "LENG"), system.get("DD40L", header, "DECIMALS"), uclen);
            if (rowkind.length() > 0) {
                dfies.setValue("TTYP", "DATATYPE");
                dfies.setValue("h", "INTTYPE");
            }
            x030l.setValue(String.valueOf(length), "TABLEN");
            dfies.setValue(name, "TABNAME");
            dfies.setValue(rowtype, "ROLLNAME");
            out.setValue("TTYP", "DDOBJTYPE");
        } else {
            throw new JCO.AbapException("NOT_FOUND", name + " is not in the dictionary");
        }
        String stamp = system.get(headerTable, header, "AS4DATE") + system.get(headerTable, header, "AS4TIME");
        x030l.setValue((stamp + "00000000000000").substring(0, 14), "CRSTAMP");
    }

    /**
     * Adds the fields of a table or structure to the DFIES table (or only
     * computes them, if it is null) and returns the length.
     * Components of included structures follow their structure as
     * "STRUCTURE-FIELD"; with all types, the structure itself and deep
     * components (tables, references, strings) are listed too.
     * flags: [0] FLAG3 (1 nested, 2 deep), [1] key count, [2] key length.
     */
    int fields(JCO.Table dfiesTab, String top, String tabname, String prefix, int offset,
            boolean allTypes, int uclen, String language, int[] flags) {
        Vector rows = system.select("DD03L", new String[] {"TABNAME"}, new String[] {tabname});
        int start = offset;
        for (int r = 0; r < rows.size(); r++) {
            String[] row = (String[]) rows.get(r);
            String fieldname = system.get("DD03L", row, "FIELDNAME");
            String comptype = system.get("DD03L", row, "COMPTYPE");
            String rollname = system.get("DD03L", row, "ROLLNAME");
            boolean listed = allTypes || comptype.equals("E") || comptype.length() == 0;
            JCO.Record dfies = new JCO.Record(metaData());
            if (listed && dfiesTab != null) {
                dfiesTab.appendRow();
                dfies = dfiesTab;
            }
            dfies.setValue(top, "TABNAME");
            dfies.setValue(fieldname, "FIELDNAME");
            dfies.setValue(prefix + fieldname, "LFIELDNAME");
            dfies.setValue(language, "LANGU");
            dfies.setValue(dfiesTab == null ? "0" : String.valueOf(dfiesTab.getNumRows()), "POSITION");
            dfies.setValue(String.valueOf(offset), "OFFSET");
            dfies.setValue(comptype, "COMPTYPE");
            int length;
            if (comptype.equals("S")) {
                flags[0] |= 1;
                dfies.setValue(rollname, "ROLLNAME");
                dfies.setValue("STRU", "DATATYPE");
                int[] subFlags = new int[3];
                int rowIndex = dfiesTab == null ? -1 : dfiesTab.getNumRows() - 1;
                length = fields(dfiesTab, top, rollname, prefix + fieldname + "-", offset, allTypes,
                        uclen, language, subFlags);
                flags[0] |= subFlags[0];
                if (rowIndex >= 0 && listed)
                    dfiesTab.setRow(rowIndex);
                dfies.setValue((subFlags[0] & 2) != 0 ? "v" : "u", "INTTYPE");
                dfies.setValue(String.valueOf(length), "LENG");
                dfies.setValue(String.valueOf(length), "INTLEN");
            } else if (comptype.equals("L") || comptype.equals("R")) {
                flags[0] |= 2;
                dfies.setValue(rollname, "ROLLNAME");
                dfies.setValue(comptype.equals("L") ? "TTYP" : "REF", "DATATYPE");
                dfies.setValue(comptype.equals("L") ? "h" : "l", "INTTYPE");
                dfies.setValue("8", "INTLEN");
                length = 8;
            } else if (rollname.length() > 0) {
                length = element(dfies, rollname, uclen, language);
            } else {
                length = builtIn(dfies, system.get("DD03L", row, "DATATYPE"), system.get("DD03L", row, "LENG"),
                        system.get("DD03L", row, "DECIMALS"), uclen);
            }
            String inttype = dfies.getString("INTTYPE");
            if (inttype.length() == 1 && "ghlry".indexOf(inttype) >= 0)
                flags[0] |= 2;
            String checktable = system.get("DD03L", row, "CHECKTABLE");
            dfies.setValue(checktable, "CHECKTABLE");
            if (checktable.length() > 0)
                dfies.setValue("X", "F4AVAILABL");
            dfies.setValue(system.get("DD03L", row, "REFTABLE"), "REFTABLE");
            dfies.setValue(system.get("DD03L", row, "REFFIELD"), "REFFIELD");
            String key = system.get("DD03L", row, "KEYFLAG");
            dfies.setValue(key, "KEYFLAG");
            if (key.equals("X")) {
                flags[1]++;
                flags[2] += length;
            }
            offset += length;
        }
        return offset - start;
    }

    JCO.MetaData metaData() {
        if (dfiesMetaData == null)
            dfiesMetaData = system.getFunctionTemplate("DDIF_FIELDINFO_GET").getFunction()
                    .getExportParameterList().getStructure("DFIES_WA");
        return dfiesMetaData;
    }

    /**
     * Fills the DFIES fields of a data element, its domain and its texts
     * in the language; returns its internal length.
     */
    int element(JCO.Record dfies, String rollname, int uclen, String language) {
        String[] element = system.find("DD04L", "ROLLNAME", rollname);
        if (element == null)
            throw new JCO.AbapException("NOT_FOUND", "data element " + rollname + " is not in the dictionary");
        dfies.setValue(rollname, "ROLLNAME");
        String domname = system.get("DD04L", element, "DOMNAME");
        dfies.setValue(domname, "DOMNAME");
        int length;
        String[] domain = system.find("DD01L", "DOMNAME", domname);
        if (system.get("DD04L", element, "DATATYPE").equals("REF")) {
            dfies.setValue("REF", "DATATYPE");
            dfies.setValue("l", "INTTYPE");
            dfies.setValue("8", "INTLEN");
            length = 8;
        } else {
            if (domain == null)
                throw new JCO.AbapException("NOT_FOUND", "domain " + domname + " is not in the dictionary");
            length = builtIn(dfies, system.get("DD01L", domain, "DATATYPE"), system.get("DD01L", domain, "LENG"),
                    system.get("DD01L", domain, "DECIMALS"), uclen);
            String outputlen = system.get("DD01L", domain, "OUTPUTLEN");
            if (outputlen.length() > 0)
                dfies.setValue(outputlen, "OUTPUTLEN");
            dfies.setValue(system.get("DD01L", domain, "LOWERCASE"), "LOWERCASE");
            dfies.setValue(system.get("DD01L", domain, "SIGNFLAG"), "SIGN");
            dfies.setValue(system.get("DD01L", domain, "CONVEXIT"), "CONVEXIT");
            dfies.setValue(system.get("DD01L", domain, "VALEXI"), "VALEXI");
        }
        String[] texts = system.find("DD04T", new String[] {"ROLLNAME", "DDLANGUAGE"},
                new String[] {rollname, language});
        dfies.setValue(system.get("DD04T", texts, "DDTEXT"), "FIELDTEXT");
        dfies.setValue(system.get("DD04T", texts, "REPTEXT"), "REPTEXT");
        dfies.setValue(system.get("DD04T", texts, "SCRTEXT_S"), "SCRTEXT_S");
        dfies.setValue(system.get("DD04T", texts, "SCRTEXT_M"), "SCRTEXT_M");
        dfies.setValue(system.get("DD04T", texts, "SCRTEXT_L"), "SCRTEXT_L");
        String[] columns = {"HEADLEN", "SCRLEN1", "SCRLEN2", "SCRLEN3", "MEMORYID", "LOGFLAG"};
        for (int i = 0; i < columns.length; i++)
            dfies.setValue(system.get("DD04L", element, columns[i]), columns[i]);
        boolean searchHelp = system.get("DD04L", element, "SHLPNAME").length() > 0;
        dfies.setValue(searchHelp ? "X" : "", "MAC");
        if (searchHelp || dfies.getString("VALEXI").equals("X")
                || system.get("DD01L", domain, "ENTITYTAB").length() > 0)
            dfies.setValue("X", "F4AVAILABL");
        return length;
    }

    /**
     * Fills the type fields of a built-in type; returns its internal length.
     */
    static int builtIn(JCO.Record dfies, String datatype, String leng, String decimals, int uclen) {
        int index = TYPES.indexOf(" " + datatype + " ");
        if (index < 0)
            throw new JCO.AbapException("INTERNAL_ERROR", "unknown data type " + datatype);
        String type = TYPES.substring(index + datatype.length() + 2).trim();
        type = type.indexOf(' ') < 0 ? type : type.substring(0, type.indexOf(' '));
        int length = leng.length() == 0 ? 0 : Integer.parseInt(leng);
        if (type.length() > 1)
            length = Integer.parseInt(type.substring(1));
        int intlen;
        char inttype = type.charAt(0);
        if ("CNDT".indexOf(inttype) >= 0)
            intlen = length * uclen;
        else if (inttype == 'P')
            intlen = length / 2 + 1;
        else
            intlen = length;
        dfies.setValue(datatype, "DATATYPE");
        dfies.setValue(String.valueOf(inttype), "INTTYPE");
        dfies.setValue(String.valueOf(length), "LENG");
        dfies.setValue(String.valueOf(intlen), "INTLEN");
        dfies.setValue(String.valueOf(length), "OUTPUTLEN");
        dfies.setValue(decimals, "DECIMALS");
        return intlen;
    }

    /**
     * RPY_TABLE_SELECT: the description, class, delivery class, base table
     * and buffering of a table or structure; NOT_FOUND for other names.
     */
    void tableSelect(JCO.Function function, String language) {
        String name = function.getImportParameterList().getString("TABLE_NAME").toUpperCase();
        String[] table = system.find("DD02L", "TABNAME", name);
        if (table == null)
            throw new JCO.AbapException("NOT_FOUND", name + " is not a table or structure");
        String[] text = system.find("DD02T", new String[] {"TABNAME", "DDLANGUAGE"}, new String[] {name, language});
        JCO.Table info = function.getTableParameterList().getTable("TABL_INF_TAB");
        info.appendRow();
        info.setValue(system.get("DD02T", text, "DDTEXT"), "SHORTTEXT");
        info.setValue(system.get("DD02L", table, "TABCLASS"), "TABCLASS");
        info.setValue(system.get("DD02L", table, "CONTFLAG"), "DELIVERYCL");
        info.setValue(system.get("DD02L", table, "SQLTAB"), "SQLTAB");
        info.setValue(system.get("DD02L", table, "BUFALLOW"), "BUFALLOWED");
        info.setRow(0);
    }

    /**
     * MDI_TTYP_INFO_GET: the definition of a table type and, if asked for,
     * its text; NOT_FOUND for other names.
     */
    void tableTypeInfo(JCO.Function function, String language) {
        JCO.Record in = function.getImportParameterList();
        String name = in.getString("TTYP_NAME").toUpperCase();
        String[] type = system.find("DD40L", "TYPENAME", name);
        if (type == null)
            throw new JCO.AbapException("NOT_FOUND", name + " is not a table type");
        if (in.getString("WITHTEXT").equals("X")) {
            String[] text = system.find("DD40T", new String[] {"TYPENAME", "DDLANGUAGE"}, new String[] {name, language});
            function.getExportParameterList().getStructure("DD40V_WA_A")
                .setValue(system.get("DD40T", text, "DDTEXT"), "DDTEXT");
        }
    }

    /**
     * Returns the DFIES fields of a field of a table, or null if the
     * dictionary has not the field.
     */
    JCO.Record field(String tabname, String fieldname, int uclen, String language) {
        String[] row = system.find("DD03L", new String[] {"TABNAME", "FIELDNAME"}, new String[] {tabname, fieldname});
        if (row == null)
            return null;
        JCO.Record dfies = new JCO.Record(metaData());
        String rollname = system.get("DD03L", row, "ROLLNAME");
        if (rollname.length() > 0 && system.get("DD03L", row, "COMPTYPE").equals("E"))
            element(dfies, rollname, uclen, language);
        else
            builtIn(dfies, system.get("DD03L", row, "DATATYPE"), system.get("DD03L", row, "LENG"),
                    system.get("DD03L", row, "DECIMALS"), uclen);
        return dfies;
    }
}
