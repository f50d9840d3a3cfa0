/*
 * STAND-IN, not SAP's code: RFC_READ_TABLE of the in-process SAP system
 * stand-in (see SapSystem.java and stubs/README.md), with the WHERE clause
 * of its OPTIONS: comparisons (= <> < > <= >= EQ NE LT GT LE GE), LIKE,
 * BETWEEN, IN, NOT, AND, OR and parentheses.
 */
package com.sap.mw.jco;

import java.util.Vector;

/**
 * Reads lines of a table of the system: the fields asked for, at fixed
 * offsets, in the lines that meet the WHERE clause.
 */
final class ReadTable {

    private final SapSystem system;
    private final Dictionary dictionary;
    private final JCO.Client client;

    /** The tokens of the WHERE clause and the position of the next one. */
    private Vector tokens;
    private int next;

    ReadTable(SapSystem system, Dictionary dictionary, JCO.Client client) {
        this.system = system;
        this.dictionary = dictionary;
        this.client = client;
    }

    void execute(JCO.Function function) {
        JCO.Record in = function.getImportParameterList();
        JCO.Record tables = function.getTableParameterList();
        String name = in.getString("QUERY_TABLE").toUpperCase();
        SapSystem.DataTable table = system.table(name);
        if (table == null)
            throw new JCO.AbapException("TABLE_NOT_AVAILABLE", name);
        JCO.Table fields = tables.getTable("FIELDS");
        if (fields.getNumRows() == 0) {
            for (int i = 0; i < table.columns.length; i++) {
                fields.appendRow();
                fields.setValue(table.columns[i], "FIELDNAME");
            }
        }
        String delimiter = in.getString("DELIMITER");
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
            String[] ddic = null;
            if (dfies != null) {
                String inttype = dfies.getString("INTTYPE");
                ddic = new String[] {dfies.getString(inttype.equals("P") ? "OUTPUTLEN" : "LENG"), inttype,
                    dfies.getString("FIELDTEXT")};
            } else {
                ddic = new String[] {"1", "C", ""};
                for (int r = 0; r < table.rows.size(); r++)
                    ddic[0] = String.valueOf(Math.max(Integer.parseInt(ddic[0]),
                            ((String[]) table.rows.get(r))[columns[f]].length()));
            }
            lengths[f] = Integer.parseInt(ddic[0]);
            fields.setValue(String.valueOf(offset), "OFFSET");
            fields.setValue(ddic[0], "LENGTH");
            fields.setValue(ddic[1], "TYPE");
            fields.setValue(ddic[2], "FIELDTEXT");
            offset += lengths[f] + delimiter.length();
        }
        if (offset > 512)
            throw new JCO.AbapException("DATA_BUFFER_EXCEEDED", name + ": lines of " + offset + " characters");

        JCO.Table options = tables.getTable("OPTIONS");
        StringBuffer where = new StringBuffer();
        for (int i = 0; i < options.getNumRows(); i++) {
            options.setRow(i);
            where.append(options.getString("TEXT")).append(' ');
        }
        tokenize(where.toString());
        String[] empty = new String[table.columns.length];
        java.util.Arrays.fill(empty, "");
        meets(table, empty);
        boolean clientDependent = system.get("DD02L", system.find("DD02L", "TABNAME", name), "CLIDEP").equals("X");
        JCO.Table data = tables.getTable("DATA");
        int skip = in.getInt("ROWSKIPS");
        int count = in.getInt("ROWCOUNT");
        for (int r = 0; r < table.rows.size(); r++) {
            String[] row = (String[]) table.rows.get(r);
            if ((clientDependent && !row[0].equals(client.client)) || !meets(table, row))
                continue;
            if (skip-- > 0)
                continue;
            if (count > 0 && data.getNumRows() == count)
                break;
            if (in.getString("NO_DATA").equals("X"))
                continue;
            StringBuffer line = new StringBuffer();
            for (int f = 0; f < columns.length; f++) {
                String value = row[columns[f]];
                line.append(value.length() > lengths[f] ? value.substring(0, lengths[f]) : value);
                for (int i = value.length(); i < lengths[f]; i++)
                    line.append(' ');
                if (f < columns.length - 1)
                    line.append(delimiter);
            }
            data.appendRow();
            data.setValue(line.toString(), "WA");
        }
    }

    /** Splits the clause into words, quoted literals and operators. */
    private void tokenize(String where) {
        tokens = new Vector();
        int i = 0;
        while (i < where.length()) {
            char c = where.charAt(i);
            if (c == ' ') {
                i++;
            } else if (c == '\'') {
                StringBuffer literal = new StringBuffer("'");
                i++;
                while (i < where.length() && (where.charAt(i) != '\''
                        || (i + 1 < where.length() && where.charAt(i + 1) == '\''))) {
                    if (where.charAt(i) == '\'')
                        i++;
                    literal.append(where.charAt(i++));
                }
                if (i >= where.length())
                    throw new JCO.AbapException("OPTION_NOT_VALID", "unterminated literal in " + where);
                tokens.add(literal.toString());
                i++;
            } else if ("()=<>,".indexOf(c) >= 0) {
                String two = i + 1 < where.length() ? where.substring(i, i + 2) : "";
                String op = two.equals("<>") || two.equals("<=") || two.equals(">=") ? two : String.valueOf(c);
                tokens.add(op);
                i += op.length();
            } else {
                int start = i;
                while (i < where.length() && " ()=<>,'".indexOf(where.charAt(i)) < 0)
                    i++;
                tokens.add(where.substring(start, i).toUpperCase());
            }
        }
    }

    /** Whether the row meets the clause; checks the whole clause. */
    private boolean meets(SapSystem.DataTable table, String[] row) {
        next = 0;
        if (tokens.isEmpty())
            return true;
        boolean result = or(table, row);
        if (next < tokens.size())
            throw new JCO.AbapException("OPTION_NOT_VALID", "unexpected " + tokens.get(next));
        return result;
    }

    private String token() {
        if (next >= tokens.size())
            throw new JCO.AbapException("OPTION_NOT_VALID", "incomplete condition");
        return (String) tokens.get(next++);
    }

    private boolean accept(String word) {
        if (next < tokens.size() && tokens.get(next).equals(word)) {
            next++;
            return true;
        }
        return false;
    }

    private boolean or(SapSystem.DataTable table, String[] row) {
        boolean result = and(table, row);
        while (accept("OR"))
            result |= and(table, row);
        return result;
    }

    private boolean and(SapSystem.DataTable table, String[] row) {
        boolean result = not(table, row);
        while (accept("AND"))
            result &= not(table, row);
        return result;
    }

    private boolean not(SapSystem.DataTable table, String[] row) {
        if (accept("NOT"))
            return !not(table, row);
        if (accept("(")) {
            boolean result = or(table, row);
            if (!token().equals(")"))
                throw new JCO.AbapException("OPTION_NOT_VALID", "missing )");
            return result;
        }
        return comparison(table, row);
    }

    private boolean comparison(SapSystem.DataTable table, String[] row) {
        String field = token();
        int column = table.column(field);
        if (column < 0)
            throw new JCO.AbapException("OPTION_NOT_VALID", "unknown field " + field);
        String value = row[column];
        boolean negated = accept("NOT");
        String op = token();
        boolean result;
        if (op.equals("LIKE")) {
            String pattern = literal();
            StringBuffer regex = new StringBuffer();
            for (int i = 0; i < pattern.length(); i++) {
                char c = pattern.charAt(i);
                regex.append(c == '%' ? ".*" : c == '_' ? "." : java.util.regex.Pattern.quote(String.valueOf(c)));
            }
            result = value.matches(regex.toString());
        } else if (op.equals("BETWEEN")) {
            String low = literal();
            if (!token().equals("AND"))
                throw new JCO.AbapException("OPTION_NOT_VALID", "BETWEEN without AND");
            result = value.compareTo(low) >= 0 && value.compareTo(literal()) <= 0;
        } else if (op.equals("IN")) {
            if (!token().equals("("))
                throw new JCO.AbapException("OPTION_NOT_VALID", "IN without (");
            result = false;
            do
                result |= value.equals(literal());
            while (accept(","));
            if (!token().equals(")"))
                throw new JCO.AbapException("OPTION_NOT_VALID", "missing )");
        } else {
            int cmp = value.compareTo(literal());
            String[] ops = {"=", "EQ", "<>", "NE", "<", "LT", ">", "GT", "<=", "LE", ">=", "GE"};
            int index = java.util.Arrays.asList(ops).indexOf(op);
            if (index < 0 || negated)
                throw new JCO.AbapException("OPTION_NOT_VALID", "unknown operator " + op);
            boolean[] results = {cmp == 0, cmp != 0, cmp < 0, cmp > 0, cmp <= 0, cmp >= 0};
            result = results[index / 2];
        }
        return negated ? !result : result;
    }

    /** A quoted literal, trailing blanks removed. */
    private String literal() {
        String literal = token();
        if (!literal.startsWith("'"))
            throw new JCO.AbapException("OPTION_NOT_VALID", "literal expected: " + literal);
        int end = literal.length();
        while (end > 1 && literal.charAt(end - 1) == ' ')
            end--;
        return literal.substring(1, end);
    }
}
