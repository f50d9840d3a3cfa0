/*
 * Tests that read the business object repository of the demo test system through an ObjectFactory
 * and check what it returns: the list of types, with and without interfaces, each type's key
 * fields, methods, parameters and exceptions, asynchronous call data, documentation lines,
 * consistency checks and the tree of components. Every test starts either from getBOTypes(),
 * walking down by object type, object name or index, or from getBOTree(), walking down by child
 * position. The expected counts, names and texts are those of the demo system, so they change if
 * its repository changes.
 */
package com.sap.mdi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Before;
import org.junit.Test;

public class BusinessObjectTest {

    /**
     * Re-created by connect before every test, so each test reads through its own factory and none
     * depends on what another test has already read.
     */
    private ObjectFactory bof;

    @Before
    public void connect() {
        bof = new ObjectFactory(TestSystems.demo());
    }

    @Test
    public void typesWithAndWithoutInterfaces() throws Exception {
        BOTypes types = bof.getBOTypes();
        // The plain list holds four types and lacks the interface type IFSAP, while the list asked
        // for with true also holds SAPStandardInterface.
        assertEquals(4, types.getSize());
        assertFalse(types.existsByObjectType("IFSAP"));
        assertTrue(bof.getBOTypes(true).existsByObjectName("SAPStandardInterface"));
        BOType customer = types.getBOTypeByObjectName("FlightCustomer");
        assertEquals(2, customer.getIndex());
        assertEquals("Flight customer (SAP training)", customer.getDescription());
        assertTrue(customer.isDelegated());
        assertEquals("SCUSTOMER", types.getBOTypeByObjectType("ZSCUSTOMER").getParentObjectType());
        assertFalse(customer.isReleased());
        assertEquals("46C", types.getBOTypeByObjectType("SFLIGHT").getReleaseChanged());
    }

    @Test
    public void keyFieldsMethodsParametersAndExceptions() throws Exception {
        BOType flight = bof.getBOTypes().getBOTypeByObjectType("SFLIGHT");
        BOKeyField airline = flight.getBOKeyFields().getBOKeyField("AIRLINEID");
        assertEquals("Airline", airline.getDescription());
        // The ABAP data type is given as a type letter with its length in brackets, so a
        // three-character field reads C(3).
        assertEquals("C(3)", airline.getDataTypeABAP());
        assertEquals("BAPISFLKEY", airline.getStructureName());
        assertEquals(3, flight.getBOKeyFields().getSize());

        BOMethod getList = flight.getBOMethods().getBOMethod("GetList");
        assertEquals("BAPI_FLIGHT_GETLIST", getList.getRfm().getName());
        // GetList is a released class method that creates no object, unlike CreateFromData on
        // SBOOK below.
        assertTrue(getList.isClassMethod() && getList.isReleased() && !getList.isFactoryMethod());
        assertEquals(4, getList.getBOParameters().getSize());
        BOParameter list = getList.getBOParameters().getBOParameter("FlightList");
        assertTrue(list.isTable() && list.isExport() && list.isOptional());
        assertEquals("FLIGHT_LIST", list.getRfmParameter().getName());
        // Of the four parameters of GetList only two are scalar, so a table parameter such as
        // FlightList is not counted here.
        assertEquals(2, getList.getBOParameters().getBOScalarParameters().getSize());

        BOMethod detail = bof.getBOTypes().getBOTypeByObjectType("SBOOK").getBOMethods().getBOMethod("GetDetail");
        assertTrue(detail.isObsolete() && detail.isUsingDialog() && detail.isInstanceMethod());

        BOException exception = bof.getBOTypes().getBOTypeByObjectType("SCUSTOMER").getBOMethods()
            .getBOMethod("GetList").getBOExceptions().getBOException(0);
        assertEquals("No authorization to display customers", exception.getDescription());
        assertEquals("BC_BOR", exception.getMessageClass());
    }

    @Test
    public void asynchronousMethodWithItsMessageAndIDocType() throws Exception {
        BOMethods methods = bof.getBOTypes().getBOTypeByObjectType("SBOOK").getBOMethods();
        BOMethod create = methods.getBOMethod("CreateFromData");
        assertTrue(create.isAsynchronousCallSupported());
        // An asynchronous method names both its message type and its IDoc type, and here the IDoc
        // type is the message type with 01 appended.
        assertEquals("FLIGHTBOOKING_CREATEFROMDAT", create.getAsyncMessageType());
        assertEquals("FLIGHTBOOKING_CREATEFROMDAT01", create.getAsyncIDocType());
        assertFalse(methods.getBOMethod("GetDetail").isAsynchronousCallSupported());
    }

    @Test
    public void documentationOfTheTypeAndItsParts() throws Exception {
        BOType flight = bof.getBOTypes().getBOTypeByObjectType("SFLIGHT");
        assertArrayEquals(new String[] { "Definition", "A flight is a connection of an airline on a date." },
            flight.getDocumentation());
        BOMethod getList = flight.getBOMethods().getBOMethod("GetList");
        // Documentation comes back as an array of lines: a parameter without documentation, such
        // as MaxRows, gives an empty array.
        assertEquals("Finds the flights of an airline.", getList.getDocumentation()[0]);
        assertEquals(1, getList.getBOParameters().getBOParameter("Airline").getDocumentation().length);
        assertEquals(0, getList.getBOParameters().getBOParameter("MaxRows").getDocumentation().length);
        assertEquals("Code of the airline.", flight.getBOKeyFields().getBOKeyField(0).getDocumentation()[0]);
        BOType customer = bof.getBOTypes().getBOTypeByObjectType("SCUSTOMER");
        assertEquals(0, customer.getDocumentation().length);
        assertEquals(1, customer.getBOMethods().getBOMethod(0).getBOExceptions().getBOException(0)
            .getDocumentation().length);
    }

    /**
     * The isReally methods judge a method from its function module's interface, not from its
     * flags, so a method flagged as an instance method but passed no key field counts as a class
     * method and makes the method inconsistent.
     */
    @Test
    public void methodsAreJudgedFromTheirRfm() throws Exception {
        BOMethods booking = bof.getBOTypes().getBOTypeByObjectType("SBOOK").getBOMethods();
        BOMethod create = booking.getBOMethod("CreateFromData");
        assertTrue(create.isReallyFactoryMethod() && create.isReallyClassMethod() && !create.isReallyInstanceMethod());
        BOMethod detail = booking.getBOMethod("GetDetail");
        assertTrue(detail.isReallyInstanceMethod() && !detail.isReallyFactoryMethod());
        BOMethod customers = bof.getBOTypes().getBOTypeByObjectType("SCUSTOMER").getBOMethods().getBOMethod(0);
        assertTrue("flagged as instance method", customers.isInstanceMethod());
        assertTrue("but no key field is passed", customers.isReallyClassMethod());
        assertFalse(customers.isConsistent());
    }

    @Test
    public void consistencyOfTypesAndParameters() throws Exception {
        BOTypes types = bof.getBOTypes();
        assertTrue(types.getBOTypeByObjectType("SFLIGHT").isConsistent());
        assertTrue(types.getBOTypeByObjectType("SBOOK").isConsistent());
        // SCUSTOMER is expected to be inconsistent because its GetList method is, as the previous
        // test shows.
        assertFalse(types.getBOTypeByObjectType("SCUSTOMER").isConsistent());
        BOParameters create = types.getBOTypeByObjectType("SBOOK").getBOMethods().getBOMethod("CreateFromData")
            .getBOParameters();
        // A parameter is judged against the function module parameter it maps to, but for a key
        // field a differing direction is allowed.
        assertTrue("a key field's direction may differ", create.getBOParameter("AirlineID").isConsistent());
        BOParameters list = types.getBOTypeByObjectType("SCUSTOMER").getBOMethods().getBOMethod("GetList")
            .getBOParameters();
        assertFalse("direction differs from the RFM's", list.getBOParameter("CustomerName").isConsistent());
        assertFalse("structure is missing", list.getBOParameter("CustomerList").isConsistent());
    }

    @Test
    public void treeOfComponentsAndTypes() throws Exception {
        BOTreeNode root = bof.getBOTree();
        // The root has one child, and the component BC-DWB-UTL sits three levels below it.
        assertEquals(1, root.getChildCount());
        BOTreeNode utilities = root.getChildAt(0).getChildAt(0).getChildAt(0);
        assertEquals("BC-DWB-UTL", utilities.getName());
        assertEquals("Workbench Utilities", utilities.getDescription());
        BOTreeNode bapis = utilities.getChildAt(0);
        assertEquals(utilities, bapis.getParent());
        assertEquals(2, bapis.getChildCount());
        BOTreeNode flight = bapis.getChildAt(0);
        // Types are the leaves of the tree, and only a leaf node gives its BOType.
        assertTrue(flight.isLeaf() && !flight.getAllowsChildren());
        assertEquals("SFLIGHT", flight.getBOType().getObjectType());
        // getIndex returns the position of a child among its parent's children, so the second
        // child gives 1.
        assertEquals(1, bapis.getIndex(bapis.getChildAt(1)));
    }
}
