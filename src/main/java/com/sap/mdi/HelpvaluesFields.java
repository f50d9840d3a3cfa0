package com.sap.mdi;

/**
 * Stores a collection of Helpvalues-Field descriptors to use when reading Helpvalues data.
 */
public final class HelpvaluesFields
{
	SmartCollection descriptors = new SmartCollection();

	HelpvaluesFields()	{}

	void add(HelpvaluesField o)
	{
		// The key is "TABLE-FIELD" as given, but exists and getHelpvaluesField(String) uppercase
		// their lookup name, so both names must already be upper case.
		descriptors.add(o, o.getTableName() + "-" + o.getFieldName());
	}
	void add(String tableName, String fieldName, int offset, int length, FieldTexts fieldTexts)
	{
		add(new HelpvaluesField(tableName, fieldName, offset, length, fieldTexts));
	}
	/**
	 * Returns true if a Helpvalues field with name same as the given name exists
	 */
	boolean exists(String name)
	{
		return descriptors.exists(name.toUpperCase());
	}

	/**
	 * Returns the Helpvalues field at the given position
	 */
	public HelpvaluesField getHelpvaluesField(int index)	{ return (HelpvaluesField)descriptors.getItem(index);	}
	/**
	 * name is the combined "TABLE-FIELD" key, not a bare field name; indexOf is the way to search
	 * by field name.
	 */
	HelpvaluesField getHelpvaluesField(String name)			{ return (HelpvaluesField)descriptors.getItem(name.toUpperCase());	}
	/**
	 * Returns the number of available Helpvalues field descriptor entries within this collection
	 */
	public int getSize()			{ return descriptors.getSize();			}

	/**
	 * Returns the numeric position of the field with name specified, starting with 0.
	 * Returns -1 if the field does not exist
	 */
	public int indexOf(String name)
	{
		// Linear scan on the field name only, ignoring case and table. If two tables share a field
		// name, the first one added wins.
		int count = descriptors.getSize();
		for (int i=0; i < count; i++)
			{
				HelpvaluesField hvf = (HelpvaluesField)descriptors.getItem(i);
				if (hvf.fieldName.equalsIgnoreCase(name))
					return i;
			}
		return -1;
	}
}
