/*
 * Opens the completed-inspections tab with one stored inspection that has a PDF file name, clicks
 * its row and builds the PDF screen from the intent the click started. The backend answers the
 * report request with a quoted base64 string, and the active network is faked as having internet.
 * The test waits until the decoded report is stored and the progress indicator is gone. It then
 * checks that the screen stayed open with the form's name as title and that the viewer holds no
 * document.
 */
package com.solbetor.hcssmobile.inspections.selection

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import backend.BackendServer
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.openTile
import injection.DependencyInjector
import java.util.Base64
import network.Network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A completed inspection opens on its PDF screen, which downloads its report; the PDF SDK's licence is refused, so no document loads. */
@RunWith(AppTestRunner::class)
class InspectionPdfActivityTest {
    /**
     * One backend per test instance, stopped after each test.
     */
    private val backend = BackendServer.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun completedInspectionOpensItsPdfScreenBehindTheLicenceCheck() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val account = SignIn.signIn(app)
        val job = OnJob.choose(app, account)
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        db.execSQL("INSERT INTO InspectionForm (ID, Name, InspectionType, Guid, IsActive) VALUES (7, 'Daily walkaround', 'Excavator', 'f-1', 1)")
        // PdfFileName names the file the screen stores the report under, which is read back with
        // getFileStreamPath.
        db.execSQL("INSERT INTO Inspection (JobId, FormId, Guid, IsReadyToSend, PdfFileName, Date) VALUES ($job, 7, 'insp-1', 1, 'insp-1.pdf', '2024-05-06')")
        // Gives the active network internet capability, so any connectivity check on the screen
        // sees the device online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // The body is a JSON string of the base64-encoded report, so the stored file's text must
        // equal the text before encoding.
        backend.loadBytes("SF.Mobile.2014.0/GetInspectionPdf?RecordedInspectionId=insp-1",
            "\"${Base64.getEncoder().encodeToString("%PDF-1.4".toByteArray())}\"".toByteArray())
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()

        val inspections = openTile("safetyinspections") as InspectionsActivity
        (inspections.binding.tabLayout as TabLayout).getTabAt(2)!!.select()
        // Runs pending main-thread work so the tab's fragment and its view exist.
        shadowOf(Looper.getMainLooper()).idle()
        val list = inspections.supportFragmentManager.fragments.filterIsInstance<CompletedInspectionsFragment>()
            .single().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Lays the list out on every try, so rows bound since the last try become children. Only
        // rows with R.id.content count.
        idleUntil { list.measure(0, 0); list.layout(0, 0, 480, 800); (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.content) != null } }
        // single() also asserts that exactly one such row exists.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<View>(R.id.content) != null }
        assertEquals("Daily walkaround", row.findViewById<TextView>(R.id.third).text.toString())
        // Clears the activities started so far, so nextStartedActivity returns the one the row's
        // click starts.
        shadowOf(app).clearNextStartedActivities() // the screens started on the way here
        row.findViewById<View>(R.id.content).performClick()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(InspectionPdfActivity::class.java.name, intent.component!!.className)
        val pdf = Robolectric.buildActivity(InspectionPdfActivity::class.java, intent).setup().get()
        // the report is fetched from the backend and stored; the PDF SDK then refuses to open it
        val report = app.getFileStreamPath("insp-1.pdf")
        // Waits for both conditions, the stored report and the end of loading, before anything is
        // checked.
        idleUntil { report.exists() && pdf.binding.progressIndicator.visibility == View.GONE }
        assertEquals("%PDF-1.4", report.readText())
        assertFalse(pdf.isFinishing)
        assertEquals("Daily walkaround", pdf.title.toString())
        // A null doc means the viewer opened no document.
        assertNull(pdf.binding.pdfViewer.doc)
    }
}
