package com.sap.mdi;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of IDoc segment field value objects
 */
public final class IDocSegmentFieldValues
{
	List items = new ArrayList(0);
	IDocSegmentField parent;

	IDocSegmentFieldValues()	{}

	void add(IDocSegmentFieldValue item)
	{
		// The index is the list position at insertion, so the first value gets 0 and
		// getIDocSegmentFieldValue(i).getIndex() equals i.
		item.index = items.size();
		items.add(item);
		item.parent = this;
	}

	/**
	 * Returns the IDocSegmentFieldValue object at a specific position. Index base = 0.
	 */
	public IDocSegmentFieldValue getIDocSegmentFieldValue(int index)	{ return (IDocSegmentFieldValue)items.get(index);	}
	public int getSize()							{ return items.size();				}
}
