package com.sap.mdi;

/**
 * Remote function module of a connected system.
 */

public final class Rfm {

    /**
     * The owning collection; its bof serves every lazy load and documentation lookup, so it must
     * be set before any of them runs.
     */
    Rfms parent;
    String name;
    String groupName;
    String application;
    String description;
    
    /**
     * Name of the development class.
     */
    String devclass;
    
    /**
     * Name of the application component.
     */
    String componentId;

    /**
     * Indicator for the released field.
     */
    int released;
    
    /**
     * Set by the first constructor; with the other constructors they stay null until init() hands
     * this module to the factory's initRfm.
     */
    RfmExceptions exceptions;
    RfmParameters params;

    /**
     * initialized guards parameters and exceptions, while descriptionInitialized guards the
     * name-level details; each constructor sets exactly one of them.
     */
    boolean initialized = false;
    boolean descriptionInitialized = false;

    /**
     * Parameters and exceptions are known here, so only they count as loaded; both get a
     * back-reference to this module and must not be null.
     */
    Rfm(String name, RfmParameters params, RfmExceptions exceptions) {
        this.name = name;
        this.params = params;
        this.params.parent = this;
        this.exceptions = exceptions;
        this.exceptions.parent = this;
        initialized = true;
    }

    /**
     * Description-only form: devclass and componentId stay null and released stays 0.
     */
    Rfm(String name, String groupName, String application,
      String description) {
        this.name = name;
        this.groupName = groupName;
        this.application = application;
        this.description = description;
        descriptionInitialized = true;
    }

    /**
     * released stays 0 in this form.
     */
    Rfm(String name, String groupName, String application, String description,
      String devclass, String componentId) {
        this.name = name;
        this.groupName = groupName;
        this.application = application;
        this.description = description;
        this.devclass = devclass;
        this.componentId = componentId;
        descriptionInitialized = true;
    }

    Rfm(String name, String groupName, String application, String description,
     String devclass, String componentId, int released) {
        this.name = name;
        this.groupName = groupName;
        this.application = application;
        this.description = description;
        this.devclass = devclass;
        this.componentId = componentId;
        this.released = released;
        descriptionInitialized = true;
    }

    /**
     * Gets the name of the remote function module.
     *
     * @return The name of the remote function module.
     */

    public String getName() {
        return name;
    }

    /**
     * Gets the group name of the remote function module.
     * 
     * @return The group name of the remote function module.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */

    public String getGroupName() throws MetaDataAccessException {
        // The description getters all load lazily through initDescription while
        // descriptionInitialized is false.
        if (!descriptionInitialized) {
            initDescription();
        }
        return groupName;
    }

    /**
     * Gets the application of the remote function module.
     * 
     * @return The application of the remote function module.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */

    public String getApplication() throws MetaDataAccessException {
        if (!descriptionInitialized) {
            initDescription();
        }
        return application;
    }

    /**
     * Gets the description of the remote function module.
     * 
     * @return The description of the remote function module.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */

    public String getDescription() throws MetaDataAccessException {
        if (!descriptionInitialized) {
            initDescription();
        }
        return description;
    }

    /**
     * Gets the name of the development class of the remote function module.
     * 
     * @return The name of the development class of the remote function module.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */
    public String getDevclass() throws MetaDataAccessException {
        if (!descriptionInitialized) {
            initDescription();
        }
        return devclass;
        }

    /**
     * Gets the name of the application component of the remote function module.
     * 
     * @return The name of the application component.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */

    public String getComponentId() throws MetaDataAccessException {
        if (!descriptionInitialized) {
            initDescription();
        }
        return componentId;
    }

    /**
     * Gets the released field of the remote function module.
     * 
     * @return The released field of the remote function module.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */
    public int getReleased() throws MetaDataAccessException {
        if (!descriptionInitialized) {
            initDescription();
        }
        return released;
    }

    
    /**
     * Gets the documentation of the remote function module in the user's
     * logon language.
     * 
     * @return The explicit documentation, or <code>null</code> if there is
     *         no documentation for the remote function module.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */

    public Documentation getDocumentation() throws MetaDataAccessException {
        // Both overloads use the same documentation id; this one takes the language from the
        // user's logon.
        String id = "FU";
        String language = parent.bof.getUserLogonLanguage();
        Documentation documentation =
          parent.bof.getDocumentation(id, name, language);
        return documentation;
    }

    /**
     * Gets the documentation of the remote function module in the given
     * language.
     * 
     *@param language
     *            The language of the desired documentation.
     * @return The explicit documentation, or <code>null</code> if there is
     *         no documentation for the remote function module.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */

    public Documentation getDocumentation(String language)
      throws MetaDataAccessException {
        String id = "FU";
        Documentation documentation =
          parent.bof.getDocumentation(id, name, language);
        return documentation;
    }

    /**
     * Gets the specified exception.
     * 
     * @param name
     *            The name of the exception.
     * @return The exception.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */

    public RfmException getRfmException(String name)
      throws MetaDataAccessException {
        // RfmExceptions upper-cases the name before the lookup.
        return getRfmExceptions().getRfmException(name);
    }

    /**
     * Gets the collection of exceptions.
     * 
     * @return The exceptions.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */

    public RfmExceptions getRfmExceptions() throws MetaDataAccessException {
        // Parameters and exceptions share one lazy load; whichever getter runs first triggers
        // init().
        if (!initialized) {
            init();
        }
        return exceptions;
    }

    /**
     * Gets the specified parameter.
     * 
     * @param name
     *            The name of the parameter.
     * @return The parameter.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */

    public RfmParameter getRfmParameter(String name)
      throws MetaDataAccessException {
        return getRfmParameters().getRfmParameter(name);
    }

    /**
     * Gets the collection of parameters.
     * 
     * @return The parameters.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */

    public RfmParameters getRfmParameters() throws MetaDataAccessException {
        if (!initialized) {
            init();
        }
        return params;
    }

    /**
     * @undocumented
     */

    void init() throws MetaDataAccessException {
        // Called while initialized is false; the factory's initRfm receives this module to fill.
        parent.bof.initRfm(this);
    }

    /**
     * @undocumented
     */

    void initDescription() throws MetaDataAccessException {
        // Searches the factory's module list by this name with an empty second criterion and takes
        // the first hit.
        parent.bof.getRfms().search(name, "").getRfm(0);
    }

    /**
     * Checks whether the remote function module and its parameters are
     * consistent.
     * 
     * @return <code>true</code> if consistent, <code>false</code> otherwise.
     * @exception MetaDataAccessException
     *                Communication error of the metadata layer.
     */

    public boolean isConsistent() throws MetaDataAccessException {
        // init() runs outside the try block, so its MetaDataAccessException propagates; any later
        // exception counts as inconsistent.
        if (!initialized) {
            init();
        }
        try {
            int count = getRfmParameters().getSize();
            for (int i = 0; i < count; i++) {
                // An empty parameter list is consistent; the first inconsistent parameter ends the
                // loop with false.
                RfmParameter rfmParameter = getRfmParameters().
                  getRfmParameter(i);
                if (!rfmParameter.isConsistent()) {
                    return false;
                }
            }
            return true;
        }
        catch (Exception ex) {
            return false;
        }
    }

}
