package com.sap.mdi;

/**
 * This class represents a collection of business object types (see class
 * BOType) in the SAP Interface Repository.
 */
public final class BOTypes extends BOCollection {

  //! Holder of db connection definition.
  ObjectFactory bof;

  /**
  * Initializes this business object types collection.
  * Public creation not allowed.
  */
  BOTypes() {
  }
 
  /**
  * Verifies the existence of a certain business object type within this
  * collection, based upon its (SAP) name. Returns a boolean value with 'true'
  * for an existing object and 'false' in any other case.
  *
  * @param name Object name (SAP Name)
  * @return boolean
  */
  public boolean existsByObjectName(String name) {

    // Traverse through the collection of business object types and
    // compare the name with the name of the business object type.
    for (int i = 0; i < getSize(); i++) {
        // Linear, case-insensitive scan. A null name matches nothing, because equalsIgnoreCase
        // returns false for null.
        BOType boType = (BOType) getItem(i);
        if (boType.getObjectName().equalsIgnoreCase(name)) {
            return(true);
        }
    }
    return(false);
  }

  /**
  * Verifies the existence of a certain business object type within this
  * collection, based upon its type. Returns a boolean value with 'true' for an
  * existing object and 'false' in any other case.
  *
  * @param objectType Object type
  * @return boolean
  */
  public boolean existsByObjectType(String objectType) {

    // Traverse through the collection of business object types and
    // compare the type with the type of the business object type.
    for (int i = 0; i < getSize(); i++) {
      BOType boType = (BOType) getItem(i);
      // Same linear, case-insensitive scan, but over the object type. A null argument matches
      // nothing.
      if (boType.getObjectType().equalsIgnoreCase(objectType)) {
          return(true);
      }
    }
    return(false);
  }

  /**
  * Returns the specified business object type from this collection.
  *
  * @param index The position in this collection.
  * @return BOType
  */
  public BOType getBOType(int index) {
    return((BOType) getItem(index));
  }

  /**
  * Returns the specified business object type from this collection, based on
  * its name (SAP Name). If the respective business object type does not exist
  * null is returned.
  *
  * @param name Object name (SAP Name)
  * @return BOType
  */
  public BOType getBOTypeByObjectName(String name) {

    // Traverse through the collection of business object types and
    // compare the name with the name of the business object type.
    for (int i = 0; i < getSize(); i++) {
      BOType boType = (BOType) getItem(i);
      // If several types share a name when case is ignored, the first one by index is returned.
      if (boType.getObjectName().equalsIgnoreCase(name)) {
          return(boType);
      }
    }
    return(null);
  }

  /**
  * Returns the specified business object type from this collection, based on
  * its type. If the respective business object type does not exist
  * null is returned.
  *
  * @param objectType Object type
  * @return BOType
  */
  public BOType getBOTypeByObjectType(String objectType) {

    // Traverse through the collection of business object types and
    // compare the type with the type of the business object type.
    for (int i = 0; i < getSize(); i++) {
        BOType boType = (BOType) getItem(i);
        // As with names, the first type by index whose type matches, ignoring case, is returned.
        if (boType.getObjectType().equalsIgnoreCase(objectType)) {
            return(boType);
        }
    }
    return(null);
  }


  /**
  * Initialize business object types collection with connector information.
  * The call is redirected to the initBOTypes method of the object factory.
  *
  * @param bof Holder of connection definition.
  */
  void init(ObjectFactory bof) throws MetaDataAccessException {

    // BOType.init() reads bof from this collection, so it must be set before any type loads
    // lazily. This method does not set it.
    bof.initBOTypes(this);
  }

  /**
  * Initialize business object types collection with connector information.
  * This init method has an additional parameter indicating whether information
  * from abstract interfaces should be collected.
  * The call is redirected to the initBOTypes method of the object factory.
  *
  * @param bof Holder of connection definition.
  * @param getInterfaces flag indicating whether interfaces should get retrieved.
  */
  void init(ObjectFactory bof, boolean getInterfaces) throws MetaDataAccessException {

    // getInterfaces is passed through unchanged. What it changes is decided by the factory.
    bof.initBOTypes(this, getInterfaces);

  }
}
