/*
 * Tests that legacy service requests sent through the Retrofit api reach the loopback
 * BackendServer, which filters the records loaded under an action by the posted parameters. Each
 * test loads records, builds a request from a builder's action, version and credentials plus
 * JSON-encoded parameters, and posts it wrapped in a RequestEnvelope. It then checks which records
 * come back in the parsed response.
 */
package hcss.service.api

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.solbetor.hcssmobile.api.models.ModelGson
import com.solbetor.hcssmobile.service.requests.JobLocationRequest
import com.solbetor.hcssmobile.service.requests.JobSummaryRequest
import com.solbetor.hcssmobile.service.requests.ServiceRequest
import network.Network
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner
import payload.ParameterList
import payload.RequestEnvelope

@RunWith(AppTestRunner::class)
class HcssRequestApiTest {
    private lateinit var backend: BackendServer
    private lateinit var api: HcssRequestApi

    @Before
    fun setUp() {
        // A fresh server per test keeps records loaded by one test out of the next; tearDown stops
        // it.
        backend = BackendServer.start()
        val network = Network(ApplicationProvider.getApplicationContext(), OkHttpClient(), ModelGson.gson)
        // start binds a free loopback port, so the URL differs each run and must be read from the
        // running server.
        network.baseUrl = backend.baseUrl()
        api = network.create(HcssRequestApi::class.java)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun jobLocationIsAskedByActionAndReadFromTheResponseEnvelope() {
        // The key is the path plus the action, which answerRequest rebuilds from the envelope's
        // @Action; each element of the array becomes its own record.
        backend.load("service/request?action=Job.GetLocation",
            """[{"ID":"job-1","Code":"100","Address1":"1 Main St","Address2":"","City":"Austin","State":"TX",
               "Zip":"78701","Country":"US","Latitude":"30.2","Longitude":"-97.7"}]""")
        val builder = JobLocationRequest.JobLocationBuilder().withCredentials("user-1", "pass", "company-1")
        builder.jobIds = listOf("job-1")
        // The server parses this JSON text and walks its Parameters array. For Job.GetLocation a
        // parameter named "JobIDs" is compared with each record's "ID" field, and a record is kept
        // when that value equals it or is an array containing it.
        val parameters = ServiceRequest.gson.toJson(ParameterList(listOf(FieldParameter.fromList("JobIDs", builder.jobIds))))
        val request = JobLocationRequest(builder.action, builder.apiVersion, builder.credentials, parameters)

        // body()!! throws when the server answered an error status, such as 400 after a failed
        // parse, so a failure shows up here rather than at the asserts.
        val response = api.postRequestG(RequestEnvelope(request)).execute().body()!!

        assertTrue(response.isSuccess)
        // The expected text joins Address1, City and "State Zip", with the empty Address2 not
        // appearing.
        assertEquals(listOf("1 Main St Austin, TX 78701"), response.data.map { it.fullAddress })
    }

    @Test
    fun jobSummaryKeepsOnlyTheRequestedJobsFinancials() {
        // Two jobs are held under the action so that the JobID filter has one to drop.
        backend.load("service/request?action=JobAnalysis.GetJobSummary",
            """[{"JobID":"job-1","DollarsSpentPercent":0.4,"JobPercentComplete":0.5,"PerformanceFactor":1.1,
                 "ManHoursPercent":0.3,"JobBudgetTotal":1000.0,"ExpectedTotal":900.0,"ActualTotal":450.0},
                {"JobID":"job-2","DollarsSpentPercent":0.9,"JobPercentComplete":0.2,"PerformanceFactor":0.8,
                 "ManHoursPercent":0.7,"JobBudgetTotal":500.0,"ExpectedTotal":600.0,"ActualTotal":300.0}]""")
        val builder = JobSummaryRequest.JobSummaryBuilder().withCredentials("user-1", "pass", "company-1")
        // The name matches record keys case-insensitively. The record for "job-1" differs from
        // "job-2" and is dropped, while a record lacking the field would be kept.
        val parameters = ServiceRequest.gson.toJson(ParameterList(listOf(FieldParameter("JobID", "job-2"))))
        val request = JobSummaryRequest(builder.action, builder.apiVersion, builder.credentials, parameters)

        val response = api.postRequestH(RequestEnvelope(request)).execute().body()!!

        assertEquals(listOf("job-2"), response.data.map { it.jobId })
        // A delta of 0.0 demands exact equality; 300.0 is job-2's total, not job-1's 450.0.
        assertEquals(300.0, response.data[0].actualTotal, 0.0)
    }
}
