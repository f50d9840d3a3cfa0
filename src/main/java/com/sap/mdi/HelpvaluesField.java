package com.sap.mdi;

/**
 * HelpvaluesField holds the MDI Helpvalues metadata of a particular field.
 */
public final class HelpvaluesField
{
	String tableName;
	String fieldName;
	/**
	 * Position and size inside the associated structure's record; an offset of 10 with a length of
	 * 4 covers positions 10 to 13.
	 */
	int offset;
	int length;
	FieldTexts fieldTexts;

	/**
	 * Hidden so that every instance carries a table, field, offset, length and texts.
	 */
	private HelpvaluesField()	{}
	HelpvaluesField(String tableName, String fieldName, int offset, int length, FieldTexts fieldTexts)
	{
		this.tableName = tableName;
		this.fieldName = fieldName;
		this.offset = offset;
		this.length = length;
		this.fieldTexts = fieldTexts;
	}
	/**
	 * Returns the field name
	 */
	public String getFieldName()	{ return fieldName;		}
	/**
	 * Returns the field texts, that can be used as label or header for this helpvalues field
	 */
	public FieldTexts getFieldTexts()	{ return fieldTexts;	}
	/**
	 * Returns the maximum data length for this field
	 */
	public int getLength()	{ return length;		}
	/**
	 * Returns the offset for the beginning of this field within the associated structure
	 */
	public int getOffset()	{ return offset;		}
	public String getTableName()	{ return tableName;		}
}
