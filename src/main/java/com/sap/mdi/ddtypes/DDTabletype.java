package com.sap.mdi.ddtypes;

import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

/**
*
* Represents an ABAP DDIC tabletype.
*/
public class DDTabletype extends DDUserDefType {

     private String linetypeName = " ";
     private String rowkind = " ";
     private int typelen = 0;
     private String mac = " ";
     private String f4available = " ";
     private String description = null;

/**
*
* constructs a DDTabletype
* @param factory the DDFactory that was used to create this DDTabletype
* @param dfies the DFIES structure for this tabletype
* @param x030l the corresponding X030L structure for this tabletype
*/
public DDTabletype(DDFactory factory, JCO.Record dfies, JCO.Record x030l) {
    super(factory, x030l);

    setName(dfies.getString("TABNAME"));

    // BUFSTATE holds the row kind letter. R builds a reference child now, an empty value builds a
    // built-in child, and any other value stores ROLLNAME for lazy lookup.
    rowkind = x030l.getString("BUFSTATE");

    if ( 0 == rowkind.compareToIgnoreCase("R") ) {
        linetypeName = x030l.getString("REFNAME");
        DDReferenceType reftype = new DDReferenceType(factory, dfies, linetypeName);
        setChild(reftype);
        reftype.setParent(this);

    } else if (0 == rowkind.length()) {
        DDBuiltInType builtin = new DDBuiltInType(dfies);
        setChild(builtin);
        builtin.setParent(this);

    } else {
        // typelen, mac and f4available are set only in this branch. For reference and built-in
        // line types, getTypelen gives 0 and the help checks give false.
        linetypeName = dfies.getString("ROLLNAME");
        setChildName(linetypeName);
        typelen = x030l.getInt("TABLEN");
        mac = dfies.getString("MAC");
        f4available = dfies.getString("F4AVAILABL");
    }
}

/**
* get the kind of the line type of this DDTableType
* @return the kind of the line type of this DDTableType
*/
public String getLinetype() {
    // Unlike DDField, the fallback name here is "DDBuiltInType", and an empty rowkind ends up
    // there.
    if (0 == rowkind.compareToIgnoreCase("S")) return "Structure";
    if (0 == rowkind.compareToIgnoreCase("L")) return "Tabletype";
    if (0 == rowkind.compareToIgnoreCase("E")) return "DDDataelement";
    if (0 == rowkind.compareToIgnoreCase("R")) return "ReferenceType";
    return "DDBuiltInType";
}

/**
* checks if this DDTableType is a reference type
* @return true if this DDTableTupe is a reference, false otherwise
*/
public boolean hasReference() {
    if (0 == rowkind.compareToIgnoreCase("R")) return true;
    return false;
}

/**
* get the name of the line type of this DDTableType
* @return the name of the line type of this DDTableType
*/
public String getLinetypeName() {
    return linetypeName;
}

/**
* get the length of this DDTableType
* @return the length of this DDTableType
*/
public int getTypelen(){
    return typelen;
}

/**
* checks if a search help is available
* @return true if a search help is available, false otherwise
*/
public boolean hasSearchhelp() {
    return (true == mac.equalsIgnoreCase("X") ? true : false);
}

/**
* checks if a F4 help is available
* @return true if F4 help is available, false otherwise
*/
public boolean hasF4() {
    return (true == f4available.equalsIgnoreCase("X") ? true : false);
}

/**
* get the short description for this DDTableType
* @return the short description for this DDTableType
*/
public String getDescription() {

    // The description is cached only after a successful MDI_TTYP_INFO_GET call. On an exception, "
    // " is returned and the field stays null, so the next call retries.
    if (description != null) {
        return description;
    }

    try {
        IRepository repos = getFactory().getRepository();
        IFunctionTemplate functiontemplate = repos.getFunctionTemplate("MDI_TTYP_INFO_GET");
        JCO.Function function = functiontemplate.getFunction();

        function.getImportParameterList().setValue(getName(), "TTYP_NAME");

        JCO.Structure getState = function.getImportParameterList().getStructure("GET_STATE");
        // GET_STATE asks for TTYP in state A and leaves TTHD and TTKF blank. WITHTEXT "X" requests
        // the text in the client's language.
        getState.setValue("A", "TTYP");
        getState.setValue(" ", "TTHD");
        getState.setValue(" ", "TTKF");

        function.getImportParameterList().setValue(getFactory().getClient().getLanguage(), "LANGU");
        function.getImportParameterList().setValue("X", "WITHTEXT");

        getFactory().getClient().execute(function);

        JCO.ParameterList exportParams = function.getExportParameterList();
        JCO.Record dd40vWa = exportParams.getStructure("DD40V_WA_A");
        description = dd40vWa.getString("DDTEXT");

    } catch (Exception ex) {
        return " ";
    }

    return description;

}

}
