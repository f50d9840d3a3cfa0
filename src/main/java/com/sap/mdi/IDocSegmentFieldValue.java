package com.sap.mdi;

/**
 * IDocSegmentFieldValue contains the information about the value assigned to a field belonging to one segment, within an IDoc type.
 */
public final class IDocSegmentFieldValue
{
	IDocSegmentFieldValues parent;
	int index;
	String description;
	String valueLow;
	String valueHigh;

	/**
	 * index and parent are left unset here; IDocSegmentFieldValues.add assigns both when the value
	 * is appended.
	 */
	IDocSegmentFieldValue(String description, String valueLow, String valueHigh)
	{
		this.description = description;
		this.valueLow = valueLow;
		this.valueHigh = valueHigh;
	}

	public String getDescription()						{ return description;						}
	public int getIndex()								{ return index;								}
	public String getValueHigh()						{ return valueHigh;							}
	public String getValueLow()							{ return valueLow;							}
}
