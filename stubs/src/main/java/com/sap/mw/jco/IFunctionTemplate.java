/*
 * STAND-IN, not SAP's code: part of the replacement of the SAP Java
 * Connector 2 in stubs/ (see JCO.java and stubs/README.md).
 */
package com.sap.mw.jco;

/**
 * The interface of a function module, from which calls are made.
 */
public interface IFunctionTemplate {

    /**
     * Returns a new call of the function module with empty parameters.
     */
    JCO.Function getFunction();
}
