/*
 * STAND-IN, not SAP's code: BAPI_HELPVALUES_GET of the in-process SAP system
 * stand-in (see SapSystem.java and stubs/README.md). It answers from the
 * search helps of the system: DD30L (their selection method, a table),
 * DD32S (their fields and positions in the hit list), the dictionary of the
 * selection method, and the lines of that table.
 */
package com.sap.mw.jco;

import java.util.Vector;

/**
 * Selects the values of an elementary search help by select-options.
 */
final class HelpValues {

    private final SapSystem system;
    private final Dictionary dictionary;

    HelpValues(SapSystem system, Dictionary dictionary) {
        this.system = system;
        this.dictionary = dictionary;
    }

    /**
     * BAPI_HELPVALUES_GET: the fields of the search help in its hit list
     * (DESCRIPTION_FOR_HELPVALUES) and the lines of its table that meet the
     * selections (HELPVALUES), at most MAX_OCCUR if it is set. An unknown
     * search help is an error message in RETURN.
     */
    void get(JCO.Function function, JCO.Client client) {
        JCO.Record in = function.getImportParameterList();
        JCO.Record tables = function.getTableParameterList();
        // Only EXPLICIT_SHLP chooses the search help. OBJTYPE, METHOD and PARAMETER are never
        // read, whereas SAP's BAPI_HELPVALUES_GET can find the help of a BAPI parameter from them.
        String shlpname = in.getStructure("EXPLICIT_SHLP").getString("SHLPNAME").toUpperCase();
        String[] searchHelp = system.find("DD30L", "SHLPNAME", shlpname);
        String method = system.get("DD30L", searchHelp, "SELMETHOD");
        SapSystem.DataTable table = system.table(method);
        if (method.length() == 0 || table == null) {
            JCO.Record message = function.getExportParameterList().getStructure("RETURN");
            message.setValue("E", "TYPE");
            message.setValue("BC_BOR", "ID");
            message.setValue("101", "NUMBER");
            message.setValue("Search help " + shlpname + " is not an elementary search help", "MESSAGE");
            return;
        }
        JCO.Table description = tables.getTable("DESCRIPTION_FOR_HELPVALUES");
        Vector fields = new Vector();
        Vector lengths = new Vector();
        int offset = 0;
        Vector rows = system.select("DD32S", new String[] {"SHLPNAME"}, new String[] {shlpname});
        for (int position = 1; position <= rows.size(); position++) {
            String[] field = system.find("DD32S", new String[] {"SHLPNAME", "SHLPLISPOS"},
                    new String[] {shlpname, String.valueOf(position)});
            if (field == null)
                continue;
            String fieldname = system.get("DD32S", field, "FIELDNAME");
            JCO.Record dfies = dictionary.field(method, fieldname, 1, client.getLanguage());
            description.appendRow();
            description.setValue(method, "TABNAME");
            description.setValue(fieldname, "FIELDNAME");
            description.setValue(client.getLanguage(), "LANGU");
            description.setValue(String.valueOf(position), "POSITION");
            description.setValue(String.valueOf(offset), "OFFSET");
            String[] texts = {"LENG", "FIELDTEXT", "REPTEXT", "SCRTEXT_S", "SCRTEXT_M", "SCRTEXT_L"};
            for (int i = 0; i < texts.length; i++)
                description.setValue(dfies.getString(texts[i]), texts[i]);
            fields.add(new Integer(table.column(fieldname)));
            lengths.add(new Integer(dfies.getInt("LENG")));
            offset += dfies.getInt("LENG");
        }
        JCO.Table selections = tables.getTable("SELECTION_FOR_HELPVALUES");
        boolean clientDependent = system.get("DD02L", system.find("DD02L", "TABNAME", method), "CLIDEP").equals("X");
        JCO.Table values = tables.getTable("HELPVALUES");
        int max = in.getInt("MAX_OCCUR");
        for (int r = 0; r < table.rows.size() && (max == 0 || values.getNumRows() < max); r++) {
            String[] row = (String[]) table.rows.get(r);
            if ((clientDependent && !row[0].equals(client.client)) || !selected(table, row, selections))
                continue;
            StringBuffer line = new StringBuffer();
            for (int f = 0; f < fields.size(); f++) {
                String value = row[((Integer) fields.get(f)).intValue()];
                line.append(value);
                for (int i = value.length(); i < ((Integer) lengths.get(f)).intValue(); i++)
                    line.append(' ');
            }
            values.appendRow();
            values.setValue(line.toString(), "HELPVALUES");
        }
    }

    /**
     * Whether the row meets the select-options: for each field, one of its
     * including options (if it has any) and none of its excluding ones.
     */
    private static boolean selected(SapSystem.DataTable table, String[] row, JCO.Table selections) {
        for (int i = 0; i < selections.getNumRows(); i++) {
            selections.setRow(i);
            String field = selections.getString("SELECT_FLD");
            boolean included = false;
            boolean includes = false;
            for (int j = 0; j < selections.getNumRows(); j++) {
                selections.setRow(j);
                if (!selections.getString("SELECT_FLD").equals(field))
                    continue;
                int column = table.column(field);
                boolean meets = column >= 0 && meets(row[column], selections.getString("OPTION"),
                        selections.getString("LOW"), selections.getString("HIGH"));
                if (selections.getString("SIGN").equals("E")) {
                    if (meets)
                        return false;
                } else {
                    includes = true;
                    included |= meets;
                }
            }
            if (includes && !included)
                return false;
        }
        return true;
    }

    /** Whether a value meets an option: EQ NE GT GE LT LE, CP NP (* and +), BT NB. */
    private static boolean meets(String value, String option, String low, String high) {
        int cmp = value.compareTo(low);
        if (option.equals("EQ"))
            return cmp == 0;
        if (option.equals("NE"))
            return cmp != 0;
        if (option.equals("GT"))
            return cmp > 0;
        if (option.equals("GE"))
            return cmp >= 0;
        if (option.equals("LT"))
            return cmp < 0;
        if (option.equals("LE"))
            return cmp <= 0;
        if (option.equals("BT") || option.equals("NB"))
            return (cmp >= 0 && value.compareTo(high) <= 0) == option.equals("BT");
        if (option.equals("CP") || option.equals("NP")) {
            StringBuffer regex = new StringBuffer();
            for (int i = 0; i < low.length(); i++) {
                char c = low.charAt(i);
                regex.append(c == '*' ? ".*" : c == '+' ? "." : java.util.regex.Pattern.quote(String.valueOf(c)));
            }
            return value.matches(regex.toString()) == option.equals("CP");
        }
        throw new JCO.AbapException("OPTION_NOT_VALID", "unknown option " + option);
    }
}
