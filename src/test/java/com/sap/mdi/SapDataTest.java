/*
 * Tests the generic collections SapData builds from a check table: item codes and descriptions,
 * field labels and lengths, the conversion between internal and external codes, descriptions taken
 * from a text table in the logon language, and the errors for tables that cannot be read. connect
 * makes a new factory over the demo system before each test.
 */
package com.sap.mdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import org.junit.Before;
import org.junit.Test;

public class SapDataTest {

    private SapData data;

    @Before
    public void connect() {
        data = new ObjectFactory(TestSystems.demo()).getSapData();
    }

    @Test
    public void checkTableWithItsTextsAndLengths() throws Exception {
        GenericCollection airlines = data.getGenericCollectionForCheckTable("SCARR");
        assertEquals(5, airlines.getSize());
        // Items are taken by position, and position 0 is AA.
        assertEquals("AA", airlines.getItem(0).getInternalCode());
        assertEquals("Lufthansa", airlines.getInternalItem("LH").getDescription());
        assertEquals("Airline Code", airlines.getCodeFieldTexts().getLabelLong());
        assertEquals("Airline name", airlines.getDescriptionFieldTexts().getDescription());
        assertEquals(3, airlines.getCodeLength());
        assertEquals(20, airlines.getDescriptionLength());
        // SCARR has no conversion, so its external and internal codes are the same.
        assertFalse(airlines.isConversionUsed());
        assertEquals("LH", airlines.getExternalItem("LH").getExternalCode());
    }

    @Test
    public void externalCodesThroughTheConversionExit() throws Exception {
        GenericCollection customers = data.getGenericCollectionForCheckTable("SCUSTOM");
        assertTrue(customers.isConversionUsed());
        // With conversion, internal code 00000154 shows externally as 154.
        assertEquals("00000154", customers.getItem(2).getInternalCode());
        assertEquals("154", customers.getItem(2).getExternalCode());
        assertEquals("Hans Meier", customers.getExternalItem("154").getDescription());
        assertTrue(customers.existsExternalCode("4711"));
        // existsExternalCode accepts only the external form; the padded internal form is not
        // found.
        assertFalse(customers.existsExternalCode("00004711"));
    }

    @Test
    public void descriptionsFromTheTextTableInTheLogonLanguage() throws Exception {
        GenericCollection countries = data.getGenericCollectionForCheckTable("T005");
        assertEquals(3, countries.getSize());
        assertEquals("Germany", countries.getInternalItem("DE").getDescription());
        assertEquals("Country Name", countries.getDescriptionFieldTexts().getDescription());
    }

    @Test
    public void checkTablesThatCannotBeRead() throws Exception {
        try {
            // SPFLI has two key fields, so it cannot become a code and description collection.
            data.getGenericCollectionForCheckTable("SPFLI");
            fail("two key fields");
        } catch (GenericCollectionNotTwoColumnsException expected) {
        }
        try {
            // An unknown table is reported through a bad return code.
            data.getGenericCollectionForCheckTable("ZUNKNOWN");
            fail("unknown table");
        } catch (GenericCollectionBadRfcReturnCodeException expected) {
        }
    }
}
