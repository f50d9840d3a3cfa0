package com.sap.mdi;

import com.sap.mw.jco.JCO;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Clients connected to the demo system of the stand-in, or to a system of
 * a test's own data.
 */
public final class TestSystems {

    private TestSystems() {
    }

    /** A client of the demo system, logged on in English. */
    public static JCO.Client demo() {
        JCO.Client client = JCO.createClient("000", "demo_user", "secret", "EN", "localhost", "00");
        client.connect();
        return client;
    }

    /** A client of a system whose data file holds the text. */
    public static JCO.Client of(String data) throws IOException {
        File file = File.createTempFile("system", ".txt");
        // The data file is removed when the JVM exits.
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        writer.write(data);
        writer.close();
        // The property has to be set while demo() connects. It is cleared afterwards so that later
        // demo() calls reach the demo system again.
        System.setProperty("sap.system", file.getPath());
        try {
            return demo();
        } finally {
            System.clearProperty("sap.system");
        }
    }
}
