/*
 * STAND-IN, not SAP's code: a small replacement of the SAP Java Connector 2
 * (JCo), which no package registry serves. It holds only the members that
 * MDI calls, written from those calls. A client does not reach a host: it
 * talks to the in-process stand-in of an SAP system (SapSystem), whose
 * tables are read from the data file named by the system property
 * sap.system. See stubs/README.md.
 */
package com.sap.mw.jco;

import java.util.Vector;

/**
 * Entry point of the connector: clients, repositories and the records
 * (parameter lists, structures, tables) that carry the data of a call.
 */
public final class JCO {

    public static final int TYPE_CHAR = 0;
    public static final int TYPE_NUM = 6;
    static final int TYPE_INT = 8;
    static final int TYPE_STRUCTURE = 17;
    static final int TYPE_TABLE = 99;

    private JCO() {
    }

    /**
     * Returns the version of this connector.
     */
    public static String getMiddlewareVersion() {
        // A fixed text in this stub, where JCo reports the version of the installed connector.
        return "JCo 2 stand-in (MDI stubs/), in-process SAP system";
    }

    /**
     * Creates a client; the host and system number are kept for the
     * attributes only, the system is the one named by sap.system.
     */
    public static Client createClient(String client, String user, String password,
            String language, String host, String systemNumber) {
        // The password is dropped here, so any password is accepted, while JCo sends it to the
        // host at logon.
        return new Client(client, user, language, host, systemNumber);
    }

    /**
     * Creates a repository that takes the function interfaces from the
     * system the client is connected to.
     */
    public static IRepository createRepository(String name, Client client) {
        // The repository name is not used in this stub, unlike JCo, which keeps it as the
        // repository's name.
        return new Repository(client);
    }

    /**
     * Releases a client.
     */
    public static void releaseClient(Client client) {
        client.disconnect();
    }

    /**
     * An error of the connector, or of the call.
     */
    public static class Exception extends RuntimeException {
        private final String key;

        Exception(String key, String message) {
            super(key + ": " + message);
            this.key = key;
        }

        /**
         * Returns the key of the error, e.g. the ABAP exception's name.
         */
        public String getKey() {
            return key;
        }
    }

    /**
     * An exception raised by the ABAP function module.
     */
    public static class AbapException extends Exception {
        AbapException(String key, String message) {
            super(key, message);
        }
    }

    /**
     * Names, types and lengths of the fields of a record.
     */
    public static class MetaData {
        final String name;
        final Vector names = new Vector();
        final Vector types = new Vector();
        final Vector lengths = new Vector();
        final Vector complex = new Vector();

        public MetaData(String name) {
            this.name = name;
        }

        MetaData(MetaData metaData) {
            this.name = metaData.name;
            names.addAll(metaData.names);
            types.addAll(metaData.types);
            lengths.addAll(metaData.lengths);
            complex.addAll(metaData.complex);
        }

        /**
         * Adds a scalar field.
         */
        public void addInfo(String fieldName, int type, int length) {
            addInfo(fieldName, type, length, null);
        }

        void addInfo(String fieldName, int type, int length, MetaData fieldMetaData) {
            names.add(fieldName);
            types.add(new Integer(type));
            lengths.add(new Integer(length));
            complex.add(fieldMetaData);
        }

        public int getFieldCount() {
            return names.size();
        }

        public String getName(int index) {
            return (String) names.get(index);
        }

        int getType(int index) {
            return ((Integer) types.get(index)).intValue();
        }

        int getLength(int index) {
            return ((Integer) lengths.get(index)).intValue();
        }

        /**
         * Returns the index of the field; an unknown name is an error.
         */
        int indexOf(String fieldName) {
            int index = names.indexOf(fieldName);
            if (index < 0)
                throw new Exception("FIELD_NOT_FOUND", "field " + fieldName + " not a member of " + name);
            return index;
        }
    }

    /**
     * The values of the fields described by its metadata.
     */
    public static class Record extends MetaData {
        private final Object[] values;

        public Record(MetaData metaData) {
            super(metaData);
            values = newValues();
        }

        final Object[] newValues() {
            Object[] v = new Object[getFieldCount()];
            for (int i = 0; i < v.length; i++) {
                MetaData fieldMetaData = (MetaData) complex.get(i);
                if (fieldMetaData == null)
                    v[i] = "";
                else if (getType(i) == TYPE_TABLE)
                    v[i] = new Table(fieldMetaData);
                else
                    v[i] = new Structure(fieldMetaData);
            }
            return v;
        }

        /** The values the getters and setters work on. */
        Object[] current() {
            return values;
        }

        /**
         * Returns the value of a field, trailing blanks removed.
         */
        public String getString(String fieldName) {
            Object value = current()[indexOf(fieldName)];
            if (!(value instanceof String))
                throw new Exception("CONVERSION", fieldName + " is not a scalar field");
            String s = (String) value;
            int end = s.length();
            while (end > 0 && s.charAt(end - 1) == ' ')
                end--;
            return s.substring(0, end);
        }

        public int getInt(String fieldName) {
            String s = getString(fieldName).trim();
            try {
                return s.length() == 0 ? 0 : Integer.parseInt(s);
            } catch (NumberFormatException ex) {
                throw new Exception("CONVERSION", "'" + s + "' in " + fieldName + " is not a number");
            }
        }

        /**
         * Sets a scalar field; a character value longer than the field is
         * cut to its length.
         */
        public void setValue(String value, String fieldName) {
            int index = indexOf(fieldName);
            if (complex.get(index) != null)
                throw new Exception("CONVERSION", fieldName + " is not a scalar field");
            if (value == null)
                value = "";
            if (getType(index) == TYPE_CHAR && value.length() > getLength(index))
                value = value.substring(0, getLength(index));
            current()[index] = value;
        }

        public Structure getStructure(String fieldName) {
            Object value = current()[indexOf(fieldName)];
            if (!(value instanceof Structure))
                throw new Exception("CONVERSION", fieldName + " is not a structure");
            return (Structure) value;
        }

        public Table getTable(String fieldName) {
            return getTable(indexOf(fieldName));
        }

        public Table getTable(int index) {
            Object value = current()[index];
            if (!(value instanceof Table))
                throw new Exception("CONVERSION", getName(index) + " is not a table");
            return (Table) value;
        }
    }

    /**
     * The import, export or table parameters of a function.
     */
    public static class ParameterList extends Record {
        ParameterList(MetaData metaData) {
            super(metaData);
        }
    }

    /**
     * A structured field.
     */
    public static class Structure extends Record {
        Structure(MetaData metaData) {
            super(metaData);
        }
    }

    /**
     * A table: the getters and setters work on its current row.
     */
    public static class Table extends Record {
        private final Vector rows = new Vector();
        private int row = -1;

        Table(MetaData metaData) {
            super(metaData);
        }

        Object[] current() {
            if (row < 0 || row >= rows.size())
                throw new Exception("ROW_INDEX", "row " + row + " of " + rows.size() + " in " + name);
            return (Object[]) rows.get(row);
        }

        public int getNumRows() {
            return rows.size();
        }

        public void setRow(int row) {
            this.row = row;
        }

        /**
         * Adds an empty row and makes it the current one.
         */
        public void appendRow() {
            rows.add(newValues());
            row = rows.size() - 1;
        }
    }

    /**
     * A call of a function module with its parameters.
     */
    public static class Function {
        private final String name;
        private final ParameterList importParameters;
        private final ParameterList exportParameters;
        private final ParameterList tableParameters;

        Function(String name, MetaData imports, MetaData exports, MetaData tables) {
            this.name = name;
            importParameters = new ParameterList(imports);
            exportParameters = new ParameterList(exports);
            tableParameters = new ParameterList(tables);
        }

        public String getName() {
            return name;
        }

        public ParameterList getImportParameterList() {
            return importParameters;
        }

        public ParameterList getExportParameterList() {
            return exportParameters;
        }

        public ParameterList getTableParameterList() {
            return tableParameters;
        }
    }

    /**
     * A connection to the system.
     */
    public static class Client {
        final String client;
        final String user;
        final String isoLanguage;
        final String host;
        final String systemNumber;
        SapSystem system;

        Client(String client, String user, String language, String host, String systemNumber) {
            this.client = client;
            this.user = user.toUpperCase();
            this.isoLanguage = language.toUpperCase();
            this.host = host;
            this.systemNumber = systemNumber;
        }

        /**
         * Opens the system named by the system property sap.system, or the
         * demo system if it is not set.
         */
        public void connect() {
            system = SapSystem.open(System.getProperty("sap.system"));
        }

        public void disconnect() {
            system = null;
        }

        /**
         * Executes the function in the system.
         * @throws AbapException if the function module raises an exception
         */
        public void execute(Function function) {
            connected().execute(function, this);
        }

        SapSystem connected() {
            if (system == null)
                throw new Exception("NOT_CONNECTED", "client " + client + " is not connected");
            return system;
        }

        public Attributes getAttributes() {
            return new Attributes(this);
        }

        /**
         * Returns the logon language as SAP language key (e.g. D for DE).
         */
        public String getLanguage() {
            String keys = "DE D EN E FR F ES S IT I JA J NL N PT P ";
            int index = keys.indexOf(isoLanguage + " ");
            return index < 0 || isoLanguage.length() != 2 ? isoLanguage : keys.substring(index + 3, index + 4);
        }

        public String getUser() {
            return user;
        }
    }

    /**
     * The attributes of a connection.
     */
    public static class Attributes {
        private final String text;

        Attributes(Client c) {
            SapSystem s = c.connected();
            text = "Client:        " + c.client + "\n"
                    + "User:          " + c.user + "\n"
                    + "Language:      " + c.getLanguage() + " (" + c.isoLanguage + ")\n"
                    + "System ID:     " + s.info("RFCSYSID") + "\n"
                    + "System number: " + c.systemNumber + "\n"
                    + "Host:          " + s.info("RFCHOST") + "\n"
                    + "Release:       " + s.info("RFCSAPRL") + "\n"
                    + "Codepage:      " + s.info("RFCCHARTYP") + "\n"
                    + "Database:      " + s.info("RFCDBSYS") + "\n"
                    + "Data file:     " + s.source + "\n";
        }

        public String toString() {
            return text;
        }
    }

    /**
     * Takes the function interfaces from the client's system.
     */
    static class Repository implements IRepository {
        private final Client client;

        Repository(Client client) {
            this.client = client;
        }

        /**
         * Returns the template, or null if the system lacks the function.
         */
        public IFunctionTemplate getFunctionTemplate(String name) {
            return client.connected().getFunctionTemplate(name);
        }
    }
}
