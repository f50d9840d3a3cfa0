/*
 * STAND-IN, not SAP's code: the function library of the in-process SAP
 * system stand-in (see SapSystem.java and stubs/README.md). It answers
 * RFC_FUNCTION_SEARCH and RFC_GET_FUNCTION_INTERFACE from the tables TFDIR
 * (function modules), ENLFDIR (their groups), TFTIT (their texts), TLIBG
 * (applications of groups), TADIR and TDEVC (packages and components),
 * FUPARAREF (parameters) and FUNCT (parameter texts).
 */
package com.sap.mw.jco;

import java.util.Vector;

/**
 * Searches remote function modules and describes their interfaces.
 */
final class FunctionLibrary {

    /** ABAP built-in types a parameter can be typed with: type, ABAP type, length. */
    private static final String[] BUILT_IN = {"C", "C1", "N", "N1", "D", "D8", "T", "T6", "X", "X1", "I", "I4",
        "P", "P8", "F", "F8", "STRING", "g8", "XSTRING", "y8"};

    private final SapSystem system;
    private final Dictionary dictionary;

    FunctionLibrary(SapSystem system, Dictionary dictionary) {
        this.system = system;
        this.dictionary = dictionary;
    }

    /**
     * RFC_FUNCTION_SEARCH: the remote-enabled function modules whose name
     * and group match the masks ("*" for any characters).
     */
    void search(JCO.Function function, String language) {
        JCO.Record in = function.getImportParameterList();
        String name = in.getString("FUNCNAME").toUpperCase();
        String group = in.getString("GROUPNAME").toUpperCase();
        if (name.length() == 0 && group.length() == 0)
            throw new JCO.AbapException("NOTHING_SPECIFIED", "no name and no group given");
        JCO.Table found = function.getTableParameterList().getTable("FUNCTIONS");
        Vector functions = system.select("TFDIR", new String[] {"FMODE"}, new String[] {"R"});
        for (int i = 0; i < functions.size(); i++) {
            String funcname = system.get("TFDIR", (String[]) functions.get(i), "FUNCNAME");
            String[] directory = system.find("ENLFDIR", "FUNCNAME", funcname);
            String area = system.get("ENLFDIR", directory, "AREA");
            if (!matches(funcname, name) || !matches(area, group))
                continue;
            String devclass = system.get("TADIR", system.find("TADIR", new String[] {"OBJECT", "OBJ_NAME"},
                    new String[] {"FUGR", area}), "DEVCLASS");
            found.appendRow();
            found.setValue(funcname, "FUNCNAME");
            found.setValue(area, "GROUPNAME");
            found.setValue(system.get("TLIBG", system.find("TLIBG", "AREA", area), "APPL"), "APPL");
            found.setValue(system.get("TFTIT", system.find("TFTIT", new String[] {"SPRAS", "FUNCNAME"},
                    new String[] {language, funcname}), "STEXT"), "STEXT");
            found.setValue(devclass, "DEVCLASS");
            found.setValue(system.get("TDEVC", system.find("TDEVC", "DEVCLASS", devclass), "COMPONENT"), "COMPONENT");
            found.setValue(system.get("ENLFDIR", directory, "FREEDATE").length() > 0 ? "X" : "", "RELEASED");
        }
        if (found.getNumRows() == 0)
            throw new JCO.AbapException("NO_FUNCTION_FOUND", name + " " + group);
    }

    /** Whether the value matches the mask; an empty mask matches all. */
    private static boolean matches(String value, String mask) {
        if (mask.length() == 0)
            return true;
        StringBuffer regex = new StringBuffer();
        for (int i = 0; i < mask.length(); i++)
            regex.append(mask.charAt(i) == '*' ? ".*" : java.util.regex.Pattern.quote(mask.substring(i, i + 1)));
        return value.toUpperCase().matches(regex.toString());
    }

    /**
     * RFC_GET_FUNCTION_INTERFACE: the parameters (class I, E, C or T) and
     * exceptions (class X) of a function module, with their types, defaults
     * and texts; FU_NOT_FOUND for an unknown one.
     */
    void describe(JCO.Function function, String language) {
        // NONE_UNICODE_LENGTH is never read, so the character lengths in INTLENGTH always follow
        // system.uclen(). SAP's RFC_GET_FUNCTION_INTERFACE can give non-Unicode lengths.
        String name = function.getImportParameterList().getString("FUNCNAME").toUpperCase();
        String[] directory = system.find("TFDIR", "FUNCNAME", name);
        if (directory == null)
            throw new JCO.AbapException("FU_NOT_FOUND", name);
        JCO.Table params = function.getTableParameterList().getTable("PARAMS");
        Vector rows = system.select("FUPARAREF", new String[] {"FUNCNAME"}, new String[] {name});
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            String parameter = system.get("FUPARAREF", row, "PARAMETER");
            String paramclass = system.get("FUPARAREF", row, "PARAMTYPE");
            params.appendRow();
            params.setValue(paramclass, "PARAMCLASS");
            params.setValue(parameter, "PARAMETER");
            params.setValue(String.valueOf(i + 1), "POSITION");
            params.setValue(system.get("FUPARAREF", row, "DEFAULTVAL"), "DEFAULT");
            params.setValue(system.get("FUPARAREF", row, "OPTIONAL"), "OPTIONAL");
            params.setValue(system.get("FUNCT", system.find("FUNCT", new String[] {"SPRAS", "FUNCNAME", "PARAMETER"},
                    new String[] {language, name, parameter}), "STEXT"), "PARAMTEXT");
            if (!paramclass.equals("X"))
                type(params, system.get("FUPARAREF", row, "STRUCTURE"), paramclass.equals("T"), language);
        }
    }

    /**
     * Fills the type of a parameter: a field (TABLE-FIELD), a structure,
     * table type or data element, or a built-in type. A type the
     * dictionary lacks is given with its name only.
     */
    private void type(JCO.Table params, String structure, boolean table, String language) {
        int dash = structure.indexOf('-');
        String tabname = dash < 0 ? structure : structure.substring(0, dash);
        JCO.Record dfies = null;
        for (int i = 0; i < BUILT_IN.length; i += 2) {
            if (BUILT_IN[i].equals(structure)) {
                char type = BUILT_IN[i + 1].charAt(0);
                params.setValue(String.valueOf(type), "EXID");
                params.setValue(String.valueOf(Integer.parseInt(BUILT_IN[i + 1].substring(1))
                        * ("CNDT".indexOf(type) >= 0 ? system.uclen() : 1)), "INTLENGTH");
                return;
            }
        }
        if (dash > 0) {
            params.setValue(structure.substring(dash + 1), "FIELDNAME");
            dfies = dictionary.field(tabname, structure.substring(dash + 1), system.uclen(), language);
        } else if (system.find("DD02L", "TABNAME", tabname) != null) {
            int[] flags = new int[3];
            int length = dictionary.fields(null, tabname, tabname, "", 0, false, system.uclen(), language, flags);
            params.setValue(table ? "h" : (flags[0] & 2) != 0 ? "v" : "u", "EXID");
            params.setValue(String.valueOf(length), "INTLENGTH");
        } else if (system.find("DD40L", "TYPENAME", tabname) != null) {
            params.setValue("h", "EXID");
            params.setValue("8", "INTLENGTH");
        } else if (system.find("DD04L", "ROLLNAME", tabname) != null) {
            dfies = new JCO.Record(dictionary.metaData());
            dictionary.element(dfies, tabname, system.uclen(), language);
        } else if (table) {
            params.setValue("h", "EXID");
        }
        params.setValue(tabname, "TABNAME");
        if (dfies != null) {
            params.setValue(dfies.getString("INTTYPE"), "EXID");
            params.setValue(dfies.getString("INTLEN"), "INTLENGTH");
            params.setValue(dfies.getString("DECIMALS"), "DECIMALS");
        }
    }
}
