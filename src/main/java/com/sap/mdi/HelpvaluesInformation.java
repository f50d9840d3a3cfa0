package com.sap.mdi;

/**
 * HelpvaluesInformation holds the set of a table's fields and data that is defined as search helps.
 */
public final class HelpvaluesInformation
{
	HelpvaluesFields hvfs;
	String[][] data;
	int count;

	private HelpvaluesInformation()	{}
	HelpvaluesInformation(HelpvaluesFields hvFields, String[][] helpvaluesData, int totalRows)
	{
		hvfs = hvFields;
		data = helpvaluesData;
		// The row count comes from totalRows, not from data.length. The column count comes from
		// the field descriptors.
		count = totalRows;
	}
	/**
	 * Returns the number of columns
	 */
	public int getColumnCount()	{ return hvfs.getSize();	}
	/**
	 * Returns raw data
	 */
	public String[][] getData()	{ return data;				}
	/**
	 * Returns information about the fields returned
	 */
	public HelpvaluesFields getHelpvaluesFields()	{ return hvfs;	}
	/**
	 * Returns the number of rows returned
	 */
	public int getRowCount()	{ return count;				}
}
