package com.sap.mdi;

/**
 * Internal use only.
 *
 * Describes an SAP data table or structure (see Fields). getName() returns the name of
 * the table or structure.
 * getField() will return a Field based on a field index. These start at position 0.
 * getFields() retrieves the Fields object, which is a list of field definitions.
 * getLength() retrieves the length of the internal representation of the table/structure.
 */
final class Structure
{

    String name;
    boolean isTable;
    String description;
    String baseTable;
    String tableClass;
    String deliveryClass;
    boolean bufferingAllowed;
    String textTable;
    Fields fields;
    Structures parent;
    int length;


    /**
     * The parent must not be null, because its factory is read at once to build the field list.
     */
    Structure(String name, int numberOfFields, Structures parent)
    {
        this.name = name;
        this.parent = parent;
        // The field list is sized from numberOfFields. Fields are addressed from position 0.
        fields = new Fields(numberOfFields, parent.bof);
        // UNKNOWN marks the attributes that retrieveDataStructure fills. The factory must replace
        // this value, or every getter below queries again.
        tableClass = UNKNOWN;
        // The text table is loaded apart from the other attributes, through its own factory call.
        textTable = UNKNOWN;

    }

    String getBaseTable() throws MetaDataAccessException
    {
        // Description, base table, delivery class, buffering and table class all load together.
        // The check looks only at tableClass.
        if (tableClass.equals(UNKNOWN))
            retrieveData();
        return baseTable;
    }

    String getDeliveryClass() throws MetaDataAccessException
    {
        if (tableClass.equals(UNKNOWN))
            retrieveData();
        return deliveryClass;
    }

    String getDescription() throws MetaDataAccessException
    {
        if (tableClass.equals(UNKNOWN))
            retrieveData();
        return description;
    }

    Field getField(int index)
    {
        return getFields().getField(index);
    }

    Field getField(String fieldname)
    {
        return getFields().getField(fieldname);
    }

    Fields getFields()
    {
        return fields;
    }

    /**
     * The length is not loaded lazily. It returns whatever was stored, which is 0 if nothing was
     * set.
     */
    int getLength() throws MetaDataAccessException
    {
        return length;
    }

    String getName()
    {
        return name;
    }

    String getTableClass() throws MetaDataAccessException
    {
        if (tableClass.equals(UNKNOWN))
            retrieveData();
        return tableClass;
    }

    String getTextTable() throws MetaDataAccessException
    {
        // The text table has its own UNKNOWN check, so asking for it does not load the other
        // attributes.
        if (textTable.equals(UNKNOWN))
            retrieveTextTable();
        return textTable;
    }

    boolean isBufferingAllowed() throws MetaDataAccessException
    {
        if (tableClass.equals(UNKNOWN))
            retrieveData();
        return bufferingAllowed;
    }

    boolean isDatabaseTable()
    {
        // This flag is not loaded lazily either.
        return isTable;
    }

    private void retrieveData() throws MetaDataAccessException
    {
        parent.bof.retrieveDataStructure(this);
    }

    private void retrieveTextTable() throws MetaDataAccessException
    {
        parent.bof.retrieveTextTableStructure(this);
    }


    // marks attributes that have not been loaded yet
    static final String UNKNOWN = "?";

}
