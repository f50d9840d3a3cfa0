/*
 * Holds the metadata of one segment within an IDoc type. This covers its place in the segment
 * hierarchy (parent segment name and number, hierarchy level, child segments), its occurrence
 * limits both alone and as a segment group, and its own fields. The constructor copies each
 * descriptor value and links the field collection back to this segment. index and parent keep
 * their defaults, and children starts empty.
 */
package com.sap.mdi;

/**
 * IDocSegment contains the IDoc segment fields associated to a specific IDoc segment in a specific IDoc Type.
 */
public final class IDocSegment
{
	IDocSegments parent;
	/**
	 * Position within the owning collection. This class never sets it, so it stays 0 unless other
	 * package code assigns it.
	 */
	int index;
	String number;
	String name;
	String definition;
	boolean isQualified;
	int length;
	String parentSegmentName;
	String parentNumber;
	boolean isStartOfSegmentGroup;
	boolean isMandatory;
	long occurrenceMinimum;
	long occurrenceMaximum;
	int hierarchyLevel;
	String description;
	boolean isGroupMandatory;
	long groupOccurrenceMinimum;
	long groupOccurrenceMaximum;
	String referenceSegmentName;
	/**
	 * Child segments of this one. The collection starts empty, and this class never adds to it.
	 */
	IDocSegments children = new IDocSegments();
	IDocSegmentFields iDocSegmentFields = new IDocSegmentFields();

	IDocSegment
	(
		String number,
		String name,
		String definition,
		boolean isQualified,
		int length,
		String parentSegmentName,
		String parentNumber,
		boolean isStartOfSegmentGroup,
		boolean isMandatory,
		long occurrenceMinimum,
		long occurrenceMaximum,
		int hierarchyLevel,
		String description,
		boolean isGroupMandatory,
		long groupOccurrenceMinimum,
		long groupOccurrenceMaximum,
		String referenceSegmentName
	)
	{
		// This back-link is set first, so the field collection refers to its segment as soon as it
		// exists.
		iDocSegmentFields.parent = this;
		this.number = number;
		this.name = name;
		this.definition = definition;
		this.isQualified = isQualified;
		this.length = length;
		this.parentSegmentName = parentSegmentName;
		this.parentNumber = parentNumber;
		this.isStartOfSegmentGroup = isStartOfSegmentGroup;
		this.isMandatory = isMandatory;
		this.occurrenceMaximum = occurrenceMaximum;
		this.occurrenceMinimum = occurrenceMinimum;
		this.hierarchyLevel = hierarchyLevel;
		this.description = description;
		this.isGroupMandatory = isGroupMandatory;
		this.groupOccurrenceMaximum = groupOccurrenceMaximum;
		this.groupOccurrenceMinimum = groupOccurrenceMinimum;
		this.referenceSegmentName = referenceSegmentName;
	}

	/**
	 * Returns the held child collection itself, not a copy.
	 */
	public IDocSegments getChildren()					{ return children;							}
	public String getDefinition()						{ return definition;						}
	public String getDescription()						{ return description;						}
	public long getGroupOccurrenceMaximum()				{ return groupOccurrenceMaximum;			}
	public long getGroupOccurrenceMinimum()				{ return groupOccurrenceMinimum;			}
	public int getHierarchyLevel()						{ return hierarchyLevel;					}
	public IDocSegmentFields getIDocSegmentFields()		{ return iDocSegmentFields;					}
	public int getIndex()								{ return index;								}
	public int getLength()								{ return length;							}
	public String getName()								{ return name;								}
	public String getNumber()							{ return number;							}
	public long getOccurrenceMaximum()					{ return occurrenceMaximum;					}
	public long getOccurrenceMinimum()					{ return occurrenceMinimum;					}
	public String getParentNumber()						{ return parentNumber;						}
	public String getParentSegmentName()				{ return parentSegmentName;					}
	public String getReferenceSegmentName()				{ return referenceSegmentName;				}
	public boolean isGroupMandatory()					{ return isGroupMandatory;					}
	public boolean isMandatory()						{ return isMandatory;						}
	public boolean isQualified()						{ return isQualified;						}
	public boolean isStartOfSegmentGroup()				{ return isStartOfSegmentGroup;				}
}
