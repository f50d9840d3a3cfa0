package com.sap.mdi.ddtypes;

import com.sap.mdi.Documentation;
import com.sap.mdi.MetaDataAccessException;
import com.sap.mw.jco.JCO;

/**
 * Representation of an ABAP Data Element.
 * @see DDFactory#getDDObject
 * */
public class DDDataelement extends DDUserDefType {

    /**
     * Kept so the getDocumentation methods can reach factory.bof.
     */
    DDFactory factory;
    private String datatype = " ";     /* Data type */
    private String domname = " ";      /* Name of the underlying domain */
    private String memoryid = " ";     /* Set/get parameter */
    private String logflag = " ";      /* Logging permitted */
    private int headlen = 0;           /* Length of column header */
    private int scrlen[] = new int[3]; /* Screen field lengths */
    private String reptext = " ";      /* Heading for ALV list */
    private String fieldtext = " ";    /* Text for field label */
    private String scrtext[] = new String[3];    /* Screen labels */
    private int outputlen = 0;         /* Length of text in output */
    private String lowercase = " ";    /* Lowercase letters allowed */
    private String sign = " ";         /* Signed */
    private String convexit = " ";     /* Conversion within input/output */
    private String valexi = " ";       /* With input help without value. */
    private String mac = " ";           /* With search help attachment */
    private String f4available = " "; /* With input help (value table) */

    /**
     * Builds a data element with exactly one child: a DDReferenceType for REF, otherwise a
     * DDBuiltInType.
     */
    public DDDataelement(
            DDFactory factory,
            JCO.Record x030l,
            JCO.Record dfies)   {

        super(factory, x030l);

        this.factory = factory;
		
        String tabname = dfies.getString("TABNAME");
        String rollname = dfies.getString("ROLLNAME");

        // The names are compared ignoring case. If they match, TABNAME is used, otherwise
        // ROLLNAME.
        if(tabname.equalsIgnoreCase(rollname))
            setName(tabname);
        else
            setName(rollname);

        datatype = dfies.getString("DATATYPE");
        // REF is matched ignoring case, the same test hasReference uses. For REF the domain and
        // input-help fields below are not read. They stay at " " or 0, so isLogflagSet,
        // hasSearchhelp, hasF4 and the like return false.
        if (datatype.equalsIgnoreCase("REF")) {
            DDReferenceType reftype = new DDReferenceType(
                    factory, dfies, dfies.getString("DOMNAME"));
            setChild(reftype);
            // Sets the back link after attaching the child, so the child and the parent refer to
            // each other.
            reftype.setParent(this);
        } else {
            DDBuiltInType builtin = new DDBuiltInType(dfies);
            setChild(builtin);
            builtin.setParent(this);
            domname = dfies.getString("DOMNAME");
            outputlen = dfies.getInt("OUTPUTLEN");
            memoryid = dfies.getString("MEMORYID");
            logflag = dfies.getString("LOGFLAG");
            lowercase = dfies.getString("LOWERCASE");
            sign = dfies.getString("SIGN");
            convexit = dfies.getString("CONVEXIT");
            valexi = dfies.getString("VALEXI");
            mac = dfies.getString("MAC");
            f4available = dfies.getString("F4AVAILABL");
        }

        // Read for both REF and non-REF elements. Index 0, 1 and 2 hold the short, medium and long
        // variants, matching SCRTEXT_S, _M and _L.
        scrlen[0] = dfies.getInt("SCRLEN1");
        scrlen[1] = dfies.getInt("SCRLEN2");
        scrlen[2] = dfies.getInt("SCRLEN3");
        headlen = dfies.getInt("HEADLEN");
        scrtext[0] = dfies.getString("SCRTEXT_S");
        scrtext[1] = dfies.getString("SCRTEXT_M");
        scrtext[2] = dfies.getString("SCRTEXT_L");
        reptext = dfies.getString("REPTEXT");
        fieldtext = dfies.getString("FIELDTEXT");
    }

    /**
     * Returns the name of the underlying domain.
     * @return      The name of the underlying domain
     */
    public String getDomname() {
        return domname;
    }

    /**
     * Returns the parameter identifier.
     */
    public String getMemoryId() {
        return memoryid;
    }


    /**
     * Checks whether logging is set.
     * @return      True, if the logging indication is set; false otherwise
     */
    public boolean isLogflagSet() {
        return (0 == logflag.compareToIgnoreCase("X"));
    }

    /**
     * Returns the field label length.
     * @return      The field label length
     */
    public int getHeadlen() {
        return headlen;
    }

    /**
     * Returns the different screen field lengths.
     * @return      An array of the lengths
     */
    public int[] getFieldtextlengths() {
        // Returns the internal array itself, so changes made by the caller alter this object.
        return scrlen;
    }

    /**
     * Returns the heading for ALV list.
     * @return      The heading for alv list
     */
    public String getReptext() {
        return reptext;
    }

    /**
     * Returns the different screen labels.
     * @return      An array of the labels
     */
    public String [] getFieldtexts() {
        // Returns the internal array itself, with the same order as getFieldtextlengths.
        return scrtext;
    }

    /**
     * Returns the length of text in output.
     * @return      The length of text in output
     */
    public int getOutputlen() {
        return outputlen;
    }

    /**
     * Checks whether lowercases are allowed.
     * @return      True, if lowercases are allowed; false otherwise
     */
    public boolean isLowercaseSet() {
        return (0 == lowercase.compareToIgnoreCase("X"));
    }

    /**
     * Checks whether it is a signed data element.
     * @return      True, if it is a signed data element; false otherwise
     */
    public boolean isSignSet() {
        return (0 == sign.compareToIgnoreCase("X"));
    }

    /**
     * Returns the input/output conversion.
     * @return      The input/output conversion
     */
    public String getConvexit() {
        return convexit;
    }

    /**
     * Checks whether values can be entered without input help.
     * @return     True, if no input help is possible; false otherwise
     */
    public boolean isValexiSet() {
        return (0 == valexi.compareToIgnoreCase("X"));
    }

    /**
     * Checks whether this is a reference type.
     * @return      True, if this is a reference type; false otherwise
     */
    public boolean hasReference() {
        // Tests the DATATYPE read in the constructor, ignoring case.
        if (0 == datatype.compareToIgnoreCase("REF"))
            return true;
        return false;
    }

    public boolean hasSearchhelp() {
        // True only for "X" in any case. It is always false for REF data elements.
        return mac.equalsIgnoreCase("X");
    }

    /**
     * Returns true, if an input help is available.
     */
    public boolean hasF4() {
        // True only for "X" in any case. It is always false for REF data elements.
        return f4available.equalsIgnoreCase("X");
    }

    /**
     * Returns the description, field text only (FIELDTEXT).
     */
    public String getDescription() {
        return fieldtext;
    }

    /**
     * Returns the documentation of this data element in the user's
     * logon language.
     * @return the documentation of this data element.
     * @throws MetaDataAccessException if the documentation cannot be read.
     */
    public Documentation getDocumentation() throws MetaDataAccessException {
        // Same document id as the overload below; keep the two in step.
        final String id="DE";
        // The language is the logon language of the ObjectFactory's user, fetched on every call.
        final String language=factory.bof.getUserLogonLanguage();
		Documentation doc=factory.bof.getDocumentation(id,getName(),language);
		return doc;
    }

    /**
     * Returns the documentation of this data element in the given language.
     * @param language the documentation language
     * @return the documentation of this data element.
     * @throws MetaDataAccessException if the documentation cannot be read.
     */
    public Documentation getDocumentation(String language)
    throws MetaDataAccessException {
        final String id="DE";
    	Documentation doc=factory.bof.getDocumentation(id,getName(),language);
		return doc;
    }

}
