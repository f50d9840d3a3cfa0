package com.sap.mdi;

/**
 * BOKeyField.<br>
 * <br>
 * This is a wrapper object which is giving access to the BOT key field
 * meta data.
 */
public final class BOKeyField {
	int index;
	/**
	 * Not set by the constructor. It must be assigned before any method that walks up:
	 * BOKeyFields, then BOType, then the object holding bof.
	 */
	BOKeyFields parent; /* a BOKeyField knows its BOKeyFields */
	String name; /* Attributes of BOT-KeyField */
	String description;
	String referenceTable;
	String referenceField;
	String dataTypeABAP;
	int internalLength;
	int outputLength;
	boolean supportsMixedCase;
	String conversionExit;
	String[] documentation;

	/**
	 * BOKeyField.
	 */
	BOKeyField(final String name, final String description, final String referenceTable,
			final String referenceField, final String dataTypeABAP, final int internalLength,
			final int outputLength, final boolean supportsMixedCase, final String conversionExit) {

		this.name = name;
		this.description = description;
		this.referenceTable = referenceTable;
		this.referenceField = referenceField;
		this.dataTypeABAP = dataTypeABAP;
		this.internalLength = internalLength;
		this.outputLength = outputLength;
		this.supportsMixedCase = supportsMixedCase;
		this.conversionExit = conversionExit;
	}

	/**
	 * Returns the conversion exit of the ABAP key field.
	 * 
	 * @return the conversion exit of the ABAP key field.
	 */
	/* package */String getConversionExit() {
		return this.conversionExit;
	}

	/**
	 * Returns the full DDIC ABAP data type (e.g. C(x), N(x), INT4, P(x), etc.)
	 * of the key field.
	 * 
	 * @return the full DDIC ABAP data type.
	 */
	/* package */String getDataTypeABAP() {
		return this.dataTypeABAP;
	}

	/**
	 * Returns the full DDIC data type (e.g. CHAR, NUMC, INT4, etc.) of the
	 * key field.
	 * 
	 * @return the full DDIC data type.
	 * @throws MetaDataAccessNotBasedOnDictionaryException
	 *             if the field is not dictionary based.
	 */
	/* package */String getDataTypeDD() throws MetaDataAccessException {
		// An empty reference field or table marks the key field as not dictionary based. A null
		// value throws a NullPointerException here instead. getField and getLength use the same
		// rule.
		if (this.referenceField.equals("") || this.referenceTable.equals(""))
			throw new MetaDataAccessNotBasedOnDictionaryException();

		// Three hops reach the object holding bof: BOKeyFields, BOType, then its parent.
		return this.parent.parent.parent.bof.getStructure(this.referenceTable).getField(
				this.referenceField).getDataTypeDD();
	}

	/**
	 * Returns the short description of the key field.
	 * 
	 * @return the short description of the key field.
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Returns the documentation of the key field.
	 * 
	 * @return the documentation of the key field.
	 */
	public String[] getDocumentation() throws MetaDataAccessException {
		// Two hops reach the owning BOType, which loads documentation for all of its key fields at
		// once.
		if (!this.parent.parent.documentationInitialized)
			this.parent.parent.initDocumentation();

		return this.documentation;
	}

	/**
	 * Returns the data & domain definition of the ABAP key field.
	 * 
	 * @return the data & domain definition of the ABAP key field.
	 * @throws MetaDataAccessNotBasedOnDictionaryException
	 *             if the field is not dictionary based.
	 */
	/* package */Field getField() throws MetaDataAccessException {
		if (this.referenceField.equals("") || this.referenceTable.equals(""))
			throw new MetaDataAccessNotBasedOnDictionaryException();

		return this.parent.parent.parent.bof.getStructure(this.referenceTable).getField(
				this.referenceField);

	}

	/**
	 * Returns the reference dictionary field name of the key field or an empty
	 * string if this field is not dictionary based.
	 * 
	 * @return the reference dictionary field name of the key field or an empty
	 *         string if this field is not dictionary based.
	 */
	public String getFieldName() {
		return this.referenceField;
	}

	/**
	 * Returns the index of this key field in the key field collection.
	 * 
	 * @return the index of this key field in the key field collection.
	 */
	public int getIndex() {
		return this.index;
	}

	/**
	 * Returns the internal length of the ABAP key field.
	 */
	/* package */int getInternalLength() {
		return this.internalLength;
	}

	/**
	 * Returns the length of the ABAP key field.
	 * 
	 * @return the length of the ABAP key field.
	 * @throws MetaDataAccessNotBasedOnDictionaryException
	 *             if the field is not dictionary based.
	 */
	/* package */int getLength() throws MetaDataAccessException {
		if (this.referenceField.equals("") || this.referenceTable.equals(""))
			throw new MetaDataAccessNotBasedOnDictionaryException();

		return this.parent.parent.parent.bof.getStructure(this.referenceTable).getField(
				this.referenceField).getLength();

	}

	/**
	 * Returns the name of the key field.
	 * 
	 * @return the name of the key field.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Returns the output length of the ABAP key field.
	 * 
	 * @return the output length of the ABAP key field.
	 */
	/* package */int getOutputLength() {
		return this.outputLength;
	}

	/**
	 * Returns the dictionary structure definition of the ABAP key field.
	 * 
	 * @return the dictionary structure definition of the ABAP key field.
	 */
	/* package */Structure getStructure() throws MetaDataAccessException {
		// Unlike getField, there is no emptiness check, so an empty reference table is passed on
		// as is.
		return this.parent.parent.parent.bof.getStructure(this.referenceTable);
	}

	/**
	 * Returns name of the reference dictionary structure of the key field or an
	 * empty string if this field is not dictionary based.
	 * 
	 * @return name of the reference dictionary structure of the key field or an
	 *         empty string if this field is not dictionary based.
	 */
	public String getStructureName() {
		return this.referenceTable;
	}

	/**
	 * Determines if the key field meta data are consistent.
	 * 
	 * @return <b>true</b> when the key field meta data are consistent.
	 */
	/* package */boolean isConsistent() {
		try {
			// Consistent means the dictionary field resolves. A key field without a reference
			// therefore always reports false, because the not-dictionary-based exception is caught
			// too.
			getField();
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Determines if the key field supports mixed-case values.
	 * 
	 * @return <b>true</b> when the field supports mixed-case values.
	 */
	public boolean isMixedCaseSupported() {
		return this.supportsMixedCase;
	}

	/**
	 * Returns the DDObject describing the field, or the reference structure if
	 * no reference field is set.
	 * 
	 * @return the DDObject describing the field or its structure.
	 */
	public com.sap.mdi.ddtypes.DDObject getDDObject() {
		com.sap.mdi.ddtypes.DDFactory df = this.parent.parent.parent.bof.getDDFactory();

		// Unlike getField, a null or blank reference field is allowed here and falls back to the
		// whole reference structure. The reference table itself is not checked.
		if (this.referenceField == null || this.referenceField.trim().equalsIgnoreCase(""))
			return df.getDDObjectWithSubtree(this.referenceTable);
		else
			return df.getDDObjectWithSubtree(this.referenceTable, this.referenceField);
	}

	/**
	 * Returns the DDObject describing the data type of the field, or
	 * <b>null</b> if no reference field is set.
	 * 
	 * @return the DDObject describing the data type of the field.
	 */
	public com.sap.mdi.ddtypes.DDObject getDDField() {
		com.sap.mdi.ddtypes.DDFactory df = this.parent.parent.parent.bof.getDDFactory();

		// With no reference field this returns null rather than the structure, unlike getDDObject.
		if (this.referenceField == null || this.referenceField.trim().equalsIgnoreCase(""))
			return null;
		else
			return df.getDDObjectWithSubtree(this.referenceTable, this.referenceField);
	}
}

// ---------------- end of BOKeyField ----------------------------------------
