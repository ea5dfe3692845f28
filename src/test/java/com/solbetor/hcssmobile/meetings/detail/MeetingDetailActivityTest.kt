package com.solbetor.hcssmobile.meetings.detail

import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.data.AccountStoreProvider
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.meetings.MeetingSelectionActivity
import com.solbetor.hcssmobile.provider.HdmContract
import com.solbetor.hcssmobile.safety.startSignedIn
import injection.DependencyInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** P2: a meeting added on the meetings list for the chosen date and job opens, editable, in the detail screen. */
@RunWith(AppTestRunner::class)
class MeetingDetailActivityTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()

    @Test
    fun meetingAddedOnTheListOpensInTheDetailScreen() {
        // the business unit and its job as the main sync stores them, the job chosen
        val account = SignIn.signIn(app, "crew@example.com")
        DependencyInjector.get(app).databaseManager().getWritableDatabase(account).execSQL(
            "INSERT INTO BusinessUnit (ID, CompanyGUID, AccountingCode, Code, Description, Name, DateTimeStamp, IsActive, MasterGuid) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(7L, "c-1", "", "BU", "Unit", "Unit", 0L, 1, "bu-1"))
        val job = ContentValues()
        job.put("Code", "100"); job.put("Description", "Main St"); job.put("BusinessUnitID", 7L)
        job.put("IsActive", 1); job.put("Guid", "g-100"); job.put("MasterGuid", "j-1")
        val jobId = android.content.ContentUris.parseId(app.contentResolver.insert(HdmContract.JobColumns.uri, job)!!)
        val store = AccountStoreProvider(app).getConfigStoreFor(account)
        store.setBusinessUnit(account, 7)
        store.setJob(account, jobId)

        val list = startSignedIn(MeetingSelectionActivity::class.java)
        list.findViewById<View>(R.id.fab).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(2026, 11, 14)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var opened: Intent? = null
        idleUntil { shadowOf(list).nextStartedActivity?.also { opened = it } != null }
        assertNotNull(opened)

        val screen = Robolectric.buildActivity(MeetingDetailActivity::class.java, opened).setup().get()
        idleUntil { screen.meeting != null && screen.mBinding.appBar.saveButton.visibility == View.VISIBLE }
        assertEquals("2026-12-14", screen.meeting!!.date)
        assertEquals(jobId, screen.meeting!!.jobId)
        assertEquals(View.VISIBLE, screen.mBinding.appBar.saveButton.visibility)
        assertEquals(View.VISIBLE, screen.mBinding.errorBanner.editableView.visibility)
    }
}
