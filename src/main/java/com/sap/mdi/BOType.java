package com.sap.mdi;

import java.util.Vector;

/**
 * This class represents a business object type in the Interface Repository.
 */
public final class BOType {

  //! Identifies the type in the business object type collection.
  int index;
  //! Identifies the parent business object types collection.
  BOTypes parent;
  //! Name of business object.
  String objectName;
  //! Type of business object.
  String objectType;
  //! Description of business object.
  String description;
  //! Object type of the delegation target object.
  String delegationObjectType;
  //! Parent object type in hierarchy tree.
  String parentObjectType;
  //! Inidcates that this object has been released.
  boolean isReleased;
  //! Indicates the Release in which this object was created.
  String releaseCreated;
  //! Indicates the Release in which this object was last changed.
  String releaseChanged;
  //! Indicates the Release in which this object was released.
  String releaseReleased;
  //! Indicates the Release in which this object got obsolete.
  String releaseObsolete;
  //! The documentation of this object.
  String[] documentation;

  //! Business object methods collection (see BOMethods class).
  BOMethods boMethods;
  //! Business object key fields collection (see BOKeyFields class).
  BOKeyFields boKeyFields;

  //! Indicator to verify that current item has been initialized.
  boolean initialized = false;
  //! Indicator to verify that current item's documentation has been initialized.
  boolean documentationInitialized = false;

  /**
  * Initializes the business object type (public creation not allowed).
  *
  * @param objName A name identifying this business object type.
  * @param objType Object type.
  * @param objDesc Description of business object type.
  */
  BOType(String objName, String objType, String objDesc) {

    // Save the arguments passed in private fields.
    objectName  = objName;
    // The parent collection is not set here. It must be assigned before any lazy getter runs,
    // because init() and initDocumentation() read parent.bof.
    objectType  = objType;
    description = objDesc;

    // Set up the business object type key fields. It *is* possible that a
    // business object type has no key fields.
    boKeyFields = new BOKeyFields();
    // The collections are created here rather than in init(). The parent back-links let items
    // below reach this type and, through it, the factory.
    boKeyFields.parent = this;

    // Set up the business object type methods collection.
    boMethods = new BOMethods();
    boMethods.parent = this;
  }

  /**
  * Returns the specified business object key fields collection. In case the
  * object has not been fully initialized yet this is done at this point.
  * In case of access problems a meta data access exception gets thrown.
  *
  * @return BOKeyFields
  */
  public BOKeyFields getBOKeyFields() throws MetaDataAccessException {

    // In case the current object has not been (fully) initialized yet ie when
    // it was not lazily initialized, this is done at this point.
    if (!initialized) {
        // This getter does not set initialized itself. If the factory call leaves the flag false,
        // every call loads again, and the same holds for the other lazy getters.
        init();
    }
    return(boKeyFields);
  }

  /**
  * Returns the specified business object methods collection. In case the object
  * has not been fully initialized yet this is done at this point.
  * In case of access problems a meta data access exception gets thrown.
  *
  * @return BOMethods
  */
  public BOMethods getBOMethods() throws MetaDataAccessException {

    // In case the current object has not been (fully) initialized yet ie when
    // it was not lazily initialized, this is done at this point.
    if (!initialized) {
        init();
    }
    return(boMethods);
  }

  /**
  * Returns the object type of the instance delegation object. In case the
  * object has not been fully initialized yet this is done at this point.
  * In case of access problems a meta data access exception gets thrown.
  *
  * @return String Delegation object type.
  */
  public String getDelegationObjectType() throws MetaDataAccessException {

    // In case the current object has not been (fully) initialized yet ie when
    // it was not lazily initialized, this is done at this point.
    if (!initialized) {
        init();
    }
    return(delegationObjectType);
  }

  /**
  * Returns the description of this business object type.
  *
  * @return String Description.
  */
  public String getDescription() {

    return(description);
  }

  /**
  * Returns the documentation for this business object type. A documented
  * object has a number of optional lines providing end-user documentation.
  * These lines form the result of this method call. If documentation is not
  * available for some reason, a meta data access exception gets thrown.
  *
  * @return String[] Includes the optional documentation lines.
  */
  public String[] getDocumentation() throws MetaDataAccessException {

    // Initialize documentation if it has not been done yet.
    if (!documentationInitialized) {
        initDocumentation();
    }
    return(documentation);
  }

  /**
   * Collects every problem as a message instead of stopping at the first one. An empty array means
   * none were found. Exceptions from the lookups propagate to the caller.
   */
  private String[] getInconsistencies() throws MetaDataAccessException {

    // An array called 'results' will contain all inconsistencies found once
    // this method returns.
    Vector results = new Vector();

    // In case the current object has not been (fully) initialized yet ie when
    // it was not lazily initialized, this is done at this point.
    if (!initialized) {
        init();
    }

    // In case this object is released we make sure that the underlying release
    // is known.
    if (isReleased() && getReleaseReleased().equals("")) {
        // Only an empty release string counts as unknown. getReleaseReleased() also triggers init.
        results.addElement(getObjectName() + " is released, but it is not known since which specific release.");
    }

    // The following code iterates through all business object methods and
    // the associated business object parameters to see whether there is
    // something wrong.
    for (int i = 0; i < getBOMethods().getSize(); i++) {

      // Retrieve the business object method.
      BOMethod boMethod = getBOMethods().getBOMethod(i);

      // Make sure that the business object method references a RFM that
      // is really existing.
      Rfm rfm = boMethod.getRfm();
      // Without the RFM none of the checks below can run, so the method gets only the single
      // message in the else branch.
      if (rfm != null) {
      
        // For exceptions Start by ensuring that the underlying exceptions in
        // the SAP RFM interface really exist and are not, for example, spelled
        // differently.
        for (int j = 0; j < boMethod.getBOExceptions().getSize(); j++) {
          BOException boException = boMethod.getBOExceptions().getBOException(j);
          RfmException rfmException = boException.getRfmException();
          // Exceptions are checked in both directions: BAPI to RFM here, and RFM to BAPI in the
          // next loop. A spelling difference therefore produces one message on each side.
          if (rfmException == null) {
              results.addElement(getObjectName() + "." + boMethod.getName() + " BAPI Exception '" + boException.getName() + "' cannot be found in underlying RFM.");
          }
        }

        // The next step involves making sure that all exceptions are defined
        // in the SAP business object interface.
        for (int j = 0; j < rfm.getRfmExceptions().getSize(); j++) {
          RfmException rfmException = rfm.getRfmExceptions().getRfmException(j);
          // The lookup uses the RFM exception's name, so both sides must use the same name.
          BOException boException = boMethod.getBOExceptions().getBOException(rfmException.getName());
          if (boException == null) {
              results.addElement(getObjectName() + "." + boMethod.getName() + " RFM Exception '" + rfmException.getName() + "' cannot be found in BAPI.");
          }
        }

        // For parameters we start with ensuring that all underlying parameters in
        // the SAP RFM interface really exist and are not, for example, spelled
        // differently.
        for (int j = 0; j < boMethod.getBOParameters().getSize(); j++) {
          BOParameter boParameter = boMethod.getBOParameters().getBOParameter(j);
          // Parameters are checked only from BAPI to RFM. RFM parameters with no BAPI counterpart
          // are not reported.
          RfmParameter rfmParameter = boParameter.getRfmParameter();
          if (rfmParameter == null) {
              results.addElement(getObjectName() + "." + boMethod.getName() + " BAPI Parameter '" + boParameter.getName() + "' cannot be found in underlying RFM.");
          }
        }

        // In the next step the focus is being set on checking other object
        // specific properties.
        
        if (boMethod.isInstanceMethod()) {

          // In case this BAPI has been defined as an instance method ensure
          // that the underlying key fields are really importing parameters
          // in the underlying RFM.
          for (int j = 0; j < getBOKeyFields().getSize(); j++) {
            BOKeyField boKeyField = getBOKeyFields().getBOKeyField(j);
            // Each key field must exist in the RFM under the same name, as a scalar import
            // parameter.
            RfmParameter rfmParameter = rfm.getRfmParameter(boKeyField.getName());
            if (rfmParameter == null) {
                results.addElement(getObjectName() + "." + boMethod.getName() + " is defined as an instance method, yet key field parameter '" + boKeyField.getName() + "' cannot be found in underlying RFM.");
            } else {
                if (!rfmParameter.isScalar() || !rfmParameter.isImport()) {
                    results.addElement(getObjectName() + "." + boMethod.getName() + " is defined as a instance method, yet key field parameter '" + boKeyField.getName() + "' is not defined as a scalar import parameter in underlying RFM.");
                }
            }
          }
        }
        // This is a separate if, not an else-if, so a method flagged both ways gets both checks.
        // An import-and-export key field passes both.
        if (boMethod.isFactoryMethod()) {

          // In case this BAPI has been defined as a factory method (i.e. creation
          // of new objects) ensure that the underlying key fields are really
          // exporting parameters in the underlying RFM.
          for (int j = 0; j < getBOKeyFields().getSize(); j++) {
            BOKeyField boKeyField = getBOKeyFields().getBOKeyField(j);
            // For factory methods the key fields must instead be scalar export parameters.
            RfmParameter rfmParameter = rfm.getRfmParameter(boKeyField.getName());
            if (rfmParameter == null) {
                results.addElement(getObjectName() + "." + boMethod.getName() + " is defined as a factory method, yet key field parameter '" + boKeyField.getName() + "' cannot be found in underlying RFM.");
            } else if (!rfmParameter.isScalar() || !rfmParameter.isExport()) {
              results.addElement(getObjectName() + "." + boMethod.getName() + " is defined as a factory method, yet key field parameter '" + boKeyField.getName() + "' is not defined as a scalar export parameter in underlying RFM.");
            }
          }
        }
      } else {
          // The RFM is named through boMethod.getRfmName(), because there is no Rfm object to ask.
          results.addElement(getObjectName() + "." + boMethod.getName() + ": Underlying RFM '" + boMethod.getRfmName() + "' cannot be found.");
      }
    }

    // Convert the vector into an array that will get returned by this method.
    String[] array = new String[results.size()];
    // Messages stay in the order found. For each method they come as BAPI exceptions, RFM
    // exceptions, parameters, then key fields.
    results.copyInto(array);
    return(array);

  }

  /**
  * Returns the index for this business object type.
  *
  * @return int The position in the business object type collection.
  */
  public int getIndex() {
    return(index);
  }

  /**
  * Returns the name for this business object type.
  *
  * @return String SAP Name.
  */
  public String getObjectName() {
    return(objectName);
  }

  /**
  * Returns the type for this business object type.
  *
  * @return String SAP Type.
  */
  public String getObjectType() {
    return(objectType);
  }

  /**
  * Returns the parent object type in the hierarchy of business objects. In case
  * the object has not been fully initialized yet this is done at this point.
  * In case of access problems a meta data access exception gets thrown.
  *
  * @return String Parent business object type.
  */
  public String getParentObjectType() throws MetaDataAccessException {

    // In case the current object has not been (fully) initialized yet ie when
    // it was not lazily initialized, this is done at this point.
    if (!initialized) {
        init();
    }
    return(parentObjectType);
  }

  /**
    * Returns the release that was used when this object was last changed. In case an
    * early release is returned the reliability of this value might be limited.
    *
    * @return String  Identifies the Release in which this object was changed
    *                 last.
    */
  public String getReleaseChanged() throws MetaDataAccessException {
    
    // In case the current object has not been (fully) initialized yet ie when
    // it was not lazily initialized, this is done at this point.
    if (!initialized) {
        init();
    }
    return(releaseChanged);
  }

  /**
  * Returns the release that was used when this object was created. In case an
  * early release is returned the reliability of this value might be limited.
  *
  * @return String Identifies the Release in which this object was created.
  */
  public String getReleaseCreated() throws MetaDataAccessException {
    
    // In case the current object has not been (fully) initialized yet ie when
    // it was not lazily initialized, this is done at this point.
    if (!initialized) {
        init();
    }
    return(releaseCreated);
  }

  /**
  * Returns the release that was used when this object got obsolete. In case
  * an early release is returned the reliability of this value might be limited.
  *
  * @return String Identifies the Release in which this object got obsolete.
  */
  public String getReleaseObsolete() throws MetaDataAccessException {
    
    // In case the current object has not been (fully) initialized yet ie when
    // it was not lazily initialized, this is done at this point.
    if (!initialized) {
        init();
    }
    return(releaseObsolete);
  }

  /**
  * Returns the release that was used when this object was released. In case an
  * early release is returned the reliability of this value might be limited.
  *
  * @return String  Identifies the Release in which this object was released.
  */
  public String getReleaseReleased() throws MetaDataAccessException {
    
    // In case the current object has not been (fully) initialized yet ie when
    // it was not lazily initialized, this is done at this point.
    if (!initialized) {
        init();
    }
    return(releaseReleased);
  }

  /**
  * Initialize this business object type. The call is redirected to the
  * initBOType method of the object factory.
  *
  */
  void init() throws MetaDataAccessException {
    // A null parent throws NullPointerException here. parent.bof must also be set before this
    // call.
    parent.bof.initBOType(this);
  }

  /**
  * Initialize this business object type documentation. The call is redirected
  * to the initDocumentationBOType method of the object factory.
  *
  */
  void initDocumentation() throws MetaDataAccessException {
    parent.bof.initDocumentationBOType(this);
  }

  /**
  * Completely checks the consistency of this business object type.
  *
  * @return boolean Indicates whether the respective object is consistent.
  */
  public boolean isConsistent() {

    // Stops at the first inconsistent method. Any exception, including a failed lazy init inside
    // getBOMethods(), yields false instead of propagating. A type with no methods counts as
    // consistent.
    boolean boTypeIsConsistent = true;

    try {

        // A business object is consistent if and only if all methods are
        // consistent.
        BOMethods boMethods = getBOMethods();

        int count = boMethods.getSize();
        for (int i = 0; i < count; i++) {
          BOMethod boMethod = boMethods.getBOMethod(i);
          if (!boMethod.isConsistent()) {
              boTypeIsConsistent = false;
              break;
          }
        }
    } catch (Exception ex) {
        boTypeIsConsistent = false;
    }
    return(boTypeIsConsistent);

  }

  /**
  * Returns a boolean value identifying whether this object is based on
  * delegation. In case the object has not been fully initialized yet
  * this is done at this point. In case of
  * access problems a meta data access exception gets thrown.
  *
  * @return boolean True means based on delegation.
  */
  public boolean isDelegated() throws MetaDataAccessException {
    // Only an empty delegation type means not delegated, and a null value throws here.
    // getDelegationObjectType() loads the object first.
    return(!getDelegationObjectType().equals(""));
  }

  /**
  * Returns a boolean value identifying whether this object has been marked as
  * being obsoleted. In case the object has not been fully initialized yet
  * this is done at this point. In case of
  * access problems a meta data access exception gets thrown.
  *
  * @return boolean True means object obsolete.
  */
  public boolean isObsolete() throws MetaDataAccessException {
    // Only an empty obsolete release means not obsolete. getReleaseObsolete() loads the object
    // first.
    return(!getReleaseObsolete().equals(""));
  }

  /**
  * Returns a boolean value identifying whether this object has been marked as
  * being released. In case the object has not been fully initialized yet
  * this is done at this point. In case of
  * access problems a meta data access exception gets thrown.
  *
  * @return boolean True means object released.
  */
  public boolean isReleased() throws MetaDataAccessException {

    // In case the current object has not been (fully) initialized yet ie when
    // it was not lazily initialized, this is done at this point.
    if (!initialized) {
        init();
    }
    return(isReleased);
  }
}
