/*
 * Tests the job-analysis screens, opened from the dashboard tile, against a backend that answers
 * each path and query with the JSON loaded for it. openSecondJob does the shared setup. It signs
 * in, picks a job and turns cost display on. It also loads the job list, locations, summary and
 * cost-code summary, confirms the filter dialog and opens the second job's details page. Each test
 * first loads its own extra responses and then calls openSecondJob. Asynchronous loads are awaited
 * with idleUntil, and each RecyclerView is measured and laid out by hand so that its rows exist
 * before they are clicked or read.
 */
package com.solbetor.hcssmobile.analysis

import android.content.DialogInterface
import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.AccountStoreProvider
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.openTile
import com.solbetor.hcssmobile.start
import network.Network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class JobAnalysisActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * A new backend for every test instance, stopped in tearDown.
     */
    private val backend = BackendServer.start()

    @After
    fun tearDown() = backend.stop()

    /** From the tile, the backend's jobs listed, the second job tapped: its details page, once loaded. */
    private fun openSecondJob(): Pair<JobAnalysisDetailsActivity, JobAnalysisDetailsFragment> {
        val account = SignIn.signIn(app)
        OnJob.choose(app, account)
        // the company's HeavyJob settings let the user see costs
        AccountStoreProvider(app).getHeavyJobStoreFor(account).prefs.edit().putBoolean("show_cost", true).commit()
        // The base URL must point at this test's backend before openTile starts any screen that
        // loads data.
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        // The shared prefix of the job-analysis service requests; each load below appends its
        // action name.
        val q = "service/request?action=JobAnalysis."
        backend.load(q + "GetJobListByForeman", """[{"ID":"j-1","Code":"100","Description":"Main St"},{"ID":"j-2","Code":"200","Description":"Oak Ave"}]""")
        backend.load("service/request?action=Job.GetLocation", """[{"ID":"j-1","Address1":"1 Main St","Address2":"","City":"","State":"TX","Zip":"","Latitude":"","Longitude":""},
            {"ID":"j-2","Address1":"9 Oak Ave","Address2":"","City":"","State":"TX","Zip":"","Latitude":"","Longitude":""}]""")
        // Only job j-2 has a summary and a cost-code summary, since only the second job is opened.
        backend.load(q + "GetJobSummary", """{"JobID":"j-2","JobPercentComplete":40}""")
        backend.load(q + "GetCostCodeSummaryByForeman", """{"ID":"cc-1","JobID":"j-2","Code":"10","Description":"Dig"}""")

        // openTile enables the productionanalysis module and starts the screen its dashboard tile
        // opens.
        val jobs = openTile("productionanalysis") as JobAnalysisActivity
        // only the list's own toolbar (its title and up arrow), no window action bar above it
        assertNull(jobs.supportActionBar)
        assertEquals("Job Analysis", jobs.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title.toString())
        // Idling the main looper lets the screen show its filter dialog, found by tag on the next
        // line; the job list is awaited only after the dialog's positive button is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val filter = jobs.supportFragmentManager.findFragmentByTag("filter_dialog_tag") as FilterSelectionDialogFragment
        (filter.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val list = jobs.findViewById<RecyclerView>(R.id.job_analysis_list_recycler_view)
        // Both jobs from GetJobListByForeman must be listed, and child 1 is then Oak Ave, job j-2.
        idleUntil { list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(1).performClick()

        val details = start(shadowOf(jobs).nextStartedActivity) as JobAnalysisDetailsActivity
        // single fails unless exactly one page has jobCode j-2, the ID of the job tapped.
        val page = details.supportFragmentManager.fragments.filterIsInstance<JobAnalysisDetailsFragment>().single { it.jobCode == "j-2" }
        // Both the location and the cost-code list load asynchronously, so the test waits for both
        // before reading either.
        idleUntil { page.jobLocation.text.startsWith("9 Oak Ave") && page.adapter.itemCount == 2 }
        // The expected text is the address and state followed by one trailing space; the empty
        // Address2, City and Zip add no other gaps.
        assertEquals("9 Oak Ave TX ", page.jobLocation.text.toString())
        return details to page
    }

    /**
     * The tile lists the backend's jobs; a job opens to its own details; a cost code to its analysis: the
     * budget the backend holds for the cost code (labour 80 h, $3,000) beside the hours worked.
     */
    @Test
    fun jobOpensToItsDetailsAndACostCodeToItsAnalysis() {
        // The cost-code request is keyed by business unit NORTH and job 200, the second job's
        // Code; it holds the 80 labour hours and 3000 labour cost that the analysis shows as
        // budget.
        backend.load("heavyjob/costcodes?businessUnit=NORTH&job=200", """[{"ID":"cc-1","Code":"10","Description":"Dig","UOM":"CY",
            "Quantity":500,"TotalLaborHours":80,"TotalLaborCost":3000,"Active":1}]""")
        // ActualLaborHours 8 is the actual figure shown beside the 80-hour budget.
        backend.load("service/request?action=JobAnalysis.GetCostCodeDetailsByForeman", """{"CostCodeID":"cc-1","ActualLaborHours":8}""")
        val (details, page) = openSecondJob()
        page.jobList.measure(0, 0); page.jobList.layout(0, 0, 1080, 1920)
        page.jobList.getChildAt(1).performClick()

        val analysis = start(shadowOf(details).nextStartedActivity) as CostCodeAnalysisActivity
        val costCode = analysis.supportFragmentManager.fragments.filterIsInstance<CostCodeAnalysisFragment>().first()
        // each app bar names its screen, not the app
        assertEquals(listOf("Job Analysis", "Cost code analysis"), listOf(details, analysis).map { it.supportActionBar!!.title.toString() })
        // analysisData is set once the cost code's details arrive, so the rows are read only after
        // that.
        idleUntil { costCode.analysisData != null }
        // the labour hours row (budget, actual) and the labour cost row's budget
        val text = { row: View, id: Int -> row.findViewById<TextView>(id).text.toString() }
        // The hours are shown with two decimals and an Hrs suffix (80 becomes 80.00 Hrs, 8 becomes
        // 8.00 Hrs), and the cost is shown as currency (3000 becomes $3,000.00).
        assertEquals(listOf("80.00 Hrs", "8.00 Hrs", "$3,000.00"), listOf(text(costCode.row1View, R.id.analysis_presenter_estimate_quantity),
            text(costCode.row1View, R.id.analysis_presenter_summary_item_actual_cost), text(costCode.row2View, R.id.analysis_presenter_estimate_quantity)))
        assertEquals(View.VISIBLE, costCode.row2View.visibility)
    }

    /** The details page's contact button opens the contact dialog listing the job's foreman. */
    @Test
    fun contactButtonListsTheJobsForeman() {
        // These are the fields both employees share, spliced into each object; MobilePhone ends
        // with an empty string, so the five quotes are two of content and three that close the raw
        // string.
        val foreman = """"AccountingCode":"","Code":"F1","PayClass":"","Active":1,"SyncTimestamp":"","masterGuid":"m-1","MobilePhone":"""""
        // Job 200 has two employees, one with IsForeman true and one with false.
        backend.load("heavyjob/foremen?job=200", """[{$foreman,"EmployeeID":"e-1","Description":"Pat Doe","IsForeman":true,"Phone":"555-0100","Email":"pat@example.com"},
            {$foreman,"EmployeeID":"e-2","Description":"Sam Roe","IsForeman":false,"Phone":"","Email":""}]""")
        val (_, page) = openSecondJob()

        page.contactButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = page.contactForemanDialog
        val list = dialog.binding.recyclerView as RecyclerView
        // The dialog is expected to settle at one row, the employee whose IsForeman is true.
        idleUntil { dialog.adapter.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals(listOf("Pat Doe", "555-0100", "pat@example.com"), listOf(R.id.contact_name, R.id.contact_phone_text, R.id.contact_email_text)
            .map { row.findViewById<TextView>(it).text.toString() })
        // The dialog's negative button serves as its Close action.
        assertEquals("Close", (dialog.dialog as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_NEGATIVE).text.toString())
    }
}
