/*
 * Exercises Network against the loopback BackendServer: a created UnifiedDataApi reads records
 * loaded into the server, and equipment timestamps stored per account and business unit narrow
 * later reads. The server filters by modifiedSince, answering only records stored after that time.
 * Setup points the network at the server before any api is created.
 */
package network

import androidx.test.core.app.ApplicationProvider
import api.UnifiedDataApi
import backend.BackendServer
import com.solbetor.hcssmobile.api.models.ModelGson
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner

@RunWith(AppTestRunner::class)
class NetworkTest {
    private lateinit var backend: BackendServer
    private lateinit var network: Network

    @Before
    fun setUp() {
        backend = BackendServer.start()
        network = Network(ApplicationProvider.getApplicationContext(), OkHttpClient(), ModelGson.gson)
        network.baseUrl = backend.baseUrl()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun unifiedDataIsPulledFromTheBackendAtTheBaseUrlSetting() {
        // The query is part of the server's key, so the read finds these records only when it
        // sends activeOnly=true.
        backend.load("unifieddata/businessunits?activeOnly=true",
            """[{"masterGuid":"bu-1","credentialsGuid":"c-1","code":"NORTH"}]""")
        backend.load("unifieddata/businessunits/bu-1/employees",
            """[{"masterGuid":"m-1","code":"E7","description":"Pat Doe","businessUnitGuid":"bu-1","isActive":true}]""")
        // productinfo is a single-record path: the server answers the last record held, or 404
        // when none is.
        backend.load("unifieddata/productinfo", """{"hasHeavyJob":true,"hasSafety":false}""")
        val api = network.create(UnifiedDataApi::class.java)

        val units = api.getBusinessUnits(true).execute().body()!!
        assertEquals(listOf("NORTH"), units.map { it.code })
        // The unit's masterGuid "bu-1" fills the path segment, matching the path loaded above.
        val employees = api.getEmployees(units[0].masterGuid, 0L).execute().body()!!
        assertEquals(listOf("E7"), employees.map { it.code })
        val product = api.getProductInfo().execute().body()!!
        assertTrue(product.hasHeavyJob())
    }

    @Test
    fun aTimestampedReadGetsOnlyWhatChangedSinceAndTimestampsAreKeptPerAccount() {
        val account = android.accounts.Account("crew@example.com", "com.solbetor.hcssmobile")
        backend.load("unifieddata/businessunits/bu-1/equipment",
            """[{"masterGuid":"q-1","code":"EX200","description":"Excavator","isActive":true,"isFueler":false}]""")
        val api = network.create(UnifiedDataApi::class.java)

        // No timestamp has been stored yet, and the server treats 0 as everything (storedAt > 0),
        // so the one record comes back.
        val first = api.getEquipment("bu-1", network.getEquipmentTimestamp(account, "NORTH")).execute().body()!!
        assertEquals(1, first.size)
        // One millisecond past now is later than the record's storedAt, so the next read filters
        // it out.
        network.setEquipmentTimestamp(account, "NORTH", System.currentTimeMillis() + 1)
        Thread.sleep(5)
        val again = api.getEquipment("bu-1", network.getEquipmentTimestamp(account, "NORTH")).execute().body()!!
        assertEquals(0, again.size)
        // Timestamps are kept per account: another account with the same unit code has none stored
        // and reads 0.
        assertEquals(0L, network.getEquipmentTimestamp(android.accounts.Account("other", "com.solbetor.hcssmobile"), "NORTH"))
    }
}
