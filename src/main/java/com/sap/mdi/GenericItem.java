/*
 * Holds one code/description pair of a GenericCollection: the internal code as stored, and an
 * external code that the conversion can fill in. getExternalCode asks the parent whether a
 * conversion exit is set, and starts the parent's lazy conversion before it answers.
 */
package com.sap.mdi;

/**
 * Contains an external code, an internal code and a description
 */
public class GenericItem
{
	String description, externalCode, internalCode;
	GenericCollection parent;

	GenericItem()	{}
	GenericItem(String internalCode, String description, GenericCollection parent)
	{
		this.internalCode = internalCode;
		this.description = description;
		this.parent = parent;
	}
	/**
	 * Returns the item description
	 */
	public String getDescription()	{ return description; }
	/**
	 * Returns the external code
	 */
	public String getExternalCode() throws ConversionExitException
	{
		// With no conversion exit the codes are the same, so internal "01" is returned as "01".
		if (!parent.isConversionUsed())
			return internalCode;
		else
			{
				if (!parent.isConversionInitialized)
					parent.initializeConversion();
				// An item that the conversion left without an external code falls back to its
				// internal code.
				return (externalCode == null ? internalCode : externalCode);
			}
	}
	/**
	 * Returns the internal code
	 */
	public String getInternalCode()	{ return internalCode; }
	void setDescription(String description)	{ this.description = description;	}
	GenericCollection getParent()			{ return parent;					}
	void setExternalCode(String externalCode)	{ this.externalCode = externalCode;	}
	void setInternalCode(String internalCode)	{ this.internalCode = internalCode;	}
	void setParent(GenericCollection parent)	{ this.parent = parent;				}

	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("Internal code: ");
		sb.append(getInternalCode());
		sb.append(", External code: ");
		// A failed conversion must not break toString, so "<Error>" is printed in place of the
		// external code.
		try { sb.append(getExternalCode()); } catch (Exception ex) { sb.append("<Error>"); }
		sb.append(", Description: ");
		sb.append(getDescription());
		return sb.toString();
	}
}
