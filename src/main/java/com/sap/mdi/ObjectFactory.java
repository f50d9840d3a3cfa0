package com.sap.mdi;

import com.sap.mdi.ddtypes.DDFactory;
import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The ObjectFactory gives access to the metadata and the customizing data of
 * the SAP system a JCO client is connected to.
 * <p>
 * It holds the client and creates, on first use, the repository, the
 * {@link com.sap.mdi.ddtypes.DDFactory DDFactory} and the caches of
 * structures, documentations and remote function modules. The collections
 * and items of this package load their data through its callbacks.
 * <pre>
 * Example:
 *  JCO.Client client = JCO.createClient("000", "user", "password", "EN", "host", "00");
 *  client.connect();
 *  ObjectFactory bof = new ObjectFactory(client);
 *  GenericCollection airlines = bof.getSapData().getGenericCollectionForCheckTable("SCARR");
 * </pre>
 */
public class ObjectFactory
{
    /**
     * All calls go through this client. The factory never connects or disconnects it.
     */
    JCO.Client client;
    IRepository repository;
    DDFactory ddFactory;
    Structures structures;
    Documentations documentations;
    Rfms rfms;
    SapData sapData;

    /**
     * Creates an object factory for the system the client is connected to.
     * @param client a connected client
     */
    public ObjectFactory(JCO.Client client)
    {
        this.client = client;
    }

    synchronized IRepository getRepository()
    {
        // Created once, under the factory's lock, for the one client.
        if (repository == null)
            repository = JCO.createRepository("MDIRepository", client);
        return repository;
    }

    /**
     * Returns the factory of the ABAP Dictionary objects of the system.
     * @return the DDFactory
     */
    public synchronized DDFactory getDDFactory()
    {
        if (ddFactory == null)
            ddFactory = new DDFactory(client, getRepository(), this);
        return ddFactory;
    }

    /**
     * Returns the customizing data of the system.
     * @return the SapData
     */
    public synchronized SapData getSapData()
    {
        if (sapData == null)
            sapData = new SapData(this);
        return sapData;
    }

    /**
     * Returns the logon language of the user (the SAP language key).
     * @return the logon language
     */
    public String getUserLogonLanguage()
    {
        return client.getLanguage();
    }

    String getUserName()
    {
        return client.getUser();
    }

    // ------------------------------------------------------------------
    // Calls of function modules
    // ------------------------------------------------------------------

    /**
     * Creates a call of the function module, or returns null if the system
     * lacks it.
     */
    JCO.Function createFunction(String name)
    {
        IFunctionTemplate template = getRepository().getFunctionTemplate(name);
        // A new call every time, so no parameter values carry over between uses.
        return template == null ? null : template.getFunction();
    }

    JCO.Function metaDataFunction(String name) throws MetaDataAccessFunctionNotFoundException
    {
        JCO.Function function = createFunction(name);
        if (function == null)
            throw new MetaDataAccessFunctionNotFoundException(name);
        return function;
    }

    JCO.Function genericCollectionFunction(String name) throws GenericCollectionFunctionNotFoundException
    {
        JCO.Function function = createFunction(name);
        if (function == null)
            throw new GenericCollectionFunctionNotFoundException(name);
        return function;
    }

    /**
     * Returns the failure of a call as MetaDataAccessException: the ABAP
     * exception as bad return code, any other as connection failure.
     */
    static MetaDataAccessException metaDataAccessException(String rfm, JCO.Exception ex)
    {
        if (ex instanceof JCO.AbapException)
            return new MetaDataAccessBadRfcReturnCodeException(rfm + ": " + ex.getKey(), ex);
        return new MetaDataAccessConnectionException(rfm + ": " + ex.getMessage(), ex);
    }

    /**
     * Returns the failure of a call as GenericCollectionException: the ABAP
     * exception as bad return code, any other as connection failure.
     */
    static GenericCollectionException genericCollectionException(String rfm, JCO.Exception ex)
    {
        if (ex instanceof JCO.AbapException)
            return new GenericCollectionBadRfcReturnCodeException(rfm + ": " + ex.getKey(), ex);
        return new GenericCollectionConnectionException(rfm + ": " + ex.getMessage(), ex);
    }

    /**
     * Reads fields of the lines of a table that meet the condition
     * through RFC_READ_TABLE.
     * @param function a call of RFC_READ_TABLE
     * @param table the table
     * @param fields the fields to read
     * @param where the condition in Open SQL, "" for all lines
     * @return the lines, each a String[] with the values of the fields
     */
    Vector readTable(JCO.Function function, String table, String[] fields, String where)
    {
        // The call must be a fresh one, because rows are appended to FIELDS and OPTIONS on top of
        // any the function already holds. Every caller here passes a new call made from the
        // template.
        function.getImportParameterList().setValue(table, "QUERY_TABLE");
        JCO.Record tables = function.getTableParameterList();
        JCO.Table fieldTable = tables.getTable("FIELDS");
        for (int i = 0; i < fields.length; i++)
        {
            fieldTable.appendRow();
            fieldTable.setValue(fields[i], "FIELDNAME");
        }
        JCO.Table options = tables.getTable("OPTIONS");
        String rest = where;
        // An empty condition adds no OPTIONS line, and then every line of the table is read.
        while (rest.length() > 0)
        {
            // Each OPTIONS line gets at most 72 characters. A longer rest is cut before its last
            // blank at or before index 72, so the cut falls on a blank and not inside a word.
            // Example: if the last blank within reach is at index 69, the first piece is 69
            // characters long and the rest starts after that blank.
            int end = rest.length() <= 72 ? rest.length() : rest.lastIndexOf(' ', 72);
            options.appendRow();
            options.setValue(rest.substring(0, end), "TEXT");
            // trim drops the blank that the piece stopped before. The next piece then starts with
            // a word, and the loop ends once only blanks are left.
            rest = rest.substring(end).trim();
        }
        client.execute(function);
        int[] offsets = new int[fields.length];
        int[] lengths = new int[fields.length];
        // The call fills in OFFSET and LENGTH in the FIELDS rows it was given. Those rows were
        // appended in the order of fields, so row i gives the place of fields[i] within each WA
        // line.
        for (int i = 0; i < fields.length; i++)
        {
            fieldTable.setRow(i);
            offsets[i] = fieldTable.getInt("OFFSET");
            lengths[i] = fieldTable.getInt("LENGTH");
        }
        JCO.Table data = tables.getTable("DATA");
        Vector lines = new Vector();
        for (int r = 0; r < data.getNumRows(); r++)
        {
            data.setRow(r);
            String wa = data.getString("WA");
            String[] line = new String[fields.length];
            for (int i = 0; i < fields.length; i++)
                line[i] = StaticHelper.extractSubstring(wa, offsets[i], lengths[i]);
            lines.add(line);
        }
        return lines;
    }

    // ------------------------------------------------------------------
    // Structures
    // ------------------------------------------------------------------

    Structure getStructure(String tableName) throws MetaDataAccessException
    {
        synchronized (this)
        {
            if (structures == null)
                structures = new Structures(this);
        }
        return structures.getStructure(tableName);
    }

    /**
     * Returns the table or structure with its fields, from the cache or
     * from DDIF_FIELDINFO_GET; null if the dictionary has no such type.
     */
    Structure getStructureStructures(Structures structures, String tableName) throws MetaDataAccessException
    {
        // Names are cached in upper case, so "scarr" and "SCARR" give the same Structure.
        String name = tableName.toUpperCase();
        // The lock covers the lookup, the call and the add, so concurrent requests for one name
        // make one call and share the Structure. Other lookups wait meanwhile.
        synchronized (structures)
        {
            Structure structure = (Structure) structures.internalCollection.getItem(name);
            if (structure != null)
                return structure;
            JCO.Function function = metaDataFunction("DDIF_FIELDINFO_GET");
            function.getImportParameterList().setValue(name, "TABNAME");
            try
            {
                client.execute(function);
            }
            catch (JCO.Exception ex)
            {
                // An unknown type gives null and is not cached, so each later request asks the
                // system again.
                if ("NOT_FOUND".equals(ex.getKey()))
                    return null;
                throw metaDataAccessException("DDIF_FIELDINFO_GET", ex);
            }
            JCO.Record x030l = function.getExportParameterList().getStructure("X030L_WA");
            JCO.Table dfies = function.getTableParameterList().getTable("DFIES_TAB");
            structure = new Structure(name, dfies.getNumRows(), structures);
            structure.isTable = x030l.getString("TABFORM").equals("T");
            structure.length = x030l.getInt("TABLEN");
            for (int i = 0; i < dfies.getNumRows(); i++)
            {
                dfies.setRow(i);
                Field field = new Field();
                field.name = dfies.getString("FIELDNAME");
                // index is the row of DFIES_TAB, the order in which the fields are added.
                field.index = i;
                field.fieldTexts.description = dfies.getString("FIELDTEXT");
                field.fieldTexts.columnHeading = dfies.getString("REPTEXT");
                field.fieldTexts.labelLong = dfies.getString("SCRTEXT_L");
                field.fieldTexts.labelMedium = dfies.getString("SCRTEXT_M");
                field.fieldTexts.labelShort = dfies.getString("SCRTEXT_S");
                field.dataElementName = dfies.getString("ROLLNAME");
                field.domainName = dfies.getString("DOMNAME");
                field.dataTypeDD = dfies.getString("DATATYPE");
                field.dataTypeABAP = dfies.getString("INTTYPE");
                field.internalLength = dfies.getInt("INTLEN");
                field.outputLength = dfies.getInt("OUTPUTLEN");
                field.decimals = dfies.getInt("DECIMALS");
                field.conversionExit = dfies.getString("CONVEXIT");
                field.checkTable = dfies.getString("CHECKTABLE");
                field.parameterId = dfies.getString("MEMORYID");
                field.referenceTable = dfies.getString("REFTABLE");
                field.referenceField = dfies.getString("REFFIELD");
                field.isKeyField = dfies.getString("KEYFLAG").equals("X");
                field.writesChangeDocuments = dfies.getString("LOGFLAG").equals("X");
                field.hasSearchHelpSupport = dfies.getString("F4AVAILABL").equals("X");
                field.hasValueList = dfies.getString("VALEXI").equals("X");
                field.supportsMixedCase = dfies.getString("LOWERCASE").equals("X");
                field.isSignedNumber = dfies.getString("SIGN").equals("X");
                field.length = dfies.getInt("LENG");
                field.offset = dfies.getInt("OFFSET");
                field.parent = structure.fields;
                structure.fields.add(field);
            }
            structures.internalCollection.add(structure, name);
            return structure;
        }
    }

    /**
     * Reads the description, table class, delivery class, base table and
     * buffering of a table or structure (RPY_TABLE_SELECT).
     */
    void retrieveDataStructure(Structure structure) throws MetaDataAccessException
    {
        JCO.Function function = metaDataFunction("RPY_TABLE_SELECT");
        JCO.Record input = function.getImportParameterList();
        input.setValue(structure.getName(), "TABLE_NAME");
        input.setValue("A", "ACTIVATION_TYPE");
        input.setValue(getUserLogonLanguage(), "LANGUAGE");
        try
        {
            client.execute(function);
            JCO.Table info = function.getTableParameterList().getTable("TABL_INF_TAB");
            info.setRow(0);
            structure.description = info.getString("SHORTTEXT");
            structure.deliveryClass = info.getString("DELIVERYCL");
            structure.baseTable = info.getString("SQLTAB");
            structure.bufferingAllowed = info.getString("BUFALLOWED").equals("X");
            structure.tableClass = info.getString("TABCLASS");
        }
        catch (JCO.Exception ex)
        {
            throw metaDataAccessException("RPY_TABLE_SELECT", ex);
        }
    }

    /**
     * Reads the text table of a table (TABLE_GET_TEXTTABLE); "" if it has
     * none.
     */
    void retrieveTextTableStructure(Structure structure) throws MetaDataAccessException
    {
        JCO.Function function = metaDataFunction("TABLE_GET_TEXTTABLE");
        function.getImportParameterList().setValue(structure.getName(), "CHECKTABLE");
        try
        {
            client.execute(function);
        }
        catch (JCO.Exception ex)
        {
            throw metaDataAccessException("TABLE_GET_TEXTTABLE", ex);
        }
        structure.textTable = function.getExportParameterList().getString("TABNAME");
    }

    // ------------------------------------------------------------------
    // Generic collections
    // ------------------------------------------------------------------

    /**
     * Returns the table or structure; an unknown one or a failure is a
     * GenericCollectionException.
     */
    Structure getCollectionStructure(String tableName) throws GenericCollectionException
    {
        Structure structure;
        try
        {
            structure = getStructure(tableName);
        }
        catch (MetaDataAccessException ex)
        {
            throw new GenericCollectionException(ex.getMessage(), ex);
        }
        if (structure == null)
            throw new GenericCollectionBadRfcReturnCodeException("DDIF_FIELDINFO_GET: NOT_FOUND " + tableName);
        return structure;
    }

    /**
     * Returns the values of a check table: its one key field besides the
     * client is the code, its first other field (or, if it has a text
     * table, the text table's) the description.
     */
    GenericCollection getGenericCollectionForCheckTable(String checkTable) throws GenericCollectionException
    {
        Structure table = getCollectionStructure(checkTable);
        Field code = null;
        for (int i = 0; i < table.getFields().getSize(); i++)
        {
            Field field = table.getField(i);
            // The client field is not counted, so a client-dependent table with one other key
            // field qualifies.
            if (field.isKeyField() && !field.getDataTypeDD().equals("CLNT"))
            {
                if (code != null)
                    throw new GenericCollectionNotTwoColumnsException(checkTable + " has more than one key field");
                code = field;
            }
        }
        if (code == null)
            throw new GenericCollectionNotTwoColumnsException(checkTable + " has no key field");
        Structure textTable = getTextTable(table);
        // The description is the first non-key field of the text table if there is one. If the
        // check table has a field of that name, readCodeTable takes the value from there. A table
        // whose fields are all keys gives "" and no description.
        String description = firstNonKeyField(textTable != null ? textTable : table);
        GenericCollection collection = new GenericCollection(this);
        Field[] described = new Field[2];
        Vector lines = readCodeTable(table, code.getName(), description, new String[0], described);
        describe(collection, described);
        for (int i = 0; i < lines.size(); i++)
        {
            String[] line = (String[]) lines.get(i);
            collection.add(new GenericItem(line[0], line[1], collection));
        }
        return collection;
    }

    private static String firstNonKeyField(Structure table)
    {
        for (int i = 0; i < table.getFields().getSize(); i++)
            if (!table.getField(i).isKeyField())
                return table.getField(i).getName();
        return "";
    }

    /**
     * Returns the text table of a table, or null if it has none.
     */
    Structure getTextTable(Structure table) throws GenericCollectionException
    {
        String name;
        try
        {
            name = table.getTextTable();
        }
        catch (MetaDataAccessException ex)
        {
            throw new GenericCollectionException(ex.getMessage(), ex);
        }
        // "" means no text table.
        return name.equals("") ? null : getCollectionStructure(name);
    }

    /**
     * Reads the code field, the description field and further fields of
     * all lines of a table through RFC_READ_TABLE. Where the table lacks
     * the description field, its text table (or, if it has none, the text
     * table of the code's check table) supplies it in the logon language.
     * @param described receives the dictionary fields of code and description
     * @return the lines, each a String[] of code, description and the
     * further fields
     */
    Vector readCodeTable(Structure table, String codeField, String descField, String[] fields, Field[] described)
        throws GenericCollectionException
    {
        Field code = table.getField(codeField);
        // An empty description name means no description; a name the table lacks is handled below.
        Field description = descField.equals("") ? null : table.getField(descField);
        if (code == null)
            throw new GenericCollectionNotSupportedException(table.getName() + " has no field " + codeField);
        Hashtable texts = null;
        Vector textKeys = new Vector();
        try
        {
            // A description field that the table lacks is looked for in a text table. If descField
            // is "", no description is read and every line gets "".
            if (description == null && !descField.equals(""))
            {
                Structure textTable = getTextTable(table);
                // If the table has no text table, the description comes from the text table of the
                // code field's check table. If neither exists, or the one found has no such field,
                // the description cannot be read and this is an error.
                if (textTable == null && !code.getCheckTable().equals(""))
                    textTable = getTextTable(getCollectionStructure(code.getCheckTable()));
                description = textTable == null ? null : textTable.getField(descField);
                if (description == null)
                    throw new GenericCollectionNotSupportedException(table.getName() + " has no field " + descField);
                String language = "";
                // In the text table, the key field of type LANG selects the logon language, client
                // fields are skipped, and every other key field becomes a text key. These text
                // keys join the text lines to the lines of the main table.
                for (int i = 0; i < textTable.getFields().getSize(); i++)
                {
                    Field field = textTable.getField(i);
                    if (field.isKeyField() && field.getDataTypeDD().equals("LANG"))
                        language = field.getName();
                    else if (field.isKeyField() && !field.getDataTypeDD().equals("CLNT"))
                        textKeys.add(field.getName());
                }
                // The description field goes last so that it is column textKeys.size() of each
                // text line. It is removed again afterwards, so textKeys then lists only the key
                // fields that the main table must also hold under the same names.
                textKeys.add(descField);
                Vector textLines = readTable(genericCollectionFunction("RFC_READ_TABLE"), textTable.getName(),
                    (String[]) textKeys.toArray(new String[textKeys.size()]),
                    language + " = '" + getUserLogonLanguage() + "'");
                textKeys.remove(descField);
                texts = new Hashtable();
                for (int i = 0; i < textLines.size(); i++)
                {
                    String[] line = (String[]) textLines.get(i);
                    // The key is the values of the text keys, each ended by a tab. If two text
                    // lines have the same key, the later one wins.
                    texts.put(join(line, 0, textKeys.size()), line[textKeys.size()]);
                }
            }
            Vector read = new Vector();
            read.add(codeField);
            // The columns are read in this order: the code, then the table's own description if it
            // has one, then the further fields, then the text keys. first is the index of the
            // first further field. Example: with its own description and one further field, read
            // is {code, desc, f0} and first is 2; via a text table with keys K1 and K2, read is
            // {code, f0, K1, K2} and first is 1.
            boolean own = texts == null && description != null;
            if (own)
                read.add(descField);
            int first = read.size();
            for (int i = 0; i < fields.length; i++)
                read.add(fields[i]);
            read.addAll(textKeys);
            Vector lines = readTable(genericCollectionFunction("RFC_READ_TABLE"), table.getName(),
                (String[]) read.toArray(new String[read.size()]), "");
            for (int i = 0; i < lines.size(); i++)
            {
                String[] line = (String[]) lines.get(i);
                String[] result = new String[2 + fields.length];
                result[0] = line[0];
                // The text is looked up by the text keys, which are the last textKeys.size()
                // columns. In the second example the key is join(line, 2, 2), the values of K1 and
                // K2 joined the same way as the text lines were. A code with no text in the logon
                // language gets "" below.
                result[1] = own ? line[1] : texts == null ? null
                    : (String) texts.get(join(line, first + fields.length, textKeys.size()));
                if (result[1] == null)
                    result[1] = "";
                // The further fields are moved to positions 2 onward, which puts result in the
                // form {code, description, fields...} whichever way the description was read.
                System.arraycopy(line, first, result, 2, fields.length);
                lines.set(i, result);
            }
            // described is set only after both reads succeed, so a caller never describes a
            // collection from a failed read.
            described[0] = code;
            described[1] = description;
            return lines;
        }
        catch (JCO.Exception ex)
        {
            throw genericCollectionException("RFC_READ_TABLE", ex);
        }
    }

    /**
     * Sets the code and description texts, lengths and conversion exit of
     * the collection from the dictionary fields of code and description.
     */
    static void describe(GenericCollection collection, Field[] described)
    {
        collection.codeTexts = described[0].getFieldTexts();
        collection.codeLength = described[0].getLength();
        collection.conversionExit = described[0].getConversionExit();
        // Without a description field, the description texts and length stay as they were.
        if (described[1] != null)
        {
            collection.descriptionTexts = described[1].getFieldTexts();
            collection.descriptionLength = described[1].getLength();
        }
    }

    /**
     * Each value is followed by a tab so that the key keeps the boundaries between values.
     * {"A","BC"} gives "A\tBC\t" and {"AB","C"} gives "AB\tC\t". With count 0 the key is "", so
     * every line shares one key.
     */
    private static String join(String[] values, int start, int count)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = start; i < start + count; i++)
            sb.append(values[i]).append('\t');
        return sb.toString();
    }

    /**
     * Sets the external codes of the items of the collection through the
     * conversion exit's function CONVERSION_EXIT_&lt;exit&gt;_OUTPUT.
     */
    void initConversionGenericCollection(GenericCollection collection) throws ConversionExitException
    {
        String name = "CONVERSION_EXIT_" + collection.conversionExit + "_OUTPUT";
        // The exit's function is looked up before the lock. A missing one raises an exception even
        // for a collection that has already been converted.
        IFunctionTemplate template = getRepository().getFunctionTemplate(name);
        if (template == null)
            throw new ConversionExitFunctionNotFoundException(name);
        synchronized (collection)
        {
            // Checked under the collection's lock, so concurrent callers convert the items only
            // once.
            if (collection.isConversionInitialized)
                return;
            for (int i = 0; i < collection.getSize(); i++)
            {
                GenericItem item = collection.getItem(i);
                // A new call for each item, so no parameter carries over from the item before.
                JCO.Function function = template.getFunction();
                function.getImportParameterList().setValue(item.getInternalCode(), "INPUT");
                try
                {
                    client.execute(function);
                }
                catch (JCO.AbapException ex)
                {
                    throw new ConversionExitBadRfcReturnCodeException(name + ": " + ex.getKey(), ex);
                }
                catch (JCO.Exception ex)
                {
                    throw new ConversionExitConnectionException(name + ": " + ex.getMessage(), ex);
                }
                String external = function.getExportParameterList().getString("OUTPUT");
                item.setExternalCode(external);
                collection.externalItems.add(item, external);
            }
            // Set only after every item is converted. After a failure the flag stays false, and
            // the items done so far keep their external codes.
            collection.isConversionInitialized = true;
        }
    }

    // ------------------------------------------------------------------
    // Customizing collections
    // ------------------------------------------------------------------

    /**
     * Fills a collection from a table: the key field is the code, the
     * description field the description (from the text table in the logon
     * language where the table lacks it). The BOR object type, method,
     * structure and parameter name the BAPI parameter the table checks;
     * the table read does not need them.
     */
    void retrieveData(String table, int searchType, String objectType, String methodName, String structure,
        String parameterName, String keyField, String descField, SpecificCollection collection, Class itemClass,
        Class collectionClass) throws GenericCollectionException
    {
        // With no parent key fields the items go into the collection itself.
        retrieveData(table, searchType, objectType, methodName, structure, parameterName, keyField, descField,
            collection, itemClass, collectionClass, new String[0], new int[0]);
    }

    /**
     * As {@link #retrieveData(String, int, String, String, String, String, String, String,
     * SpecificCollection, Class, Class)}; the description field is descFields[0].
     */
    void retrieveData(String table, int searchType, String objectType, String methodName, String structure,
        String parameterName, String keyField, String[] descFields, SpecificCollection collection, Class itemClass,
        Class collectionClass) throws GenericCollectionException
    {
        // descFields must hold at least one name. Only descFields[0] is used.
        retrieveData(table, searchType, objectType, methodName, structure, parameterName, keyField, descFields[0],
            collection, itemClass, collectionClass, new String[0], new int[0]);
    }

    /**
     * As {@link #retrieveData(String, int, String, String, String, String, String, String[],
     * SpecificCollection, Class, Class)}, for child collections: descFields[0] is the description.
     */
    void retrieveData(String table, int searchType, String objectType, String methodName, String structure,
        String parameterName, String keyField, String[] descFields, SpecificCollection collection, Class itemClass,
        Class collectionClass, String[] parentKeyFields, int[] childIndexes) throws GenericCollectionException
    {
        retrieveData(table, searchType, objectType, methodName, structure, parameterName, keyField, descFields[0],
            collection, itemClass, collectionClass, parentKeyFields, childIndexes);
    }

    /**
     * Fills the child collections of the items of a collection from a
     * table. Each line's parent key fields name its parent items level by
     * level: the item of the first parent key in the collection, then, in
     * its child collection getChild(childIndexes[0]), the item of the
     * second, and so on; the line's item is added to the child collection
     * getChild(childIndexes[n - 1]) of the last. Without parent key fields
     * the items are added to the collection itself.
     */
    void retrieveData(String table, int searchType, String objectType, String methodName, String structure,
        String parameterName, String keyField, String descField, SpecificCollection collection, Class itemClass,
        Class collectionClass, String[] parentKeyFields, int[] childIndexes) throws GenericCollectionException
    {
        Field[] described = new Field[2];
        // The parent key fields are read as further fields, so line[2 + level] holds the key of
        // the parent item at that level.
        Vector lines = readCodeTable(getCollectionStructure(table), keyField, descField, parentKeyFields, described);
        // The target collections are described and marked initialized before any item is added.
        // This walks the items already in the collection, so the parent levels must be filled
        // first.
        describeChildren(collection, childIndexes, 0, described);
        try
        {
            // The item class must declare a constructor (String code, String description,
            // GenericCollection parent). Any reflection failure becomes a
            // GenericCollectionException that names the class.
            Constructor constructor = itemClass.getDeclaredConstructor(
                new Class[] { String.class, String.class, GenericCollection.class });
            for (int i = 0; i < lines.size(); i++)
            {
                String[] line = (String[]) lines.get(i);
                GenericCollection target = collection;
                // Each level looks up the parent by its internal code and goes down to its child
                // collection childIndexes[level]. childIndexes needs at least as many entries as
                // parentKeyFields. A line whose parent is missing at any level is dropped without
                // error.
                for (int level = 0; level < parentKeyFields.length && target != null; level++)
                {
                    SpecificItem parent = (SpecificItem) target.getInternalItem(line[2 + level]);
                    target = parent == null ? null : parent.getChild(childIndexes[level]);
                }
                if (target != null)
                    target.add((GenericItem) constructor.newInstance(new Object[] { line[0], line[1], target }));
            }
        }
        catch (GenericCollectionException ex)
        {
            // Rethrown as it is, so the catch below does not wrap it a second time.
            throw ex;
        }
        catch (Exception ex)
        {
            throw new GenericCollectionException(itemClass.getName() + ": " + ex, ex);
        }
    }

    /**
     * Describes the collections at the level of the child indexes below
     * the collection and marks them initialized.
     */
    private static void describeChildren(GenericCollection collection, int[] childIndexes, int level,
        Field[] described) throws GenericCollectionException
    {
        // Once all child indexes are used up, this collection is the one that receives the items.
        if (level == childIndexes.length)
        {
            describe(collection, described);
            ((SpecificCollection) collection).initialized = true;
            return;
        }
        for (int i = 0; i < collection.getSize(); i++)
        {
            SpecificCollection child = ((SpecificItem) collection.getItem(i)).getChild(childIndexes[level]);
            if (child != null)
                describeChildren(child, childIndexes, level + 1, described);
        }
    }

    /**
     * Reads the named fields of the lines of a table that meet the
     * condition; a failure is a GenericCollectionException.
     */
    Vector readCustomizing(String table, String[] fields, String where) throws GenericCollectionException
    {
        try
        {
            return readTable(genericCollectionFunction("RFC_READ_TABLE"), table, fields, where);
        }
        catch (JCO.Exception ex)
        {
            throw genericCollectionException("RFC_READ_TABLE", ex);
        }
    }

    /**
     * Returns the first value of the field in the lines of the table whose
     * key field has the value, or "" if there is none.
     */
    String readCustomizingValue(String table, String field, String keyField, String key)
        throws GenericCollectionException
    {
        Vector lines = readCustomizing(table, new String[] { field }, keyField + " = '" + key + "'");
        // Only the first line counts. "" is returned both when there is no line and when the value
        // is "".
        return lines.isEmpty() ? "" : ((String[]) lines.get(0))[0];
    }

    /** The clients (T000), with their cities. */
    void initClients(Clients clients) throws GenericCollectionException
    {
        Field[] described = new Field[2];
        Vector lines = readCodeTable(getCollectionStructure("T000"), "MANDT", "MTEXT", new String[] { "ORT01" },
            described);
        for (int i = 0; i < lines.size(); i++)
        {
            String[] line = (String[]) lines.get(i);
            // This client is the new item, and it hides the connection field.
            Client client = new Client(line[0], line[1], clients);
            client.city = line[2];
            clients.add(client);
        }
        describe(clients, described);
        clients.initialized = true;
    }

    /** The company codes (T001). */
    void initCompanyCodes(CompanyCodes companyCodes) throws GenericCollectionException
    {
        retrieveData("T001", 0, "CompanyCode", "GetList", "CompanyCodeList", "COMP_CODE", "BUKRS", "BUTXT",
            companyCodes, CompanyCode.class, CompanyCodes.class);
    }

    /**
     * The details of a company code (T001), with the ISO codes of its
     * country (T005), currency (TCURC) and language (T002).
     */
    void retrieveCompanyCode(CompanyCode companyCode) throws GenericCollectionException
    {
        Vector lines = readCustomizing("T001", new String[] { "ORT01", "LAND1", "WAERS", "SPRAS", "KTOPL", "PERIV",
            "STCEG", "RCOMP", "ADRNR" }, "BUKRS = '" + companyCode.getInternalCode() + "'");
        // A company code absent from T001 is an error, not an empty result.
        if (lines.isEmpty())
            throw new GenericCollectionBadRfcReturnCodeException("T001: no company code "
                + companyCode.getInternalCode());
        String[] line = (String[]) lines.get(0);
        companyCode.city = line[0];
        companyCode.countryCode = line[1];
        companyCode.currencyCode = line[2];
        companyCode.languageCode = line[3];
        companyCode.chartOfAccountsCode = line[4];
        companyCode.fiscalYearVariantCode = line[5];
        companyCode.vatRegistrationNumber = line[6];
        companyCode.company_Code = line[7];
        companyCode.addressNumber = line[8];
        // Each ISO code is read separately and is "" if there is no entry.
        companyCode.countryCodeISO = readCustomizingValue("T005", "INTCA", "LAND1", line[1]);
        companyCode.currencyCodeISO = readCustomizingValue("TCURC", "ISOCD", "WAERS", line[2]);
        companyCode.languageCodeISO = readCustomizingValue("T002", "LAISO", "SPRAS", line[3]);
        companyCode.initialized = true;
    }

    /** The controlling area assigned to a company code (TKA02); "" if none is. */
    void retrieveCompanyCodeControllingArea(CompanyCode companyCode) throws GenericCollectionException
    {
        companyCode.controllingArea = readCustomizingValue("TKA02", "KOKRS", "BUKRS", companyCode.getInternalCode());
    }

    /** The controlling areas (TKA01). */
    void initControllingAreas(ControllingAreas controllingAreas) throws GenericCollectionException
    {
        retrieveData("TKA01", 0, "ControllingArea", "GetList", "ControllingAreaList", "CO_AREA", "KOKRS", "BEZEI",
            controllingAreas, ControllingArea.class, ControllingAreas.class);
    }

    /** The details of a controlling area (TKA01). */
    void retrieveControllingArea(ControllingArea controllingArea) throws GenericCollectionException
    {
        Vector lines = readCustomizing("TKA01", new String[] { "WAERS", "KTOPL", "LMONA" },
            "KOKRS = '" + controllingArea.getInternalCode() + "'");
        if (lines.isEmpty())
            throw new GenericCollectionBadRfcReturnCodeException("TKA01: no controlling area "
                + controllingArea.getInternalCode());
        String[] line = (String[]) lines.get(0);
        controllingArea.currencyCode = line[0];
        controllingArea.chartOfAccountsCode = line[1];
        controllingArea.fiscalYearVariantCode = line[2];
        controllingArea.initialized = true;
    }

    /**
     * The ISO code (TCURC) and decimals (TCURX) of a currency; a currency
     * without a decimals entry has 2.
     */
    void retrieveDataCurrency(Currency currency) throws GenericCollectionException
    {
        String code = currency.getInternalCode();
        currency.isoCode = readCustomizingValue("TCURC", "ISOCD", "WAERS", code);
        String decimals = readCustomizingValue("TCURX", "CURRDEC", "CURRKEY", code);
        // A currency without a TCURX entry has 2 decimals; CURRDEC "0" gives 0.
        currency.decimals = decimals.equals("") ? 2 : Integer.parseInt(decimals);
        currency.initialized = true;
    }

    /** The units of measure (T006), described in the logon language (T006A). */
    void initUnitsOfMeasure(UnitsOfMeasure unitsOfMeasure) throws GenericCollectionException
    {
        retrieveData("T006", 0, "Material", "GetDetail", "MaterialGeneralData", "BASE_UOM", "MSEHI", "MSEHL",
            unitsOfMeasure, UnitOfMeasure.class, UnitsOfMeasure.class);
    }

    /**
     * The valuation areas (T001K) with their company codes, named as the
     * plant of the area (T001W).
     */
    void initValuationAreas(ValuationAreas valuationAreas) throws GenericCollectionException
    {
        Field[] described = new Field[2];
        // With descField "" the table read supplies no description. The names come from the plants
        // instead, and BUKRS is line[2].
        Vector lines = readCodeTable(getCollectionStructure("T001K"), "BWKEY", "", new String[] { "BUKRS" },
            described);
        Vector plants = readCustomizing("T001W", new String[] { "BWKEY", "NAME1" }, "");
        Hashtable names = new Hashtable();
        // The loop runs backwards so that the first plant line of a valuation area is put last and
        // its name wins. Example: plant lines ("1000","A") and ("1000","B") give area 1000 the
        // name "A".
        for (int i = plants.size() - 1; i >= 0; i--)
            names.put(((String[]) plants.get(i))[0], ((String[]) plants.get(i))[1]);
        for (int i = 0; i < lines.size(); i++)
        {
            String[] line = (String[]) lines.get(i);
            String name = (String) names.get(line[0]);
            ValuationArea valuationArea = new ValuationArea(line[0], name == null ? "" : name, valuationAreas);
            valuationArea.companyCode = line[2];
            valuationAreas.add(valuationArea);
        }
        describe(valuationAreas, described);
        valuationAreas.initialized = true;
    }

    // ------------------------------------------------------------------
    // Remote function modules
    // ------------------------------------------------------------------

    /**
     * Returns the cache of remote function modules.
     * @return the Rfms
     */
    public synchronized Rfms getRfms()
    {
        if (rfms == null)
            rfms = new Rfms(this);
        return rfms;
    }

    /**
     * Returns the remote function module of the given name.
     * @param name the name of the RFM
     * @return the Rfm, or null if the system has none of that name
     * @exception MetaDataAccessException if the metadata cannot be read
     */
    public Rfm getRfm(String name) throws MetaDataAccessException
    {
        return getRfms().getRfm(name);
    }

    /**
     * Searches the remote function modules whose names and groups match the
     * masks ("*" for any characters) with RFC_FUNCTION_SEARCH. Each one found
     * is kept, with its description, in the cache of RFMs.
     * @return the RFMs found
     */
    Rfms searchRfms(Rfms rfms, String functionName, String groupName) throws MetaDataAccessException
    {
        JCO.Function function = featureFunction("RfmSearch");
        JCO.Record input = function.getImportParameterList();
        input.setValue(functionName, "FUNCNAME");
        input.setValue(groupName, "GROUPNAME");
        input.setValue(getUserLogonLanguage(), "LANGUAGE");
        Rfms found = new Rfms(this);
        try
        {
            client.execute(function);
        }
        catch (JCO.Exception ex)
        {
            // No match is an empty result, not an error.
            if ("NO_FUNCTION_FOUND".equals(ex.getKey()))
                return found;
            throw metaDataAccessException("RFC_FUNCTION_SEARCH", ex);
        }
        Rfms cache = getRfms();
        JCO.Table functions = function.getTableParameterList().getTable("FUNCTIONS");
        // The cache is locked while the found RFMs are merged. An RFM already cached is updated in
        // place, so references held elsewhere stay valid.
        synchronized (cache)
        {
            for (int i = 0; i < functions.getNumRows(); i++)
            {
                functions.setRow(i);
                String name = functions.getString("FUNCNAME");
                Rfm rfm = (Rfm) cache.internalCollection.getItem(name);
                if (rfm == null)
                {
                    rfm = new Rfm(name, "", "", "");
                    rfm.parent = cache;
                    cache.add(rfm, name);
                }
                rfm.groupName = functions.getString("GROUPNAME");
                rfm.application = functions.getString("APPL");
                rfm.description = functions.getString("STEXT");
                rfm.devclass = functions.getString("DEVCLASS");
                rfm.componentId = functions.getString("COMPONENT");
                rfm.released = functions.getString("RELEASED").equals("X") ? 1 : 0;
                rfm.descriptionInitialized = true;
                found.add(rfm, name);
            }
        }
        return found;
    }

    /**
     * Whether the collection holds the RFM; for the cache of RFMs, whether
     * the system has it (it is then kept in the cache).
     */
    boolean existsRfm(Rfms rfms, String name) throws MetaDataAccessException
    {
        // Names are kept in upper case.
        if (rfms.internalCollection.exists(name.toUpperCase()))
            return true;
        // Only the cache asks the system; any other collection answers from what it holds.
        if (rfms != getRfms())
            return false;
        // The name is passed as the function name mask, and each match is added to the cache.
        searchRfms(rfms, name, "");
        return rfms.internalCollection.exists(name.toUpperCase());
    }

    /**
     * Reads the parameters and exceptions of an RFM with
     * RFC_GET_FUNCTION_INTERFACE.
     */
    void initRfm(Rfm rfm) throws MetaDataAccessException
    {
        JCO.Function function = featureFunction("RfmInterface");
        function.getImportParameterList().setValue(rfm.getName(), "FUNCNAME");
        function.getImportParameterList().setValue(getUserLogonLanguage(), "LANGUAGE");
        try
        {
            client.execute(function);
        }
        catch (JCO.Exception ex)
        {
            throw metaDataAccessException("RFC_GET_FUNCTION_INTERFACE", ex);
        }
        RfmParameters params = new RfmParameters();
        params.parent = rfm;
        RfmExceptions exceptions = new RfmExceptions();
        exceptions.parent = rfm;
        JCO.Table rows = function.getTableParameterList().getTable("PARAMS");
        for (int i = 0; i < rows.getNumRows(); i++)
        {
            rows.setRow(i);
            rfm.parent.processOneParameter(rows, params, exceptions);
        }
        // The parameters and exceptions are set on the Rfm only after all rows are read, and
        // initialized is set last.
        rfm.params = params;
        rfm.exceptions = exceptions;
        rfm.initialized = true;
    }

    /**
     * Adds a row of the parameter table of RFC_GET_FUNCTION_INTERFACE to the
     * parameters (class I, E, C or T) or the exceptions (class X).
     */
    void processOneParameterRfms(Object row, RfmParameters params, RfmExceptions exceptions)
    {
        JCO.Record record = (JCO.Record) row;
        String paramClass = record.getString("PARAMCLASS");
        String name = record.getString("PARAMETER");
        String text = record.getString("PARAMTEXT");
        // Class X is an exception. T is a table parameter. E is an export; every other class (I,
        // C) is built as an import, and setIsChanging receives the class.
        if (paramClass.equals("X"))
        {
            exceptions.add(new RfmException(name, text), name);
            return;
        }
        String tableName = record.getString("TABNAME");
        String fieldName = record.getString("FIELDNAME");
        String type = record.getString("EXID");
        int length = record.getInt("INTLENGTH");
        boolean optional = record.getString("OPTIONAL").equals("X");
        RfmParameter parameter;
        if (paramClass.equals("T"))
            parameter = new RfmParameter(name, text, tableName, length, optional);
        else
        {
            boolean isImport = !paramClass.equals("E");
            // Types u, v and h without a field name are built from TABNAME and the length; only h
            // keeps its type through setRealType.
            if (fieldName.equals("") && type.length() == 1 && "uvh".indexOf(type) >= 0)
            {
                parameter = new RfmParameter(name, text, isImport, tableName, length, optional);
                if (type.equals("h"))
                    parameter.setRealType(type);
            }
            else
            {
                // If TABNAME is set, the parameter refers to the dictionary by that name.
                // Otherwise the dictionary type is derived from the ABAP type.
                boolean referencesDD = !tableName.equals("");
                parameter = new RfmParameter(name, text, isImport, referencesDD,
                    referencesDD ? tableName : dictionaryType(type), fieldName, optional, type, length,
                    record.getInt("DECIMALS"), record.getString("DEFAULT"));
            }
            parameter.setIsChanging(paramClass);
        }
        parameter.parent = params;
        params.add(parameter, name);
    }

    /** The dictionary type of an ABAP type, e.g. CHAR for C. */
    private static String dictionaryType(String abapType)
    {
        // Each ABAP type, one character, is followed by its dictionary type. The string starts and
        // ends with a blank, so every type can be matched as " x " and a single letter is never
        // found inside a longer name. The dictionary name starts three characters after the match.
        // Example: "N" matches " N " and gives "NUMC". The search is case-sensitive, so "b" gives
        // "INT1" but "B" gives "". An unknown or empty type gives "".
        String types = " C CHAR N NUMC D DATS T TIMS X RAW I INT4 b INT1 s INT2 P DEC F FLTP g STRG y RSTR ";
        int index = types.indexOf(" " + abapType + " ");
        return index < 0 ? "" : types.substring(index + 3, types.indexOf(' ', index + 3));
    }

    // ------------------------------------------------------------------
    // Documentation
    // ------------------------------------------------------------------

    synchronized Documentations getDocumentations()
    {
        if (documentations == null)
            documentations = new Documentations(this);
        return documentations;
    }

    /**
     * Returns the documentation of an object in a language.
     * @param id the documentation class, e.g. DE for data elements, FU for
     * function modules
     * @param name the name of the object
     * @param language the language
     * @return the documentation, or null if there is none
     * @exception MetaDataAccessException if the documentation cannot be read
     */
    public Documentation getDocumentation(String id, String name, String language) throws MetaDataAccessException
    {
        return getDocumentations().getDocumentation(id, name, language);
    }

    /**
     * Whether the object has documentation in the language; the
     * documentation is read (table DOKTL) and kept in the collection.
     */
    boolean existsDocumentation(Documentations documentations, String id, String name, String language)
        throws MetaDataAccessException
    {
        // id, name and language are concatenated into one key in upper case.
        String key = (id + name + language).toUpperCase();
        synchronized (documentations)
        {
            if (documentations.internalCollection.exists(key))
                return true;
            Vector lines;
            try
            {
                lines = readTable(metaDataFunction("RFC_READ_TABLE"), "DOKTL", new String[] { "DOKFORMAT", "DOKTEXT" },
                    "ID = '" + id + "' AND OBJECT = '" + name + "' AND LANGU = '" + language + "'");
            }
            catch (JCO.Exception ex)
            {
                throw metaDataAccessException("RFC_READ_TABLE", ex);
            }
            // Missing documentation is not cached, so each later request reads DOKTL again.
            if (lines.isEmpty())
                return false;
            documentations.add(document(id, name, language, lines), key);
            return true;
        }
    }

    /**
     * Makes a document of the lines of SAPscript text: a line with a
     * paragraph format starts a new line, "=" continues the previous one
     * directly, no format after a blank. A link &lt;DS:ID.NAME&gt;text&lt;/&gt;
     * becomes its text and a DocuLink.
     */
    static Documentation document(String id, String name, String language, Vector lines)
    {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < lines.size(); i++)
        {
            String[] line = (String[]) lines.get(i);
            // The first line is taken as it is. Each later line is joined by its format: "="
            // continues directly, no format adds a blank, and any other format starts a new line.
            // Example: ("U1","Title"), ("AS","First"), ("","part"), ("=","ly") give "Title\nFirst
            // partly".
            if (i > 0)
                text.append(line[0].equals("=") ? "" : line[0].equals("") ? " " : "\n");
            text.append(line[1]);
        }
        String markup = text.toString();
        StringBuffer document = new StringBuffer();
        DocuLinks links = new DocuLinks();
        int from = 0;
        int start;
        // Each link is replaced by its label, and a DocuLink records the label's offset and length
        // in the resulting text. Example: "See <DS:DE.ABC>label</> now" gives "See label now" with
        // a link at 4, length 5, id "DE", name "ABC".
        while ((start = markup.indexOf("<DS:", from)) >= 0)
        {
            int close = markup.indexOf('>', start);
            int end = close < 0 ? -1 : markup.indexOf("</>", close);
            // A link without its closing "</>" ends the search, and the rest of the text is copied
            // as it stands.
            if (end < 0)
                break;
            String target = markup.substring(start + 4, close);
            String label = markup.substring(close + 1, end);
            int dot = target.indexOf('.');
            document.append(markup.substring(from, start));
            // The offset is taken after the text before the link has been appended, so it indexes
            // the returned document. A target without a dot is all id, with name "".
            links.add(new DocuLink(document.length(), label.length(),
                dot < 0 ? target : target.substring(0, dot), dot < 0 ? "" : target.substring(dot + 1)));
            document.append(label);
            from = end + 3;
        }
        document.append(markup.substring(from));
        return new Documentation(id, name, language, document.toString(), links);
    }

    // ------------------------------------------------------------------
    // Features
    // ------------------------------------------------------------------

    /** The optional function modules the factory calls: feature name, RFM. */
    static final String[] FEATURES = {
        "RfmSearch", "RFC_FUNCTION_SEARCH",
        "RfmInterface", "RFC_GET_FUNCTION_INTERFACE",
        "IDocSegments", "IDOCTYPE_READ_COMPLETE",
        "MatchCodeHelpValues", "BAPI_HELPVALUES_GET",
    };

    Features features;

    private synchronized Features features()
    {
        if (features == null)
        {
            features = new Features();
            features.bof = this;
            // FEATURES holds pairs of feature name and RFM, so the step is 2.
            for (int i = 0; i < FEATURES.length; i += 2)
                features.add(FEATURES[i], FEATURES[i + 1], false, false);
        }
        return features;
    }

    /**
     * Returns the optional function modules the factory calls, each checked
     * against the system.
     * @return the features
     * @exception MetaDataAccessException if the system cannot be asked
     */
    public Features getFeatures() throws MetaDataAccessException
    {
        Features all = features();
        // Each feature is checked against the system before the list is returned.
        for (int i = 0; i < all.getSize(); i++)
            isSupported(all.getFeature(i).getName());
        return all;
    }

    /**
     * Whether the system has the RFM of the feature; it is asked once.
     */
    boolean isSupported(String name) throws MetaDataAccessException
    {
        Feature feature = (Feature) features().features.getItem(name);
        // A name not in FEATURES is unsupported.
        if (feature == null)
            return false;
        synchronized (feature)
        {
            // The repository is asked once per feature, under the feature's own lock.
            if (!feature.isInitialized())
            {
                try
                {
                    feature.setSupported(getRepository().getFunctionTemplate(feature.getRfmName()) != null);
                }
                catch (JCO.Exception ex)
                {
                    throw metaDataAccessException(feature.getRfmName(), ex);
                }
                // Set only after the lookup succeeds, so a failure leaves the feature to be asked
                // again.
                feature.setInitialized(true);
            }
        }
        return feature.isSupported();
    }

    /**
     * Creates a call of the RFM of a feature; if the system lacks it,
     * MetaDataAccessFunctionNotFoundException is raised.
     */
    JCO.Function featureFunction(String name) throws MetaDataAccessException
    {
        // name must be one of FEATURES. The RFM name is fetched first so that the exception can
        // name it.
        String rfm = ((Feature) features().features.getItem(name)).getRfmName();
        if (!isSupported(name))
            throw new MetaDataAccessFunctionNotFoundException(rfm);
        return metaDataFunction(rfm);
    }

    // ------------------------------------------------------------------
    // Business Object Repository
    // ------------------------------------------------------------------

    BOTypes boTypes;
    BOTypes boTypesWithInterfaces;
    BOTreeNode boTree;

    /**
     * Reads the named fields of the lines of a table that meet the
     * condition; a failure is a MetaDataAccessException.
     */
    Vector readMetaData(String table, String[] fields, String where) throws MetaDataAccessException
    {
        try
        {
            return readTable(metaDataFunction("RFC_READ_TABLE"), table, fields, where);
        }
        catch (JCO.Exception ex)
        {
            throw metaDataAccessException("RFC_READ_TABLE", ex);
        }
    }

    /**
     * Reads the texts of a table in the logon language, by key.
     */
    Hashtable readTexts(String table, String keyField, String textField, String languageField, String where)
        throws MetaDataAccessException
    {
        // The language condition comes first; any further condition is ANDed to it.
        Vector lines = readMetaData(table, new String[] { keyField, textField },
            languageField + " = '" + getUserLogonLanguage() + "'" + (where.equals("") ? "" : " AND " + where));
        Hashtable texts = new Hashtable();
        // Keys are kept in upper case, and text() looks them up the same way. If a key appears
        // twice, the later line wins.
        for (int i = 0; i < lines.size(); i++)
            texts.put(((String[]) lines.get(i))[0].toUpperCase(), ((String[]) lines.get(i))[1]);
        return texts;
    }

    private static String text(Hashtable texts, String key)
    {
        // A key without a text gives "".
        String text = (String) texts.get(key.toUpperCase());
        return text == null ? "" : text;
    }

    /**
     * Returns the business object types of the system, without the
     * abstract interfaces.
     * @return the business object types
     * @exception MetaDataAccessException if they cannot be read
     */
    public BOTypes getBOTypes() throws MetaDataAccessException
    {
        return getBOTypes(false);
    }

    /**
     * Returns the business object types of the system.
     * @param interfaces whether the abstract interfaces are included
     * @return the business object types
     * @exception MetaDataAccessException if they cannot be read
     */
    public synchronized BOTypes getBOTypes(boolean interfaces) throws MetaDataAccessException
    {
        BOTypes types = interfaces ? boTypesWithInterfaces : boTypes;
        if (types == null)
        {
            types = new BOTypes();
            types.bof = this;
            if (interfaces)
                types.init(this, true);
            else
                types.init(this);
            if (interfaces)
                boTypesWithInterfaces = types;
            else
                boTypes = types;
        }
        return types;
    }

    void initBOTypes(BOTypes boTypes) throws MetaDataAccessException
    {
        initBOTypes(boTypes, false);
    }

    /**
     * Reads the business object types (TOJTB), described in the logon
     * language (TOJTT).
     */
    void initBOTypes(BOTypes boTypes, boolean getInterfaces) throws MetaDataAccessException
    {
        Vector lines = readMetaData("TOJTB", new String[] { "OBJTYPE", "OBJNAME", "INTERFACE" }, "");
        Hashtable texts = readTexts("TOJTT", "OBJTYPE", "DESCRIPT", "LANGUAGE", "");
        for (int i = 0; i < lines.size(); i++)
        {
            String[] line = (String[]) lines.get(i);
            // Abstract interfaces (INTERFACE X) are skipped unless asked for.
            if (line[2].equals("X") && !getInterfaces)
                continue;
            BOType boType = new BOType(line[1], line[0], text(texts, line[0]));
            // index is the current size, so the indices stay dense after skipped lines.
            boType.index = boTypes.getSize();
            boType.parent = boTypes;
            boTypes.add(boType, line[0]);
        }
    }

    /**
     * Reads a business object type: its delegation and parent type,
     * releases, key fields (SWOTLK), methods (SWOTLV), their parameters
     * (SWOTLQ) and exceptions (SWOTLX), described in the logon language
     * (SWOTTX); types and lengths come from the dictionary.
     */
    void initBOType(BOType boType) throws MetaDataAccessException
    {
        // One condition serves every table read for this type.
        String where = "OBJTYPE = '" + boType.getObjectType() + "'";
        Vector lines = readMetaData("TOJTB", new String[] { "SUPERTYPE", "DELEGATE", "RELEASED", "CRELEASE",
            "CHRELEASE", "RELRELEASE", "OBSRELEASE" }, where);
        if (lines.isEmpty())
            throw new MetaDataAccessBadRfcReturnCodeException("TOJTB: no object type " + boType.getObjectType());
        String[] line = (String[]) lines.get(0);
        boType.parentObjectType = line[0];
        boType.delegationObjectType = line[1];
        boType.isReleased = line[2].equals("X");
        boType.releaseCreated = line[3];
        boType.releaseChanged = line[4];
        boType.releaseReleased = line[5];
        boType.releaseObsolete = line[6];
        // SWOTTX texts are keyed by component: a key field or method by its name, a parameter or
        // exception by "VERB.NAME".
        Hashtable texts = readTexts("SWOTTX", "COMPONENT", "DESCRIPT", "LANGUAGE", where);

        lines = readMetaData("SWOTLK", new String[] { "KEYFIELD", "REFSTRUCT", "REFFIELD" }, where);
        for (int i = 0; i < lines.size(); i++)
        {
            line = (String[]) lines.get(i);
            Field field = field(line[1], line[2]);
            BOKeyField keyField = new BOKeyField(line[0], text(texts, line[0]), line[1], line[2],
                field == null ? "" : abapType(field), field == null ? 0 : field.getInternalLength(),
                field == null ? 0 : field.getOutputLength(), field != null && field.isMixedCaseSupported(),
                field == null ? "" : field.getConversionExit());
            keyField.index = i;
            keyField.parent = boType.boKeyFields;
            boType.boKeyFields.add(keyField, line[0]);
        }

        lines = readMetaData("SWOTLV", new String[] { "VERB", "FUNCNAME", "CLASSVERB", "FACTORY", "RELEASED",
            "CRELEASE", "OBSRELEASE", "DIALOG" }, where);
        for (int i = 0; i < lines.size(); i++)
        {
            line = (String[]) lines.get(i);
            BOMethod method = new BOMethod(line[0], text(texts, line[0]), line[1], line[2].equals("X"));
            method.isFactoryMethod = line[3].equals("X");
            method.isReleased = line[4].equals("X");
            method.releaseCreated = line[5];
            method.releaseObsolete = line[6];
            method.usesDialog = line[7].equals("X");
            method.index = i;
            method.parent = boType.boMethods;
            boType.boMethods.add(method, line[0]);
        }

        lines = readMetaData("SWOTLQ", new String[] { "VERB", "PARAMETER", "DIRECTION", "OPTIONAL", "TABLE",
            "FUNCPARAM", "REFSTRUCT", "REFFIELD", "CRELEASE" }, where);
        for (int i = 0; i < lines.size(); i++)
        {
            line = (String[]) lines.get(i);
            BOMethod method = boType.boMethods.getBOMethod(line[0]);
            // Parameters of methods not read from SWOTLV are skipped.
            if (method == null)
                continue;
            String description = text(texts, line[0] + "." + line[1]);
            BOParameter parameter;
            // Without a reference field the parameter is a whole structure, and its length is the
            // structure's (0 if it is unknown). Otherwise type and lengths come from the
            // dictionary field.
            if (line[7].equals(""))
            {
                Structure structure = getStructure(line[6]);
                parameter = new BOParameter(line[1], description, line[3].equals("X"), line[2], line[5], line[6],
                    structure == null ? 0 : structure.getLength(), line[4].equals("X"), line[8]);
            }
            else
            {
                Field field = field(line[6], line[7]);
                parameter = new BOParameter(line[1], description, line[3].equals("X"), line[2], line[5], line[6],
                    line[7], field == null ? "" : abapType(field), field == null ? 0 : field.getInternalLength(),
                    field == null ? 0 : field.getOutputLength(), field == null ? 0 : field.getDecimals(),
                    field != null && field.isMixedCaseSupported(), field == null ? "" : field.getConversionExit(),
                    line[8]);
            }
            // index counts within the method, not within the type.
            parameter.index = method.boParameters.getSize();
            parameter.parent = method.boParameters;
            method.boParameters.add(parameter, line[1]);
        }

        lines = readMetaData("SWOTLX", new String[] { "VERB", "EXCEPTION", "MSGID", "MSGNO", "CRELEASE",
            "ELEMENT" }, where);
        for (int i = 0; i < lines.size(); i++)
        {
            line = (String[]) lines.get(i);
            BOMethod method = boType.boMethods.getBOMethod(line[0]);
            if (method == null)
                continue;
            BOException exception = new BOException(line[1], text(texts, line[0] + "." + line[1]), line[4],
                line[2], line[3], line[5]);
            exception.index = method.boExceptions.getSize();
            exception.parent = method.boExceptions;
            method.boExceptions.add(exception, line[1]);
        }
        boType.initialized = true;
    }

    /** The field of the dictionary, or null if there is none. */
    private Field field(String tableName, String fieldName) throws MetaDataAccessException
    {
        // An empty table name gives null without a call.
        Structure structure = tableName.equals("") ? null : getStructure(tableName);
        return structure == null ? null : structure.getField(fieldName);
    }

    /** The ABAP type of a field, e.g. C(3), N(8), INT4. */
    private static String abapType(Field field)
    {
        String type = field.getDataTypeABAP();
        // Pairs of ABAP type and name, compared case-sensitively.
        String[] names = { "I", "INT4", "b", "INT1", "s", "INT2", "F", "FLTP", "g", "STRING", "y", "XSTRING" };
        for (int i = 0; i < names.length; i += 2)
            if (names[i].equals(type))
                return names[i + 1];
        // Types with no fixed name carry their length. Example: type N with length 8 gives "N(8)".
        // The length is LENG, not the internal length.
        return type + "(" + field.getLength() + ")";
    }

    /**
     * Reads the documentation lines (DOKTL, ID BO) of a business object
     * type and of each of its key fields, methods, parameters and
     * exceptions in the logon language; none are an empty array.
     */
    void initDocumentationBOType(BOType boType) throws MetaDataAccessException
    {
        String type = boType.getObjectType();
        // LIKE reads the documentation of the type and of all its components in one call. Keys are
        // the type, type.KEY, type.METHOD and type.METHOD.PARAM. Lines of other objects that match
        // the prefix are read but never looked up.
        Vector lines = readMetaData("DOKTL", new String[] { "OBJECT", "DOKTEXT" }, "ID = 'BO' AND OBJECT LIKE '"
            + type + "%' AND LANGU = '" + getUserLogonLanguage() + "'");
        Hashtable documents = new Hashtable();
        for (int i = 0; i < lines.size(); i++)
        {
            String[] line = (String[]) lines.get(i);
            Vector document = (Vector) documents.get(line[0]);
            if (document == null)
                documents.put(line[0], document = new Vector());
            document.add(line[1]);
        }
        boType.documentation = lines(documents, type);
        BOKeyFields keyFields = boType.getBOKeyFields();
        for (int i = 0; i < keyFields.getSize(); i++)
            keyFields.getBOKeyField(i).documentation = lines(documents, type + "." + keyFields.getBOKeyField(i).getName());
        BOMethods methods = boType.getBOMethods();
        for (int i = 0; i < methods.getSize(); i++)
        {
            BOMethod method = methods.getBOMethod(i);
            String path = type + "." + method.getName() + ".";
            method.documentation = lines(documents, type + "." + method.getName());
            for (int j = 0; j < method.boParameters.getSize(); j++)
                method.boParameters.getBOParameter(j).documentation =
                    lines(documents, path + method.boParameters.getBOParameter(j).getName());
            for (int j = 0; j < method.boExceptions.getSize(); j++)
                method.boExceptions.getBOException(j).documentation =
                    lines(documents, path + method.boExceptions.getBOException(j).getName());
        }
        boType.documentationInitialized = true;
    }

    private static String[] lines(Hashtable documents, String object)
    {
        Vector document = (Vector) documents.get(object.toUpperCase());
        return document == null ? new String[0] : (String[]) document.toArray(new String[document.size()]);
    }

    /**
     * Reads the ALE message type and IDoc type of an asynchronous BAPI
     * (TBDBE); "" for a synchronous one.
     */
    void initAsyncBOMethod(BOMethod boMethod) throws MetaDataAccessException
    {
        Vector lines = readMetaData("TBDBE", new String[] { "MESTYP", "IDOCTYP" }, "OBJTYPE = '"
            + boMethod.parent.parent.getObjectType() + "' AND METHOD = '" + boMethod.getName() + "'");
        // A synchronous method has no TBDBE line and gets "" for both.
        String[] line = lines.isEmpty() ? new String[] { "", "" } : (String[]) lines.get(0);
        boMethod.asyncMessageType = line[0];
        boMethod.asyncIDocType = line[1];
        boMethod.asyncInitialized = true;
    }

    /** Whether the method needs no instance: it is not really an instance method. */
    boolean isClassMethod(BOMethod boMethod) throws MetaDataAccessException
    {
        return !isInstanceMethod(boMethod);
    }

    /** Whether each key field of the type is a scalar import parameter of the method's RFM. */
    boolean isInstanceMethod(BOMethod boMethod) throws MetaDataAccessException
    {
        return keyFieldsArePassed(boMethod, true);
    }

    /** Whether each key field of the type is a scalar export parameter (and no import) of the method's RFM. */
    boolean isFactoryMethod(BOMethod boMethod) throws MetaDataAccessException
    {
        return keyFieldsArePassed(boMethod, false);
    }

    private boolean keyFieldsArePassed(BOMethod boMethod, boolean imported) throws MetaDataAccessException
    {
        // The RFM is read through the cache, which may call the system.
        Rfm rfm = getRfm(boMethod.getRfmName());
        if (rfm == null)
            throw new MetaDataAccessBadRfcReturnCodeException("RFM " + boMethod.getRfmName() + " not found");
        BOKeyFields keyFields = boMethod.parent.parent.getBOKeyFields();
        for (int i = 0; i < keyFields.getSize(); i++)
        {
            RfmParameter parameter = rfm.getRfmParameter(keyFields.getBOKeyField(i).getName());
            // Every key field must match, by name, a scalar parameter of the RFM. An instance
            // method imports it; a factory method exports it without importing it. A changing
            // parameter therefore counts as import.
            if (parameter == null || !parameter.isScalar()
                || (imported ? !parameter.isImport() : !parameter.isExport() || parameter.isImport()))
                return false;
        }
        // A type without key fields has neither instance nor factory methods, so isClassMethod is
        // true for every one of its methods.
        return keyFields.getSize() > 0;
    }

    /**
     * Returns the business object tree: the application components that
     * hold business object types as nodes, the types as leaves.
     * @return the root of the tree
     * @exception MetaDataAccessException if it cannot be read
     */
    public synchronized BOTreeNode getBOTree() throws MetaDataAccessException
    {
        if (boTree == null)
        {
            BOTreeNode root = new BOTreeNode();
            root.name = "";
            root.description = "";
            root.init(this);
            boTree = root;
        }
        return boTree;
    }

    /**
     * Fills the subtree of a node of the business object tree: the
     * components below its component (DF14L, named in DF14T) that hold
     * business object types, and the types of its component (TOJTB).
     */
    void initBOTreeNode(BOTreeNode node) throws MetaDataAccessException
    {
        Vector components = readMetaData("DF14L", new String[] { "FCTR_ID", "PS_POSID" }, "");
        Hashtable names = readTexts("DF14T", "FCTR_ID", "NAME", "LANGU", "");
        Vector types = readMetaData("TOJTB", new String[] { "OBJTYPE", "APPLCOMP" }, "");
        // Only types without the abstract interfaces can become leaves.
        addBOTreeNodes(node, components, names, types, getBOTypes());
    }

    private static void addBOTreeNodes(BOTreeNode node, Vector components, Hashtable names, Vector types,
        BOTypes boTypes)
    {
        for (int i = 0; i < components.size(); i++)
        {
            String[] component = (String[]) components.get(i);
            // The children of a node are the components whose id, minus its last "-" part, equals
            // the node's name. The root's name "" takes the ids without "-".
            if (!parentComponent(component[1]).equals(node.name))
                continue;
            BOTreeNode child = new BOTreeNode();
            child.parent = node;
            child.name = component[1];
            child.description = text(names, component[0]);
            addBOTreeNodes(child, components, names, types, boTypes);
            for (int j = 0; j < types.size(); j++)
            {
                String[] type = (String[]) types.get(j);
                BOType boType = boTypes.getBOTypeByObjectType(type[0]);
                // Types are joined to components by FCTR_ID (APPLCOMP), but the nodes are named by
                // PS_POSID.
                if (type[1].equals(component[0]) && boType != null)
                {
                    BOTreeNode leaf = new BOTreeNode();
                    leaf.parent = child;
                    leaf.isBOType = true;
                    leaf.boType = boType;
                    leaf.name = boType.getObjectName();
                    leaf.description = boType.getDescription();
                    child.children.add(leaf, leaf.name);
                }
            }
            // A component is kept only if it or a component below it has a business object type,
            // so empty branches never appear.
            if (child.getChildCount() > 0)
                node.children.add(child, child.name);
        }
    }

    /** The id of the parent of an application component: its id before the last "-". */
    static String parentComponent(String id)
    {
        int dash = id.lastIndexOf('-');
        // Example: "BC-DWB" gives "BC", and "BC" gives "".
        return dash < 0 ? "" : id.substring(0, dash);
    }

    // ------------------------------------------------------------------
    // IDocs and the application component hierarchy
    // ------------------------------------------------------------------

    IDocMessageTypes iDocMessageTypes;
    AKHNode akhTree;

    /**
     * Returns the IDoc message types of the system with their IDoc types
     * and extensions.
     * @return the message types
     * @exception MetaDataAccessException if they cannot be read
     */
    public synchronized IDocMessageTypes getIDocMessageTypes() throws MetaDataAccessException
    {
        if (iDocMessageTypes == null)
        {
            IDocMessageTypes messageTypes = new IDocMessageTypes();
            messageTypes.bof = this;
            messageTypes.init(this);
            // Assigned only after init succeeds, so a failed read is retried on the next call.
            iDocMessageTypes = messageTypes;
        }
        return iDocMessageTypes;
    }

    /**
     * Reads the message types (EDMSG, texts EDIMSGT), the IDoc types and
     * extensions assigned to each (EDIMSG), and their attributes (EDBAS,
     * EDCIM, texts EDBAST, EDCIMT).
     */
    void initIDocMessageTypes(IDocMessageTypes messageTypes) throws MetaDataAccessException
    {
        Hashtable basicTypes = new Hashtable();
        Hashtable texts = readTexts("EDBAST", "IDOCTYP", "DESCRP", "LANGUA", "");
        Vector lines = readMetaData("EDBAS", new String[] { "IDOCTYP", "RELEASED", "DEVCLASS", "GENERATED" }, "");
        for (int i = 0; i < lines.size(); i++)
        {
            String[] line = (String[]) lines.get(i);
            basicTypes.put(line[0], new IDocType(line[0], text(texts, line[0]), line[1], line[2], line[3].equals("X")));
        }
        Hashtable extensions = new Hashtable();
        texts = readTexts("EDCIMT", "CIMTYP", "DESCRP", "LANGUA", "");
        lines = readMetaData("EDCIM", new String[] { "CIMTYP", "IDOCTYP", "RELEASED", "DEVCLASS" }, "");
        for (int i = 0; i < lines.size(); i++)
        {
            String[] line = (String[]) lines.get(i);
            extensions.put(line[0], new IDocTypeExtension(line[0], text(texts, line[0]), line[2], line[3], line[1]));
        }
        Vector assignments = readMetaData("EDIMSG", new String[] { "MESTYP", "IDOCTYP", "CIMTYP" }, "");
        texts = readTexts("EDIMSGT", "MESTYP", "DESCRP", "LANGUA", "");
        lines = readMetaData("EDMSG", new String[] { "MSGTYP" }, "");
        for (int i = 0; i < lines.size(); i++)
        {
            String name = ((String[]) lines.get(i))[0];
            IDocMessageType messageType = new IDocMessageType(name, text(texts, name));
            messageType.index = i;
            messageType.parent = messageTypes;
            messageTypes.add(messageType, name);
            for (int j = 0; j < assignments.size(); j++)
            {
                String[] assignment = (String[]) assignments.get(j);
                if (!assignment[0].equals(name))
                    continue;
                // The same IDoc type in several assignment lines of a message type is added once;
                // each of its extensions is added to it.
                IDocType type = messageType.iDocTypes.getIDocType(assignment[1]);
                if (type == null)
                {
                    IDocType basicType = (IDocType) basicTypes.get(assignment[1]);
                    // Each message type gets its own copy of the IDoc type and extension, so index
                    // and parent can be set for that message type. The objects in basicTypes and
                    // extensions are never added. Types or extensions that are unknown get empty
                    // placeholders.
                    type = basicType == null ? new IDocType(assignment[1], "", "", "", false) : basicType.getCopy();
                    type.index = messageType.iDocTypes.getSize();
                    type.parent = messageType.iDocTypes;
                    messageType.iDocTypes.add(type, assignment[1]);
                }
                if (assignment[2].equals(""))
                    continue;
                IDocTypeExtension extension = (IDocTypeExtension) extensions.get(assignment[2]);
                extension = extension == null ? new IDocTypeExtension(assignment[2], "", "", "", assignment[1])
                    : extension.getCopy();
                extension.index = type.iDocTypeExtensions.getSize();
                extension.parent = type.iDocTypeExtensions;
                type.iDocTypeExtensions.add(extension, assignment[2]);
            }
        }
    }

    /**
     * Reads the segments of an IDoc type, or of an IDoc type with an
     * extension, with IDOCTYPE_READ_COMPLETE: each segment under its parent
     * segment (the top ones in the collection), with its fields and their
     * values.
     * @return the name of the precursor type
     */
    String initSegments(String idocTypeName, String extensionName, IDocSegments segments)
        throws MetaDataAccessException
    {
        JCO.Function function = featureFunction("IDocSegments");
        JCO.Record input = function.getImportParameterList();
        input.setValue(idocTypeName, "PI_IDOCTYP");
        input.setValue(extensionName, "PI_CIMTYP");
        try
        {
            client.execute(function);
        }
        catch (JCO.Exception ex)
        {
            throw metaDataAccessException("IDOCTYPE_READ_COMPLETE", ex);
        }
        JCO.Record tables = function.getTableParameterList();
        Hashtable byNumber = new Hashtable();
        Hashtable byName = new Hashtable();
        JCO.Table rows = tables.getTable("PT_SEGMENTS");
        for (int i = 0; i < rows.getNumRows(); i++)
        {
            rows.setRow(i);
            IDocSegment segment = new IDocSegment(rows.getString("NR"), rows.getString("SEGMENTTYP"),
                rows.getString("SEGMENTDEF"), rows.getString("QUALIFIER").equals("X"), rows.getInt("SEGLEN"),
                rows.getString("PARSEG"), rows.getString("PARPNO"), rows.getString("PARFLG").equals("X"),
                rows.getString("MUSTFL").equals("X"), number(rows.getString("OCCMIN")),
                number(rows.getString("OCCMAX")), rows.getInt("HLEVEL"), rows.getString("DESCRP"),
                rows.getString("GRP_MUSTFL").equals("X"), number(rows.getString("GRP_OCCMIN")),
                number(rows.getString("GRP_OCCMAX")), rows.getString("REFSEGTYP"));
            // A segment goes under the segment whose number is its parent number. If no such
            // segment has been read yet, it goes to the top collection, so parents must come
            // before their children in PT_SEGMENTS.
            IDocSegment parent = (IDocSegment) byNumber.get(segment.getParentNumber());
            IDocSegments collection = parent == null ? segments : parent.children;
            segment.index = collection.getSize();
            segment.parent = collection;
            // The child collections of every segment share the owner of the top collection.
            segment.children.parent = segments.parent;
            collection.add(segment, segment.getName());
            byNumber.put(segment.getNumber(), segment);
            byName.put(segment.getName(), segment);
        }
        rows = tables.getTable("PT_FIELDS");
        for (int i = 0; i < rows.getNumRows(); i++)
        {
            rows.setRow(i);
            // Fields and values find their segment by segment type. A segment type missing from
            // PT_SEGMENTS stops the read with a NullPointerException.
            IDocSegmentFields fields = ((IDocSegment) byName.get(rows.getString("SEGMENTTYP"))).iDocSegmentFields;
            IDocSegmentField field = new IDocSegmentField(rows.getString("FIELDNAME"), rows.getString("DESCRP"),
                rows.getInt("INTLEN"), rows.getInt("EXTLEN"), rows.getInt("FIELD_POS"), rows.getInt("BYTE_FIRST"),
                rows.getInt("BYTE_LAST"), rows.getString("ROLLNAME"), rows.getString("DOMNAME"),
                rows.getString("DATATYPE"), rows.getString("ISOCODE").equals("X"), rows.getString("VALUETAB"));
            field.index = fields.getSize();
            field.parent = fields;
            fields.add(field, field.getName());
        }
        rows = tables.getTable("PT_FVALUES");
        for (int i = 0; i < rows.getNumRows(); i++)
        {
            rows.setRow(i);
            ((IDocSegment) byName.get(rows.getString("SEGMENTTYP"))).iDocSegmentFields
                .getIDocSegmentField(rows.getString("FIELDNAME")).iDocSegmentFieldValues.add(new IDocSegmentFieldValue(
                    rows.getString("DESCRP"), rows.getString("FLDVALUE_L"), rows.getString("FLDVALUE_H")));
        }
        // The precursor type comes from the header.
        return function.getExportParameterList().getStructure("PE_HEADER").getString("PRETYP");
    }

    private static long number(String value)
    {
        // An empty count is 0. Other values are parsed as long.
        return value.equals("") ? 0 : Long.parseLong(value);
    }

    /**
     * Returns the application component hierarchy: a root node whose
     * children are the top components.
     * @return the root of the hierarchy
     * @exception MetaDataAccessException if it cannot be read
     */
    public synchronized AKHNode getAKHTree() throws MetaDataAccessException
    {
        if (akhTree == null)
        {
            AKHNode root = new AKHNode();
            root.nr = "";
            root.id = "";
            root.fullname = "";
            root.name = "";
            root.description = "";
            root.init(this);
            akhTree = root;
        }
        return akhTree;
    }

    /**
     * Fills the subtree of a node of the application component hierarchy
     * (DF14L, named in DF14T): each component's number (FCTR_ID), id
     * (e.g. BC-DWB), name (the last part of the id, e.g. DWB), description
     * and full name (the descriptions from the top, separated by "/").
     */
    void initAKHNodes(AKHNode node) throws MetaDataAccessException
    {
        Vector components = readMetaData("DF14L", new String[] { "FCTR_ID", "PS_POSID" }, "");
        addAKHNodes(node, components, readTexts("DF14T", "FCTR_ID", "NAME", "LANGU", ""));
    }

    private static void addAKHNodes(AKHNode node, Vector components, Hashtable names)
    {
        for (int i = 0; i < components.size(); i++)
        {
            String[] component = (String[]) components.get(i);
            if (!parentComponent(component[1]).equals(node.id))
                continue;
            AKHNode child = new AKHNode();
            child.parent = node;
            child.nr = component[0];
            child.id = component[1];
            // The name is the part after the last "-", or the whole id if it has none.
            child.name = component[1].substring(component[1].lastIndexOf('-') + 1);
            child.description = text(names, component[0]);
            // Example: under "Basis" a component described "Workbench" gets "Basis/Workbench"; a
            // top component gets only its description.
            child.fullname = node.fullname.equals("") ? child.description : node.fullname + "/" + child.description;
            addAKHNodes(child, components, names);
            node.children.add(child, child.id);
        }
        // Set after the children are added, so a node without sub-components is a leaf.
        node.leaf = node.children.getSize() == 0;
    }

    // ------------------------------------------------------------------
    // Match codes
    // ------------------------------------------------------------------

    /**
     * Returns the match codes of a field of a business object method's
     * parameter: the elementary search helps of the search help of the
     * field's data element (DD04L, DD31S), each with its name, type (SH)
     * and description (DD30T); none if the field has no search help.
     * @param objectType the business object type, e.g. SFLIGHT
     * @param objectName the business object's name, e.g. Flight
     * @param methodName the method
     * @param parameterName the parameter of the method
     * @param fieldName the field of a structure parameter, "" for a scalar one
     * @return the match codes
     * @exception MetaDataAccessException if they cannot be read, or the
     * method has no such parameter
     */
    public MatchCodes getMatchCodes(String objectType, String objectName, String methodName, String parameterName,
        String fieldName) throws MetaDataAccessException
    {
        Vector lines = readMetaData("SWOTLQ", new String[] { "VERB", "PARAMETER", "REFSTRUCT", "REFFIELD" },
            "OBJTYPE = '" + objectType + "'");
        String[] parameter = null;
        for (int i = 0; i < lines.size() && parameter == null; i++)
        {
            String[] line = (String[]) lines.get(i);
            // Method and parameter are compared without case, and the first match wins.
            if (line[0].equalsIgnoreCase(methodName) && line[1].equalsIgnoreCase(parameterName))
                parameter = line;
        }
        if (parameter == null)
            throw new MetaDataAccessBadRfcReturnCodeException("SWOTLQ: no parameter " + objectType + "."
                + methodName + "." + parameterName);
        MatchCodes codes = new MatchCodes();
        codes.objectType = objectType;
        codes.objectName = objectName;
        codes.methodName = methodName;
        codes.parameterName = parameterName;
        codes.fieldName = fieldName;
        codes.bof = this;
        // A parameter with a reference field uses that field. A structure parameter without one
        // uses fieldName.
        Field field = field(parameter[2], parameter[3].equals("") ? fieldName : parameter[3]);
        lines = field == null ? new Vector()
            : readMetaData("DD04L", new String[] { "SHLPNAME" }, "ROLLNAME = '" + field.getDataElementName() + "'");
        String searchHelp = lines.isEmpty() ? "" : ((String[]) lines.get(0))[0];
        // A data element without a search help gives an empty set of match codes.
        if (searchHelp.equals(""))
            return codes;
        Vector names = readMetaData("DD31S", new String[] { "SUBSHLP" }, "SHLPNAME = '" + searchHelp + "'");
        // A search help without DD31S lines has no elementary search helps of its own, so it
        // stands for itself.
        if (names.isEmpty())
            names.add(new String[] { searchHelp });
        // All DD30T texts in the logon language are read, not only those of these search helps.
        Hashtable texts = readTexts("DD30T", "SHLPNAME", "DDTEXT", "DDLANGUAGE", "");
        for (int i = 0; i < names.size(); i++)
        {
            MatchCode code = new MatchCode();
            code.name = ((String[]) names.get(i))[0];
            code.type = "SH";
            code.description = text(texts, code.name);
            code.parent = codes;
            codes.add(code);
        }
        return codes;
    }

    /**
     * Returns the fields of a match code in its hit list, from
     * BAPI_HELPVALUES_GET.
     */
    HelpvaluesFields getHelpvaluesFieldsForMatchCode(String objectType, String objectName, String methodName,
        String parameterName, String fieldName, String matchCodeName, String matchCodeType)
        throws ObjectFactoryException
    {
        JCO.Function function = helpValues(objectType, objectName, methodName, parameterName, fieldName,
            matchCodeName, matchCodeType, 1, null);
        JCO.Table description = function.getTableParameterList().getTable("DESCRIPTION_FOR_HELPVALUES");
        HelpvaluesFields fields = new HelpvaluesFields();
        for (int i = 0; i < description.getNumRows(); i++)
        {
            description.setRow(i);
            FieldTexts texts = new FieldTexts();
            texts.description = description.getString("FIELDTEXT");
            texts.columnHeading = description.getString("REPTEXT");
            texts.labelShort = description.getString("SCRTEXT_S");
            texts.labelMedium = description.getString("SCRTEXT_M");
            texts.labelLong = description.getString("SCRTEXT_L");
            fields.add(description.getString("TABNAME"), description.getString("FIELDNAME"),
                description.getInt("OFFSET"), description.getInt("LENG"), texts);
        }
        return fields;
    }

    /**
     * Returns the lines of a match code selected by the conditions, from
     * BAPI_HELPVALUES_GET: one column per help values field.
     */
    String[][] getMatchCodeData(String objectType, String objectName, String methodName, String parameterName,
        String fieldName, String matchCodeName, String matchCodeType, HelpvaluesFields fields,
        MatchCodeConditions conditions) throws ObjectFactoryException
    {
        JCO.Function function = helpValues(objectType, objectName, methodName, parameterName, fieldName,
            matchCodeName, matchCodeType, 0, conditions);
        JCO.Table values = function.getTableParameterList().getTable("HELPVALUES");
        // One row per hit and one column per field, cut out of each HELPVALUES line at the field's
        // offset and length.
        String[][] data = new String[values.getNumRows()][fields.getSize()];
        for (int r = 0; r < data.length; r++)
        {
            values.setRow(r);
            String line = values.getString("HELPVALUES");
            for (int f = 0; f < fields.getSize(); f++)
            {
                HelpvaluesField field = fields.getHelpvaluesField(f);
                data[r][f] = StaticHelper.extractSubstring(line, field.getOffset(), field.getLength());
            }
        }
        return data;
    }

    /**
     * Calls BAPI_HELPVALUES_GET for the match code with the conditions as
     * select-options; an error it returns is raised.
     */
    private JCO.Function helpValues(String objectType, String objectName, String methodName, String parameterName,
        String fieldName, String matchCodeName, String matchCodeType, int maxOccur, MatchCodeConditions conditions)
        throws MetaDataAccessException
    {
        JCO.Function function = featureFunction("MatchCodeHelpValues");
        JCO.Record input = function.getImportParameterList();
        input.setValue(objectType, "OBJTYPE");
        input.setValue(objectName, "OBJNAME");
        input.setValue(methodName, "METHOD");
        input.setValue(parameterName, "PARAMETER");
        input.setValue(fieldName, "FIELD");
        input.getStructure("EXPLICIT_SHLP").setValue(matchCodeName, "SHLPNAME");
        input.getStructure("EXPLICIT_SHLP").setValue(matchCodeType, "SHLPTYPE");
        // getHelpvaluesFieldsForMatchCode passes 1, as it uses only DESCRIPTION_FOR_HELPVALUES.
        input.setValue(String.valueOf(maxOccur), "MAX_OCCUR");
        JCO.Table selections = function.getTableParameterList().getTable("SELECTION_FOR_HELPVALUES");
        for (int i = 0; conditions != null && i < conditions.getSize(); i++)
        {
            MatchCodeCondition condition = (MatchCodeCondition) conditions.conditions.get(i);
            selections.appendRow();
            selections.setValue(condition.field, "SELECT_FLD");
            selections.setValue(condition.include ? "I" : "E", "SIGN");
            selections.setValue(condition.operator.getOperator(), "OPTION");
            selections.setValue(condition.low, "LOW");
            selections.setValue(condition.high, "HIGH");
        }
        try
        {
            client.execute(function);
        }
        catch (JCO.Exception ex)
        {
            throw metaDataAccessException("BAPI_HELPVALUES_GET", ex);
        }
        JCO.Record message = function.getExportParameterList().getStructure("RETURN");
        // Only errors (E) and aborts (A) in RETURN raise an exception; other message types pass.
        if (message.getString("TYPE").equals("E") || message.getString("TYPE").equals("A"))
            throw new MetaDataAccessBadRfcReturnCodeException("BAPI_HELPVALUES_GET: " + message.getString("MESSAGE"));
        return function;
    }
}
