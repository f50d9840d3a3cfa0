package com.sap.mdi;

public final class Client extends SpecificItem
{
/**
 * The <code>Client</code> class represents an SAP client.
 */

Client(){}

/**
 * The <code>Client</code> class represents an SAP client.
 */

Client(String code, String description, GenericCollection parent)
{
    super(code, description, parent);
}

/**
 * <code>getCity</code> returns the city.
 *
 * @return  city
 */

public String getCity()
{
      return city;
}

/**
 * Package-private and filled in by package code. It stays null until then.
 */
String city;

}
