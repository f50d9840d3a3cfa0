package com.sap.mdi;

/**
 * Company code whose details are loaded lazily. The first getter that finds initialized false asks
 * the parent collection's factory to fill all fields at once.
 */
public final class CompanyCode extends SpecificItem
{

/**
 * The <code>CompanyCode</code> class represents an SAP company code.
 */      
 
CompanyCode()
{ 
}

/**
 * The <code>CompanyCode</code> class represents an SAP company code.
 */      
 
CompanyCode(String code, String description, GenericCollection parent)
{
    super(code, description, parent);
}
/**
 * <code>getAddressNumber</code> returns the address number of the company code address.
 *
 * @return  address number
 */

public String getAddressNumber() throws GenericCollectionException
{
    // All getters except getControllingArea follow this pattern. This class never sets initialized
    // itself, so repeated loads are avoided only if the factory sets it.
    if(!initialized)
        retrieveData();
    return addressNumber;
}

/**
 * <code>getChartOfAccounts</code> returns the chart of accounts code that is assigned
 * to the current company code.
 *
 * @return  chart of accounts code
 */

public String getChartOfAccountsCode() throws GenericCollectionException
{
    if(!initialized)
        retrieveData();
    return chartOfAccountsCode;
}

/**
 * <code>getCity</code> returns the city of the company code address.
 *
 * @return  city
 */

public String getCity() throws GenericCollectionException
{
    if(!initialized)
        retrieveData();
    return city;
}

/**
 * <code>getCompany_Code</code> returns the company code.
 *
 * @return  company code
 */

public String getCompany_Code() throws GenericCollectionException
{
    if(!initialized)
        retrieveData();
    return company_Code;
}

/**
 * <code>getControllingArea</code> returns the controlling area code that is assigned
 * to the current company code.
 *
 * @return  controlling area code
 */

public String getControllingArea() throws GenericCollectionException
{
    // cached once it has been retrieved
    if(!controllingArea.equals(UNKNOWN))
    {
        return controllingArea;
    }
    // The controlling area is loaded on its own and neither reads nor sets initialized. If the
    // factory leaves the value at UNKNOWN, every call queries again.
    parent.bof.retrieveCompanyCodeControllingArea(this);
    return controllingArea;
}

/**
 * <code>getCountryCode</code> returns the two digit country code 
 * of the company code address.
 * The country code is also the key in the country collection.
 *
 * @return  country code
 */

public String getCountryCode() throws GenericCollectionException
{
    if(!initialized)
        retrieveData();
    return countryCode;
}

/**
 * <code>getCountryCodeISO</code> returns the two digit ISO country code.
 *
 * @return  ISO country code
 */

public String getCountryCodeISO() throws GenericCollectionException
{
    if(!initialized)
        retrieveData();
    return countryCodeISO;
}

/**
 * <code>getCurrencyCode</code> returns the currency code 
 * of the company code's local currency.
 * The currencyCode is constant for a company code and also the
 * key in the currencies collection.
 * Note: You have to use Currency.getISOCode in order to
 * determine the ISO currency code.
 *
 * @return  currency code
 */

public String getCurrencyCode() throws GenericCollectionException
{
    if(!initialized)
        retrieveData();
    return currencyCode;
}

/**
 * <code>getCurrencyCodeISO</code> returns the ISO currency code
 * of the company code's local currency.
 *
 * @return  ISO currency code
 */

public String getCurrencyCodeISO() throws GenericCollectionException
{
    if(!initialized)
        retrieveData();
    return currencyCodeISO;
}

/**
 * <code>getFiscalYearVariantCode</code> returns the fiscal year variant code 
 * of the company code.
 *
 * @return  fiscal year variant code
 */

public String getFiscalYearVariantCode() throws GenericCollectionException
{
    if(!initialized)
        retrieveData();
    return fiscalYearVariantCode;
}

/**
 * <code>getLanguageCode</code> returns the two digit language code 
 * of the company code address.
 * The language code is also the key in the languages collection.
 * Note: You have to use Language.getISOCode in order to
 * determine the ISO language code.
 *
 * @return  language code
 */

public String getLanguageCode() throws GenericCollectionException
{
    if(!initialized)
        retrieveData();
    return languageCode;
}

/**
 * <code>getLanguageCodeISO</code> returns the two digit ISO language code.
 *
 * @return  ISO language code
 */

public String getLanguageCodeISO() throws GenericCollectionException
{
    if(!initialized)
        retrieveData();
    return languageCodeISO;
}

/**
 * <code>getVatRegistrationNumber</code> returns the VAT registration number 
 * of the company code address.
 *
 * @return  VAT registration number.
 */

public String getVatRegistrationNumber() throws GenericCollectionException
{
    if(!initialized)
        retrieveData();
    return vatRegistrationNumber;
}

/**
 * Repeats the getters' check so a direct call also skips a load that has already finished.
 */
private void retrieveData() throws GenericCollectionException
{   
    if(initialized) // return if initialization has happened
        return;
    parent.bof.retrieveCompanyCode(this);
}

/**
 * Package-private so package code such as the factory can mark the details as loaded.
 */
boolean initialized = false;

/**
 * Details default to empty strings, so a getter never returns null before a load.
 */
String city             = "";
String countryCode      = "";
String currencyCode     = "";
String languageCode     = "";

String chartOfAccountsCode  = "";
String fiscalYearVariantCode = "";
String vatRegistrationNumber = "";

String company_Code     = "";
String addressNumber    = "";

String countryCodeISO   = "";
String currencyCodeISO  = "";
String languageCodeISO  = "";

/**
 * Starts as UNKNOWN rather than "" so that an empty controlling area from the factory still counts
 * as fetched and is cached.
 */
String controllingArea  = UNKNOWN;

static final String UNKNOWN = "?";

}
