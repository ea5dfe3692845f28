package com.solbetor.hcssmobile.meetings

import android.app.DatePickerDialog
import android.view.View
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.safety.startSignedIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** P1: the meetings tile's list; its add button asks for the meeting's date. */
@RunWith(AppTestRunner::class)
class MeetingSelectionActivityTest {

    @Test
    fun addButtonOpensTheDatePicker() {
        val activity = startSignedIn(MeetingSelectionActivity::class.java)

        activity.findViewById<View>(R.id.fab).performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DatePickerDialog && dialog.isShowing)
    }
}
