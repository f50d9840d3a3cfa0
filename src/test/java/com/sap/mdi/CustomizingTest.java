/*
 * Tests the customizing collections that SapData reads from the demo system, from clients and
 * company codes through plants, sales organizations and valuation areas. Before every test,
 * connect makes a new ObjectFactory over the demo client and takes its SapData. Items are found by
 * their code string, and child collections such as regions, payment methods or distribution
 * channels are reached from their parent item. Two tests look at how child collections load: one
 * checks that a second thread waits for a load another thread has begun, and one checks that a
 * load which failed on a lost connection is tried again. The last test checks the exception raised
 * when a system lacks a table.
 */
package com.sap.mdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.mw.jco.JCO;

import org.junit.Before;
import org.junit.Test;

public class CustomizingTest {

    /**
     * Replaced before every test by connect, so no test sees collections a previous test loaded
     * through it.
     */
    private SapData data;

    @Before
    public void connect() {
        data = new ObjectFactory(TestSystems.demo()).getSapData();
    }

    @Test
    public void clientsWithTheirCities() throws Exception {
        Clients clients = data.getClients();
        assertEquals(3, clients.getSize());
        assertEquals("Walldorf", clients.getClient("000").getCity());
    }

    @Test
    public void companyCodesWithDetailsAndControllingArea() throws Exception {
        CompanyCode companyCode = data.getCompanyCodes().getCompanyCode("3000");
        assertEquals("IDES US INC", companyCode.getDescription());
        assertEquals("New York", companyCode.getCity());
        assertEquals("CAUS", companyCode.getChartOfAccountsCode());
        assertEquals("EN", companyCode.getLanguageCodeISO());
        assertEquals("USD", companyCode.getCurrencyCodeISO());
        assertEquals("2000", companyCode.getControllingArea());
        // Company code 2000 has no controlling area, and the getter reports that as an empty
        // string rather than null.
        assertEquals("", data.getCompanyCodes().getCompanyCode("2000").getControllingArea());
    }

    @Test
    public void controllingAreasWithDetails() throws Exception {
        ControllingArea area = data.getControllingAreas().getControllingArea("2000");
        assertEquals("CO N. America", area.getDescription());
        assertEquals("USD", area.getCurrencyCode());
        assertEquals("K4", area.getFiscalYearVariantCode());
    }

    @Test
    public void countriesWithRegionsAndPaymentMethodsOfEach() throws Exception {
        Countries countries = data.getCountries();
        assertEquals("Germany", countries.getCountry("DE").getDescription());
        // getCodeFieldTexts gives the labels of the collection's code field, here the long label
        // of the country key.
        assertEquals("Country Key", countries.getCodeFieldTexts().getLabelLong());
        Country usa = countries.getCountry("US");
        assertEquals(2, usa.getRegions().getSize());
        assertEquals("California", usa.getRegion("CA").getDescription());
        assertEquals("Region", usa.getRegions().getCodeFieldTexts().getLabelLong());
        assertEquals(2, usa.getPaymentMethods().getSize());
        // Payment methods belong to each country, so the counts differ: US has 2 and DE has 3.
        assertEquals(3, countries.getCountry("DE").getPaymentMethods().getSize());
        // A country without regions, FR, yields an empty collection rather than null.
        assertEquals(0, countries.getCountry("FR").getRegions().getSize());
    }

    @Test
    public void aSiblingWaitsForTheLoadOfTheChildCollections() throws Exception {
        // Uses a factory of its own because the test holds that factory's monitor below, which the
        // loader must block on.
        final ObjectFactory bof = new ObjectFactory(TestSystems.demo());
        final Countries countries = bof.getSapData().getCountries();
        // A one-element array lets the anonymous reader hand back its result, and -1 shows it
        // never assigned one.
        final int[] size = { -1 };
        // Loads the payment methods of US. Collection exceptions in either thread are swallowed,
        // so the test judges only by the size the reader records.
        Thread loader = new Thread() {
            public void run() {
                try {
                    countries.getCountry("US").getPaymentMethods();
                } catch (GenericCollectionException ex) {
                }
            }
        };
        // Asks for DE's payment methods, a sibling in the same countries collection, while the US
        // load is still under way.
        Thread reader = new Thread() {
            public void run() {
                try {
                    size[0] = countries.getCountry("DE").getPaymentMethods().getSize();
                } catch (GenericCollectionException ex) {
                }
            }
        };
        synchronized (bof) { // the loader stops at the factory, its load begun
            loader.start();
            // Busy-waits until the loader reports BLOCKED on the monitor this thread holds;
            // starting the reader earlier could let it run before the load has begun.
            while (loader.getState() != Thread.State.BLOCKED)
                Thread.yield();
            reader.start();
            // Gives the reader at most 200 ms while the lock is still held; leaving the block
            // releases the lock and lets the loader go on.
            reader.join(200);
        }
        loader.join();
        reader.join();
        // 3 is DE's number of payment methods; -1 would mean the reader threw or never got a
        // result.
        assertEquals(3, size[0]);
    }

    @Test
    public void currenciesWithIsoCodeAndDecimals() throws Exception {
        Currencies currencies = data.getCurrencies();
        assertEquals("Japanese yen", currencies.getCurrency("JPY").getDescription());
        // Decimals are kept per currency: JPY has 0 and USD has 2.
        assertEquals(0, currencies.getCurrency("JPY").getDecimals());
        assertEquals(2, currencies.getCurrency("USD").getDecimals());
        assertEquals("USD", currencies.getCurrency("USD").getISOCode());
    }

    @Test
    public void plantsWithStorageLocationsAndMrpGroups() throws Exception {
        Plants plants = data.getPlants();
        Plant hamburg = plants.getPlant("1000");
        assertEquals("Werk Hamburg", hamburg.getDescription());
        assertEquals(2, hamburg.getStorageLocations().getSize());
        assertEquals("Main warehouse", plants.getPlant("3000").getStorageLocation("0001").getDescription());
        // Plant 1100 has no MRP groups, and that comes back as an empty collection rather than
        // null.
        assertEquals(0, plants.getPlant("1100").getMRPGroups().getSize());
        MRPGroup group = hamburg.getMRPGroup("0020");
        assertEquals("External procurement", group.getDescription());
        assertEquals("20", group.getExternalCode());
        // The external code "20" finds the same object as the internal code "0020", so an MRP
        // group can be reached by either code.
        assertEquals(group, hamburg.getMRPGroups().getExternalItem("20"));
    }

    @Test
    public void purchasingGroups() throws Exception {
        PurchasingGroups groups = data.getPurchasingGroups();
        assertEquals(3, groups.getSize());
        assertEquals("Meyer, W.", groups.getPurchasingGroup("002").getDescription());
    }

    @Test
    public void releaseGroupsWithTheirCodesAndStrategies() throws Exception {
        POReleaseGroups groups = data.getPOReleaseGroups();
        assertEquals("Purchase orders", groups.getPOReleaseGroup("01").getDescription());
        assertEquals("Board", groups.getPOReleaseGroup("01").getPOReleaseCode("02").getDescription());
        assertEquals("Purchasing manager", groups.getPOReleaseGroup("02").getPOReleaseCode("01").getDescription());
        assertEquals(1, groups.getPOReleaseGroup("02").getPOReleaseStrategies().getSize());
        // getChild(1) reaches the group's second child collection by position rather than through
        // a named getter, and the cast is needed to call getDescription on the item it returns.
        assertEquals("Contracts", ((GenericItem) groups.getPOReleaseGroup("02").getChild(1).getItem(0)).getDescription());
    }

    @Test
    public void salesOrganizationsWithChannelsAndTheirDivisions() throws Exception {
        SalesOrganizations organizations = data.getSalesOrganizations();
        SalesOrganization germany = organizations.getSalesOrganization("1000");
        assertEquals("Germany Frankfurt", germany.getDescription());
        assertEquals(2, germany.getSalesDistributionChannels().getSize());
        assertEquals("Final customer sales", germany.getSalesDistributionChannel("10").getDescription());
        assertEquals(2, germany.getSalesDistributionChannel("10").getSalesDivisions().getSize());
        assertEquals(1, germany.getSalesDistributionChannel("12").getSalesDivisions().getSize());
        SalesDistributionChannel usa = organizations.getSalesOrganization("3000").getSalesDistributionChannel("10");
        // getSalesDivision(0) selects by position; US channel 10 has only the one division, High
        // Tech.
        assertEquals("High Tech", usa.getSalesDivision(0).getDescription());
        assertEquals(1, usa.getSalesDivisions().getSize());
    }

    @Test
    public void aFailedLoadOfChildCollectionsIsTriedAgain() throws Exception {
        JCO.Client client = TestSystems.demo();
        SalesOrganization germany = new ObjectFactory(client).getSapData().getSalesOrganizations().getSalesOrganization("1000");
        // The organization is already fetched, but its channels are not loaded yet, so cutting the
        // connection here makes the first child load fail.
        client.disconnect();
        try {
            germany.getSalesDistributionChannels();
            fail("not connected");
        } catch (JCO.Exception expected) {
        }
        client.connect();
        // After reconnecting, the same organization object loads its 2 channels, so the failed
        // attempt did not leave the collection behind as loaded.
        assertEquals(2, germany.getSalesDistributionChannels().getSize());
    }

    @Test
    public void unitsOfMeasureInTheLogonLanguage() throws Exception {
        assertEquals("Kilogram", data.getUnitsOfMeasure().getUnitOfMeasure("KG").getDescription());
        // Internal units and ISO units are separate collections with their own codes and
        // descriptions, KG beside KGM.
        assertEquals("kilogram", data.getUnitsOfMeasureISO().getUnitOfMeasureISO("KGM").getDescription());
        assertEquals(4, data.getUnitsOfMeasureISO().getSize());
    }

    @Test
    public void valuationAreasWithTheirCompanyCodes() throws Exception {
        ValuationAreas areas = data.getValuationAreas();
        assertEquals(3, areas.getSize());
        // Valuation area 1100 reports company code 1000 as the code it belongs to.
        assertEquals("1000", areas.getValuationArea("1100").getCompanyCodeCode());
        assertEquals("Werk Berlin", areas.getValuationArea("1100").getDescription());
    }

    @Test
    public void aSystemWithoutTheTableRaisesTheCollectionException() throws Exception {
        // The system built here defines only an RFCSI table, so reading purchasing groups cannot
        // find T024.
        JCO.Client client = TestSystems.of("[RFCSI]\nRFCSYSID | RFCCHARTYP\nTST | 1100\n");
        try {
            new ObjectFactory(client).getSapData().getPurchasingGroups();
            fail("no table T024");
        } catch (GenericCollectionException expected) {
            // The message must name the missing table; it is also passed as the assertion text, so
            // a failure prints it.
            assertTrue(expected.getMessage(), expected.getMessage().indexOf("T024") >= 0);
        }
    }
}
