package com.sap.mdi;

/**
 * This class represents a collection of BOParameter objects (see class
 * BOParameter) for one specified business object method in the SAP
 * Interface Repository (BOR). The field parent defines the specific business
 * object method that this class refers to.
 */
public final class BOParameters extends BOCollection {

  //! Identifies the parent business object method.
  BOMethod parent;

  /**
  * Initializes this business object parameter collection (public creation not allowed).
  */
  BOParameters() {
  }

  /**
  * Retrieves a business object parameter collection based on the current
  * collection. The resulting collection represents all export parameters
  * of the base collection.
  *
  * @return BOParameters Decendent collection.
  */
  public BOParameters getBOExportParameters() {

    // The subset keeps the same parent method, so getRfmParameters on it resolves the same RFM.
    // Items are keyed by getName() unchanged, while getBOParameter(String) uppercases its argument
    // before the lookup.
    BOParameters params = new BOParameters();
    params.parent = parent;

    for (int i = 0; i < getSize(); i++) {
    
        BOParameter param = getBOParameter(i);
      
        // An import-and-export ("A") parameter is included here and also in getBOImportParameters.
        if (param.isExport()) {
            params.add(param, param.getName());
        }
    }
    return(params);
  }

  /**
  * Retrieves a business object parameter collection based on the current
  * collection. The resulting collection represents all import parameters
  * of the base collection.
  *
  * @return BOParameters Decendent collection.
  */
  public BOParameters getBOImportParameters() {
  
    BOParameters params = new BOParameters();
    params.parent = parent;

    for (int i = 0; i < getSize(); i++) {
      BOParameter param = getBOParameter(i);
      if (param.isImport()) {
          params.add(param, param.getName());
      }
    }
    return(params);
  }

  /**
  * Retrieves a business object parameter collection based on the current
  * collection. The resulting collection represents all mandatory parameters
  * of the base collection.
  *
  * @return BOParameters Decendent collection.
  */
  public BOParameters getBOMandatoryParameters() {
  
    BOParameters params = new BOParameters();
    params.parent = parent;

    for (int i = 0; i < getSize(); i++) {
      BOParameter param = getBOParameter(i);
      // Mandatory and optional are complements, so each parameter lands in exactly one of these
      // two subsets. Export-only parameters always land in the optional one.
      if (param.isMandatory()) {
          params.add(param, param.getName());
      }
    }
    return(params);
  }

  /**
  * Retrieves a business object parameter collection based on the current
  * collection. The resulting collection represents all optional parameters
  * of the base collection.
  *
  * @return BOParameters Decendent collection.
  */
  public BOParameters getBOOptionalParameters() {
  
    BOParameters params = new BOParameters();
    params.parent = parent;

    for (int i = 0; i < getSize(); i++) {
      BOParameter param = getBOParameter(i);
      if (param.isOptional()) {
          params.add(param, param.getName());
      }
    }
    return(params);
  }

  /**
  * Returns the specified business object parameter from this collection.
  *
  * @param index The position in this collection.
  * @return BOParameter
  */
  public BOParameter getBOParameter(int index) {
 
    // An item that is not a BOParameter throws ClassCastException here.
    return((BOParameter) getItem(index));
  }

  /**
  * Returns the specified business object parameter from this collection.
  *
  * @param name The SAP name of the business object parameter.
  * @return BOParameter
  */
  public BOParameter getBOParameter(String name) {

    // The name is looked up in uppercase.
    return((BOParameter) getItem(name.toUpperCase()));

  }

  /**
  * Retrieves a business object parameter collection based on the current
  * collection. The resulting collection represents all scalar parameters
  * of the base collection.
  *
  * @return BOParameters Decendent collection.
  */
  public BOParameters getBOScalarParameters() {

    BOParameters params = new BOParameters();
    params.parent = parent;

    for (int i = 0; i < getSize(); i++) {
      BOParameter param = getBOParameter(i);
      // Scalar, structure and table are exclusive, so these three subsets together split the
      // collection with no overlap.
      if (param.isScalar()) {
          params.add(param, param.getName());
      }
    }
    return(params);
  }

  /**
  * Retrieves a business object parameter collection based on the current
  * collection. The resulting collection represents all structure parameters
  * of the base collection.
  *
  * @return BOParameters Decendent collection.
  */
  public BOParameters getBOStructureParameters() {

    BOParameters params = new BOParameters();
    params.parent = parent;

    for (int i = 0; i < getSize(); i++) {
      BOParameter param = getBOParameter(i);
      if (param.isStructure()) {
          params.add(param, param.getName());
      }
    }
    return(params);
  }

  /**
  * Retrieves a business object parameter collection based on the current
  * collection. The resulting collection represents all table parameters
  * of the base collection.
  *
  * @return BOParameters Decendent collection.
  */
  public BOParameters getBOTableParameters() {

    BOParameters params = new BOParameters();
    params.parent = parent;

    for (int i = 0; i < getSize(); i++) {
      BOParameter param = getBOParameter(i);
      if (param.isTable()) {
          params.add(param, param.getName());
      }
    }
    return(params);
  }

  /**
  * Retrieves the underlying Rfm parameters collection associated with the
  * business object method in this collection.
  *
  * @return RfmParameters
  */
  public RfmParameters getRfmParameters() throws MetaDataAccessException {
  
    // Reaches the factory four parent links up from the method. The result comes from the RFM
    // named by the method, not from the items in this collection.
    return(parent.parent.parent.parent.bof.getRfm(parent.getRfmName()).getRfmParameters());
  }
}
