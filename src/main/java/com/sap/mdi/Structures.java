package com.sap.mdi;

/**
 * Internal use only.
 *
 * Definition behaviour for a table or structure.
 * getStructure() looks for the table or structure and returns it.
 * If not found a null value is returned.
 * exists() reports whether getStructure() finds the named table/structure.
 */
final class Structures
{
	Structures(ObjectFactory bof) {
		this.bof = bof;
	}

		boolean exists(String tableName) throws MetaDataAccessException
		{

			// exists() calls getStructure(), so checking for a structure can query the data source
			// and throw.
			return (getStructure(tableName) != null);


		}

		Structure getStructure(String tableName) throws MetaDataAccessException
		{
			// Both the lookup and any caching are left to the factory.
			return bof.getStructureStructures(this, tableName);
		}

		SmartCollection internalCollection = new SmartCollection();

		ObjectFactory bof;

}
