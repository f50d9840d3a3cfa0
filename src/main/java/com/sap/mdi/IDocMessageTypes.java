package com.sap.mdi;

/**
 * Stores a list of IDoc Message Types.
 */
public final class IDocMessageTypes extends BOCollection
{
	ObjectFactory bof;

	IDocMessageTypes()	{}

	/**
	 * Returns the IDocMessageType object at a specific position. Index base = 0.
	 */
	public IDocMessageType getIDocMessageType(int index)	{ return (IDocMessageType)getItem(index);	}
	/**
	 * Returns the IDocMessageType object with name given
	 */
	public IDocMessageType getIDocMessageType(String name)	{ return (IDocMessageType)getItem(name.toUpperCase());	}

	/**
	 * The factory fills this collection; any metadata access failure surfaces as
	 * MetaDataAccessException.
	 */
	void init(ObjectFactory bof) throws MetaDataAccessException	{ bof.initIDocMessageTypes(this);	}
}
