/*
 * Holds the metadata of one IDoc segment field, plus the list of values defined for it. The
 * metadata covers name, description, lengths, position, byte range, dictionary element, domain and
 * type, ISO-code flag and check table. The constructor copies each value and links the value list
 * back to this field. index and parent keep their defaults.
 */
package com.sap.mdi;

/**
 * IDocSegmentField contains the information about a field of an IDoc segment, and the values defined for it.
 */
public final class IDocSegmentField
{
	IDocSegmentFields parent;
	int index;
	int position;
	String name;
	String description;
	int internalLength;
	int outputLength;
	/**
	 * First and last byte of the field within the segment. Both are stored as passed in and are
	 * not derived here from position or lengths.
	 */
	int byteFirst;
	int byteLast;
	String dataElementName;
	String domainName;
	String dataTypeDD;
	boolean isUsingIsoCode;
	String checkTable;
	IDocSegmentFieldValues iDocSegmentFieldValues = new IDocSegmentFieldValues();

	IDocSegmentField
	(
		String name,
		String description,
		int internalLength,
		int outputLength,
		int position,
		int byteFirst,
		int byteLast,
		String dataElementName,
		String domainName,
		String dataTypeDD,
		boolean isUsingIsoCode,
		String checkTable
	)
	{
		// Back-link to this field. IDocSegmentFieldValues.add makes the list the parent of each
		// value, and this link makes the field the list's parent, so a value reaches its field in
		// two steps.
		iDocSegmentFieldValues.parent = this;
		this.name = name;
		this.description = description;
		this.internalLength = internalLength;
		this.outputLength = outputLength;
		this.position = position;
		this.byteFirst = byteFirst;
		this.byteLast = byteLast;
		this.dataElementName = dataElementName;
		this.domainName = domainName;
		this.dataTypeDD = dataTypeDD;
		this.isUsingIsoCode = isUsingIsoCode;
		this.checkTable = checkTable;
	}

	public int getByteFirst()								{ return byteFirst;							}
	public int getByteLast()								{ return byteLast;							}
	public String getCheckTable()							{ return checkTable;						}
	public String getDataElementName()						{ return dataElementName;					}
	public String getDataTypeDD()							{ return dataTypeDD;						}
	public String getDescription()							{ return description;						}
	public String getDomainName()							{ return domainName;						}
	/**
	 * Returns the held value list itself, not a copy.
	 */
	public IDocSegmentFieldValues getIDocSegmentFieldValues() { return iDocSegmentFieldValues;			}
	public int getIndex()									{ return index;								}
	public int getInternalLength()							{ return internalLength;					}
	public String getName()									{ return name;								}
	public int getOutputLength()							{ return outputLength;						}
	public int getPosition()								{ return position;							}
	public boolean isUsingIsoCode()							{ return isUsingIsoCode;					}
}
