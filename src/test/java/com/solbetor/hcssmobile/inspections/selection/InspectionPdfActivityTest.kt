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
import injection.DependencyInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** M5: a completed inspection opens on its PDF screen; the PDF SDK's licence is refused, so no document loads. */
@RunWith(AppTestRunner::class)
class InspectionPdfActivityTest {

    @Test
    fun completedInspectionOpensItsPdfScreenBehindTheLicenceCheck() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val account = SignIn.signIn(app)
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        db.execSQL("INSERT INTO Job (ID, BusinessUnitID, Code, Description, Guid, MasterGuid) VALUES (4, 1, '100', 'Main St', 'j-1', 'j-1')")
        db.execSQL("INSERT INTO InspectionForm (ID, Name, InspectionType, Guid, IsActive) VALUES (7, 'Daily walkaround', 'Excavator', 'f-1', 1)")
        db.execSQL("INSERT INTO Inspection (JobId, FormId, Guid, IsReadyToSend, PdfFileName, Date) VALUES (4, 7, 'insp-1', 1, 'insp-1.pdf', '2024-05-06')")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        app.openFileOutput("insp-1.pdf", 0).use { it.write("%PDF-1.4".toByteArray()) }

        val inspections = Robolectric.buildActivity(InspectionsActivity::class.java).setup().get()
        (inspections.binding.tabLayout as TabLayout).getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val list = inspections.supportFragmentManager.fragments.filterIsInstance<CompletedInspectionsFragment>()
            .single().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<View>(R.id.content) != null }
        assertEquals("Daily walkaround", row.findViewById<TextView>(R.id.third).text.toString())
        shadowOf(app).clearNextStartedActivities() // the sign-in screen's own start
        row.findViewById<View>(R.id.content).performClick()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(InspectionPdfActivity::class.java.name, intent.component!!.className)
        val pdf = Robolectric.buildActivity(InspectionPdfActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(pdf.isFinishing)
        assertEquals("Daily walkaround", pdf.title.toString())
        assertNull(pdf.binding.pdfViewer.doc)
    }
}
