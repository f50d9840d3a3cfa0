package com.sap.mdi.ddtypes;

import com.sap.mdi.ObjectFactory;
import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

import java.util.HashMap;
import java.util.HashSet;

/**
 * DDFactory creates ABAP Dictionary objects for data dictionary data types.
 */
public class DDFactory {

    ObjectFactory bof;

    /** Repository used to create the functions */
    /* package visible */ IRepository repository = null;

    /** Client executing the functions */
    /* package visible */ JCO.Client client = null;

    /** Maps function names to their import, export and table parameter names */
    private final HashMap /* of HashMaps */ functionsParameterList = new HashMap();

    /**
     *  HashMap mapping UCLEN to a userDefTypes  HashMap which
     *  in turn maps DDObject names to the according DDObjects.
     */
    private final HashMap /* of HashMaps */ userDefTypes = new HashMap();

    /** UCLEN to be used in DDIF_FIELDINFO_GET* */
    private String uclen = null; /* uninitialized */

    /** UCLEN as returned by the DD_GET_UCLEN call */
    private String uclenSystem = null; /* uninitialized */

    /** UCLEN to be passed in UCLEN parameter of DDIF_FIELDINFO_GET* */
    private String uclenParam = null; /* uninitialized */


    /**
     * Caches the parameter names of DDIF_FIELDINFO_GET, then determines the UC length of the
     * connected system. The function must be known to the repository, because its template is used
     * without a null check.
     */
    public DDFactory(JCO.Client client, IRepository repository,
            ObjectFactory objectFactory) {
        bof=objectFactory;
        HashSet importSet = null;
        HashSet exportSet = null;
        HashSet tablesSet = null;
        HashMap parameterNames = null;
        HashMap tableFieldNames = null;
        this.repository = repository;
        this.client = client;
        JCO.ParameterList importParameter = null;
        JCO.ParameterList exportParameter = null;
        JCO.ParameterList tableParameter = null;
        JCO.Table table = null;

        JCO.Function function = repository.getFunctionTemplate("DDIF_FIELDINFO_GET").getFunction();

        // Layout used by the ...Exists methods: "import" and "export" map to sets of names, and
        // "table" maps each table name to the set of its field names.
        parameterNames = new HashMap();
        importParameter = function.getImportParameterList();
        importSet = new HashSet();
        for(int i=0; i< importParameter.getFieldCount(); i++)
        importSet.add(importParameter.getName(i));
        parameterNames.put("import", importSet);
        exportParameter = function.getExportParameterList();
        exportSet = new HashSet();
        for(int i=0; i< exportParameter.getFieldCount(); i++)
        exportSet.add(exportParameter.getName(i));

        parameterNames.put("export", exportSet);
        tableFieldNames = new HashMap();
        tableParameter = function.getTableParameterList();
        for(int i=0; i< tableParameter.getFieldCount(); i++) {
            tablesSet = new HashSet();
            table = tableParameter.getTable(i);
            for(int j=0; j< table.getFieldCount(); j++) {
                tablesSet.add(table.getName(j));
            }
            tableFieldNames.put(tableParameter.getName(i), tablesSet);
        }
        parameterNames.put("table", tableFieldNames);

        // Only DDIF_FIELDINFO_GET is recorded. The ...Exists methods throw NullPointerException
        // for any other function name.
        functionsParameterList.put("DDIF_FIELDINFO_GET", parameterNames);


        // Determine the UCLEN of the connected system; "01" if it cannot
        // be obtained.
        function = createFunction("DD_GET_UCLEN");
        if (function != null) {
            try {
                client.execute(function);
                JCO.ParameterList export = function.getExportParameterList();
                uclenSystem = export.getString("UCLEN");
            } catch (Exception ex) {
                uclenSystem = "01";
            } finally {
                // Runs after the catch too, so uclenSystem always holds a value here. With system
                // "02", setUcLength(2) sets uclen "02" and uclenParam "00".
                setUcLength(new Integer(uclenSystem).intValue());
            }
        } else {
            // setUcLength is not called on this path. uclen stays null, so the cache uses key "01"
            // and getUcLength returns the system length.
            uclenSystem = "01";
        }
    }

    /**
     * Returns the underlying repository object.
     * @return      The underlying repository object
     */
    public IRepository getRepository() {
        return repository;
    }

    /**
     * Returns the underlying client object.
     * @return      The underlying client object
     */
    public JCO.Client getClient() {
        return client;
    }

    /**
     * Creates an instance of JCO.Function using the template whose name is
     * given.
     *
     * @param name  The name of the template
     * @return      An instance of JCO.Function for the template whose name
     *              is given, or null if it cannot be created
     */
    JCO.Function createFunction(String name) {
        try {
            // Template names are upper-cased, so "dd_get_uclen" works.
            return repository.getFunctionTemplate(
                    name.toUpperCase()).getFunction();
        } catch (Exception ex) {
            // Failures are only printed; the caller receives null and must check it.
            System.out.println("Exception caught in method createFunction for " + name + " " +
					"Reason: "+ ex.getMessage());
        }

        return null;
    }

    /**
     * Checks whether the import parameter whose name is given is part of the
     * import parameter list of the function whose name is given.
     *
     * @param functionName      The name of the function in query
     * @param parameterName     The name of the import parameter in query
     * @return          true, if the import parameter whose name is given is,
     *                  part of the import parameter list of the function whose
     *                  name is given;
     *                  false otherwise
     */
    public boolean importParameterExists(String functionName, String parameterName){
        return ((HashSet)((HashMap)this.functionsParameterList.get(functionName)).get("import")).contains(parameterName);
    }

    /**
     * Checks whether the export parameter whose name is given is part of the
     * export parameter list of the function whose name is given.
     *
     * @param functionName      The name of the function in query
     * @param parameterName     The name of the export parameter in query
     * @return          true, if the export parameter whose name is given is,
     *                  part of the export parameter list of the function whose
     *                  name is given;
     *                  false otherwise
     */
    public boolean exportParameterExists(String functionName, String parameterName){
        return ((HashSet)((HashMap)this.functionsParameterList.get(functionName)).get("export")).contains(parameterName);
    }

    /**
     * Checks whether the table parameter whose name is given is part of the
     * table parameter list of the function whose name is given.
     *
     * @param functionName      The name of the function in query
     * @param parameterName     The name of the table parameter in query
     * @return          true, if the table parameter whose name is given is,
     *                  part of the table parameter list of the function whose
     *                  name is given;
     *                  false otherwise
     */
    public boolean tablesParameterExists(String functionName, String parameterName){
        return ((HashMap)((HashMap)this.functionsParameterList.get(functionName)).get("table")).containsKey(parameterName);
    }

    /**
     * Checks whether the field whose name is given is part of the table
     * parameter whose name is given.  This table parameter should be part
     * of the table parameter list of the function whose name is given.
     *
     * @param functionName      The name of the function in query
     * @param parameterName     The name of the table parameter in query
     * @param fieldName         the name of the field in query
     * @return          true, if the field whose name is given is,
     *                  part of the table parameter whose name is given;
     *                  false otherwise
     */
    public boolean tablesParameterFieldExists(String functionName, String parameterName, String fieldName){
        return ((HashSet)((HashMap)((HashMap)this.functionsParameterList.get(functionName)).get("table")).get(parameterName)).contains(fieldName);
    }


    /**
     * Openly given name of root object in dictionary.
     * If we find any references, they are resolved.
     * @return The top-level DDObject for given name, or null if it is not found.
     * @see #getDDObject(String)
     */
    public DDObject getDDObjectWithSubtree(String subtreeRootName) {

        DDObject root = getDDObject(subtreeRootName);

        // A missing or already complete object is returned without walking it.
        if (root == null || root.isSubtreeComplete()) {
            return root;
        }

        DDTreeIterator iterator = new DDTreeIterator(root);
        DDObject object;
        while ((object = iterator.nextByWalk()) != null) {
            // A positive direction means the walk is entering the object; a negative one means it
            // is leaving it.
            int direction = iterator.getCurrentDirection();

            // When we enter a subtree which has somehow been attached here
            // earlier and is therefore flagged for being complete, then we
            // do not have to retraverse and analyze this pre-existing
            // subtree.
            if (direction > 0 && object.isSubtreeComplete()) {
                iterator.skipSubtree();
                continue;
            }

            // Leaving a user defined type: its subtree has been walked
            // completely, so flag it as complete.
            if (direction < 0 && (object instanceof DDUserDefType)) {
                // Flagged on leaving, after all its children were visited. A later walk that
                // enters it skips it at 720.
                object.markAsCompleteSubtree();
            }
        }

        // The root is flagged last, so the next call returns early at 706.
        root.markAsCompleteSubtree();

        return root;
    }

    /**
     * Returns a field of the given structure with its subtree resolved.
     * @param structureName Name of the DB table or structure for lookup
     * @param fieldName     Name of a member field
     * @return The field, or null if the structure is not found.
     * @see #getDDObjectWithSubtree(String)
     */
    public DDObject getDDObjectWithSubtree(String structureName, String fieldName) {
        // structureName must name a structure or table; any other DDObject fails the cast.
        DDStructure structure = (DDStructure) getDDObjectWithSubtree(structureName);
        return structure == null ? null : structure.getField(fieldName);
    }

    /**
     * Returns the DDObject for the given name. A previously saved instance
     * (saveUserDefType()) is returned if available; otherwise it is created
     * from DDIF_FIELDINFO_GET.
     * @return The DDObject, or null if DDIF_FIELDINFO_GET fails.
     * @see #getDDObjectWithSubtree(String)
     */
    public DDObject getDDObject(String name) {

        // Objects are cached per UC length, and a cached object is returned even if its subtree
        // has not been resolved yet.
        DDObject ddObject = getSavedUserDefType(name);
        if (ddObject != null)
            return ddObject;

        JCO.Function function = createFunction("DDIF_FIELDINFO_GET");

        // createFunction may return null. It is used here without a check.
        JCO.ParameterList input = function.getImportParameterList();

        input.setValue(name, "TABNAME");
        if (importParameterExists("DDIF_FIELDINFO_GET", "ALL_TYPES"))
            input.setValue("X", "ALL_TYPES");

        // Pass the UCLEN parameter if the function supports it and a
        // UC length has been set.
        if (importParameterExists("DDIF_FIELDINFO_GET", "UCLEN")
                && uclen != null)
            input.setValue(uclenParam, "UCLEN");

        try {
            client.execute(function);
        } catch (Exception ex) {
            System.out.println("Exception caught with DDIF_FIELDINFO_GET: " + ex.getMessage());
            // Failures are not cached, so the next call for the same name queries again.
            return ddObject; // null here
        }

        JCO.ParameterList export = function.getExportParameterList();

        JCO.Record x030l = export.getStructure("X030L_WA");
        String tabtype = x030l.getString("TABTYPE");
        String tabform = x030l.getString("TABFORM");
        JCO.Record dfies = null;
        String datatype = " ";
        // Without DFIES_WA an artificial record is built from x030l, and datatype stays " ", so
        // the object is handled as non-REF.
        if (exportParameterExists("DDIF_FIELDINFO_GET", "DFIES_WA")) {
            dfies = export.getStructure("DFIES_WA");
            datatype = dfies.getString("DATATYPE");
        }
        else
            dfies = DDDfies.createDfies(x030l);

        // TABTYPE and TABFORM together select the class: EJ gives a data element, LJ a table type,
        // PT and CT a database structure, JJ a structure, and anything else a database structure
        // of class TRANSP.
        String tabtypeAndForm = tabtype + tabform;

        if (tabtypeAndForm.equalsIgnoreCase("EJ")) {
            ddObject = new DDDataelement(this, x030l, dfies);
            // A non-REF data element has only a built-in child, so it is complete at once. A REF
            // element still has to be walked.
            if (!datatype.equalsIgnoreCase("REF")) {
                ddObject.markAsCompleteSubtree();
            }
        } else if (tabtypeAndForm.equalsIgnoreCase("LJ")) {
            ddObject = new DDTabletype(this, dfies, x030l);
        } else {
            String tabclass = " ";
            if (exportParameterExists("DDIF_FIELDINFO_GET", "DDOBJTYPE")){
                tabclass = export.getString("DDOBJTYPE");
            }

            JCO.ParameterList tables = function.getTableParameterList();
            JCO.Table dfies_tab = tables.getTable("DFIES_TAB");

            if (tabtypeAndForm.equalsIgnoreCase("PT")
                    || tabtypeAndForm.equalsIgnoreCase("CT")) {
                // Identity test: true only while tabclass still holds the " " literal from 806,
                // that is, when DDOBJTYPE was not read.
                if (tabclass == " ") {
                    if (tabtypeAndForm.equalsIgnoreCase("PT"))
                        tabclass = "TPOOL";
                    else
                        tabclass = "TCLUSTER";
                }
                ddObject = new DDDatabaseStructure(this, x030l, tabclass, dfies_tab);
                ddObject.markAsCompleteSubtree();
            } else if (tabtypeAndForm.equalsIgnoreCase("JJ")) {
                if (tabclass == " ") {
                    tabclass = "INTTAB";
                }

                int flag3 = x030l.getInt("FLAG3");
                final byte flag3Bit0 = 1; /* bit0 flag */
                final byte flag3Bit1 = 2; /* bit1 flag */
                // With bits 0 and 1 of FLAG3 both clear, the structure is flat and complete.
                // Otherwise, e.g. FLAG3 2, it becomes a DDStructure that getDDObjectWithSubtree
                // must resolve.
                if((flag3 & flag3Bit0) == 0 && (flag3 & flag3Bit1) == 0) {
                        /* Flat structure */
                    ddObject = new DDFlatStructure(this, x030l, tabclass, dfies_tab);
                    ddObject.markAsCompleteSubtree();
                } else {
                    ddObject = new DDStructure(this, x030l, tabclass, dfies_tab);
                }
            } else {
                if (tabclass == " ") {
                    tabclass = "TRANSP";
                }
                ddObject = new DDDatabaseStructure(this, x030l, tabclass, dfies_tab);
                ddObject.markAsCompleteSubtree();
            }
        }

        // Cached under the current UC length. ddObject is never null at this point.
        saveUserDefType(name, ddObject);

        return ddObject;
    }

    /**
     * Returns a field of the given structure.
     * @param structureName Name of the DB table or structure for lookup
     * @param fieldName     Name of an internal member
     * @return The field, or null if the structure is not found.
     * @see #getDDObjectWithSubtree(String,String)
     */
    public DDObject getDDObject(String structureName, String fieldName) {
        // structureName must name a structure or table; any other DDObject fails the cast.
        DDStructure structure = (DDStructure) getDDObject(structureName);
        return structure == null ? null : structure.getField(fieldName);
    }

    /**
     * Memorizes an object in the uclen-dependent domain of this object factory.
     */
    void saveUserDefType(String name, Object ddObject) {
        // A null uclen maps to key "01", the same rule as getSavedUserDefType. Keep the two in
        // step, or saved objects cannot be found.
        String ucl = uclen;
        if (uclen == null)
            ucl = "01";

        HashMap ddObjMap = (HashMap) userDefTypes.get(ucl);
        if (ddObjMap == null) {
            ddObjMap = new HashMap();
            userDefTypes.put(ucl, ddObjMap);
        }

        ddObjMap.put(name, ddObject);
    }

    /**
     * Finds a saved DDObject in the current UC-length domain memory.
     * @param name      Object name of the dictionary type
     * @return          The previously saved DDObject, null otherwise.
     */
    DDObject getSavedUserDefType(String name) {
        String ucl = uclen;
        if (uclen == null)
            ucl = "01";
        HashMap ddObjMap = (HashMap) userDefTypes.get(ucl);
        if (ddObjMap != null)
            return (DDObject) ddObjMap.get(name);
        return null;
    }

    /**
     * Set a universal code length to be applied to interpret the lengths of
     * character fields in the DDIC. Values whose digits are not contained
     * in "124" are ignored, and so are lengths that cannot be passed to the
     * connected system.
     *
     * @param ucl   A valid uc-len (e.g. 1, 2 or 4).
     */
    public void setUcLength(int ucl) {
        String digits = String.valueOf(ucl);

        // indexOf does a substring test: 1, 2 and 4 pass, while 0 or 3 return without any change.
        if ("124".indexOf(digits) == -1) {
            // invalid ucl length
            return;
        }

        // Kept so a length that cannot be passed leaves the factory unchanged.
        String previous = uclen;
        uclen = "0" + digits;

        // "00" stands for the UC length of the connected system.
        if (uclen.equalsIgnoreCase(uclenSystem)) {
            uclenParam = "00";

        // Unicode length 1 is always passed explicitly.
        } else if (uclen.equalsIgnoreCase("01")) {
            uclenParam = "01";

        // Otherwise pass the requested length if the system length is 1.
        } else if (uclenSystem.equalsIgnoreCase("01")){
            // Example: system "01" and a request of 2 pass "02".
            uclenParam = uclen;

        // Other lengths cannot be passed: keep the previous length.
        } else {
            // Example: system "02" and a request of 4 keep the previous uclen; uclenParam is left
            // as it was.
            uclen = previous;
        }
    }

    public int getUcLength() {
        // Until a length is accepted, this returns the system length.
        return new Integer(uclen == null ? uclenSystem : uclen).intValue();
    }

    public int getUcLengthOfConnectedSystem() {
        return new Integer(uclenSystem).intValue();
    }
}
