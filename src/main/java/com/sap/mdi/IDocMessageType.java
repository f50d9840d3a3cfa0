package com.sap.mdi;

/**
 * IDocMessageType contains the IDoc Types associated to any given IDoc Message Type.
 */
public final class IDocMessageType
{
	IDocMessageTypes parent;
	int index;
	String name;
	String description;
	IDocTypes iDocTypes = new IDocTypes();

	IDocMessageType(String name, String description)
	{
		// Back-link so the IDocTypes collection can reach its message type; it is set before the
		// object leaves the constructor.
		iDocTypes.parent = this;
		this.name = name;
		this.description = description;
	}

	/**
	 * Returns an IDoc Message Type description
	 */
	public String getDescription()	{ return description;		}

	// IDocTypes-related methods
	public IDocTypes	getIDocTypes()			{ return iDocTypes;			}
	public int			getIndex()				{ return index;				}
	public String		getName()				{ return name;				}
}
