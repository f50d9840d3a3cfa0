/*
 * STAND-IN, not SAP's code: RFC_READ_TABLE of the in-process SAP system
 * stand-in (see SapSystem.java and stubs/README.md), with the WHERE clause
 * of its OPTIONS: comparisons (= <> < > <= >= EQ NE LT GT LE GE) and LIKE
 * of fields with quoted literals, joined by AND.
 */
package com.sap.mw.jco;

import java.util.Vector;

/**
 * Reads lines of a table of the system: the fields asked for, at fixed
 * offsets, in the lines that meet the WHERE clause.
 */
final class ReadTable {

    private static final String[] OPERATORS = {"=", "EQ", "<>", "NE", "<", "LT", ">", "GT", "<=", "LE", ">=", "GE"};

    private final SapSystem system;
    private final Dictionary dictionary;
    private final JCO.Client client;

    ReadTable(SapSystem system, Dictionary dictionary, JCO.Client client) {
        this.system = system;
        this.dictionary = dictionary;
        this.client = client;
    }

    void execute(JCO.Function function) {
        JCO.Record tables = function.getTableParameterList();
        // This stub reads only QUERY_TABLE among the import parameters and ignores DELIMITER,
        // NO_DATA, ROWSKIPS and ROWCOUNT, which RFC_READ_TABLE uses to separate fields, return
        // only field data, skip rows or cap the row count.
        String name = function.getImportParameterList().getString("QUERY_TABLE").toUpperCase();
        SapSystem.DataTable table = system.table(name);
        if (table == null)
            throw new JCO.AbapException("TABLE_NOT_AVAILABLE", name);
        JCO.Table fields = tables.getTable("FIELDS");
        // An empty FIELDS table gives empty lines in this stub, whereas RFC_READ_TABLE then
        // returns every field of the table.
        int[] columns = new int[fields.getNumRows()];
        int[] lengths = new int[columns.length];
        int offset = 0;
        for (int f = 0; f < columns.length; f++) {
            fields.setRow(f);
            String fieldname = fields.getString("FIELDNAME").toUpperCase();
            columns[f] = table.column(fieldname);
            if (columns[f] < 0)
                throw new JCO.AbapException("FIELD_NOT_VALID", name + "-" + fieldname);
            JCO.Record dfies = dictionary.field(name, fieldname, 1, client.getLanguage());
            if (dfies != null) {
                lengths[f] = dfies.getInt(dfies.getString("INTTYPE").equals("P") ? "OUTPUTLEN" : "LENG");
            } else {
                for (int r = 0; r < table.rows.size(); r++)
                    lengths[f] = Math.max(lengths[f], ((String[]) table.rows.get(r))[columns[f]].length());
            }
            fields.setValue(String.valueOf(offset), "OFFSET");
            fields.setValue(String.valueOf(lengths[f]), "LENGTH");
            offset += lengths[f];
        }
        if (offset > 512)
            throw new JCO.AbapException("DATA_BUFFER_EXCEEDED", name + ": lines of " + offset + " characters");

        JCO.Table options = tables.getTable("OPTIONS");
        StringBuffer where = new StringBuffer();
        for (int i = 0; i < options.getNumRows(); i++) {
            options.setRow(i);
            where.append(options.getString("TEXT")).append(' ');
        }
        Vector conditions = conditions(table, where.toString());
        boolean clientDependent = system.get("DD02L", system.find("DD02L", "TABNAME", name), "CLIDEP").equals("X");
        JCO.Table data = tables.getTable("DATA");
        for (int r = 0; r < table.rows.size(); r++) {
            String[] row = (String[]) table.rows.get(r);
            if ((clientDependent && !row[0].equals(client.client)) || !meets(row, conditions))
                continue;
            StringBuffer line = new StringBuffer();
            for (int f = 0; f < columns.length; f++) {
                String value = row[columns[f]];
                line.append(value.length() > lengths[f] ? value.substring(0, lengths[f]) : value);
                for (int i = value.length(); i < lengths[f]; i++)
                    line.append(' ');
            }
            data.appendRow();
            data.setValue(line.toString(), "WA");
        }
    }

    /**
     * Splits the clause into its conditions, each an Object[] of the
     * column, the operator and the literal.
     */
    private static Vector conditions(SapSystem.DataTable table, String where) {
        Vector conditions = new Vector();
        String rest = where.trim();
        // Only quoted-literal comparisons joined by AND are parsed here; RFC_READ_TABLE passes
        // OPTIONS to Open SQL as a dynamic WHERE clause, which also takes OR, NOT, parentheses, IN
        // and BETWEEN.
        while (rest.length() > 0) {
            int quote = rest.indexOf('\'');
            int end = quote < 0 ? -1 : rest.indexOf('\'', quote + 1);
            String[] words = quote < 0 ? new String[0] : rest.substring(0, quote).trim().split("\\s+");
            if (end < 0 || words.length != 2 || table.column(words[0]) < 0
                    || (!words[1].equalsIgnoreCase("LIKE") && indexOf(words[1]) < 0))
                throw new JCO.AbapException("OPTION_NOT_VALID", where);
            conditions.add(new Object[] {new Integer(table.column(words[0])), words[1].toUpperCase(),
                rest.substring(quote + 1, end).trim()});
            rest = rest.substring(end + 1).trim();
            if (rest.length() > 0) {
                if (!rest.toUpperCase().startsWith("AND "))
                    throw new JCO.AbapException("OPTION_NOT_VALID", where);
                rest = rest.substring(4).trim();
            }
        }
        return conditions;
    }

    private static int indexOf(String operator) {
        for (int i = 0; i < OPERATORS.length; i++)
            if (OPERATORS[i].equalsIgnoreCase(operator))
                return i;
        return -1;
    }

    /** Whether the row meets all conditions; LIKE takes % and _ as wildcards. */
    private static boolean meets(String[] row, Vector conditions) {
        for (int i = 0; i < conditions.size(); i++) {
            Object[] condition = (Object[]) conditions.get(i);
            String value = row[((Integer) condition[0]).intValue()];
            String literal = (String) condition[2];
            boolean met;
            if (condition[1].equals("LIKE")) {
                StringBuffer regex = new StringBuffer();
                for (int c = 0; c < literal.length(); c++) {
                    char ch = literal.charAt(c);
                    regex.append(ch == '%' ? ".*" : ch == '_' ? "." : java.util.regex.Pattern.quote(String.valueOf(ch)));
                }
                met = value.matches(regex.toString());
            } else {
                int cmp = value.compareTo(literal);
                boolean[] results = {cmp == 0, cmp != 0, cmp < 0, cmp > 0, cmp <= 0, cmp >= 0};
                met = results[indexOf((String) condition[1]) / 2];
            }
            if (!met)
                return false;
        }
        return true;
    }
}
