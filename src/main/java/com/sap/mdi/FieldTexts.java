package com.sap.mdi;

/**
 * Contains various types of labels that can be associated with a particular field in SAP
 */
public final class FieldTexts
{
	String description;
	String columnHeading;
	String labelLong;
	String labelMedium;
	String labelShort;

	FieldTexts()	{}

	/**
	 * Returns the column heading
	 */
	public String getColumnHeading()	{ return columnHeading;	}
	/**
	 * Returns the description
	 */
	public String getDescription()		{ return description;	}
	/**
	 * Returns the long label
	 */
	public String getLabelLong()		{ return labelLong;		}
	/**
	 * Returns the medium label
	 */
	public String getLabelMedium()		{ return labelMedium;	}
	/**
	 * Returns the short label
	 */
	public String getLabelShort()		{ return labelShort;	}
	/**
	 * Returns the first filled label, searched in order between Long Label, Medium Label, Short Label, Column Heading and Description
	 */
	public String getText()
	{
		// Every label reached must be non-null, because equals is called on it; an empty string
		// counts as unfilled. If all five are empty the result is "".
		if (!(labelLong			.equals("")))	return labelLong		;
		if (!(labelMedium		.equals("")))	return labelMedium		;
		if (!(labelShort		.equals("")))	return labelShort		;
		if (!(columnHeading		.equals("")))	return columnHeading	;
		if (!(description		.equals("")))	return description		;
		return "";
	}
}
