package com.sap.mdi;

import java.util.Iterator;

/**
 * Stores a collection of Field objects, looked up by name (case-insensitive).
 */
final class Fields
{
	SmartCollection fields;
	ObjectFactory bof;
	/**
	 * preAllocationSize only sizes the underlying collection; bof is kept for fields that later
	 * need metadata lookups.
	 */
	Fields(int preAllocationSize, ObjectFactory bof)
	{
		this.bof = bof;
		fields = new SmartCollection(preAllocationSize);
	}

	/**
	 * Stored under the name as given, but exists and getField(String) uppercase their key, so
	 * names must be added in upper case to be found.
	 */
	void add(Field o)			{ fields.add(o, o.getName());			}
	/**
	 * Returns true if a field with name same as the given name exists
	 */
	boolean exists(String name)	{ return fields.exists(name.toUpperCase());	}
	Field getField(int index)	{ return (Field)fields.getItem(index);	}
	/**
	 * Returns the field with name same as the given name
	 */
	Field getField(String name)	{ return (Field)fields.getItem(name.toUpperCase());	}
	/**
	 * Returns an iterator, sorted by field name
	 */
	Iterator getIterator()		{ return new SmartCollectionSortedIterator(fields);	}
	/**
	 * Returns the number of fields
	 */
	int getSize()				{ return fields.getSize();			}
}
