/*
 * STAND-IN, not SAP's code: IDOCTYPE_READ_COMPLETE of the in-process SAP
 * system stand-in (see SapSystem.java and stubs/README.md). It answers from
 * the tables EDBAS (basic types), EDBAST (their texts), EDCIM (extensions),
 * IDOCSYN and CIMSYN (segments of basic types and extensions), EDISEGMENT
 * (segment definitions), EDISEGT (segment texts), EDSAPPL (fields with ISO
 * codes) and the dictionary: the definition structures' fields (DD03L) and
 * their domains' fixed values (DD07L, DD07T).
 */
package com.sap.mw.jco;

import java.util.Vector;

/**
 * Describes an IDoc type: its segments, their fields and the fields' values.
 */
final class IDocRepository {

    private static final String[] SYNTAX = {"NR", "PARSEG", "PARPNO", "PARFLG", "MUSTFL", "OCCMIN", "OCCMAX",
        "HLEVEL", "GRP_MUSTFL", "GRP_OCCMIN", "GRP_OCCMAX", "REFSEGTYP"};

    private final SapSystem system;
    private final Dictionary dictionary;

    IDocRepository(SapSystem system, Dictionary dictionary) {
        this.system = system;
        this.dictionary = dictionary;
    }

    /**
     * IDOCTYPE_READ_COMPLETE: the header, segments, fields and field values
     * of a basic type, or of a basic type with an extension; OBJECT_UNKNOWN
     * if either is unknown.
     */
    void readComplete(JCO.Function function, String language) {
        JCO.Record in = function.getImportParameterList();
        // PI_RELEASE and PI_VERSION are never read, so segments and fields are always given as
        // stored. SAP's IDOCTYPE_READ_COMPLETE describes them as of the release asked for.
        String idoctyp = in.getString("PI_IDOCTYP").toUpperCase();
        String cimtyp = in.getString("PI_CIMTYP").toUpperCase();
        String[] basicType = system.find("EDBAS", "IDOCTYP", idoctyp);
        String[] extension = system.find("EDCIM", new String[] {"CIMTYP", "IDOCTYP"}, new String[] {cimtyp, idoctyp});
        if (basicType == null || (cimtyp.length() > 0 && extension == null))
            throw new JCO.AbapException("OBJECT_UNKNOWN", idoctyp + " " + cimtyp);
        JCO.Record header = function.getExportParameterList().getStructure("PE_HEADER");
        header.setValue(idoctyp, "IDOCTYP");
        header.setValue(cimtyp, "CIMTYP");
        header.setValue(system.get("EDBAST", system.find("EDBAST", new String[] {"IDOCTYP", "LANGUA"},
                new String[] {idoctyp, language}), "DESCRP"), "DESCRP");
        header.setValue(extension == null ? system.get("EDBAS", basicType, "PRETYP")
                : system.get("EDCIM", extension, "PRETYP"), "PRETYP");
        header.setValue(system.get("EDBAS", basicType, "GENERATED"), "GENERATED");

        JCO.Record tables = function.getTableParameterList();
        Vector segments = system.select("IDOCSYN", new String[] {"IDOCTYP"}, new String[] {idoctyp});
        int basic = segments.size();
        if (extension != null)
            segments.addAll(system.select("CIMSYN", new String[] {"CIMTYP"}, new String[] {cimtyp}));
        JCO.Table segmentTable = tables.getTable("PT_SEGMENTS");
        for (int i = 0; i < segments.size(); i++) {
            String[] row = (String[]) segments.get(i);
            String syntax = i < basic ? "IDOCSYN" : "CIMSYN";
            String segtyp = system.get(syntax, row, "SEGTYP");
            String[] segment = system.find("EDISEGMENT", "SEGTYP", segtyp);
            String segdef = system.get("EDISEGMENT", segment, "SEGDEF");
            segmentTable.appendRow();
            segmentTable.setValue(segtyp, "SEGMENTTYP");
            for (int c = 0; c < SYNTAX.length; c++)
                segmentTable.setValue(system.get(syntax, row, SYNTAX[c]), SYNTAX[c]);
            segmentTable.setValue(segdef, "SEGMENTDEF");
            segmentTable.setValue(system.get("EDISEGMENT", segment, "QUALIFIER"), "QUALIFIER");
            segmentTable.setValue(system.get("EDISEGT", system.find("EDISEGT", new String[] {"SEGTYP", "LANGUA"},
                    new String[] {segtyp, language}), "DESCRP"), "DESCRP");
            segmentTable.setValue(String.valueOf(fields(tables, segtyp, segdef, language)), "SEGLEN");
        }
    }

    /**
     * Adds the fields of a segment, with the fixed values of their
     * domains, and returns the segment's length in characters.
     */
    private int fields(JCO.Record tables, String segtyp, String segdef, String language) {
        JCO.Table fields = tables.getTable("PT_FIELDS");
        JCO.Table values = tables.getTable("PT_FVALUES");
        Vector rows = system.select("DD03L", new String[] {"TABNAME"}, new String[] {segdef});
        int offset = 0;
        for (int i = 0; i < rows.size(); i++) {
            String fieldname = system.get("DD03L", (String[]) rows.get(i), "FIELDNAME");
            JCO.Record dfies = dictionary.field(segdef, fieldname, 1, language);
            int length = Integer.parseInt(dfies.getString("OUTPUTLEN"));
            String domname = dfies.getString("DOMNAME");
            fields.appendRow();
            fields.setValue(segtyp, "SEGMENTTYP");
            fields.setValue(fieldname, "FIELDNAME");
            fields.setValue(dfies.getString("FIELDTEXT"), "DESCRP");
            fields.setValue(dfies.getString("LENG"), "INTLEN");
            fields.setValue(String.valueOf(length), "EXTLEN");
            fields.setValue(String.valueOf(i + 1), "FIELD_POS");
            fields.setValue(String.valueOf(offset + 1), "BYTE_FIRST");
            fields.setValue(String.valueOf(offset + length), "BYTE_LAST");
            fields.setValue(dfies.getString("ROLLNAME"), "ROLLNAME");
            fields.setValue(domname, "DOMNAME");
            fields.setValue(dfies.getString("DATATYPE"), "DATATYPE");
            fields.setValue(system.get("EDSAPPL", system.find("EDSAPPL", new String[] {"SEGTYP", "FIELDNAME"},
                    new String[] {segtyp, fieldname}), "ISOCODE"), "ISOCODE");
            fields.setValue(system.get("DD01L", system.find("DD01L", "DOMNAME", domname), "ENTITYTAB"), "VALUETAB");
            offset += length;
            Vector fixed = system.select("DD07L", new String[] {"DOMNAME"}, new String[] {domname});
            for (int v = 0; v < fixed.size(); v++) {
                String[] value = (String[]) fixed.get(v);
                values.appendRow();
                values.setValue(segtyp, "SEGMENTTYP");
                values.setValue(fieldname, "FIELDNAME");
                values.setValue(system.get("DD07L", value, "DOMVALUE_L"), "FLDVALUE_L");
                values.setValue(system.get("DD07L", value, "DOMVALUE_H"), "FLDVALUE_H");
                values.setValue(system.get("DD07T", system.find("DD07T", new String[] {"DOMNAME", "DDLANGUAGE",
                    "VALPOS"}, new String[] {domname, language, system.get("DD07L", value, "VALPOS")}), "DDTEXT"),
                    "DESCRP");
            }
        }
        return offset;
    }
}
