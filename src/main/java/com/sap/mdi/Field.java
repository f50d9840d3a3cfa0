package com.sap.mdi;

/**
 * Contains information about a field in a BAPI block (IMPORT, EXPORT, TABLE, STRUCTURE), or in a Structure if that Structure is used only inside
 * BAPIs, or in a RFM EXPORTING, IMPORTING, TABLES, CHANGING parameters definition, etc.
 */
final class Field
{
	String name;
	int index;
	FieldTexts fieldTexts = new FieldTexts();
	String dataElementName;
	String domainName;
	String dataTypeDD;
	String dataTypeABAP;
	int internalLength;
	int outputLength;
	int decimals;
	String conversionExit;
	String checkTable;
	String parameterId;
	String referenceTable;
	String referenceField;
	boolean isKeyField;
	boolean writesChangeDocuments;
	boolean hasSearchHelpSupport;
	boolean hasValueList;
	boolean supportsMixedCase;
	boolean isSignedNumber;
	int length;
	int offset;
	
	/**
	 * Owning collection; isHelpvaluesSupported goes through it to the object factory.
	 */
	Fields parent;

	Field()	{}

	// Properties
	String getCheckTable()		{ return checkTable;			}
	String getConversionExit()	{ return conversionExit;		}
	String getDataElementName()	{ return dataElementName;		}
	String getDataTypeABAP()	{ return dataTypeABAP;			}
	String getDataTypeDD()		{ return dataTypeDD;			}
	int getDecimals()			{ return decimals;				}
	String getDescription()		{ return getFieldTexts().getDescription(); }
	String getDomainName()		{ return domainName;			}
	FieldTexts getFieldTexts()	{ return fieldTexts;			}
	int getIndex()				{ return index;					}
	int getInternalLength()		{ return internalLength;		}
	int getLength()				{ return length;				}
	String getName()			{ return name;					}
	int getOffset()				{ return offset;				}
	int getOutputLength()		{ return outputLength;			}
	String getParameterId()		{ return parameterId;			}
	String getReferenceField()	{ return referenceField;		}
	String getReferenceTable()	{ return referenceTable;		}
	boolean isFixedValuesListDefined()	{ return hasValueList;	}
	/**
	 * Returns true if Helpvalues can be read for this field: search help must be supported, and either a fixed values list
	 * is defined or a Check Table exists whose delivery class is neither "A" nor "L".
	 */
	boolean isHelpvaluesSupported() throws MetaDataAccessException
	{
		// The checks run in this order: no search help support means false, and a fixed values
		// list alone is enough. Only after both does the code fetch the Check Table's structure,
		// so the metadata lookup runs only when needed.
		if (!isSearchHelpSupported())
			return false;
		else
			if (isFixedValuesListDefined())
				return true;
			else
				{
					// If the field is linked to a table through a Check Table, then:
					// if the table has delivery class "A" or "L", then Helpvalues are not supported.
					if (getCheckTable().equals("")) // is Check Table empty?
						return false;
					else
						{
							// Reaches the object factory through the owning Fields collection, so
							// parent and its bof must be set before this method is called.
							Structure s = parent.bof.getStructure(getCheckTable());
							// Equivalent to "delivery class is neither A nor L"; any other class,
							// including an empty one, gives true.
							return s.getDeliveryClass().equals("A") ?
									false :
									(s.getDeliveryClass().equals("L")
										? false
										: true
									)
								;
						}
				}
	}
	boolean isKeyField()	{ return isKeyField;				}
	/**
	 * Returns true if the field can contain mixed-case (upper and lower case) data
	 */
	boolean isMixedCaseSupported()	{ return supportsMixedCase;		}
	boolean isSearchHelpSupported()		{ return hasSearchHelpSupport;	}
	/**
	 * True if this field holds a signed number
	 */
	boolean isSignedNumber()			{ return isSignedNumber;		}
	boolean isWritingChangeDocuments()	{ return writesChangeDocuments;	}
}
