package com.sap.mdi;

public final class CompanyCodes extends SpecificCollection
{

/**
 * The <code>CompanyCodes</code> class represents a collection of
 * SAP company codes.
 */

CompanyCodes() 
{}

/**
 * <code>getCompanyCode</code> returns a company code specified by an index
 *
 * @param    index   index
 * @return   companyCode
 */

public CompanyCode getCompanyCode(int index)
{
    return (CompanyCode) getItem(index);
}

/**
 * <code>getCompanyCode</code> returns a company code specified by a code
 *
 * @param    code        company code code
 * @return   companyCode
 */

public CompanyCode getCompanyCode(String code)
{
    return (CompanyCode) getInternalItem(code);
}

/**
 * The factory must be stored first: each CompanyCode later loads its details through parent.bof.
 */
void init(ObjectFactory bof) throws GenericCollectionException
{
    this.bof = bof;    
    bof.initCompanyCodes(this);
}

}
