package com.sap.mdi;

/**
 * Holds one documentation text with its id, name, language and links, all set only in the
 * constructor.
 */
public final class Documentation
{

/**
 * The <code>Documentation</code> class represents an SAP documentation.
 */
 
Documentation(String id, String name, String language, String document, DocuLinks links)
{
    this.id = id;
    this.name = name;
    this.language = language;
    this.document = document;
    this.links = links;
}

/**
 * <code>getId</code> gets the documentation ID
 *
 * @return  documentation ID
 */

public String getId()
{
      return id;
}

/**
 * <code>getName</code> gets the documentation name
 *
 * @return  documentation name
 */
public String getName()
{
      return name;
}

/**
 * <code>getLanguage</code> gets the language
 *
 * @return  documentation language
 */
public String getLanguage()
{
      return language;
}

/**
 * <code>getDocument</code> retrieves the documentation text
 *
 * @return  documentation text
 */
public String getDocument()
{
      return document;
}
/**
 * <code>getLinks</code> retrieves the links collection.
 *
 * @return  links collection.
 */
 
public DocuLinks getLinks()
{
      // Returns the links object passed to the constructor, not a copy.
      return links;
}

   
    String id;
    String name;
    String language;
    String document;
    DocuLinks links;


}
