package com.sap.mdi.uiservices;

import com.sap.mdi.GenericCollection;
import com.sap.mdi.GenericItem;
import com.sap.mdi.ObjectFactory;
import com.sap.mdi.ddtypes.DDDataelement;
import com.sap.mdi.ddtypes.DDFactory;
import com.sap.mdi.ddtypes.DDField;
import com.sap.mdi.ddtypes.DDObject;
import com.sap.mdi.ddtypes.DDScalarField;
import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

/**
 * Class UIServices has been designed to provide functions
 * which fetch data from an ABAP Dictionary for UI (Abapland).
 */
public class UIServices  {

  /**
   * All fields are static, so every constructor overwrites the client, repository and factories
   * shared by all instances and by the static getters.
   */
  private static IRepository   urepository = null;
  private static JCO.Client uclient;
  private static ObjectFactory uof;
  private static DDFactory ddf;
  private static String name="S_CARR_ID";


  public UIServices() {
    uclient=null;
    try
    {
      System.out.println("\n\nVersion of the JCO-library:\n---------------------------\n" + JCO.getMiddlewareVersion());
      uclient = JCO.createClient("000","demo_user", "<PASSWORD>", "DE",  "sapserver.example", "45");
      // The client must be connected before the repository and the factories are built from it.
      uclient.connect();
      urepository = JCO.createRepository("MYRepository", uclient);
      uof= new ObjectFactory(uclient);
      ddf=new DDFactory(uclient, urepository, uof);
      JCO.Attributes attributes = uclient.getAttributes();
      System.out.println("Connection attributes:\n----------------------\n" + attributes);
    }
    catch(Exception ex)
    {
      System.out.println("Caught an exception: \n" + ex);
      // The client may still be null if createClient itself threw, so disconnect only when it
      // exists.
      if(uclient!=null)
        uclient.disconnect();
      throw ex;
    }
  }
  /**
   * Constructor with JCO-Client and IRepository as call parameters 
   */
  public UIServices( JCO.Client client, IRepository repository) 
  {
    // Leaves uof and ddf as an earlier constructor set them; if none did, ddf stays null and the
    // label and quickinfo lookups cannot run.
    uclient=client;
    urepository=repository;
  }
 /**
  * Constructor with JCO-Client, IRepository and ObjectFactory as call parameters 
  */
  public UIServices( JCO.Client client, IRepository repository, ObjectFactory of) 
  {
    uclient=client;
    urepository=repository;
    uof=of;
  }

 /**
  * Constructor with JCO-Client, IRepository and DDFactory as call parameters 
  */
  public UIServices( JCO.Client client, IRepository repository, DDFactory ddf) 
  {
    // These names resolve to the static fields, so "this" does not limit the assignment to one
    // instance.
    this.uclient=client;
    this.urepository=repository;
    this.ddf=ddf;
  }

 /**
  * Constructor with JCO-Client, IRepository, ObjectFactory and DDFactory as call parameters 
  */
  public UIServices( JCO.Client client, IRepository repository, ObjectFactory of, DDFactory ddf) 
  {
    uclient=client;
    urepository=repository;
    uof=of;
    this.ddf=ddf;
  }
  /**
   * Returns JCO-Repository
   */
  protected static IRepository getRepository() 
  {
    return urepository;
  }
  /**
   * Returns JCO-Connection
   */
  protected static JCO.Client getConnection() 
  {
    return uclient;
  }

  /**
   * Returns Objectfactory
   */
  protected static ObjectFactory getObjectFactory() 
  {
    return uof;
  }

  /**
   * Returns the fieldlabel for a typename.
   * Falls back from the longest to the shorter field texts while they are empty.
   */
  public String getFieldLabel(String typename) 
  {
    DDObject ddobject=ddf.getDDObject(typename);
    // Index 2 is the first text tried; the loop stops at index 0 and returns it even when empty.
    // Example: texts {"Carrier", "Airline", ""} give "Airline".
    int i=2;
    if (ddobject instanceof DDDataelement) 
    {
      DDDataelement dtel=(DDDataelement)ddobject;
      while(i>0&&"".equals(dtel.getFieldtexts()[i])) i--;
      return dtel.getFieldtexts()[i];
    }
    else
      return "";
  }

  /**
   * Returns the fieldlabel for a fieldname of a typename.
   */
  public String getFieldLabel(String typename, String fieldname) 
  {
    DDObject ddobject=ddf.getDDObject(typename, fieldname);
    if (ddobject instanceof DDField) 
    {
      DDField fld=(DDField)ddobject;
      if (fld.getTypeKind()=="DDataelement") 
      {
        // The new instance sees the same static ddf and uof, because this constructor replaces
        // only the client and repository with their current values.
        UIServices s=new UIServices(uclient, urepository);
        return s.getFieldLabel(fld.getTypeName());
      }
      else
         return "";
    }
    else
      return "";
  }



  /**
   * Returns the fieldlabel for a DDObject.
   */
  public String getFieldLabel(DDObject ddobject) 
  {
    if (ddobject instanceof DDDataelement) 
    {
      DDDataelement dtel=(DDDataelement)ddobject;
      // Unlike the typename overload, this returns index 2 directly with no fallback to the
      // shorter texts.
      return dtel.getFieldtexts()[2];
    }
    else
      return "";
  }




  /**
   * Returns the columnlabel for a typename.
   */
  public String getColumnLabel(String typename) 
  {
    DDObject ddobject=ddf.getDDObject(typename);
    if (ddobject instanceof DDDataelement) 
    {
      DDDataelement dtel=(DDDataelement)ddobject;
      // The column label comes from the report text, not from the field texts used for field
      // labels.
      return dtel.getReptext();
    }
    else
      return "";
  }
    
    
   /**
   * Returns the columnlabel for a fieldname of a typename.
   */
  public String getColumnLabel(String typename, String fieldname) 
  {
    DDObject ddobject=ddf.getDDObject(typename, fieldname);
    if (ddobject instanceof DDField) 
    {
      DDField fld=(DDField)ddobject;
      if (fld.getTypeKind()=="DDataelement") 
      {
        UIServices s=new UIServices(uclient, urepository);
        return s.getColumnLabel(fld.getTypeName());
      }
      else
         return "";
    }
    else
      return "";
  }

  /**
   * Returns the Quickinfo for a typename.
   */
  public String getQuickinfo(String typename) 
  {
    DDObject ddobject=ddf.getDDObject(typename);
    if (ddobject instanceof DDDataelement) 
    {
      DDDataelement dtel=(DDDataelement)ddobject;
      // For a data element, the quickinfo is its description.
      return dtel.getDescription();
    }
    else
      return "";
  }



  /**
   * Returns the Quickinfo for a fieldname of a typename.
   */
  public String getQuickinfo(String typename, String fieldname) 
  {
    DDObject ddobject=ddf.getDDObject(typename, fieldname);
    if (ddobject instanceof DDField) 
    {
      DDField fld=(DDField)ddobject;
      // For a field, the quickinfo is the field's own text, with no lookup of its data element.
      return fld.getFieldtext();
    }
    else
      return "";
  }

 /**
  * Returns the checktable for a fieldname of a typename.
  */
  protected String getChecktable(String typename, String fieldname) 
  {
    DDObject ddobject=ddf.getDDObject(typename, fieldname);
    if (ddobject instanceof DDScalarField) 
    {
      DDScalarField sfld=(DDScalarField)ddobject;
      return sfld.getChecktable();
    }
    else
      return "";
  }

  /**
   * Returns a collection of values of the given checktable.
   * On failure the connection is closed and null is returned.
   */
  public GenericCollection getInputValues(String chktabname) 
  {
    try 
    {
      // The client is disconnected on failure and stays that way for all instances, since it is
      // shared.
      return uof.getSapData().getGenericCollectionForCheckTable(chktabname);
    }
    catch(Exception ex) 
    {
      System.out.println("Caught an exception3: \n" + ex);
      if(uclient!=null)
        uclient.disconnect();
      return null;
    }
  }

  /**
   * Returns a collection of values if checktable for an fieldname of a typename is available.
   * On failure the connection is closed and null is returned.
   */
  public GenericCollection getInputValues(String typename, String fieldname)
  {
    try 
    {
      // Any object other than a scalar field gives an empty checktable name, which is passed on
      // unchanged.
      String Chktab=getChecktable(typename, fieldname);
      return uof.getSapData().getGenericCollectionForCheckTable(Chktab);
    }
    catch(Exception ex) 
    {
      System.out.println("Caught an exception3 getInputValues: \n" + ex);
      if(uclient!=null)
        uclient.disconnect();
      return null;
    }
  }



  // Main//////////////////////////////////////////////////
  static public void main(String[] args)
  {
    try
    {
      UIServices s=new UIServices();
      String fl=s.getFieldLabel(name); //getFieldLabel
      System.out.println("FieldLabel:\n----------------------\n" + fl);
      String f2=s.getFieldLabel("BAPISFLDAT","AIRLINEID");
      System.out.println("FieldLabel2:\n----------------------\n" + f2);
      String f3=s.getQuickinfo(name); //getQuickinfo
      System.out.println("Quickinfo:\n----------------------\n" + f3);
      String f4=s.getQuickinfo("BAPISFLDAT","AIRLINEID");
      System.out.println("Quickinfo:2\n----------------------\n" + f4);
      String f5=s.getColumnLabel(name);
      System.out.println("ColumnLabel:\n----------------------\n" + f5);
      String f6=s.getColumnLabel("BAPISFLDAT","AIRLINEID");
      System.out.println("ColumnLabel:2\n----------------------\n" + f6);

      GenericCollection airlines = s.getInputValues("BAPISFLDAT","AIRLINEID");

      for (int i=0;i<airlines.getSize();i++) 
      {
        GenericItem airline=airlines.getItem(i);
        System.out.println(airline.getInternalCode() + "\t" + airline.getDescription());
      }
      // Runs only when every lookup succeeded; otherwise the catch below disconnects.
      uclient.disconnect();
    }
    catch(Exception ex)
    {
      System.out.println("Caught an exception: \n" + ex);
      if(uclient!=null)
        uclient.disconnect();
    }
  }
}
