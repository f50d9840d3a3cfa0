package com.sap.mdi;

/**
 * BOMethod.<br>
 * <br>
 * This is a wrapper object to give access to the BAPI method meta data.
 */
public final class BOMethod {
	/**
	 * Not set by the constructor; the caller assigns it, as it does parent.
	 */
	int index;
	BOMethods parent; /* a BOMethod knows its BOMethods */
	BOExceptions boExceptions; /* a BOMethod knows its BOExceptions */
	BOParameters boParameters; /* a BOMethod knows its BOParameters */
	String name; /* Attributes of BAPI-Method */
	String description;
	String rfmName;
	boolean isClassMethod;
	boolean isFactoryMethod;
	boolean isReleased;
	String releaseCreated;
	String releaseObsolete;
	boolean usesDialog;
	String[] documentation;
	boolean asyncInitialized;
	String asyncMessageType;
	String asyncIDocType;

	/**
	 * BOMethod.
	 */
	BOMethod(final String name, final String description, final String rfmName,
			final boolean isClassMethod) {
		// Both child collections are linked back to this method here so their members can walk up.
		// parent and index are left for the caller.
		this.name = name;
		this.description = description;
		this.rfmName = rfmName;
		this.isClassMethod = isClassMethod;
		this.boParameters = new BOParameters();
		this.boParameters.parent = this;
		this.boExceptions = new BOExceptions();
		this.boExceptions.parent = this;
	}

	/**
	 * Returns the ALE/eCPIC IDOC-Type that is using by asynchronous processing.
	 * 
	 * @return the ALE/eCPIC IDOC-Type that is using by asynchronous processing.
	 */
	public String getAsyncIDocType() throws MetaDataAccessException {
		// Both async getters share the asyncInitialized flag. initAsync runs on every call while
		// the flag is still false.
		if (!this.asyncInitialized)
			initAsync();
		return this.asyncIDocType;
	}

	/**
	 * Returns the ALE/eCPIC message type that is using by asynchronous
	 * processing.
	 * 
	 * @return the ALE/eCPIC message type that is using by asynchronous
	 *         processing.
	 */
	public String getAsyncMessageType() throws MetaDataAccessException {
		if (!this.asyncInitialized)
			initAsync();
		return this.asyncMessageType;
	}

	/**
	 * Returns the BAPI exception collection.
	 * 
	 * @return the BAPI exception collection.
	 */
	public BOExceptions getBOExceptions() throws MetaDataAccessException {
		// parent.parent is the owning BOType. Its init must have run before this collection is
		// read, and the check triggers it on first access.
		if (!this.parent.parent.initialized)
			this.parent.parent.init();

		return this.boExceptions;
	}

	/**
	 * Returns the BAPI parameter collection.
	 * 
	 * @return the BAPI parameter collection.
	 */
	public BOParameters getBOParameters() throws MetaDataAccessException {
		if (!this.parent.parent.initialized)
			this.parent.parent.init();

		return this.boParameters;
	}

	/**
	 * Returns the short description of the BAPI object method.
	 * 
	 * @return the short description of the BAPI object method.
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Returns the documentation of this BAPI method.
	 * 
	 * @return the documentation of this BAPI method.
	 */
	public String[] getDocumentation() throws MetaDataAccessException {
		if (!this.parent.parent.documentationInitialized)
			this.parent.parent.initDocumentation();

		return this.documentation;
	}

	/**
	 * Returns the index of this BAPI object method in the BOMethods collection.
	 * 
	 * @return the index of this BAPI object method in the BOMethods collection.
	 */
	public int getIndex() {
		return this.index;
	}

	/**
	 * Returns the name of the BAPI object method.
	 * 
	 * @return the name of the BAPI object method.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Returns the release where this BAPI object method was created.
	 * 
	 * @return the release where this BAPI object method was created.
	 */
	public String getReleaseCreated() throws MetaDataAccessException {
		if (!this.parent.parent.initialized)
			this.parent.parent.init();

		return this.releaseCreated;
	}

	/**
	 * Returns the release where this BAPI object method is flagged as obsolete
	 * or an empty string if the method is not obsolete.
	 * 
	 * @return the release where this BAPI object method was marked as obsolete.
	 */
	public String getReleaseObsolete() throws MetaDataAccessException {
		if (!this.parent.parent.initialized)
			this.parent.parent.init();

		return this.releaseObsolete;
	}

	/**
	 * Returns the Rfm object which implements the BAPI method.
	 * 
	 * @return the Rfm object which implements the BAPI method.
	 */
	public com.sap.mdi.Rfm getRfm() throws MetaDataAccessException {
		// Three hops reach the object holding bof: BOMethods, BOType, then its parent.
		return this.parent.parent.parent.bof.getRfm(getRfmName());
	}

	/**
	 * Returns the name of the RFM that implements the BAPI object method.
	 * 
	 * @return the name of the RFM that implements the BAPI object method.
	 */

	public String getRfmName() {
		return this.rfmName;
	}

	/**
	 * Initializes the async call details.
	 */

	void initAsync() throws MetaDataAccessException {
        this.parent.parent.parent.bof.initAsyncBOMethod(this);
    }

	/**
	 * Determines if this BAPI method is created as a class or as an instance
	 * method.
	 * 
	 * @return <b>true</b> when this BAPI method has been marked as a class
	 *         method.
	 */
	public boolean isClassMethod() {
		// Unlike isFactoryMethod, this does not trigger the type's init. The value comes from the
		// constructor.
		return this.isClassMethod;
	}

	/**
	 * Determines whether a BAPI is implemented asynchronous, i.e. whether an
	 * asynchronous message type is set.
	 * 
	 * @return <b>true</b> when this BAPI supports asynchronous calls.
	 */
	public boolean isAsynchronousCallSupported() throws MetaDataAccessException {
        // An empty message type means no async support. This may trigger initAsync, and a null
        // message type throws a NullPointerException.
        return !this.getAsyncMessageType().equals("");
    }

	/**
	 * Determines if the meta data of the BOMethod are consistent.
	 * 
	 * @return <b>true</b> when the meta data of the BOMethod are consistent.
	 */
	public boolean isConsistent() {
		try {
			// Each declared flag is compared with what the factory derives for this method. A
			// mismatch in any one of them makes the method inconsistent.
			if (!(isClassMethod() == isReallyClassMethod()))
				return false;
			if (!(isInstanceMethod() == isReallyInstanceMethod()))
				return false;
			if (!(isFactoryMethod() == isReallyFactoryMethod()))
				return false;

			BOParameter boParameter;

			// getBOParameters is called on every pass, but the type's init runs only while its
			// initialized flag is false.
			for (int i = 0; i < getBOParameters().getSize(); i++) {
				boParameter = getBOParameters().getBOParameter(i);
				if (!boParameter.isConsistent())
					return false;
			}

			BOException boException;

			for (int i = 0; i < getBOExceptions().getSize(); i++) {
				boException = getBOExceptions().getBOException(i);
				if (!boException.isConsistent())
					return false;
			}

			return true;
		} catch (Exception ex) {
			// Any failure during the checks counts as inconsistent, including a failed init or an
			// RFM lookup.
			return false;
		}
	}

	/**
	 * Determines if the BAPI method is a factory method to create a new instance
	 * of this object type.
	 * 
	 * @return <b>true</b> when this method is a factory method.
	 */
	public boolean isFactoryMethod() throws MetaDataAccessException {
		if (!this.parent.parent.initialized)
			this.parent.parent.init();

		return this.isFactoryMethod;
	}

	/**
	 * Determines if this BAPI method is created as an instance method.
	 * 
	 * @return <b>true</b> when this BAPI method has NOT been marked as a class
	 *         method.
	 */
	public boolean isInstanceMethod() {
		// This is always the opposite of the class flag, so the declared flags cannot both be
		// true. The isReally checks are independent and may both be true.
		return !this.isClassMethod;
	}

	/**
	 * Determines if this BAPI method is marked as obsolete.
	 * 
	 * @return <b>true</b> when this BAPI method is marked as obsolete.
	 */
	public boolean isObsolete() throws MetaDataAccessException {
		// An empty release string means not obsolete. This triggers the type's init through
		// getReleaseObsolete.
		return !getReleaseObsolete().equals("");
	}

	/**
	 * Determines if this BAPI method really supports class call methodology in
	 * the implementing function module.
	 * 
	 * @return <b>true</b> when this BAPI method really is a class method.
	 */
	public boolean isReallyClassMethod() throws MetaDataAccessException {
		return this.parent.parent.parent.bof.isClassMethod(this);
	}

	/**
	 * Determines if this BAPI method really is a factory method.
	 * 
	 * @return <b>true</b> when this BAPI method really is a factory method.
	 */
	public boolean isReallyFactoryMethod() throws MetaDataAccessException {
		return this.parent.parent.parent.bof.isFactoryMethod(this);
	}

	/**
	 * Determines if this BAPI method really supports instance call methodology
	 * in the implementing function module.
	 * 
	 * @return <b>true</b> when this BAPI method really is an instance method.
	 */
	public boolean isReallyInstanceMethod() throws MetaDataAccessException {
		return this.parent.parent.parent.bof.isInstanceMethod(this);
	}

	/**
	 * Determines if this BAPI method is marked as released.
	 * 
	 * @return <b>true</b> when this BAPI method is marked as released.
	 */
	public boolean isReleased() throws MetaDataAccessException {
		if (!this.parent.parent.initialized)
			this.parent.parent.init();

		return this.isReleased;
	}

	/**
	 * Determines if the BAPI method uses a dialog.
	 * 
	 * @return <b>true</b> when the BAPI method uses a dialog.
	 */
	public boolean isUsingDialog() throws MetaDataAccessException {
		if (!this.parent.parent.initialized)
			this.parent.parent.init();

		return this.usesDialog;
	}

	/**
	 * Determines if the BAPI method raises any exceptions.
	 * 
	 * @return <b>true</b> when the BAPI method raises at least one exception.
	 */
	public boolean isUsingExceptions() throws MetaDataAccessException {
		// Triggers the type's init through getBOExceptions. An empty collection means no
		// exceptions.
		return getBOExceptions().getSize() > 0;
	}
}

// -------------- end of BOMethod --------------------------------------------
