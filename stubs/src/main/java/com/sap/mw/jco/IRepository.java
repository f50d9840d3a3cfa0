/*
 * STAND-IN, not SAP's code: part of the replacement of the SAP Java
 * Connector 2 in stubs/ (see JCO.java and stubs/README.md).
 */
package com.sap.mw.jco;

/**
 * Gives the templates of the function modules of a system.
 */
public interface IRepository {

    /**
     * Returns the template of the function module, or null if the system
     * lacks it.
     */
    IFunctionTemplate getFunctionTemplate(String name);
}
