package com.sap.mdi;

// -----------------------------------------------------------------------------
// BOException
// -----------------------------------------------------------------------------

/**
 * BOException.<br>
 * <br>
 * This is a wrapper object to give access to the BAPI exception meta data.
 */
public final class BOException {
	int index;
	/**
	 * The constructor does not set this. It must be assigned before getDocumentation or
	 * getRfmException, which walk up through it.
	 */
	BOExceptions parent; /* a BOException knows its BOExceptions */
	String name; /* Attributes of BAPI-Exception */
	String description;
	String releaseCreated;
	String messageClass;
	String messageNumber;
	String element;
	String[] documentation;

	/**
	 * BOException.
	 */
	BOException(final String name, final String description, final String releaseCreated,
			final String messageClass, final String messageNumber, final String element) {
		this.name = name;
		this.description = description;
		this.releaseCreated = releaseCreated;
		this.messageClass = messageClass;
		this.messageNumber = messageNumber;
		this.element = element;
	}

	/**
	 * Returns the short description of the BAPI exception.
	 * 
	 * @return the short description of the BAPI exception.
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Returns the documentation of this exception.
	 * 
	 * @return the documentation of this exception.
	 */
	public String[] getDocumentation() throws MetaDataAccessException {
		// Four hops reach the owning BOType through BOExceptions, BOMethod and BOMethods.
		// Documentation is loaded once for the whole type, not per exception.
		if (!this.parent.parent.parent.parent.documentationInitialized)
			this.parent.parent.parent.parent.initDocumentation();

		return this.documentation;
	}

	/**
	 * Returns the index of this exception in the BAPI exceptions collection.
	 * 
	 * @return the index of this exception in the BAPI exceptions collection.
	 */
	public int getIndex() {
		return this.index;
	}

	/**
	 * Returns the message class associated with this BAPI exception.
	 * 
	 * @return the message class associated with this BAPI exception.
	 */
	public String getMessageClass() {
		return this.messageClass;
	}

	/**
	 * Returns the message number associated with this BAPI exception.
	 * 
	 * @return the message number associated with this BAPI exception.
	 */
	public String getMessageNumber() {
		return this.messageNumber;
	}

	/**
	 * Returns the name of the BAPI exception.
	 * 
	 * @return the name of the BAPI exception.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Returns the release where this BAPI exception was created.
	 * 
	 * @return the release where this BAPI exception was created.
	 */
	public String getReleaseCreated() {
		return this.releaseCreated;
	}

	/**
	 * Returns the RFM exception object which implements this BAPI exception
	 * 
	 * @return the RFM exception object which implements this BAPI exception
	 */
	public RfmException getRfmException() throws MetaDataAccessException {
		// parent.parent is the owning BOMethod, which supplies the RFM name. The fifth hop goes
		// past the BOType to the object holding bof. The RFM exception is then looked up by this
		// exception's name.
		return this.parent.parent.parent.parent.parent.bof
				.getRfm(this.parent.parent.getRfmName()).getRfmException(getName());
	}

	/**
	 * Determines if the meta data of this BAPI exception are consistent.
	 * 
	 * @return <b>true</b> when meta data are consistent.
	 */
	public boolean isConsistent() {
		try {
			RfmException rfmException = getRfmException();
			// The name comparison is case-sensitive.
			if (!getName().equals(rfmException.getName()))
				return false;
			return true;
		} catch (Exception ex) {
			// Any failure counts as inconsistent, including a missing RFM or an unset parent
			// chain.
			return false;
		}
	}
}

// -------------- end of BOException -----------------------------------------
