package com.sap.mdi.ddtypes;

import com.sap.mw.jco.JCO;

/**
 * Representation of an ABAP database structure.
 * @see DDFactory#getDDObject
 */
public class DDDatabaseStructure extends DDStructure {
    private String refname = " "; /* Name of the structure or table included */
    private String bufstate = " "; /* Identifier for buffering permission */
    private int bufparm = 0; /* Not used */
    private String logging = " "; /* 'X' if change logs are written */
    private String bufkind = " "; /* Buffer type */

    public DDDatabaseStructure(
            DDFactory factory,
            JCO.Record x030l,
            String tabclass, JCO.Table dfiestab) {

        // The superclass reads the fields from dfiestab before the table-specific x030l values
        // below are read.
        super(factory, x030l, tabclass, dfiestab);

        final byte loggingFlagMask = 1; /* Bitmask for the logging flag */

        refname = x030l.getString("REFNAME");
        bufstate = x030l.getString("BUFSTATE");

        // BUFSTATE is compared ignoring case: P gives partial, G generic, R complete. Any other
        // value leaves bufkind at " ".
        if (0 == bufstate.compareToIgnoreCase("P"))
            bufkind = "partial";
        else if (0 == bufstate.compareToIgnoreCase("G"))
            bufkind = "generic";
        else if (0 == bufstate.compareToIgnoreCase("R"))
            bufkind = "complete";

        // Only bit 0 of FLAGBYTE is tested. FLAGBYTE 3 sets logging; FLAGBYTE 2 does not.
        int flagbyte = x030l.getInt("FLAGBYTE");
        if ((flagbyte & loggingFlagMask) != 0)         /* System byte */
            logging = "X";

    }

    /**
     * Returns the name of the table with the same structure,
     * if the ABAP Dictionary structure is included in the dictionary.
     */
    public String getRefname() {
        return refname;
    }

   /**
     * Returns true, if change logs are written
     */
    public boolean isLogged() {
        // "x" counts as well as "X". The default " " yields false.
        return (0 == logging.compareToIgnoreCase("X"));
    }

   /**
     * Returns an identifier for buffering permission: R,P,G,""
     */
    public String getBufstate() {
        return bufstate;
    }

    /**
     * Returns true, if this datebase table may be buffered.
     * <p>
     * This method returns true if the table may be buffered, i.e. if
     * the buffering state is not empty.
     */
    public boolean isBufferingAllowed() {
        // Only an empty string means no buffering. Any other value, including " ", returns true.
        if(bufstate.equalsIgnoreCase("") == false)
            return true;
        else
            return false;
    }

}
