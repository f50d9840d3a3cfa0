package com.sap.mdi.ddtypes;

/**
*
* Represents a type not found exception.
*/
public class DDTypeNotFoundException extends Exception {

     private String name = " ";

/**
*
* @param msg the detail message
* @param name the name of the not found DDIC type
*/
public DDTypeNotFoundException(String msg, String name) {
    super(msg);
    // The type name is kept apart from the message, and this class offers no getter for it.
    this.name = name;
}

}
