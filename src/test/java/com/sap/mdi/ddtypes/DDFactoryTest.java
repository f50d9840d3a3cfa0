/*
 * Checks the dictionary objects that a DDFactory reads from the demo system: data elements, flat
 * and nested structures, database tables, table types, a subtree walk, and the per-character
 * length. Each test gets a new factory from connect and asks for objects by name, casting to the
 * subclass it expects, so a wrong kind fails as a ClassCastException. The last test instead builds
 * a small system from inline table text and checks the length the factory falls back to and that a
 * read object is kept.
 */
package com.sap.mdi.ddtypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sap.mdi.ObjectFactory;
import com.sap.mdi.TestSystems;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class DDFactoryTest {

    /**
     * Replaced before every test, so a setUcLength call in one test cannot leak into the next.
     */
    private DDFactory factory;

    @Before
    public void connect() {
        // TestSystems.demo() returns a client that is already connected.
        factory = new ObjectFactory(TestSystems.demo()).getDDFactory();
    }

    @Test
    public void dataElementWithItsDomainAndTexts() {
        DDDataelement element = (DDDataelement) factory.getDDObject("S_CARR_ID");
        assertEquals("S_CARR_ID", element.getName());
        assertEquals("Airline Code", element.getDescription());
        assertEquals("Airline Code", element.getFieldtexts()[2]);
        assertEquals("CAR", element.getMemoryId());
        assertTrue(element.hasF4() && element.hasSearchhelp() && element.isLogflagSet());
        assertEquals("12.04.1999", element.getDate());
        DDBuiltInType type = (DDBuiltInType) element.getChild();
        assertEquals("CHAR", type.getDatatype());
        // The connected system reports 2 per character (see unicodeLengthOfCharacters), so an
        // intlen of 6 fits 3 characters; CARRID of SCARR reports 3 once the length is set to 1.
        assertEquals(6, type.getIntlen());
        assertTrue(((DDDataelement) factory.getDDObject("S_CARR_REF")).hasReference());
        // An unknown name gives null, not an exception, in all three lookup forms.
        assertNull(factory.getDDObject("NO_SUCH_TYPE"));
        assertNull(factory.getDDObjectWithSubtree("NO_SUCH_TYPE"));
        assertNull(factory.getDDObject("NO_SUCH_TYPE", "FIELD"));
    }

    @Test
    public void structuresAndTablesOfEachKind() {
        DDStructure flat = (DDStructure) factory.getDDObject("BAPISFLDAT");
        assertTrue(flat instanceof DDFlatStructure);
        assertEquals(9, flat.getNumberOfFields());
        assertEquals("SCARR", ((DDScalarField) flat.getField("AIRLINEID")).getChecktable());
        assertEquals("DDataelement", flat.getField(1).getTypeKind());

        DDStructure nested = (DDStructure) factory.getDDObject("BAPISFLDETAIL");
        // Holds a Structure field and a Tabletype field, and is not a DDFlatStructure.
        assertFalse(nested instanceof DDFlatStructure);
        assertEquals(5, nested.getNumberOfFields());
        assertEquals("Structure", nested.getField("FLIGHTDATA").getTypeKind());
        assertTrue(nested.getField("CARRIER").hasReference());
        assertEquals("Tabletype", nested.getField("AIRLINES").getTypeKind());

        DDDatabaseStructure table = (DDDatabaseStructure) factory.getDDObject("SCARR");
        assertEquals("TRANSP", table.getTabclass());
        assertTrue(table.isClientDependent() && table.isBufferingAllowed());
        assertEquals(2, table.getNumberOfKeyFields());
        assertTrue(((DDScalarField) table.getField("CARRID")).isKeyfield());

        DDDatabaseStructure cluster = (DDDatabaseStructure) factory.getDDObject("BSEG");
        assertEquals("CLUSTER", cluster.getTabclass());
        // For a cluster table the reference name is the cluster that stores it.
        assertEquals("RFBLG", cluster.getRefname());
        assertFalse(((DDDatabaseStructure) factory.getDDObject("SPFLI")).isBufferingAllowed());
    }

    @Test
    public void tableTypesAndTheirDescription() {
        DDTabletype airlines = (DDTabletype) factory.getDDObject("SCARR_TAB");
        assertEquals("Structure", airlines.getLinetype());
        assertEquals("SCARR", airlines.getChild().getName());
        assertEquals("Table of airlines", airlines.getDescription());
        DDTabletype strings = (DDTabletype) factory.getDDObject("STRING_TABLE");
        assertEquals("STRG", ((DDBuiltInType) strings.getChild()).getDatatype());
    }

    @Test
    public void textTableDeliveryClassAndDescriptionOfATable() {
        DDStructure countries = (DDStructure) factory.getDDObject("T005");
        assertEquals("T005T", countries.getTextTableName());
        assertEquals("C", countries.getDeliveryClass());
        assertEquals("Countries", countries.getDescription());
        // A table without a text table gives an empty string, not null.
        assertEquals("", ((DDStructure) factory.getDDObject("SCARR")).getTextTableName());
    }

    @Test
    public void subtreeWalkReachesNestedAndReferencedTypes() {
        // Records "depth name" for each started node in visit order, then "end" once endTree runs.
        final List started = new ArrayList();
        DDObject root = factory.getDDObjectWithSubtree("BAPISFLDETAIL");
        assertTrue(root.isSubtreeComplete());
        new DDTreeIterator(root, new DDTreeContentHandler() {
            public void startTree() {
            }

            public void startNode(DDObject object, int depth) {
                started.add(depth + " " + object.getName());
            }

            public void endNode(DDObject object, int depth) {
            }

            public void endTree() {
                started.add("end");
            }
        }).navigate();
        assertEquals("0 BAPISFLDETAIL", started.get(0));
        // Only membership is checked, because the order among siblings is not fixed. The message
        // prints the whole list when a check fails.
        assertTrue(started.toString(), started.contains("1 FLIGHTDATA"));
        assertTrue(started.toString(), started.contains("2 BAPISFLDAT"));
        assertTrue(started.toString(), started.contains("3 AIRLINEID"));
        assertTrue(started.toString(), started.contains("3 SCARR"));
        // endTree comes after every startNode call.
        assertEquals("end", started.get(started.size() - 1));
    }

    @Test
    public void unicodeLengthOfCharacters() {
        assertEquals(2, factory.getUcLengthOfConnectedSystem());
        // Of the three setUcLength calls, only the one with 1 changes the length. The calls with 3
        // and 4 leave it at 1.
        factory.setUcLength(1);
        DDStructure airlines = (DDStructure) factory.getDDObject("SCARR");
        assertEquals(1, factory.getUcLength());
        // The path runs from the field to its data element and then to the built-in type, whose
        // intlen follows the chosen length of 1.
        assertEquals(3, ((DDBuiltInType) ((DDDataelement) airlines.getField("CARRID").getChild()).getChild()).getIntlen());
        factory.setUcLength(3);
        assertEquals(1, factory.getUcLength());
        factory.setUcLength(4);
        assertEquals("a Unicode system is not given length 4", 1, factory.getUcLength());
    }

    @Test
    public void aSystemWithoutTheLengthQueryUsesItsOwnLength() throws Exception {
        // Each "[TABLE]" block has a column line followed by rows split by " | ". TFDIR lists only
        // DDIF_FIELDINFO_GET. DD01L and DD04L define a single data element, ZCODE, on a
        // three-character CHAR domain.
        DDFactory older = new ObjectFactory(TestSystems.of("[TFDIR]\nFUNCNAME | FMODE\nDDIF_FIELDINFO_GET | R\n"
            + "[DD01L]\nDOMNAME | DATATYPE | LENG\nCHAR3 | CHAR | 3\n[DD04L]\nROLLNAME | DOMNAME\nZCODE | CHAR3\n")).getDDFactory();
        // Here the length is 1, against the demo system's 2.
        assertEquals(1, older.getUcLength());
        // The second read must return the same object, not a new copy.
        assertSame("kept once read", older.getDDObject("ZCODE"), older.getDDObject("ZCODE"));
    }
}
