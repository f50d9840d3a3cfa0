/*
 * Tests the IDoc metadata that an ObjectFactory reads from the demo system: message types, their
 * IDoc types and extensions, the tree of segments with their fields and allowed values, and the
 * application component hierarchy. Most tests start from the booking helper, which walks by name
 * from message type FLIGHTBOOKING_CREATEFROMDAT to IDoc type FLIGHTBOOKING_CREATEFROMDAT02.
 * Segments form a tree reached through getChildren. An extension shows the base type's segments
 * with its own added in place, while the base type's tree stays without them. One test builds a
 * system whose only IDoc type has no definition, to check the error raised when its segments are
 * asked for.
 */
package com.sap.mdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.mw.jco.JCO;

import org.junit.Before;
import org.junit.Test;

public class IDocTest {

    private ObjectFactory bof;

    @Before
    public void connect() {
        bof = new ObjectFactory(TestSystems.demo());
    }

    /**
     * Looks the type up by name on every call; connect gives each test a new factory, so all calls
     * within a test go to the same one.
     */
    private IDocType booking() throws Exception {
        return bof.getIDocMessageTypes().getIDocMessageType("FLIGHTBOOKING_CREATEFROMDAT").getIDocTypes()
            .getIDocType("FLIGHTBOOKING_CREATEFROMDAT02");
    }

    @Test
    public void messageTypesWithTheirIDocTypesAndExtensions() throws Exception {
        IDocMessageTypes messageTypes = bof.getIDocMessageTypes();
        assertEquals(2, messageTypes.getSize());
        // Message types can also be taken by position; in the demo data, position 0 is the booking
        // message type.
        IDocMessageType booking = messageTypes.getIDocMessageType(0);
        assertEquals("Create flight booking", booking.getDescription());
        assertEquals(2, booking.getIDocTypes().getSize());
        IDocType type = booking();
        assertEquals("46C", type.getRelease());
        assertEquals("SAPBC_BAPI", type.getDevelopmentClass());
        assertTrue(type.isGenerated());
        IDocTypeExtension extension = type.getIDocTypeExtensions().getIDocTypeExtension(0);
        assertEquals("Flight booking with notes", extension.getDescription());
        // An extension reports the name of the IDoc type it extends.
        assertEquals("FLIGHTBOOKING_CREATEFROMDAT02", extension.getIDocTypeName());
        // The IDoc type at position 0 has no extensions, which shows as an empty collection rather
        // than null.
        assertEquals(0, booking.getIDocTypes().getIDocType(0).getIDocTypeExtensions().getSize());
    }

    @Test
    public void segmentsNestedUnderTheirParents() throws Exception {
        IDocType type = booking();
        assertEquals("FLIGHTBOOKING_CREATEFROMDAT01", type.getPrecursorTypeName());
        IDocSegments top = type.getIDocSegments();
        // The top level holds just the header segment, and every other segment hangs below it.
        assertEquals(1, top.getSize());
        IDocSegment header = top.getIDocSegment("E1FLBOOKING_CREATEFROMDAT");
        assertTrue(header.isMandatory() && header.isStartOfSegmentGroup());
        assertEquals(2, header.getChildren().getSize());
        IDocSegment booking = header.getChildren().getIDocSegment(0);
        assertEquals("E1BPSBONEW", booking.getName());
        // A segment's definition name is separate from its segment name.
        assertEquals("E2BPSBONEW000", booking.getDefinition());
        IDocSegment passenger = booking.getChildren().getIDocSegment("E1BPSBOPAX");
        // Level 3 follows from the path: header, then booking, then passenger.
        assertEquals(3, passenger.getHierarchyLevel());
        assertTrue(passenger.isQualified() && !passenger.isMandatory());
        assertEquals(9, passenger.getOccurrenceMaximum());
        // The parent number comes back as a zero-padded string, not a number.
        assertEquals("0002", passenger.getParentNumber());
        // E1BPPAREX sits directly under the header, beside the booking segment, and may occur up
        // to 999 times.
        assertEquals(999, header.getChildren().getIDocSegment("E1BPPAREX").getOccurrenceMaximum());
    }

    @Test
    public void fieldsWithTheirValues() throws Exception {
        IDocSegment booking = booking().getIDocSegments().getIDocSegment(0).getChildren().getIDocSegment(0);
        assertEquals(26, booking.getLength());
        IDocSegmentField date = booking.getIDocSegmentFields().getIDocSegmentField("FLIGHTDATE");
        assertEquals(3, date.getPosition());
        assertEquals(8, date.getByteFirst());
        assertEquals(17, date.getByteLast());
        assertEquals("S_DATE", date.getDataElementName());
        // AIRLINEID names SCARR as its check table, the same table SapDataTest reads as a generic
        // collection.
        assertEquals("SCARR", booking.getIDocSegmentFields().getIDocSegmentField("AIRLINEID").getCheckTable());
        IDocSegmentFieldValues classes = booking.getIDocSegmentFields().getIDocSegmentField("CLASS")
            .getIDocSegmentFieldValues();
        assertEquals(3, classes.getSize());
        // Field values are taken by position; position 1 is the second of the three CLASS values.
        assertEquals("Business class", classes.getIDocSegmentFieldValue(1).getDescription());
        IDocSegmentFieldValue child = booking.getChildren().getIDocSegment(0).getIDocSegmentFields()
            .getIDocSegmentField("QUALF").getIDocSegmentFieldValues().getIDocSegmentFieldValue(1);
        // A value can be a range: QUALF's value at position 1 runs from 002 to 009.
        assertEquals("002", child.getValueLow());
        assertEquals("009", child.getValueHigh());
        IDocSegment flight = bof.getIDocMessageTypes().getIDocMessageType("FLIGHT_SAVEREPLICA").getIDocTypes()
            .getIDocType(0).getIDocSegments().getIDocSegment(0).getChildren().getIDocSegment(0);
        // The ISO-code flag is checked on a field of a different message type, FLIGHT_SAVEREPLICA.
        assertTrue(flight.getIDocSegmentFields().getIDocSegmentField("CURR_ISO").isUsingIsoCode());
    }

    @Test
    public void anExtensionsSegmentsInTheirPlace() throws Exception {
        IDocTypeExtension extension = booking().getIDocTypeExtensions().getIDocTypeExtension("ZFLBOOKING_EXT01");
        // Through the extension, the booking segment is still found by name under the header, as
        // in the base type.
        IDocSegment booking = extension.getIDocSegments().getIDocSegment(0).getChildren().getIDocSegment("E1BPSBONEW");
        assertEquals(2, booking.getChildren().getSize());
        // The added segment Z1FLBOOKNOTE comes second among the booking segment's children.
        IDocSegment note = booking.getChildren().getIDocSegment(1);
        assertEquals("Z1FLBOOKNOTE", note.getName());
        assertEquals("NOTE", note.getIDocSegmentFields().getIDocSegmentField(0).getName());
        // An extension reports its missing precursor as an empty string.
        assertEquals("", extension.getPrecursorTypeName());
        // The base type's own tree does not contain the added segment, and a lookup by an unknown
        // name gives null rather than throwing.
        assertNull(booking().getIDocSegments().getIDocSegment(0).getChildren().getIDocSegment("E1BPSBONEW")
            .getChildren().getIDocSegment("Z1FLBOOKNOTE"));
    }

    @Test
    public void anUnknownIDocTypeHasNoSegments() throws Exception {
        // Apart from the ZORDERS message rows, the tables have only headers, so ZORDERS01 has no
        // description and no definition.
        JCO.Client client = TestSystems.of("[EDMSG]\nMSGTYP\nZORDERS\n[EDIMSG]\nMESTYP | IDOCTYP | CIMTYP\nZORDERS | ZORDERS01\n"
            + "[EDIMSGT]\nMESTYP | LANGUA | DESCRP\n[EDBAS]\nIDOCTYP | RELEASED | DEVCLASS | GENERATED\n"
            + "[EDBAST]\nIDOCTYP | LANGUA | DESCRP\n[EDCIM]\nCIMTYP | IDOCTYP | RELEASED | DEVCLASS\n"
            + "[EDCIMT]\nCIMTYP | LANGUA | DESCRP\n");
        IDocType type = new ObjectFactory(client).getIDocMessageTypes().getIDocMessageType("ZORDERS").getIDocTypes()
            .getIDocType("ZORDERS01");
        // A missing description reads as an empty string.
        assertEquals("", type.getDescription());
        try {
            type.getIDocSegments();
            fail("ZORDERS01 is not defined");
        } catch (MetaDataAccessBadRfcReturnCodeException expected) {
            // The unknown type is reported through a bad return code whose message contains
            // OBJECT_UNKNOWN.
            assertTrue(expected.getMessage(), expected.getMessage().indexOf("OBJECT_UNKNOWN") >= 0);
        }
    }

    @Test
    public void applicationComponentHierarchy() throws Exception {
        AKHNode root = bof.getAKHTree();
        assertEquals(3, root.getChildrenCount());
        assertFalse(root.isLeaf());
        AKHNode basis = root.getChildren().getAKHNode("BC");
        // nr is read as a field, not through a getter.
        assertEquals("HLA0006000", basis.nr);
        // getChild(0) and then getFirstChild go two levels down from BC.
        AKHNode utilities = basis.getChild(0).getFirstChild();
        assertEquals("BC-DWB-UTL", utilities.getId());
        assertEquals("UTL", utilities.getName());
        // The full name is the path of descriptions from the top-level node down to this one,
        // joined by slashes.
        assertEquals("Basis Components/ABAP Workbench/Workbench Utilities", utilities.getFullName());
        AKHNode bapis = utilities.getFirstChild();
        assertEquals("BAPIs of the Flight Data Model", bapis.getDescription());
        assertTrue(bapis.isLeaf());
        // getNextChild continues from the child getFirstChild returned; the cursor is kept on the
        // parent node, and after the last child it returns null.
        assertEquals("BC-DWB-UTL-DAT", utilities.getNextChild().getId());
        assertNull(utilities.getNextChild());
        // A child points back to the very node it was reached from.
        assertEquals(utilities, bapis.getParent());
    }
}
