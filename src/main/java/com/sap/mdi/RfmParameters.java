package com.sap.mdi;

/**
 * The RfmParameters class contains the parameter list of an SAP
 * Remote Function Module (RFM).
 * A parameter list can contain all combinations of the various RFM parameter
 * types (import, export, optional, mandatory, scalar, table, structure).
 * <p>
 * To learn more about SAP RFMs search for 'RFM-RFC Function Modules' in the Google search engine.
 */
public final class RfmParameters extends BOCollection
{
    /**
     * The Rfm that owns this list. Every filtered list made below gets the same value, so a subset
     * still refers back to the same Rfm.
     */
    Rfm parent;

    /**
     * Creates an empty parameter list.
     */
    RfmParameters() {}

    /**
     * Returns the export parameters in the parameter list as new RfmParameters.
     * 
     * @return A RfmParameters containing the export parameters; empty if none
     * found.
     */
    public RfmParameters getExportParameters()
    {
        // Each filter builds a fresh list and leaves this one unchanged. When nothing matches, the
        // result is an empty list, never null.
        RfmParameters exportParams = new RfmParameters();
        exportParams.parent = parent;
        RfmParameter param;
        // Entries are visited by index, so the subset keeps the relative order of this list.
        for (int i = 0; i < getSize(); i++)
        {
            param = getRfmParameter(i);
            // Each entry is judged on its own flag, so an entry can show up in more than one kind
            // of subset.
            if (param.isExport())
                exportParams.add(param, param.getName());
        }
        return exportParams;
    }

    /**
     * Returns the import parameters in the parameter list as new
     * RfmParameters.
     * 
     * @return A RfmParameters containing the import parameters; empty if
     * none found.
     */
    public RfmParameters getImportParameters()
    {
        RfmParameters importParams = new RfmParameters();
        importParams.parent = parent;
        RfmParameter param;
        for (int i = 0; i < getSize(); i++)
        {
            param = getRfmParameter(i);
            if (param.isImport())
                importParams.add(param, param.getName());
        }
        return importParams;
    }

    /**
     * Returns the mandatory parameters in the parameter list as new
     * RfmParameters.
     * 
     * @return A RfmParameters containing the mandatory parameters; empty
     * if none found.
     */
    public RfmParameters getMandatoryParameters()
    {
        RfmParameters mandatoryParams = new RfmParameters();
        mandatoryParams.parent = parent;
        RfmParameter param;
        for (int i = 0; i < getSize(); i++)
        {
            param = getRfmParameter(i);
            if (param.isMandatory())
                mandatoryParams.add(param, param.getName());
        }
        return mandatoryParams;
    }

    /**
     * Returns the optional parameters in the parameter list as new
     * RfmParameters.
     * 
     * @return A RfmParameters containing the optional parameters; empty
     * if none found.
     */
    public RfmParameters getOptionalParameters()
    {
        RfmParameters optionalParams = new RfmParameters();
        optionalParams.parent = parent;
        RfmParameter param;
        for (int i = 0; i < getSize(); i++)
        {
            param = getRfmParameter(i);
            if (param.isOptional())
                optionalParams.add(param, param.getName());
        }
        return optionalParams;
    }

    /**
     * Retrieves the RfmParameter with the specified numeric index.
     *
     * @param index index of the required <code>RfmParameter</code> object
     * @return the <code>RfmParameter</code> object referred to.
     */
    public RfmParameter getRfmParameter(int index)
    {
        return (RfmParameter)getItem(index);
    }

    /**
     * Retrieves the RfmParameter with the specified alphabetical key.
     *
     * @param name name of the required <code>RfmParameter</code> object. Key is case 
     * insensitive.
     * @return the <code>RfmParameter</code> object referred to.
     */
    public RfmParameter getRfmParameter(String name)
    {
        // The key is upper-cased before the lookup, so the match ignores case only if the stored
        // keys are upper case. A null name throws NullPointerException.
        return (RfmParameter)getItem(name.toUpperCase());
    }

    /**
     * Returns the scalar parameters in the parameter list as new
     * RfmParameters.
     * 
     * @return A RfmParameters containing the scalar parameters; empty if
     * none found.
     */
    public RfmParameters getScalarParameters()
    {
        RfmParameters scalarParams = new RfmParameters();
        scalarParams.parent = parent;
        RfmParameter param;
        for (int i = 0; i < getSize(); i++)
        {
            param = getRfmParameter(i);
            // The loop is the same as the other filters and only the predicate changes. A new kind
            // of subset should follow the same pattern, including copying the parent.
            if (param.isScalar())
                scalarParams.add(param, param.getName());
        }
        return scalarParams;
    }

    /**
     * Returns the structure parameters in the parameter list as new
     * RfmParameters.
     * 
     * @return A RfmParameters containing the structure parameters; empty if
     * none found.
     */
    public RfmParameters getStructureParameters()
    {
        RfmParameters structureParams = new RfmParameters();
        structureParams.parent = parent;
        RfmParameter param;
        for (int i = 0; i < getSize(); i++)
        {
            param = getRfmParameter(i);
            if (param.isStructure())
                structureParams.add(param, param.getName());
        }
        return structureParams;
    }

    /**
     * Returns the table parameters in the parameter list as new
     * RfmParameters.
     * 
     * @return A RfmParameters containing the table parameters; empty if
     * none found.
     */
    public RfmParameters getTableParameters()
    {
        RfmParameters tableParams = new RfmParameters();
        tableParams.parent = parent;
        RfmParameter param;
        for (int i = 0; i < getSize(); i++)
        {
            param = getRfmParameter(i);
            if (param.isTable())
                tableParams.add(param, param.getName());
        }
        return tableParams;
    }

}
