/*
 * Tests the match codes the factory finds for a parameter of a business object method, the fields
 * each one describes, and the rows it returns under selection conditions. Before each test, the
 * codes for the Airline parameter of Flight.GetList are fetched. The airlines helper gathers
 * conditions into a MatchCodeConditions, runs H_SCARR with them and keeps only the first column of
 * each row, so results compare as lists of airline codes. The operator test drives one CARRID
 * condition per operator from a table of cases against the airlines AA, AZ, LH, SQ and UA, and a
 * later test shows how include flags and several conditions combine.
 */
package com.sap.mdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class MatchCodeTest {

    private MatchCodes codes;

    @Before
    public void connect() throws Exception {
        // The fifth argument names a field of the parameter, as with FlightData and AIRLINEID
        // below; it is empty here.
        codes = new ObjectFactory(TestSystems.demo()).getMatchCodes("SFLIGHT", "Flight", "GetList", "Airline", "");
    }

    @Test
    public void matchCodesOfAField() throws Exception {
        assertEquals(2, codes.getSize());
        MatchCode byCode = codes.getMatchCode("H_SCARR");
        assertEquals("SH", byCode.getType());
        assertEquals("Airlines by code and name", byCode.getDescription());
        assertEquals("Airlines by flight connection", codes.getMatchCode(1).getDescription());
        // Reuses the factory that built the collection by reading its bof field.
        ObjectFactory bof = codes.bof;
        assertEquals(2, bof.getMatchCodes("SFLIGHT", "Flight", "GetDetail", "FlightData", "AIRLINEID").getSize());
        // A field without match codes gives an empty collection.
        assertEquals(0, bof.getMatchCodes("SFLIGHT", "Flight", "GetDetail", "FlightData", "CITYFROM").getSize());
        try {
            bof.getMatchCodes("SFLIGHT", "Flight", "GetList", "NoSuchParameter", "");
            fail("no such parameter");
        } catch (MetaDataAccessException expected) {
        }
    }

    @Test
    public void helpValuesFieldsAndAllRows() throws Exception {
        MatchCode connections = codes.getMatchCode("S_CARRIER_CONN");
        HelpvaluesFields fields = connections.getHelpvaluesFields();
        assertEquals(4, fields.getSize());
        assertEquals("SPFLI", fields.getHelpvaluesField(1).getTableName());
        assertEquals(3, fields.getHelpvaluesField(1).getOffset());
        assertEquals(4, fields.getHelpvaluesField(1).getLength());
        assertEquals("Departure city", fields.getHelpvaluesField(2).getFieldTexts().getText());
        // The lower-case name cityto finds the fourth field, index 3, so the lookup ignores case.
        assertEquals(3, fields.indexOf("cityto"));
        // An empty set of conditions selects every row: five connections.
        String[][] rows = connections.getData(new MatchCodeConditions());
        assertEquals(5, rows.length);
        assertEquals(Arrays.asList(new String[] { "LH", "0400", "FRANKFURT", "NEW YORK" }), Arrays.asList(rows[2]));
    }

    /**
     * Runs H_SCARR under the given conditions and returns the airline codes in the order the rows
     * come back.
     */
    private List airlines(MatchCodeCondition[] conditions) throws Exception {
        MatchCodeConditions all = new MatchCodeConditions();
        for (int i = 0; i < conditions.length; i++)
            all.add(conditions[i]);
        String[][] rows = codes.getMatchCode("H_SCARR").getData(all);
        List codes = new ArrayList();
        for (int i = 0; i < rows.length; i++)
            codes.add(rows[i][0]);
        return codes;
    }

    private static MatchCodeCondition carrier(MatchCodeConditionOperator operator, String low, String high) {
        // Every condition built here tests CARRID with the include flag set; an include flag of
        // false inverts the test, as the next test shows.
        return new MatchCodeCondition("CARRID", true, operator, low, high);
    }

    @Test
    public void eachOperatorSelectsItsRows() throws Exception {
        // Each case holds the operator, the low and high values, and the expected codes as
        // List.toString prints them.
        Object[][] cases = {
            { MatchCodeConditionOperator.EQUAL, "LH", "", "[LH]" },
            { MatchCodeConditionOperator.NOT_EQUAL, "LH", "", "[AA, AZ, SQ, UA]" },
            { MatchCodeConditionOperator.GREATER_THAN, "LH", "", "[SQ, UA]" },
            { MatchCodeConditionOperator.LESS_THAN, "LH", "", "[AA, AZ]" },
            { MatchCodeConditionOperator.LESS_OR_EQUAL, "LH", "", "[AA, AZ, LH]" },
            { MatchCodeConditionOperator.CONTAINING_PATTERN, "A*", "", "[AA, AZ]" },
            { MatchCodeConditionOperator.NOT_CONTAINING_PATTERN, "A*", "", "[LH, SQ, UA]" },
            { MatchCodeConditionOperator.BETWEEN, "AZ", "SQ", "[AZ, LH, SQ]" },
            { MatchCodeConditionOperator.NOT_BETWEEN, "AZ", "SQ", "[AA, UA]" },
        };
        for (int i = 0; i < cases.length; i++) {
            MatchCodeCondition condition = carrier((MatchCodeConditionOperator) cases[i][0], (String) cases[i][1],
                (String) cases[i][2]);
            // The operator's code is passed as the assertion message, so a failure names the case
            // that failed.
            assertEquals(((MatchCodeConditionOperator) cases[i][0]).getOperator(), cases[i][3],
                airlines(new MatchCodeCondition[] { condition }).toString());
        }
    }

    @Test
    public void includeExcludeAndTwoConditions() throws Exception {
        // With the include flag false, EQUAL LH selects every airline except LH.
        assertEquals("[AA, AZ, SQ, UA]", airlines(new MatchCodeCondition[] {
            new MatchCodeCondition("CARRID", false, MatchCodeConditionOperator.EQUAL, "LH", "") }).toString());
        // Two include conditions on the same field combine as either-or: AA or UA.
        assertEquals("[AA, UA]", airlines(new MatchCodeCondition[] {
            carrier(MatchCodeConditionOperator.EQUAL, "AA", ""),
            carrier(MatchCodeConditionOperator.EQUAL, "UA", "") }).toString());
        // Conditions on different fields must both hold: codes matching A* and currency USD leave
        // only AA.
        assertEquals("[AA]", airlines(new MatchCodeCondition[] {
            carrier(MatchCodeConditionOperator.CONTAINING_PATTERN, "A*", ""),
            new MatchCodeCondition("CURRCODE", true, MatchCodeConditionOperator.EQUAL, "USD", "") }).toString());
        // An exclusion removes rows from what the inclusion selects: A* without AA leaves AZ.
        assertEquals("[AZ]", airlines(new MatchCodeCondition[] {
            carrier(MatchCodeConditionOperator.CONTAINING_PATTERN, "A*", ""),
            new MatchCodeCondition("CARRID", false, MatchCodeConditionOperator.EQUAL, "AA", "") }).toString());
    }

    @Test
    public void anUnknownMatchCodeRaisesTheFactoryException() throws Exception {
        // Built by hand with its fields set directly, so its name refers to no match code on the
        // system.
        MatchCode unknown = new MatchCode();
        unknown.name = "H_SCARR_OLD";
        unknown.type = "SH";
        unknown.parent = codes;
        try {
            unknown.getHelpvaluesFields();
            fail("H_SCARR_OLD does not exist");
        } catch (MetaDataAccessBadRfcReturnCodeException expected) {
        }
    }
}
