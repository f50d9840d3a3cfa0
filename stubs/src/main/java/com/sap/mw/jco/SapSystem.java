/*
 * STAND-IN of an SAP system, not SAP's code: an SAP system is a host that
 * cannot be had here. It lives in the same process as the connector
 * stand-in; JCO.Client.execute hands each call to it. Its tables are read
 * from a plain-text data file, named by the system property sap.system
 * (default: the demo system demo-system.txt beside this class), and every
 * function module it serves computes its answer from those tables. It
 * checks no password. See stubs/README.md for the RFMs served and the
 * format of the data file.
 */
package com.sap.mw.jco;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The tables of a system and the function modules that answer from them.
 */
final class SapSystem {

    /** Structures of the interfaces: name, then field name and type pairs. */
    private static final String[] STRUCTURES = {
        "X030L", "TABNAME C30 TABTYPE C1 TABFORM C1 REFNAME C30 BUFSTATE C1 FLAGBYTE I4 FLAG3 I4"
            + " TABLEN I4 KEYCNT I4 KEYLEN I4 CRSTAMP C14",
        "DFIES", "TABNAME C30 FIELDNAME C30 LANGU C1 POSITION N6 OFFSET N6 DOMNAME C30 ROLLNAME C30"
            + " CHECKTABLE C30 LENG N6 INTLEN N6 OUTPUTLEN N6 DECIMALS N6 DATATYPE C4 INTTYPE C1"
            + " REFTABLE C30 REFFIELD C30 PRECFIELD C30 AUTHORID C3 MEMORYID C20 LOGFLAG C1 MASK C20"
            + " MASKLEN N4 CONVEXIT C5 HEADLEN N2 SCRLEN1 N2 SCRLEN2 N2 SCRLEN3 N2 FIELDTEXT C55"
            + " SCRTEXT_S C10 SCRTEXT_M C20 SCRTEXT_L C40 REPTEXT C60 KEYFLAG C1 LOWERCASE C1 MAC C1"
            + " GENKEY C1 NOFORKEY C1 VALEXI C1 NOAUTHCH C1 SIGN C1 DYNPFLD C1 F4AVAILABL C1"
            + " COMPTYPE C1 LFIELDNAME C30",
        "RPY_TABL", "SHORTTEXT C60 TABCLASS C8 DELIVERYCL C1 SQLTAB C30 BUFALLOWED C1",
        "DDGETSTATE", "TTYP C1 TTHD C1 TTKF C1",
        "DD40V", "DDTEXT C60",
        "RFC_DB_OPT", "TEXT C72",
        "RFC_DB_FLD", "FIELDNAME C30 OFFSET N6 LENGTH N6",
        "TAB512", "WA C512",
        "RFCFUNC", "FUNCNAME C30 GROUPNAME C26 APPL C1 STEXT C74 DEVCLASS C30 COMPONENT C24 RELEASED C1",
        "RFC_FUNINT", "PARAMCLASS C1 PARAMETER C30 TABNAME C30 FIELDNAME C30 EXID C1 POSITION I4 INTLENGTH I4"
            + " DECIMALS I4 DEFAULT C21 PARAMTEXT C79 OPTIONAL C1",
        "EDI_IAPI00", "IDOCTYP C30 CIMTYP C30 DESCRP C60 PRETYP C30 GENERATED C1",
        "EDI_IAPI01", "NR C4 SEGMENTTYP C30 SEGMENTDEF C30 QUALIFIER C1 SEGLEN I4 PARSEG C30 PARPNO C4 PARFLG C1"
            + " MUSTFL C1 OCCMIN C10 OCCMAX C10 HLEVEL C2 DESCRP C60 GRP_MUSTFL C1 GRP_OCCMIN C10 GRP_OCCMAX C10"
            + " REFSEGTYP C30",
        "EDI_IAPI02", "SEGMENTTYP C30 FIELDNAME C30 DESCRP C60 INTLEN I4 EXTLEN I4 FIELD_POS I4 BYTE_FIRST I4"
            + " BYTE_LAST I4 ROLLNAME C30 DOMNAME C30 DATATYPE C4 ISOCODE C1 VALUETAB C30",
        "EDI_IAPI03", "SEGMENTTYP C30 FIELDNAME C30 FLDVALUE_L C60 FLDVALUE_H C60 DESCRP C60",
        "BAPIF4E", "SHLPNAME C30 SHLPTYPE C2",
        "BAPIF4B", "SELECT_FLD C30 SIGN C1 OPTION C2 LOW C45 HIGH C45",
        "BAPIF4C", "HELPVALUES C512",
        "BAPIF4D", "TABNAME C30 FIELDNAME C30 LANGU C1 POSITION I4 OFFSET I4 LENG I4 FIELDTEXT C60 REPTEXT C55"
            + " SCRTEXT_S C10 SCRTEXT_M C20 SCRTEXT_L C40",
        "BAPIRET2", "TYPE C1 ID C20 NUMBER C3 MESSAGE C220",
    };

    /**
     * Interfaces of the function modules served: triples of I (import),
     * E (export) or T (table), the parameter's name and its type (a
     * structure's name, or C, N or I with a length).
     */
    private static final String[] FUNCTIONS = {
        "DDIF_FIELDINFO_GET", "I TABNAME C30 I LANGU C1 I ALL_TYPES C1 I UCLEN C2 E X030L_WA X030L"
            + " E DDOBJTYPE C8 E DFIES_WA DFIES T DFIES_TAB DFIES",
        "DD_GET_UCLEN", "E UCLEN C2",
        "TABLE_GET_TEXTTABLE", "I CHECKTABLE C30 E TABNAME C30",
        "RPY_TABLE_SELECT", "I TABLE_NAME C30 I ACTIVATION_TYPE C1 I LANGUAGE C1 T TABL_INF_TAB RPY_TABL",
        "MDI_TTYP_INFO_GET", "I TTYP_NAME C30 I GET_STATE DDGETSTATE I LANGU C1 I WITHTEXT C1"
            + " E DD40V_WA_A DD40V",
        "RFC_READ_TABLE", "I QUERY_TABLE C30 T OPTIONS RFC_DB_OPT T FIELDS RFC_DB_FLD T DATA TAB512",
        "CONVERSION_EXIT_ALPHA_OUTPUT", "I INPUT C128 E OUTPUT C128",
        "RFC_FUNCTION_SEARCH", "I FUNCNAME C30 I GROUPNAME C26 I LANGUAGE C1 T FUNCTIONS RFCFUNC",
        "RFC_GET_FUNCTION_INTERFACE", "I FUNCNAME C30 I LANGUAGE C1 T PARAMS RFC_FUNINT",
        "IDOCTYPE_READ_COMPLETE", "I PI_IDOCTYP C30 I PI_CIMTYP C30 E PE_HEADER EDI_IAPI00 T PT_SEGMENTS EDI_IAPI01"
            + " T PT_FIELDS EDI_IAPI02 T PT_FVALUES EDI_IAPI03",
        "BAPI_HELPVALUES_GET", "I OBJTYPE C10 I OBJNAME C32 I METHOD C32 I PARAMETER C32 I FIELD C30"
            + " I EXPLICIT_SHLP BAPIF4E I MAX_OCCUR I4 E RETURN BAPIRET2 T SELECTION_FOR_HELPVALUES BAPIF4B"
            + " T HELPVALUES BAPIF4C T DESCRIPTION_FOR_HELPVALUES BAPIF4D",
    };

    private static final Hashtable systems = new Hashtable();

    /** Where the tables come from. */
    final String source;

    /** Table name to DataTable. */
    private final Hashtable tables = new Hashtable();

    private final Dictionary dictionary = new Dictionary(this);

    private final FunctionLibrary functions = new FunctionLibrary(this, dictionary);

    private final IDocRepository idocs = new IDocRepository(this, dictionary);

    private final HelpValues helpValues = new HelpValues(this, dictionary);

    /**
     * Returns the system of the data file at the path, or the demo system
     * if the path is null; each file is read once.
     */
    static synchronized SapSystem open(String path) {
        String key = path == null ? "" : path;
        SapSystem system = (SapSystem) systems.get(key);
        if (system == null) {
            try {
                InputStream in = path == null
                        ? SapSystem.class.getResourceAsStream("demo-system.txt")
                        : new FileInputStream(path);
                system = new SapSystem(path == null ? "demo system (stubs/)" : path, in);
            } catch (IOException ex) {
                throw new JCO.Exception("COMMUNICATION_FAILURE", "cannot read system " + key + ": " + ex.getMessage());
            }
            systems.put(key, system);
        }
        return system;
    }

    /**
     * Reads the tables: "[NAME]" starts a table, its next line names the
     * columns, each further line is a row; cells are separated by "|".
     * Lines starting with "#" and empty lines are skipped.
     */
    private SapSystem(String source, InputStream in) throws IOException {
        this.source = source;
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        DataTable table = null;
        String line;
        int number = 0;
        try {
            while ((line = reader.readLine()) != null) {
                number++;
                String text = line.trim();
                if (text.length() == 0 || text.startsWith("#"))
                    continue;
                if (text.startsWith("[") && text.endsWith("]")) {
                    table = new DataTable(text.substring(1, text.length() - 1).trim().toUpperCase());
                    tables.put(table.name, table);
                } else if (table == null) {
                    throw new IOException("line " + number + ": data before the first [TABLE]");
                } else if (table.columns == null) {
                    table.columns = split(text);
                } else {
                    String[] cells = split(text);
                    if (cells.length > table.columns.length)
                        throw new IOException("line " + number + ": more cells than columns of " + table.name);
                    String[] row = new String[table.columns.length];
                    for (int i = 0; i < row.length; i++)
                        row[i] = i < cells.length ? cells[i] : "";
                    table.rows.add(row);
                }
            }
        } finally {
            reader.close();
        }
    }

    private static String[] split(String line) {
        Vector cells = new Vector();
        int start = 0;
        int end;
        while ((end = line.indexOf('|', start)) >= 0) {
            cells.add(line.substring(start, end).trim());
            start = end + 1;
        }
        cells.add(line.substring(start).trim());
        return (String[]) cells.toArray(new String[cells.size()]);
    }

    /**
     * A table of the system.
     */
    static final class DataTable {
        final String name;
        String[] columns;
        final Vector rows = new Vector();

        DataTable(String name) {
            this.name = name;
        }

        /** Returns the index of the column, or -1. */
        int column(String columnName) {
            for (int i = 0; i < columns.length; i++)
                if (columns[i].equalsIgnoreCase(columnName))
                    return i;
            return -1;
        }

        /** Returns the cell of the row in the column, "" if there is no such column. */
        String get(String[] row, String columnName) {
            int i = column(columnName);
            return i < 0 ? "" : row[i];
        }
    }

    /** Returns the table, or null if the system has none of that name. */
    DataTable table(String name) {
        return (DataTable) tables.get(name.toUpperCase());
    }

    /**
     * Returns the rows of the table whose columns hold the values, in the
     * order of the table; none if there is no such table.
     */
    Vector select(String tableName, String[] columns, String[] values) {
        Vector result = new Vector();
        DataTable table = table(tableName);
        if (table == null)
            return result;
        for (int r = 0; r < table.rows.size(); r++) {
            String[] row = (String[]) table.rows.get(r);
            boolean match = true;
            for (int i = 0; i < columns.length && match; i++)
                match = table.get(row, columns[i]).equalsIgnoreCase(values[i]);
            if (match)
                result.add(row);
        }
        return result;
    }

    /** Returns the first row of the table with the value in the column, or null. */
    String[] find(String tableName, String column, String value) {
        return find(tableName, new String[] {column}, new String[] {value});
    }

    /** Returns the first row of the table with the values in the columns, or null. */
    String[] find(String tableName, String[] columns, String[] values) {
        Vector rows = select(tableName, columns, values);
        return rows.isEmpty() ? null : (String[]) rows.get(0);
    }

    /** Returns the cell of a row of the table. */
    String get(String tableName, String[] row, String column) {
        return row == null ? "" : table(tableName).get(row, column);
    }

    /** Returns a field of the system's information (table RFCSI). */
    String info(String field) {
        DataTable rfcsi = table("RFCSI");
        return rfcsi == null || rfcsi.rows.isEmpty() ? "" : rfcsi.get((String[]) rfcsi.rows.get(0), field);
    }

    /** The length of a character in bytes: 2 for a Unicode code page (41xx). */
    int uclen() {
        return info("RFCCHARTYP").startsWith("41") ? 2 : 1;
    }

    /**
     * Returns the template of a function module served, or null; a system
     * with a table TFDIR has only the function modules it lists.
     */
    IFunctionTemplate getFunctionTemplate(String name) {
        if (table("TFDIR") != null && find("TFDIR", "FUNCNAME", name.toUpperCase()) == null)
            return null;
        for (int i = 0; i < FUNCTIONS.length; i += 2) {
            if (FUNCTIONS[i].equalsIgnoreCase(name)) {
                final String functionName = FUNCTIONS[i];
                final JCO.MetaData[] lists = {
                    new JCO.MetaData("IMPORT"), new JCO.MetaData("EXPORT"), new JCO.MetaData("TABLES")};
                StringTokenizer tokens = new StringTokenizer(FUNCTIONS[i + 1]);
                while (tokens.hasMoreTokens()) {
                    JCO.MetaData list = lists["IET".indexOf(tokens.nextToken())];
                    String parameter = tokens.nextToken();
                    addField(list, parameter, tokens.nextToken(), list == lists[2]);
                }
                return new IFunctionTemplate() {
                    public JCO.Function getFunction() {
                        return new JCO.Function(functionName, lists[0], lists[1], lists[2]);
                    }
                };
            }
        }
        return null;
    }

    private static void addField(JCO.MetaData metaData, String name, String type, boolean table) {
        char kind = type.charAt(0);
        if (type.matches("[CNI][0-9]+")) {
            int length = Integer.parseInt(type.substring(1));
            metaData.addInfo(name, kind == 'C' ? JCO.TYPE_CHAR : kind == 'N' ? JCO.TYPE_NUM : JCO.TYPE_INT, length);
            return;
        }
        JCO.MetaData structure = new JCO.MetaData(type);
        for (int i = 0; i < STRUCTURES.length; i += 2) {
            if (STRUCTURES[i].equals(type)) {
                StringTokenizer tokens = new StringTokenizer(STRUCTURES[i + 1]);
                while (tokens.hasMoreTokens())
                    addField(structure, tokens.nextToken(), tokens.nextToken(), false);
            }
        }
        metaData.addInfo(name, table ? JCO.TYPE_TABLE : JCO.TYPE_STRUCTURE, 0, structure);
    }

    /**
     * Executes a call: the function module computes its answer from the
     * tables, or raises an ABAP exception.
     */
    void execute(JCO.Function function, JCO.Client client) {
        String name = function.getName();
        JCO.Record in = function.getImportParameterList();
        JCO.Record out = function.getExportParameterList();
        if (name.equals("DDIF_FIELDINFO_GET")) {
            dictionary.fieldInfo(function, language(in.getString("LANGU"), client));
        } else if (name.equals("DD_GET_UCLEN")) {
            out.setValue("0" + uclen(), "UCLEN");
        } else if (name.equals("TABLE_GET_TEXTTABLE")) {
            String[] foreignKey = find("DD08L", new String[] {"CHECKTABLE", "FRKART"},
                    new String[] {in.getString("CHECKTABLE"), "TEXT"});
            out.setValue(get("DD08L", foreignKey, "TABNAME"), "TABNAME");
        } else if (name.equals("RPY_TABLE_SELECT")) {
            dictionary.tableSelect(function, language(in.getString("LANGUAGE"), client));
        } else if (name.equals("MDI_TTYP_INFO_GET")) {
            dictionary.tableTypeInfo(function, language(in.getString("LANGU"), client));
        } else if (name.equals("RFC_READ_TABLE")) {
            new ReadTable(this, dictionary, client).execute(function);
        } else if (name.equals("RFC_FUNCTION_SEARCH")) {
            functions.search(function, language(in.getString("LANGUAGE"), client));
        } else if (name.equals("RFC_GET_FUNCTION_INTERFACE")) {
            functions.describe(function, language(in.getString("LANGUAGE"), client));
        } else if (name.equals("IDOCTYPE_READ_COMPLETE")) {
            idocs.readComplete(function, client.getLanguage());
        } else if (name.equals("BAPI_HELPVALUES_GET")) {
            helpValues.get(function, client);
        } else if (name.equals("CONVERSION_EXIT_ALPHA_OUTPUT")) {
            String input = in.getString("INPUT").trim();
            int start = 0;
            while (start < input.length() && Character.isDigit(input.charAt(start)))
                start++;
            if (start == input.length()) {
                start = 0;
                while (start < input.length() && input.charAt(start) == '0')
                    start++;
                input = input.substring(start);
            }
            out.setValue(input, "OUTPUT");
        }
    }

    /** The language given, or the client's logon language if none is given. */
    static String language(String language, JCO.Client client) {
        return language.length() == 0 ? client.getLanguage() : language;
    }
}
