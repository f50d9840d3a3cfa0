package com.sap.mdi;

import com.sap.mdi.ddtypes.DDFactory;
import com.sap.mdi.ddtypes.DDObject;

import java.util.StringTokenizer;

/**
 * This class represents a business object parameter in the Interface
 * Repository.
 */
public final class BOParameter {

  //----------------------------------------------------------------------------
  // The following fields are filled for every BOParameter.
  //----------------------------------------------------------------------------
  
  //! Identifies the BOParameter (within this method).
  int index;
  //! Identifies the parent object, which is the BOParameters object.
  BOParameters parent;
  //! Parameter name.
  String name;
  //! Parameter description.
  String description;
  //! Name of the parameter in the underlying Rfm.
  String rfmParameterName;
  //! Indicator for optional parameters.
  boolean isOptional;
  //! Indicator for parameters of type structure.
  boolean isStructure;
  //! Indicator for parameters of type table.
  boolean isTable;
  //! Indicator for input parameters.
  boolean isImport;
  //! Indicator for output parameters.
  boolean isExport;
  //! Name of reference table (type scalar) or reference structure (type list).
  String referenceTable;
  //! Length in bytes as used in the interface (thus *not* from the reference object).
  int internalLength;
  //! Indicates the Release in which this object was created.
  String releaseCreated;

  // The following fields are only filled for parameters of type scalar.
  
  //! Name of reference field.
  String referenceField;
  //! ABAP data type used for interface parameter.
  String dataTypeABAP;
  //! Number of decimal places as used in the interface (thus *not* from the reference object).
  int decimals;
  //! Length in bytes as used in presentation (thus *not* from the reference object).
  int outputLength;
  //! Identifies whether mixed-case is supported.
  boolean supportsMixedCase;
  //! Name of conversion exit.
  String conversionExit;
  
  //----------------------------------------------------------------------------
  // The following fields are only filled for request documentation.
  //----------------------------------------------------------------------------
  
  String documentation[];

  /**
  * Initializes this business object parameter (public creation not allowed).
  *
  * @param parameterName Name of BOParameter
  * @param parameterDescription Description of BOParameter object.
  * @param parameterOptional Is this a mandatory or an optional parameter?
  * @param parameterType Direction of parameter: "I" (import), "E" (export)
  *                      or "A" (import and export)
  * @param parameterRfmParameterName Name of the underlying RFM parameter
  * @param parameterReferenceTable Name of the referencing object.
  * @param parameterInternalLength Size in bytes of this parameter.
  * @param parameterIsTable Is this a table parameter?
  * @param parameterReleaseCreated Indicates the Release in which this object
  *                                was created.
  */
  BOParameter(
    String parameterName, 
    String parameterDescription,
    boolean parameterOptional, 
    String parameterType,
    String parameterRfmParameterName, 
    String parameterReferenceTable,
    int parameterInternalLength,
    boolean parameterIsTable,
    String parameterReleaseCreated) {


    // Constructor for structure and table parameters. The scalar-only fields (referenceField,
    // dataTypeABAP, decimals, outputLength, supportsMixedCase, conversionExit) keep their defaults
    // here, so referenceField stays null.
    name = parameterName;
    description = parameterDescription;

    // Exactly one of isStructure and isTable is set, so a parameter built by this constructor is
    // never scalar. Every scalar getter throws MetaDataAccessNotScalarException for it.
    isStructure = !parameterIsTable;
    isTable = parameterIsTable;

    // A null parameterType throws NullPointerException here. A code other than "I", "E" or "A"
    // matches no branch and leaves isImport, isExport and isOptional false, so the parameter has
    // neither direction and counts as mandatory.
    if (parameterType.equals("I")) {
        isImport = true;
        isExport = false;
        isOptional = parameterOptional;
    }
    else {
        // Export-only parameters are always optional, whatever parameterOptional says, so
        // isMandatory() never returns true for them.
        if (parameterType.equals("E")) {
            isImport = false;
            isExport = true;
            isOptional = true;
        }
        else {
            // An import-and-export parameter keeps the caller's optional flag and passes both
            // isImport() and isExport().
            if (parameterType.equals("A")) {
                isImport = true;
                isExport = true;
                isOptional = parameterOptional;
            }
        }
    }
    
    rfmParameterName = parameterRfmParameterName;
    referenceTable = parameterReferenceTable;
    internalLength = parameterInternalLength;
    releaseCreated = parameterReleaseCreated;

  }

  /**
  * Initializes this business object parameter (public creation not allowed).
  *
  * @param parameterName Name of BOParameter
  * @param parameterDescription Description of BOParameter object.
  * @param parameterOptional Is this a mandatory or an optional parameter?
  * @param parameterType Direction of parameter: "I" (import), "E" (export)
  *                      or "A" (import and export)
  * @param parameterRfmParameterName Name of the underlying RFM parameter
  * @param parameterReferenceTable Name of the referencing object.
  * @param parameterReferenceField Name of the referencing subobject.
  * @param parameterDataTypeABAP Data Type of underlying RFM
  * @param parameterInternalLength Size in bytes of this parameter.
  * @param parameterOutputLength Size in bytes of this parameter in output
  *                               format.
  * @param parameterDecimals Number of decimals used for interface data.
  * @param parameterSupportsMixedCase Identifies whether this parameter
  *                                   supports mixed case or not.
  * @param parameterConversionExit Name of ABAP conversion exit in case internal
  *                                and presentation formats are different.
  * @param parameterReleaseCreated Indicates the Release in which this object
  *                                was created.
  */
  BOParameter(
    String parameterName,
    String parameterDescription,
    boolean parameterOptional, 
    String parameterType,
    String parameterRfmParameterName, 
    String parameterReferenceTable,
    String parameterReferenceField,
    String parameterDataTypeABAP,
    int parameterInternalLength,
    int parameterOutputLength,
    int parameterDecimals,
    boolean parameterSupportsMixedCase,
    String parameterConversionExit,
    String parameterReleaseCreated) {

    // Constructor for scalar parameters. The dictionary-based getters treat an empty
    // referenceTable or referenceField as "not based on the dictionary" and call equals on both,
    // so a null in either makes those getters throw NullPointerException instead.
    name = parameterName;
    description = parameterDescription;

    // Both flags false is what makes isScalar() true.
    isStructure = false;
    isTable = false;

    // Same direction mapping as the other constructor: "E" forces optional, and an unknown code
    // leaves both directions false.
    if (parameterType.equals("I")) {
        isImport = true;
        isExport = false;
        isOptional = parameterOptional;
    }
    else {
        if (parameterType.equals("E")) {
            isImport = false;
            isExport = true;
            isOptional = true;
        }
        else {
            if (parameterType.equals("A")) {
                isImport = true;
                isExport = true;
                isOptional = parameterOptional;
            }
        }
    }

    rfmParameterName = parameterRfmParameterName;
    referenceTable = parameterReferenceTable;
    referenceField = parameterReferenceField;
    dataTypeABAP = parameterDataTypeABAP;
    internalLength = parameterInternalLength;
    outputLength = parameterOutputLength;
    decimals = parameterDecimals;
    supportsMixedCase = parameterSupportsMixedCase;
    conversionExit = parameterConversionExit;
    releaseCreated = parameterReleaseCreated;

  }

  /**
  * Returns the description of this business object parameter.
  *
  * @return String Description of the parameter.
  */
  public String getDescription() {
    return(description);
  }

  
  /**
  * Returns the documentation for this business object parameter. A documented
  * object has a number of optional lines providing end-user documentation.
  * These lines form the result of this method call. If documentation is not
  * available for some reason, a meta data access exception gets thrown.
  *
  * @return String[] Includes the optional documentation lines.
  */
  public String[] getDocumentation() throws MetaDataAccessException {
  
    // Initialize documentation if it has not been done yet.
    if (!parent.parent.parent.parent.documentationInitialized) {
        // The documentationInitialized flag lives on the ancestor four parent links up, so its
        // state is shared by every parameter below that ancestor. This getter never sets
        // documentation itself and relies on that call to fill it.
        parent.parent.parent.parent.initDocumentation();
    }
    return(documentation);

  }

  /**
  * Returns the index of this business object parameter. The index of this
  * business object parameter indicates the position of a parameter in the
  * parent business object parameter collection.
  *
  * @return int
  */
  public int getIndex() {
    return(index);
  }

  /**
  * Returns the length of this business object parameter, internally used in
  * Remote Function Call.
  * The returned number of bytes may differ from the output length.
  * For example, in case of d (decimal) type fields the number of bytes
  * are different from the number of output bytes.
  *
  * @return int
  */
  public int getInternalLength() {
    return(internalLength);
  }

  /**
  * Returns the name of this business object parameter.
  * Typically the name is a combination of alphanumeric uppercase characters,
  * underscore characters and digits (i.e. SO_DATE).
  *
  * @return String SAP Name
  */
  public String getName() {
    return(name);
  }

  /**
  * Returns the release that was used when this object was created. In case a
  * very early release is returned the reliability of this value is limited.
  *
  * @return String Identifies the Release in which this object was created.
  */
  public String getReleaseCreated() {
    return(releaseCreated);
  }

  /**
  * Retrieves the underlying open RFM parameter associated with this BOParameter.
  * If the parameter does not exist or is not currently implemented then
  * null is returned.
  *
  * @return RfmParameter RFM informations
  */
  public RfmParameter getRfmParameter() throws MetaDataAccessException {
    // The RFM is found by the method's RFM name (parent.parent) through the factory five parent
    // links up. Nothing is cached here, so each call repeats the lookup.
    Rfm rfm = parent.parent.parent.parent.parent.bof.getRfm(parent.parent.getRfmName());
    return(rfm.getRfmParameter(getRfmParameterName()));
  }

  /**
  * Returns the underlying open RFM parameter name associated with this BOParameter.
  * The name is a combination of alphanumeric uppercase characters,
  * underscore characters and digits (i.e. I_MANDT).
  *
  * @return String Name of underlying RFM parameter
  */
  public String getRfmParameterName() {
    return(rfmParameterName);
  }

  /**
  * Returns the table to be used for checking the validity of the value of 
  * this business object parameter. In case the parameter is not of type scalar
  * a meta data access not scalar exception gets thrown. In case the parameter
  * is not based on the dictionary a meta data access not based exception gets
  * thrown.
  *
  * @return String Table name or null
  */
  String getScalarCheckTable() throws MetaDataAccessException {

    // Order of checks: a non-scalar gets NotScalar before the dictionary test, and a scalar with
    // an empty reference table or field gets NotBasedOnDictionary. The same two-step guard comes
    // before every dictionary lookup below.
    if (!isScalar()) {
        throw new MetaDataAccessNotScalarException();
    } else if (referenceField.equals("") || referenceTable.equals("")) {
        throw new MetaDataAccessNotBasedOnDictionaryException();
    }
    else {
        // The check table comes from the dictionary field, not from any value stored on this
        // parameter.
        return(parent.parent.parent.parent.parent.bof.getStructure(referenceTable).getField(referenceField).getCheckTable());
    }
  }

  /**
  * Returns the name of the function module to be used for converting the 
  * value of this business object parameter from interface format to display
  * format. In case the parameter is not of type scalar a meta
  * data access not scalar exception gets thrown.
  *
  * @return String Function module name or null.
  */
  String getScalarConversionExit() throws MetaDataAccessNotScalarException {

    if (!isScalar()) {
        throw new MetaDataAccessNotScalarException();
    }
    else {
        // Unlike the dictionary-based getters, this returns the value stored by the constructor
        // and needs no reference table or field.
        return(conversionExit);
    }
  }

  /**
  * Returns the ABAP data type associated with this business object parameter.
  * In case the parameter is not of type scalar a meta data access not scalar
  * exception gets thrown.
  *
  * @return String SAP ABAP Data type.
  */
  String getScalarDataTypeABAP() throws MetaDataAccessNotScalarException {

    if (!isScalar()) {
        throw new MetaDataAccessNotScalarException();
    }
    else {
        // This is the ABAP type stored on this parameter. getScalarDataTypeDD instead reads the
        // type from the dictionary field.
        return(dataTypeABAP);
    }
  }

  /**
  * Returns the Repository Data Dictionary (DD) data type associated with
  * this business object parameter. In case the parameter is not of type
  * scalar a meta data access not scalar exception gets thrown. In case the
  * parameter is not based on the dictionary a meta data access not based
  * exception gets thrown.
  *
  * @return String SAP Data type.
  */
  String getScalarDataTypeDD() throws MetaDataAccessException {

    if (!isScalar()) {
        throw new MetaDataAccessNotScalarException();
    } else if (referenceField.equals("") || referenceTable.equals("")) {
        throw new MetaDataAccessNotBasedOnDictionaryException();
    }
    else {
        // The DD type comes from the dictionary field found by referenceTable and referenceField.
        return(parent.parent.parent.parent.parent.bof.getStructure(referenceTable).getField(referenceField).getDataTypeDD());
    }

  }

  /**
  * Returns the number of decimals used in the interface for this business
  * object parameter. In case the parameter is not of type scalar a meta data
  * access not scalar exception gets thrown.
  *
  * @return int
  */
  int getScalarDecimals() throws MetaDataAccessNotScalarException {

    if (!isScalar()) {
        throw new MetaDataAccessNotScalarException();
    }
    else {
        // This is the interface value given to the constructor, not one read from the dictionary.
        return(decimals);
    }
  }

  /**
  * Gets the default definition of this scalar business object parameter.
  * In case the parameter is not of type scalar a meta data access not scalar
  * exception gets thrown. In case the parameter is not of type importing a
  * meta data access not importing exception gets thrown.
  *
  * @return String Default definition.
  */
  public String getScalarDefaultDefinition() throws MetaDataAccessException {

    // Non-scalar is reported before non-import, so an exporting structure gets NotScalar. An
    // import-and-export ("A") parameter passes the import test.
    if (!isScalar()) {
        throw new MetaDataAccessNotScalarException();
    }
    else {
        if (!isImport()) {
            throw new MetaDataAccessNotImportException();
        }
    }

    // The default comes from the underlying RFM parameter, not from the dictionary, so no
    // reference table or field is needed beyond the guards above.
    Rfm rfm = parent.parent.parent.parent.parent.bof.getRfm(parent.parent.getRfmName());
    return(rfm.getRfmParameter(getRfmParameterName()).getScalarDefaultDefinition());
  }

  /**
  * Retrieves the underlying open scalar business object parameter associated
  * with the specified business object.
  * If the parameter does not exist null is returned.
  *
  * @return Field
  */
  Field getScalarField() throws MetaDataAccessException {

    if (!isScalar()) {
        throw new MetaDataAccessNotScalarException();
    } else {
        // An empty reference table or field throws here. A null result can only come from the
        // factory lookup below.
        if (referenceField.equals("") || referenceTable.equals("")) {
            throw new MetaDataAccessNotBasedOnDictionaryException();
        }
    }

    return(parent.parent.parent.parent.parent.bof.getStructure(referenceTable).getField(referenceField));
  }

  /**
  * Returns the name of the underlying field this business object parameter
  * belongs to. It technically refers to the referenced field in the underlying
  * structure in the dictionary.
  * The field name is a combination of alphanumeric uppercase characters,
  * underscore characters and digits (e.g. SO_DATE). 
  *
  * @return String SAP Name
  */
  public String getScalarFieldName() {

    // There is no scalar check here. For structure and table parameters this returns the null left
    // by the first constructor.
    return(referenceField);
  }

  /**
  * Returns the length of this business object parameter. In case the parameter
  * is not of type scalar a meta data access not scalar exception gets thrown.
  * In case the parameter is not based on the dictionary a meta data access not
  * based exception gets thrown.
  * The returned number of bytes may differ from the output length.
  * For example, in case of d (decimal) type fields the number of bytes
  * are different from the number of output bytes.
  *
  * @return int
  */
  int getScalarLength() throws MetaDataAccessException {

    if (!isScalar()) {
        throw new MetaDataAccessNotScalarException();
    }
    else {
        if (referenceField.equals("") || referenceTable.equals("")) {
            throw new MetaDataAccessNotBasedOnDictionaryException();
        }
        else {
            // This length comes from the dictionary field. getInternalLength returns the length
            // stored on this parameter instead.
            return(parent.parent.parent.parent.parent.bof.getStructure(referenceTable).getField(referenceField).getLength());
        }
    }
 
  }

  /**
  * Returns the output length of this business object parameter. In case the
  * parameter is not of type scalar a meta data access not scalar exception
  * gets thrown.
  * The returned number of bytes may differ from the internal number of bytes, ie
  * in case of d (decimal) type fields the number of bytes are different from
  * the number of input bytes.
  *
  * @return int
  */
  int getScalarOutputLength() throws MetaDataAccessNotScalarException {

    if (!isScalar()) {
        throw new MetaDataAccessNotScalarException();
    }
    else {
        // This is the output length stored on this parameter, not one read from the dictionary.
        return(outputLength);
    }
  }


  /**
  * Returns the underlying open structure business object parameter associated
  * with the specified business object.
  * If the parameter does not exist null is returned.
  *
  * @return Structure
  */
  Structure getStructure() throws MetaDataAccessException {

    // There is no type check. For a scalar parameter this returns the structure that holds its
    // reference field.
    return(parent.parent.parent.parent.parent.bof.getStructure(referenceTable));
  }

  /**
  * Returns the name of the underlying structure this business object parameter
  * belongs to. It technically refers to the referenced structure in the dictionary.
  * The structure name is a combination of alphanumeric uppercase characters,
  * underscore characters and digits (e.g. ADDRESS).
  *
  * @return String SAP Name
  */
  public String getStructureName() {

    // For a scalar parameter this is the reference table of its field.
    return(referenceTable);
  }

  /**
  * Completely checks the consistency of this business object parameter.
  * Besides running lots of field checks a reference is made to the underlying
  * Rfm parameter to assure that all is fine.
  *
  * @return boolean Indicates whether the respective parameter is consistent.
  */
  boolean isConsistent() {

    // Starts true and is only ever set to false. Every failed check below, and every exception,
    // leads to false.
    boolean boParameterIsConsistent = true;

    // A missing RFM parameter is not tested directly. The first dereference of rfmParameter below
    // throws, and the catch turns that into false.
    try {

        // Ensure that parameter is defined in the underlying Rfm.
        RfmParameter rfmParameter = getRfmParameter();

        // Carry out different consistency checks depending on the parameter
        // type.

        if (isScalar()) {

            // The consistency check of a scalar parameter is the most complex
            // one. A check is being made to see whether all is fine in the
            // associated business objects dictionary. Next the parameter in
            // the business object is compared to the parameter in the
            // underlying Rfm.

            Field field = getScalarField();

            if (!(field == null)) {

                // Key fields come from the ancestor four parent links up. A parameter whose name
                // is also a key field may differ from the RFM parameter in direction.
                BOKeyFields boKeyFields = parent.parent.parent.parent.getBOKeyFields();

                // The direction of parameters may be different in the
                // business object and the underlying Rfm, but only in cases
                // where there is no Key Field with the same name.
                // Thus if the parameter does not exist as Key Field the
                // direction must match the direction of the underlying Rfm
                // parameter.

                if ((isExport() != rfmParameter.isExport() || isImport() != rfmParameter.isImport()) && !boKeyFields.exists(getName())) {
                    
                    boParameterIsConsistent = false;
                
                } else if (!getScalarFieldName().equals(rfmParameter.getScalarFieldName()) || 
                           !getStructureName().equals(rfmParameter.getStructureName()) || 
                           isScalar() != rfmParameter.isScalar() || 
                           isStructure() != rfmParameter.isStructure() || 
                           isTable() != rfmParameter.isTable()) {
                            
                  // Once direction passes, the field name, structure name and kind must all match
                  // the RFM parameter. This side's names are dereferenced, so a null name ends in
                  // the catch.
                  boParameterIsConsistent = false;
                }
            } else {
              
              // The field in the BOC could not be found.
              boParameterIsConsistent = false;
            }
        
        } else if (isStructure()) {
          
            // For Structure type parameters all data need to match the
            // underlying Rfm parameter. In addition the parameter needs to be
            // of type importing or exporting depending on the type of the Rfm
            // parameter.
 
            Structure structure = getStructure();
            // Structures get no key-field exemption: direction must match the RFM parameter
            // exactly.
            if (structure == null) {
              
                // The structure in the BOC could not be found.
                boParameterIsConsistent = false;
            
            } else if (isExport() != rfmParameter.isExport() || 
                       isImport() != rfmParameter.isImport() || 
                       !getStructureName().equals(rfmParameter.getStructureName()) || 
                       isScalar() != rfmParameter.isScalar() || isStructure() != rfmParameter.isStructure() || isTable() != rfmParameter.isTable()) {

                boParameterIsConsistent = false;
            }          
          
        } else if (isTable()) {
          
            // For Table type parameters all data need to match the underlying
            // Rfm parameter.

            Structure structure = getStructure();
            // Tables are compared on structure name and kind only. Direction is not checked.
            if (structure == null) {
              
                // The structure in the BOC could not be found.
                boParameterIsConsistent = false;
            
            } else if (!getStructureName().equals(rfmParameter.getStructureName()) || 
                       isScalar() != rfmParameter.isScalar() || isStructure() != rfmParameter.isStructure() || isTable() != rfmParameter.isTable()) {

                boParameterIsConsistent = false;
            }
          
        } else {

            // The parameter is of type unknown, this is not good.
            boParameterIsConsistent = false;
        }
        
    } catch (Exception ex) {
          // Any exception from the lookups above is reported as inconsistent rather than rethrown.
          boParameterIsConsistent = false;
    }
    
    return(boParameterIsConsistent);

  }

  /**
  * Returns flag whether this business object parameter is of type Exporting.
  *
  * @return boolean True means yes
  */
  public boolean isExport() {

    return(isExport);
  }

  /**
  * Returns flag whether this business object parameter is of type Importing.
  *
  * @return boolean True means yes
  */
  public boolean isImport() {

    return(isImport);
  }

  /**
  * Returns flag whether this business object parameter is mandatory
  * in the method call.
  *
  * @return boolean True means yes
  */
  public boolean isMandatory() {

    // Always the inverse of isOptional. With the constructors' direction mapping, an export-only
    // parameter is never mandatory.
    return(!isOptional);
  }

  /**
  * Returns flag whether this business object parameter is optional
  * in the method call.
  *
  * @return boolean True means yes
  */
  public boolean isOptional() {

    return(isOptional);
  }

  /**
  * Returns flag whether this business object parameter is of type scalar.
  *
  * @return boolean True means yes
  */
  public boolean isScalar() {

    // Scalar means neither flag is set. The constructors set at most one flag, so every parameter
    // is exactly one of scalar, structure or table, unless the package-private flags are changed
    // later.
    return(!isStructure() && !isTable());
  }

  /**
  * Returns the boolean value whether this field has a list of fixed values.
  * In case the parameter is not of type scalar a meta data access not scalar
  * exception gets thrown. In case the parameter is not based on the dictionary
  * a meta data access not based exception gets thrown.
  *
  * @return boolean.
  */
  boolean isScalarFixedValuesListDefined() throws MetaDataAccessException {

    if (!isScalar()) {
        throw new MetaDataAccessNotScalarException();
    }
    else {
        if (referenceField.equals("") || referenceTable.equals("")) {
            throw new MetaDataAccessNotBasedOnDictionaryException();
        }
        else {
            return(parent.parent.parent.parent.parent.bof.getStructure(referenceTable).getField(referenceField).isFixedValuesListDefined());
        }
    }
  }

  /**
  * Returns the boolean value whether this parameter supports value help
  * (F4-popup). In case the parameter is not of type scalar a meta data
  * access not scalar exception gets thrown. In case the parameter is not
  * based on the dictionary a meta data access not based exception gets
  * thrown.
  *
  * @return boolean.
  */
  boolean isScalarHelpvaluesSupported() throws MetaDataAccessException {

    if (!isScalar()) {
        throw new MetaDataAccessNotScalarException();
    }
    else {
        if (referenceField.equals("") || referenceTable.equals("")) {
            throw new MetaDataAccessNotBasedOnDictionaryException();
        }
        else {
            return(parent.parent.parent.parent.parent.bof.getStructure(referenceTable).getField(referenceField).isHelpvaluesSupported());
        }
    }
  }

  /**
  * Returns the boolean value whether this parameter supports mixed case values.
  * In case the parameter is not of type scalar a meta data access not scalar
  * exception gets thrown. In case the parameter is not based on the dictionary
  * a meta data access not based exception gets thrown.
  *
  * @return boolean.
  */
  boolean isScalarMixedCaseSupported() throws MetaDataAccessException {

    if (!isScalar()) {
        throw new MetaDataAccessNotScalarException();
    } else {
        if (referenceField.equals("") || referenceTable.equals("")) {
            throw new MetaDataAccessNotBasedOnDictionaryException();
        } else {
            return(parent.parent.parent.parent.parent.bof.getStructure(referenceTable).getField(referenceField).isMixedCaseSupported());
        }
    }
  }

  /**
  * Returns flag whether this business object parameter is of type structure.
  *
  * @return boolean True means yes
  */
  public boolean isStructure() {

    return(isStructure);
  }

  /**
  * Returns flag whether this business object parameter is of type table.
  *
  * @return boolean True means yes
  */
  public boolean isTable() {

    return(isTable);
  }
  
  /**
  * Returns the Repository Data Dictionary (DD) object associated with this 
  * business object parameter. The desired DDObject is returned without the
  * hierarchy of the level above it.
  *
  */
  public DDObject getDDObject() {
  
    StringTokenizer sToken;
    DDFactory df;
    DDObject ddField = null;
    String currF = "";
    String currT = referenceTable;
    
    df = parent.parent.parent.parent.parent.bof.getDDFactory();
    
    // A null, empty or whitespace-only reference field returns the reference table's own object
    // with its subtree.
    if ((referenceField == null) || (referenceField.trim().equalsIgnoreCase(""))) {
      return df.getDDObjectWithSubtree(referenceTable);
    } else {
      // The reference field may be a path separated by "-"; each step
      // descends into the type of the previous field.
      sToken = new StringTokenizer(referenceField,"-");
    
      // Example: the reference field "ADDR-STREET" first looks up field ADDR in referenceTable. It
      // then takes the name of ADDR's child as the next table, looks up STREET there, and returns
      // the STREET object. StringTokenizer skips empty tokens, so "ADDR--STREET" walks the same
      // path, and a field made only of dashes yields no tokens and returns null.
      while (sToken.hasMoreTokens()) {
        currF = sToken.nextToken();
        ddField = df.getDDObjectWithSubtree(currT,currF);
        // The child is read only when another step follows, so the last field in the path need not
        // have a child.
        if (sToken.hasMoreTokens())
          currT = ddField.getChild().getName();
      }
      
      return(ddField);
    }
    
  }
  
  /**
   * Returns null, not the table's object, for a blank reference field. It passes the whole
   * reference field as one name, without splitting on "-" as getDDObject does.
   */
  private DDObject getDDField() {

    DDFactory df;
    
    df = parent.parent.parent.parent.parent.bof.getDDFactory();
    
    if ((referenceField == null) || (referenceField.trim().equalsIgnoreCase(""))) {
      return null;
    }
    else {
      return (df.getDDObjectWithSubtree(referenceTable,referenceField));
    }
  }

}
