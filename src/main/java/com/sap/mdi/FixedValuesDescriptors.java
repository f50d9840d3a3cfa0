package com.sap.mdi;

/**
 * Stores a collection of FixedValuesDescriptor objects, looked up by name (case-insensitive).
 */
public final class FixedValuesDescriptors
{
	SmartCollection descriptors = new SmartCollection();

	FixedValuesDescriptors()	{}

	void add(FixedValuesDescriptor o)
	{
		// Keyed by the name the descriptor already uppercased, matching the uppercased keys used
		// by exists and getFixedValuesDescriptor(String).
		descriptors.add(o, o.name);
	}
	void add(String name, String objectType, String methodName, String outputParameterName, String fieldName, String minimumSupportedRelease)
	{
		// Same as add(FixedValuesDescriptor); the constructor uppercases the name before it
		// becomes the key.
		FixedValuesDescriptor o = new FixedValuesDescriptor(name, objectType, methodName, outputParameterName, fieldName, minimumSupportedRelease);
		descriptors.add(o, o.name);
	}
	/**
	 * Returns true if a Fixed Values Descriptor with name same as the given name exists
	 */
	public boolean exists(String name)
	{
		return descriptors.exists(name.toUpperCase());
	}

	/**
	 * Returns the Fixed Values Descriptor at the given position
	 */
	public FixedValuesDescriptor getFixedValuesDescriptor(int index)	{ return (FixedValuesDescriptor)descriptors.getItem(index);	}
	/**
	 * Case-insensitive lookup by uppercased name; a null name throws NullPointerException.
	 */
	public FixedValuesDescriptor getFixedValuesDescriptor(String name)	{ return (FixedValuesDescriptor)descriptors.getItem(name.toUpperCase());	}
	/**
	 * Returns the number of available Fixed Values Descriptor entries within this collection
	 */
	public int getSize()			{ return descriptors.getSize();			}
}
