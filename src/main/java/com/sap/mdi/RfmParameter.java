package com.sap.mdi;

import com.sap.mdi.ddtypes.DDFactory;
import com.sap.mdi.ddtypes.DDField;
import com.sap.mdi.ddtypes.DDObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * Remote function module parameter.
 */

public final class RfmParameter {

    /**
     * A parameter counts as scalar only while isStructure, isTable, isTabletype and isDataelement
     * are all false; the constructors and setRealType decide these flags.
     */
    String name;
    String description;
    boolean isOptional;
    boolean isStructure;
    boolean isImport;
    boolean isExport;
    boolean isChanging;
    boolean isTable;
    boolean isTabletype;
    boolean isDataelement;
    String tableName;
    String ddFieldName;
    /**
     * When false, tableName holds the type name itself rather than a dictionary structure.
     */
    boolean referencesDD;
    String fieldName;
    String abapDataType;
    int internalLength;
    int decimals;
    /**
     * Default definition of a scalar parameter, e.g. '' or '0';
     * <code>null</code> for tables and structures.
     */
    String defaultDefinition;

    /**
     * parent.parent.parent reaches the Rfms collection whose bof serves every dictionary lookup,
     * so the whole chain must be set before those calls.
     */
    RfmParameters parent;

    /**
     * Table parameter: always both import and export, dictionary-based, with no ABAP type,
     * decimals -1 and no default definition.
     */
    RfmParameter(String name, String description,
      String tableName,
      int internalLength, boolean isOptional) {
        this.name = name;
        this.description = description;
        this.tableName = tableName;
        this.isOptional = isOptional;
        isTable = true;
        isStructure = false;
        isImport = true;
        isExport = true;
        referencesDD = true;
        fieldName = null;
        abapDataType = null;
        this.internalLength = internalLength;
        decimals = -1;
        defaultDefinition = null;
    }

    /**
     * Structure parameter: import and export are exclusive, and an export parameter is always
     * optional whatever is passed.
     */
    RfmParameter(String name, String description, boolean isImport,
      String tableName, int internalLength, boolean isOptional) {
        this.name = name;
        this.description = description;
        this.tableName = tableName;
        if (isImport) {
            this.isOptional = isOptional;
        }
        else {
            this.isOptional = true; // irrelevant
        }
        this.isImport = isImport;
        this.isExport = !isImport;
        isTable = false;
        isStructure = true;
        referencesDD = true;
        fieldName = null;
        abapDataType = null;
        this.internalLength = internalLength;
        decimals = -1;
        defaultDefinition = null;
    }

    /**
     * Scalar parameter: an empty fieldName becomes null, and a null argument throws
     * NullPointerException; export parameters are forced optional. Marking it as changing needs
     * setIsChanging afterwards.
     */
    RfmParameter(String name, String description,
    	boolean isImport, boolean referencesDD, String tableName,
      String fieldName, boolean isOptional, String abapDataType,
      int internalLength, int decimals, String defaultDefinition) {
        this.name = name;
        this.description = description;
        this.referencesDD = referencesDD;
        this.isImport = isImport;
        this.isExport = !isImport;
        this.tableName = tableName;
        if (fieldName.equals("")) {
            this.fieldName = null;
        }
        else {
            this.fieldName = fieldName;
        }
        if (isImport) {
            this.isOptional = isOptional;
        }
        else {
            this.isOptional = true;
        }
        this.abapDataType = abapDataType;
        this.internalLength = internalLength;
        this.decimals = decimals;
        this.defaultDefinition = defaultDefinition;
        isStructure = false;
        isTable = false;
    }
    
    /**
	 * Gets the description of a parameter of a remote function module.
	 * 
     * @return The description of the parameter.
     */

    public String getDescription() {
        return description;
    }

    /**
     * Gets the internal length of a parameter of a remote function module.
     * 
     * @return The internal length of the parameter.
     */

    public int getInternalLength() {
        return internalLength;
    }

    
    /**
     * Gets the internal length of a parameter of a remote function module.
     *
     * @param uclen The maximum length of a character within a field.
     * The maximum length (uclen) of a character can be 1 (for non-UNICODE SAP
     * Systems) or greater (UNICODE SAP Systems). The uclen of the connected
     * system is obtained by
     * <code>DDFactory.getUcLengthOfConnectedSystem()</code>.
     *
     * @return the internal length of the parameter in the requested <code>uclen</code>.
     * @see DDFactory#getUcLengthOfConnectedSystem()
     */

    public int getInternalLengthUc(int uclen) {
        // Table parameters also have no ABAP type and get 0 here.
        if (abapDataType == null) { // STRUCT parameter
            return 0;
        }
        // only the character-like types C, D, N and T scale with the character length
        if ("CDNT".indexOf(abapDataType) == -1) {
        	return internalLength;
        }
        // Scales the length from the system's character size to uclen. For example, 20 with system
        // size 2 and uclen 1 gives 20 / 2 * 1 = 10, and system size 1 with uclen 2 gives 20 * 2 =
        // 40. The division truncates, so 21 with size 2 drops to 10.
        int intUcLen = internalLength;
        int sysUcLen =
        	parent.parent.parent.bof.getDDFactory().getUcLengthOfConnectedSystem();
        if (sysUcLen == uclen) {
            return internalLength;
        }
        if (sysUcLen != 1) {
            intUcLen = internalLength / sysUcLen;
        }
        return intUcLen * uclen;
    }

    /**
     * Gets the name of a parameter of a remote function module.
     * 
     * @return The name of the parameter.
     */

    public String getName() {
        return name;
    }

    /**
     * Gets the check table of a scalar parameter of a remote function module.
     * 
     * @return The check table of the parameter.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */
    String getScalarCheckTable() throws MetaDataAccessException {
        // The scalar and dictionary checks come first, so other parameters fail with their own
        // exceptions before any dictionary access.
        if (!isScalar()) {
            throw new MetaDataAccessNotScalarException();
        }
        if (!isBasedOnDictionaryReference()) {
            throw new MetaDataAccessNotBasedOnDictionaryException();
        }
        // Each call asks the factory for the structure and field again; nothing is cached on this
        // parameter.
        return parent.parent.parent.bof.getStructure(tableName)
          .getField(fieldName).getCheckTable();
    }

    /**
     * Gets the conversion exit of a scalar parameter of a remote function
     * module.
     * 
     * @return The conversion exit of the parameter.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */
    String getScalarConversionExit() throws MetaDataAccessException {
        if (!isScalar()) {
            throw new MetaDataAccessNotScalarException();
        }
        if (!isBasedOnDictionaryReference()) {
            throw new MetaDataAccessNotBasedOnDictionaryException();
        }
        return parent.parent.parent.bof.getStructure(tableName).
          getField(fieldName).getConversionExit();
    }

    /**
     * Gets a scalar parameter's data type (e.g. for IBAPI screening).
     * 
     * @return The parameter's data type as ABAP type:
     *         C - Character,
     *         N - Numeric
     *         X - Hex, raw
     *         B - Binary (INT2, INT4)
     *         P - Packed, BCD
     *         F - Floating Point (FLTP)
     *
     * @exception MetaDataAccessNotScalarException
     *                The parameter is not scalar.
     */
    public String getScalarDataTypeABAP() throws MetaDataAccessNotScalarException {
        if (!isScalar()) {
            throw new MetaDataAccessNotScalarException();
        }
        return abapDataType;
    }

    /**
     * Gets a scalar parameter's data type (e.g. for GUI screening).
     * 
     * @return The parameter's data type as DDIC type.
     *
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */
    String getScalarDataTypeDD() throws MetaDataAccessException {
        if (!isScalar()) {
            throw new MetaDataAccessNotScalarException();
        }
        // A non-dictionary scalar keeps its type name in tableName, which is returned unchanged.
        if (!isBasedOnDictionaryReference()) {
            return tableName;
        }
        return parent.parent.parent.bof.getStructure(tableName)
          .getField(fieldName).getDataTypeDD();
    }

    /**
     * Gets the number of decimals of a scalar type parameter of a remote
     * function module.
     * 
     * @return The number of decimals of the parameter.
     * @exception MetaDataAccessNotScalarException
     *                The parameter is not scalar.
     */
    int getScalarDecimals() throws MetaDataAccessNotScalarException {
        // Table and structure constructors set decimals to -1, so a structure made scalar by
        // setRealType returns -1 here.
        if (!isScalar()) {
            throw new MetaDataAccessNotScalarException();
        }
        return decimals;
    }

    /**
     * Gets the default definition of a scalar import or changing parameter of
     * a remote function module.
     * 
     * @return The default definition of the parameter. The default
     *         definition is not necessarily a default value, e.g. it may be
     *         a quoted literal or a system field like SY-DATUM. Only
     *         <tt>getScalarDefaultValue</tt> returns the resolved default
     *         value.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     * @see #getScalarDefaultValue
     */
    public String getScalarDefaultDefinition() throws MetaDataAccessException {
        if (!isScalar()) {
            throw new MetaDataAccessNotScalarException();
        }
        // Changing parameters pass this check because setIsChanging also sets isImport; pure
        // export parameters throw.
        if (!isImport()) {
            throw new MetaDataAccessNotImportException();
        }
        return defaultDefinition;
    }

    /**
     * Gets the default value of a scalar import or changing parameter of
     * a remote function module.
     * 
     * @return The default value of the parameter, or <code>null</code>
     *         if there is no default value.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */
    public String getScalarDefaultValue() throws MetaDataAccessException {
        if (!isScalar()) {
            throw new MetaDataAccessNotScalarException();
        }
        if (!isImport()) {
            throw new MetaDataAccessNotImportException();
        }
        // The definition must not be null, and an empty one means no default. Literals and system
        // fields are resolved below; anything else is returned as defined.
        String sDefault = defaultDefinition;
        if (sDefault.equals("")) {
            return null;
        }
        else if (sDefault.equals("SPACE") || sDefault.equals("''")) {
            // SPACE and an empty quoted literal both resolve to the empty string.
            return "";
        }
        else if (sDefault.equals("SY-LANGU")) {
            // Language and user name come from the logon held by the factory.
            return parent.parent.parent.bof.getUserLogonLanguage();
        }
        else if (sDefault.equals("SY-UNAME")) {
            return parent.parent.parent.bof.getUserName();
        }
        else if (sDefault.equals("SY-DATUM")) {
            // SY-DATUM and SY-DATLO both resolve to the current date in the JVM's default time
            // zone, formatted as eight digits: year, month, day.
            Date date = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            return formatter.format(date);
        }
        else if (sDefault.equals("SY-DATLO")) {
            Date date = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            return formatter.format(date);
        }
        else if (sDefault.startsWith("'") && sDefault.endsWith("\'")) {
            // A quoted literal loses only its outer quotes, so 'ABC' yields ABC.
            return sDefault.substring(1, sDefault.length() - 1);
        }
        // Other definitions, such as constants or unlisted system fields, come back unchanged.
        return sDefault;
    }

    /**
     * Sets the dataelement default value.
     */
    void setDataelementDefaultValue(String defaultValue) {
        // Shares defaultDefinition with the scalar constructor, so this also changes what
        // getScalarDefaultDefinition and getScalarDefaultValue return.
        defaultDefinition = defaultValue;
	}

    /**
     * Gets the dataelement default value.
     */
    public String getDataelementDefaultValue() {
        return defaultDefinition;
    }

    /**
     * Gets the dictionary field of a scalar parameter of a remote function
     * module.
     * 
     * @return The parameter's dictionary field.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */
    Field getScalarField() throws MetaDataAccessException {
        if (!isScalar()) {
            throw new MetaDataAccessNotScalarException();
        }
        if (!isBasedOnDictionaryReference()) {
            throw new MetaDataAccessNotBasedOnDictionaryException();
        }
        return parent.parent.parent.bof.getStructure(tableName).
          getField(fieldName);
    }

    /**
     * Gets the dictionary field name of a scalar parameter of a remote
     * function module, or <code>null</code> if there is none.
     * 
     * @return The dictionary field name of the parameter.
     */
    public String getScalarFieldName() {
        return fieldName;
    }

    /**
     * Gets the length of a parameter of a remote function module.
     * 
     * @return The length of the parameter.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */
    int getScalarLength() throws MetaDataAccessException {
        if (!isScalar()) {
            throw new MetaDataAccessNotScalarException();
        }
        if (!isBasedOnDictionaryReference()) {
            throw new MetaDataAccessNotBasedOnDictionaryException();
        }
        return parent.parent.parent.bof.getStructure(tableName).
          getField(fieldName).getLength();
    }

    /**
     * Gets the input/output length of a parameter of a remote function
     * module.
     * 
     * @return The input/ouput length of the parameter.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */
    int getScalarOutputLength() throws MetaDataAccessException {
        if (!isScalar()) {
            throw new MetaDataAccessNotScalarException();
        }
        if (!isBasedOnDictionaryReference()) {
            throw new MetaDataAccessNotBasedOnDictionaryException();
        }
        return parent.parent.parent.bof.getStructure(tableName).
          getField(fieldName).getOutputLength();
    }

    /**
     * Gets the structure of a parameter of a remote function module.
     * 
     * @return The structure that is described by the parameter; may be called
     *         for structure and table type parameters.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */
    Structure getStructure() throws MetaDataAccessException {
        if (!isBasedOnDictionaryReference()) {
            throw new MetaDataAccessNotBasedOnDictionaryException();
        }
        return parent.parent.parent.bof.getStructure(tableName);
    }

    /**
     * Gets the associated dictionary structure of a parameter of a remote
     * function module.
     * 
     * @return <p>The name of the dictionary structure in case of a structure
     *         or table type parameter.</p>
     *         <p>The name of the dictionary data type in case of a scalar
     *         parameter, if the scalar parameter is based on dictionary.</p>
     *         <p><code>null</code> in any other case. </p> 
     */
    public String getStructureName() {
        if (isBasedOnDictionaryReference()) {
            return tableName;
        }
        return null;
    }

    /**
     * Checks whether the parameter is based on dictionary.
     * 
     * @see #getStructureName
     * @see #isScalar
     */

    public boolean isBasedOnDictionaryReference() {
        return referencesDD;
    }

    /**
     * @undocumented
     */

    boolean isConsistent() {
        // Any exception, including a failed dictionary access, counts as inconsistent rather than
        // propagating.
        try {
            if (isScalar()) {
                if (isBasedOnDictionaryReference()) {
                    Field f = getScalarField();
                    if (f == null) {
                        return false;
                    }
                }
                else {
                    // A non-dictionary scalar needs a non-empty type name in tableName.
                    if (getScalarDataTypeDD().equals("")) {
                        return false;
                    }
                }
            }
            else if (isStructure()) {
                Structure s = getStructure();
                if (s == null) {
                    return false;
                }
            }
            else if (isTable() || isTabletype() || isDataelement()) {
                // Tables, table types and data elements must all resolve to a dictionary structure
                // under tableName.
                Structure s = getStructure();
                if (s == null) {
                    return false;
                }
            }
            else {
                return false; // neither scalar nor structure nor table
            }
            return true;
        }
        catch (Exception ex) {
            return false;
        }
    }

    /**
     * Checks whether the parameter is an export parameter.
     * Note: An import parameter is not necessarily no export parameter, and
     * an export parameter is not necessarily no input parameter. A changing
     * parameter belongs to both classes, thus is input and output.
     * 
     * @return <code>true</code> if the parameter is an export parameter,
     *         <code>false</code> otherwise.
     */
    public boolean isExport() {
        return isExport;
    }

    /**
     * Checks whether the parameter is an import parameter.
     * Note: An import parameter is not necessarily no export parameter, and
     * an export parameter is not necessarily no input parameter. A changing
     * parameter belongs to both classes, thus is input and output.
     * 
     * @return <code>true</code> if the parameter is an import parameter,
     *         <code>false</code> otherwise.
     */
    public boolean isImport() {
        return isImport;
    }

    /**
     * Checks whether the parameter is a changing parameter.
     * A changing parameter is both an import and an export parameter.
     * 
     * @return <code>true</code> if the parameter is a changing parameter,
     *         <code>false</code> otherwise.
     */
    public boolean isChanging() {
        return isChanging;
    }

    public void setIsChanging(String paramType) {
        // Only "C" changes anything, and it marks the parameter as import, export and changing;
        // isOptional keeps the value fixed by the constructor. A null type throws
        // NullPointerException.
        if (paramType.equals("C")) {
            isImport = true;
            isExport = true;
            isChanging = true;
        }
    }
     
    /**
     * Sets the real type of the parameter: "h" marks a table type,
     * "E" a data element. The parameter is no longer treated as structure.
     */
	public void setRealType(String typekind) {
        // A typekind other than h or E still clears isStructure, so a structure parameter then
        // counts as scalar with no ABAP type.
        if (typekind.equalsIgnoreCase("h"))
            isTabletype = true;
        else if (typekind.equalsIgnoreCase("E"))
            isDataelement = true;
        isStructure = false;
	}
	
	public boolean isTabletype() {
		return isTabletype;
	}
	
	public boolean isDataelement() {
		return isDataelement;
	}
	
    /**
     * Checks whether the parameter is mandatory.
     * 
     * @return <code>true</code> if the parameter is mandatory;
     *         <code>false</code> otherwise.
     */

    public boolean isMandatory() {
        // Export parameters are always optional, so they are never mandatory.
        return !isOptional();
    }

    /**
     * Checks whether the parameter is optional.
     * 
     * @return <code>true</code> if the parameter is optional;
     *         <code>false</code> otherwise.
     */

    public boolean isOptional() {
        return isOptional;
    }

    /**
     * Checks whether the parameter is scalar.
     * 
     * @return <code>true</code> if the parameter is scalar;
     *         <code>false</code> otherwise.
     */

    public boolean isScalar() {
        // Derived from the kind flags; no flag marks scalar directly.
        return !isStructure() && !isTable() && !isTabletype() && !isDataelement();
    }

    /**
     * Checks whether fixed values for the parameter are maintained in the
     * dictionary.
     * 
     * Fixed values are available only for scalar parameters.
     *
     * @return <code>true</code> if fixed values for the parameter are
     *        maintained in the dictionary,
     *        <code>false</code> otherwise.
     */
    boolean isScalarFixedValuesListDefined()
    		throws MetaDataAccessException {
        if (!isScalar()) {
            throw new MetaDataAccessNotScalarException();
        }
        if (!isBasedOnDictionaryReference()) {
            throw new MetaDataAccessNotBasedOnDictionaryException();
        }
        return parent.parent.parent.bof
        	.getStructure(tableName).getField(fieldName)
        	.isFixedValuesListDefined();
    }

    /**
     * Checks whether helpvalues are supported for a scalar parameter.
     *
     * @return <code>true</code> if helpvalues are supported for the parameter;
     *         <code>false</code> otherwise.
     * @exception MetaDataAccessException
     *                    Occurs if the parameter's dictionary field
     *                    is not properly initialized.
     */
    boolean isScalarHelpvaluesSupported()
    		throws MetaDataAccessException {
        if (!isScalar()) {
            throw new MetaDataAccessNotScalarException();
        }
        if (!isBasedOnDictionaryReference()) {
            throw new MetaDataAccessNotBasedOnDictionaryException();
        }
        return parent.parent.parent.bof
        	.getStructure(tableName).getField(fieldName)
        	.isHelpvaluesSupported();
    }

    /**
     * Checks whether mixed case is supported for the parameter.
     * 
     * <p>Support of mixed case is available only for scalar parameters.</p>
     *
     * @return <code>true</code> if mixed case is supported for the parameter,
     *         <code>false</code> otherwise.
     */
    boolean isScalarMixedCaseSupported()
    		throws MetaDataAccessException {
        if (!isScalar()) {
            throw new MetaDataAccessNotScalarException();
        }
        if (!isBasedOnDictionaryReference()) {
            throw new MetaDataAccessNotBasedOnDictionaryException();
        }
        return parent.parent.parent.bof
        	.getStructure(tableName).getField(fieldName).isMixedCaseSupported();
    }

    /**
     * Checks whether the parameter is a structure parameter.
     * 
     * @return <code>true</code> if the parameter is a structure
     *         parameter; <code>false</code> otherwise.
     */
    public boolean isStructure() {
        return isStructure;
    }

    /**
     * Checks whether the parameter is a table parameter.
     * 
     * @return <code>true</code> if the parameter is a table parameter,
     *         <code>false</code> otherwise.
     */
    public boolean isTable() {
        return isTable;
    }

    public DDObject getDDObject() {
        // A name set through setDdFieldName overrides fieldName, but only for this method.
        String fname = (ddFieldName == null) ? fieldName : ddFieldName;
        String currF = "";
        String currT = tableName;

        DDObject ddField = null;

        DDFactory df = parent.parent.parent.bof.getDDFactory();
        if (fname != null && !fname.trim().equalsIgnoreCase("")) {
            // The name is a dash-separated path: for A-B, field A is looked up in tableName, then
            // B in the table named by A's child.
            StringTokenizer sToken = new StringTokenizer(fname, "-");
            while (sToken.hasMoreTokens()) {
                currF = sToken.nextToken();
                ddField = df.getDDObjectWithSubtree(currT, currF);
                if (sToken.hasMoreTokens()) {
                    currT = ddField.getChild().getName();
                }
            }
            // A name made only of dashes yields no tokens and returns null.
            return ddField;
        }
        else {
            // A blank or missing name yields the dictionary object of tableName itself.
            return df.getDDObjectWithSubtree(tableName);
        }
    }

    private DDField getDDField() {
        DDObject ddField = getDDObject();
        // Anything other than a DDField, including null, yields null.
        if (ddField instanceof DDField) {
            return (DDField) ddField;
        }
        else {
            return null;
        }
    }

    /**
     * Only getDDObject reads this override; the dictionary getters keep using fieldName.
     */
    protected void setDdFieldName(String ddFieldName) {
        this.ddFieldName = ddFieldName;
    }
}
