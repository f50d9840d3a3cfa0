/*
 * Tests UIServices on the demo data in two ways. It captures what main prints to the console, and
 * it calls the label, quick-info and input-value lookups directly.
 */
package com.sap.mdi.uiservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sap.mdi.GenericCollection;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class UIServicesTest {

    @Test
    public void mainPrintsLabelsAndTheAirlinesOfTheCheckTable() throws Exception {
        // System.out is restored in finally, so a failing main does not leave later tests printing
        // into this buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush and UTF-8 here match the decoding below, so the German texts compare intact.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            UIServices.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String text = printed.toString("UTF-8");
        assertTrue(text, text.contains("System ID:     DMO"));
        assertTrue(text, text.contains("FieldLabel2:\n----------------------\nFluggesellschaft\n"));
        assertTrue(text, text.contains("ColumnLabel:2\n----------------------\nID\n"));
        // Each check-table entry is printed as key, tab, text, one line each, in this order.
        assertTrue(text, text.contains("AA\tAmerican Airlines\nAZ\tAlitalia\nLH\tLufthansa\n"));
    }

    @Test
    public void labelsOfADataElementAndOfAFieldTypedByIt() {
        UIServices services = new UIServices();
        assertEquals("Fluggesellschaft", services.getFieldLabel("S_CARR_ID"));
        // A field typed by a data element gets that element's label.
        assertEquals(services.getFieldLabel("S_CARR_ID"), services.getFieldLabel("BAPISFLDAT", "AIRLINEID"));
        assertEquals("Kurzbezeichnung der Fluggesellschaft", services.getQuickinfo("BAPISFLDAT", "AIRLINEID"));
        assertEquals("ID", services.getColumnLabel("BAPISFLDAT", "AIRLINEID"));
        // A field typed by a structure has an empty column label.
        assertEquals("", services.getColumnLabel("BAPISFLDETAIL", "FLIGHTDATA"));
        GenericCollection airlines = services.getInputValues("BAPISFLDAT", "AIRLINEID");
        // There are five airlines in all, but only LH is looked up by its key.
        assertEquals(5, airlines.getSize());
        assertEquals("Lufthansa", airlines.getInternalItem("LH").getDescription());
    }
}
