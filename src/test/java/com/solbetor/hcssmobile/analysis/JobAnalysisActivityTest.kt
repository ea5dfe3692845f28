package com.solbetor.hcssmobile.analysis

import android.content.DialogInterface
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.openTile
import com.solbetor.hcssmobile.start
import network.Network
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class JobAnalysisActivityTest {

    /** E6: the tile lists the backend's jobs; a job opens to its own details; a cost code to its analysis. */
    @Test
    fun jobOpensToItsDetailsAndACostCodeToItsAnalysis() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val backend = BackendServer.start()
        try {
            OnJob.choose(app, SignIn.signIn(app))
            app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
            val q = "service/request?action=JobAnalysis."
            backend.load(q + "GetJobListByForeman", """[{"ID":"j-1","Code":"100","Description":"Main St"},{"ID":"j-2","Code":"200","Description":"Oak Ave"}]""")
            backend.load("service/request?action=Job.GetLocation", """[{"ID":"j-1","Address1":"1 Main St","Address2":"","City":"","State":"TX","Zip":"","Latitude":"","Longitude":""},
                {"ID":"j-2","Address1":"9 Oak Ave","Address2":"","City":"","State":"TX","Zip":"","Latitude":"","Longitude":""}]""")
            backend.load(q + "GetJobSummary", """{"JobID":"j-2","JobPercentComplete":40}""")
            backend.load(q + "GetCostCodeSummaryByForeman", """{"ID":"cc-1","JobID":"j-2","Code":"10","Description":"Dig"}""")
            backend.load(q + "GetCostCodeDetailsByForeman", """{"CostCodeID":"cc-1","ActualLaborHours":8}""")

            val jobs = openTile("productionanalysis") as JobAnalysisActivity
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val filter = jobs.supportFragmentManager.findFragmentByTag("filter_dialog_tag") as FilterSelectionDialogFragment
            (filter.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val list = jobs.findViewById<RecyclerView>(R.id.job_analysis_list_recycler_view)
            idleUntil { list.adapter!!.itemCount == 2 }
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.getChildAt(1).performClick()

            val details = start(shadowOf(jobs).nextStartedActivity) as JobAnalysisDetailsActivity
            val page = details.supportFragmentManager.fragments.filterIsInstance<JobAnalysisDetailsFragment>().single { it.jobCode == "j-2" }
            idleUntil { page.jobLocation.text.startsWith("9 Oak Ave") && page.adapter.itemCount == 2 }
            assertEquals("9 Oak Ave TX ", page.jobLocation.text.toString())
            page.jobList.measure(0, 0); page.jobList.layout(0, 0, 1080, 1920)
            page.jobList.getChildAt(1).performClick()

            val analysis = start(shadowOf(details).nextStartedActivity) as CostCodeAnalysisActivity
            val costCode = analysis.supportFragmentManager.fragments.filterIsInstance<CostCodeAnalysisFragment>().first()
            idleUntil { costCode.analysisData != null }
            assertTrue(costCode.analysisData!!.actualLaborHours == 8.0)
        } finally {
            backend.stop()
        }
    }
}
