package com.sap.mdi;

/**
 * FixedValuesDescriptor holds the object type, method, output parameter and field used to read a Fixed Values list,
 * together with the minimum supported release.
 */
public final class FixedValuesDescriptor
{
	String name;
	String objectType;
	String methodName;
	String parameterName;
	String fieldName;
	String release;

	/**
	 * Hidden so a descriptor is only built with all six values.
	 */
	private FixedValuesDescriptor()	{}
	FixedValuesDescriptor(String name, String objectType, String methodName, String outputParameterName, String fieldName, String minimumSupportedRelease)
	{
		// The name is uppercased once here so that uppercased lookups in FixedValuesDescriptors
		// match case-insensitively. A null name throws NullPointerException.
		this.name = name.toUpperCase();
		this.objectType = objectType;
		this.methodName = methodName;
		this.parameterName = outputParameterName;
		this.fieldName = fieldName;
		this.release = minimumSupportedRelease;
	}
	/**
	 * Returns the minimum SAP release for which this Fixed Values descriptor is valid
	 */
	public String getMinimumSupportedRelease()	{ return release;		}
	/**
	 * Returns the name of the Fixed Values descriptor
	 */
	public String getName()						{ return name;			}
}
