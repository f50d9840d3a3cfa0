/*
 * Tests the remote function modules an ObjectFactory reads from the demo system: searching by name
 * mask or function group, checking names, reading parameters with their kind, type and default,
 * reading exceptions and documentation with its links, and asking which features a system
 * supports. connect makes a new factory before each test. Two tests build systems of their own
 * through TestSystems.of, one where a function module is missing and one that lacks a table the
 * factory reads.
 */
package com.sap.mdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.mdi.ddtypes.DDDataelement;
import com.sap.mw.jco.JCO;

import org.junit.Before;
import org.junit.Test;

public class RfmTest {

    private ObjectFactory bof;

    @Before
    public void connect() {
        bof = new ObjectFactory(TestSystems.demo());
    }

    @Test
    public void searchByNameMaskAndByGroup() throws Exception {
        // search takes a name mask with * and a function group; an empty argument leaves that
        // criterion out.
        Rfms flights = bof.getRfms().search("BAPI_FLIGHT*", "");
        assertEquals(2, flights.getSize());
        Rfm list = flights.getRfm("BAPI_FLIGHT_GETLIST");
        assertEquals("BC_FLIGHT", list.getGroupName());
        assertEquals("Find list of flights", list.getDescription());
        assertEquals("SAPBC_BAPI", list.getDevclass());
        assertEquals("HLA0009601", list.getComponentId());
        assertEquals(1, list.getReleased());
        Rfms notes = bof.getRfms().search("", "SCUSTOM_NOTES");
        // The group SCUSTOM_NOTES yields a single module, and the assertion text states that only
        // the remote-enabled one is returned.
        assertEquals("only the remote-enabled one", 1, notes.getSize());
        assertEquals(0, bof.getRfms().search("Z*", "").getSize());
    }

    @Test
    public void rfmsAreFoundByNameWithTheirDescription() throws Exception {
        // exists accepts a name in lower case.
        assertTrue(bof.getRfms().exists("bapi_flcust_getlist"));
        assertFalse(bof.getRfms().exists("SCUSTOM_NOTE_READ"));
        // getRfm gives null for an unknown name rather than throwing.
        assertNull(bof.getRfm("Z_UNKNOWN"));
        // getReleased is an int: 1 for BAPI_FLIGHT_GETLIST, 0 for this module.
        assertEquals(0, bof.getRfm("BAPI_FLCUST_GETLIST").getReleased());
        assertEquals("Find list of flight customers", bof.getRfm("BAPI_FLCUST_GETLIST").getDescription());
    }

    @Test
    public void parametersOfEachKindWithTheirDefaults() throws Exception {
        RfmParameters params = bof.getRfm("SCUSTOM_NOTE_UPDATE").getRfmParameters();
        assertEquals(6, params.getSize());
        RfmParameter customer = params.getRfmParameter("CUSTOMERID");
        assertTrue(customer.isScalar() && customer.isMandatory() && customer.isBasedOnDictionaryReference());
        assertEquals("SCUSTOM", customer.getStructureName());
        assertEquals("ID", customer.getScalarFieldName());
        assertEquals("N", customer.getScalarDataTypeABAP());
        assertEquals(16, customer.getInternalLength());
        assertEquals(8, customer.getInternalLengthUc(1));
        // A parameter without a default gives null here, while the next two give their default
        // values.
        assertNull(customer.getScalarDefaultValue());
        assertEquals("E", params.getRfmParameter("LANGUAGE").getScalarDefaultValue());
        assertEquals("DEMO_USER", params.getRfmParameter("CHANGED_BY").getScalarDefaultValue());
        // The definition keeps the quotes of the literal 'B', and the value has them stripped.
        assertEquals("'B'", params.getRfmParameter("CUSTTYPE").getScalarDefaultDefinition());
        assertEquals("B", params.getRfmParameter("CUSTTYPE").getScalarDefaultValue());
        RfmParameter notes = params.getRfmParameter("NOTES");
        // A changing parameter counts as both import and export.
        assertTrue(notes.isChanging() && notes.isImport() && notes.isExport() && notes.isTabletype());
        assertFalse(notes.isScalar() || notes.isStructure());
        RfmParameter returnCode = params.getRfmParameter("RETURN_CODE");
        assertTrue(returnCode.isExport() && !returnCode.isImport() && !returnCode.isBasedOnDictionaryReference());
        assertEquals("I", returnCode.getScalarDataTypeABAP());
        // Import parameters number three more than mandatory ones.
        assertEquals(3, params.getImportParameters().getSize() - params.getMandatoryParameters().getSize());

        RfmParameters create = bof.getRfm("BAPI_FLBOOKING_CREATEFROMDATA").getRfmParameters();
        assertTrue(create.getRfmParameter("BOOKING_DATA").isStructure());
        // TEST_RUN reports an empty default, whereas CUSTOMERID above reports null.
        assertEquals("", create.getRfmParameter("TEST_RUN").getScalarDefaultValue());
        assertTrue(create.getRfmParameter("RETURN").isTable());
        assertEquals(1, create.getStructureParameters().getSize());
        assertEquals(1, create.getTableParameters().getSize());
    }

    @Test
    public void exceptionsOfAnRfm() throws Exception {
        Rfm rfm = bof.getRfm("SCUSTOM_NOTE_UPDATE");
        assertEquals(2, rfm.getRfmExceptions().getSize());
        assertEquals("Customer does not exist", rfm.getRfmException("customer_not_found").getDescription());
    }

    @Test
    public void consistencyOfRfms() throws Exception {
        assertTrue(bof.getRfm("BAPI_FLIGHT_GETDETAIL").isConsistent());
        assertTrue("with a table type parameter", bof.getRfm("SCUSTOM_NOTE_UPDATE").isConsistent());
        // The assertion text gives the reason: CUSTOMER_LIST refers to a missing structure, and
        // that makes the module inconsistent.
        assertFalse("CUSTOMER_LIST refers to a missing structure", bof.getRfm("BAPI_FLCUST_GETLIST").isConsistent());
    }

    @Test
    public void documentationWithItsLinks() throws Exception {
        // The cast is needed to reach the documentation of a data element taken from the
        // dictionary factory.
        Documentation documentation = ((DDDataelement) bof.getDDFactory().getDDObject("S_CARR_ID")).getDocumentation();
        String text = documentation.getDocument();
        assertTrue(text, text.startsWith("Definition\nTwo-character code"));
        DocuLink link = documentation.getLinks().getFirstLink();
        assertEquals("DE", link.getId());
        assertEquals("S_CARRNAME", link.getName());
        // A link carries a position and a length in the document text, and the substring recovers
        // the linked words.
        assertEquals("airline name", text.substring(link.getPosition(), link.getPosition() + link.getLength()));
        // getNextLink after getFirstLink gives null, so this document has a single link.
        assertNull(documentation.getLinks().getNextLink());

        // The third argument chooses the language; D gives the German text, which the German link
        // words below confirm.
        Documentation german = bof.getDocumentation("DE", "S_CARR_ID", "D");
        link = german.getLinks().getLink(0);
        assertEquals("Name der Fluggesellschaft",
            german.getDocument().substring(link.getPosition(), link.getPosition() + link.getLength()));

        Documentation rfm = bof.getRfm("BAPI_FLIGHT_GETLIST").getDocumentation();
        assertEquals(2, rfm.getLinks().getSize());
        assertEquals("BAPI_MESSAGE_GETDETAIL", rfm.getLinks().getLink(1).getName());
        assertTrue(rfm.getDocument(), rfm.getDocument().endsWith("returned in RETURN."));
        // Asking for documentation that does not exist gives null.
        assertNull(bof.getDocumentation("DE", "S_CARRNAME", "E"));
    }

    @Test
    public void featuresAnswerPerSystem() throws Exception {
        Features features = bof.getFeatures();
        // FEATURES holds two entries per feature, so the demo system's feature count is half its
        // length.
        assertEquals(ObjectFactory.FEATURES.length / 2, features.getSize());
        for (int i = 0; i < features.getSize(); i++)
            assertTrue(features.getFeature(i).getName(), features.getFeature(i).isSupported());

        // This system's function table lists only RFC_GET_FUNCTION_INTERFACE, so the features
        // reported differ from the demo system's.
        JCO.Client client = TestSystems.of("[TFDIR]\nFUNCNAME | FMODE\nRFC_GET_FUNCTION_INTERFACE | R\n");
        ObjectFactory older = new ObjectFactory(client);
        // On this system feature 0 is not supported and feature 1 is.
        assertFalse(older.getFeatures().getFeature(0).isSupported());
        assertTrue(older.getFeatures().getFeature(1).isSupported());
        try {
            older.getRfms().search("*", "");
            fail("RFC_FUNCTION_SEARCH is missing");
        } catch (MetaDataAccessFunctionNotFoundException expected) {
        }
    }
}
