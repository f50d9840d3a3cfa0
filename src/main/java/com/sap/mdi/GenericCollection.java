package com.sap.mdi;

import java.util.Iterator;

/**
 * Contains a collection of GenericItem objects.
 * Items can be associated with a conversion exit: internal codes are the codes as stored,
 * external codes are the codes as converted by the conversion exit.
 */
public class GenericCollection
{
	FieldTexts codeTexts			= new FieldTexts();
	String conversionExit			= "";
	int codeLength					= 0;
	FieldTexts descriptionTexts		= new FieldTexts();
	int descriptionLength			= 0;
	/**
	 * Main store, keyed by internal code; size, positional access and toString order all come from
	 * here.
	 */
	SmartCollection internalItems	= new SmartCollection();
	/**
	 * Keyed by external code and used only when a conversion exit is set; the factory fills it
	 * during conversion initialization.
	 */
	SmartCollection externalItems		= new SmartCollection();
	ObjectFactory bof;
	/**
	 * Guards the lazy conversion so that it runs before the first external-code access.
	 */
	boolean isConversionInitialized	= false;

	/**
	 * Without a factory, any access that triggers conversion fails on the null bof, so use this
	 * only while conversionExit stays empty.
	 */
	GenericCollection()	{ this(null); }
	GenericCollection(ObjectFactory bof)							{ this.bof = bof;						}
	void add(GenericItem item)	{ internalItems.add(item, item.getInternalCode());			}
	/**
	 * Returns true if an external item code exists
	 */
	public boolean existsExternalCode(String externalCode) throws ConversionExitException
	{
		// With no conversion exit the external code equals the internal code, so the internal map
		// answers directly.
		if (!isConversionUsed())
			return internalItems.exists(externalCode);
		else
			{
				// The conversion is lazy: external codes are computed only on the first access
				// that needs them.
				if (!isConversionInitialized)
					initializeConversion();
				return externalItems.exists(externalCode);
			}
	}
	/**
	 * Returns true if an internal item code exists
	 */
	public boolean existsInternalCode(String internalCode) 	{ return internalItems.exists(internalCode);	}

	public FieldTexts getCodeFieldTexts()	{ return codeTexts;				}
	/**
	 * @return Returns the code maximum length
	 */
	public int getCodeLength()				{ return codeLength;			}

	public FieldTexts getDescriptionFieldTexts()	{ return descriptionTexts;	}
	/**
	 * @return Returns the description maximum length
	 */
	public int getDescriptionLength()		{ return descriptionLength;		}

	/**
	 * Returns an item for a specific external code
	 */
	public GenericItem getExternalItem(String externalCode) throws ConversionExitException
	{
		if (!isConversionUsed())
			return (GenericItem)internalItems.getItem(externalCode);
		else
			{
				if (!isConversionInitialized)
					initializeConversion();
				return (GenericItem)externalItems.getItem(externalCode);
			}
	}
	/**
	 * Returns an iterator over the items, sorted by external code
	 */
	public Iterator getExternalIterator() throws ConversionExitException
	{
		// Without an exit this iterator is sorted by internal code, because internal and external
		// codes are then the same.
		if (!isConversionUsed())
			return new SmartCollectionSortedIterator(internalItems);
		if (!isConversionInitialized)
			initializeConversion();
		return new SmartCollectionSortedIterator(externalItems);
	}
	/**
	 * Returns an item for a specific internal code
	 */
	public GenericItem getInternalItem(String internalCode)	{ return (GenericItem)internalItems.getItem(internalCode);	}
	/**
	 * Returns an iterator over the items, sorted by internal code
	 */
	public Iterator getInternalIterator()					{ return new SmartCollectionSortedIterator(internalItems);	}
	/**
	 * Returns the item in the position specified
	 */
	public GenericItem getItem(int index)
	{
		return (GenericItem)internalItems.getItem(index);
	}
	/**
	 * Returns the number of items
	 */
	public int getSize()					{ return internalItems.getSize();			}

	void initializeConversion() throws ConversionExitException { bof.initConversionGenericCollection(this);	}

	/**
	 * Returns true if a conversion exit is defined
	 */
	public boolean isConversionUsed()		{ return !conversionExit.equals("");		}

	public String toString()
	{
		// Writes one line per item in positional order, each ending with a newline; an empty
		// collection gives "".
		StringBuffer sb = new StringBuffer();
		int count = getSize();
		for (int i=0; i < count; i++)
			{
				GenericItem item = getItem(i);
				sb.append(item.toString()); sb.append("\n");
			}
		return sb.toString();
	}
}
