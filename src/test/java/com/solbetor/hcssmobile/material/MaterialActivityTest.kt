/*
 * Drives the materials tile through its UI under Robolectric and checks what reaches the material
 * content provider and a local backend. The record() helper signs in, chooses a job, stores one
 * template for that job, opens the tile and adds that template from the add dialog. It waits until
 * the activity's grouped entries hold exactly one entry. The open() helper then taps that entry's
 * row and waits for the detail fragment to report its data loaded, so record() must run first.
 * Each test reads columns back through MaterialEntryContract's content Uri to confirm that an edit
 * or the send item was persisted.
 */
package com.solbetor.hcssmobile.material

import android.content.ContentValues
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.data.AccountStoreProvider
import app.diary.contract.DiaryContract
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.dialogs.NoteIndexDialog
import com.solbetor.hcssmobile.material.provider.MaterialContract
import com.solbetor.hcssmobile.material.work.MaterialSyncWorker
import com.solbetor.hcssmobile.openTile
import network.Network
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MaterialActivityTest {
    /**
     * The Robolectric application, shared by the tests and both helpers for preferences, the
     * content resolver and the worker factory.
     */
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()

    /** A material recorded from the tile's add dialog is queued by the send item; the material sync posts it. */
    @Test
    fun recordedMaterialIsSentByTheSendItem() {
        val backend = BackendServer.start()
        try {
            // Points the app's network layer at the local server before anything is sent; commit()
            // writes synchronously, so the URL is stored before the worker reads it.
            app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
            val activity = record()
            open(activity)
            // The send item should mark the single recorded entry ready, which the query below
            // reads as 1 on its only row.
            shadowOf(activity).clickMenuItem(R.id.action_send_items)
            app.contentResolver.query(MaterialContract.MaterialEntryContract.contentUri, arrayOf("ready_to_send"), null, null, null)!!.use {
                it.moveToFirst(); assertEquals(1, it.getInt(0))
            }

            // Built with the app's worker factory so the worker gets the app's dependencies; get()
            // blocks until the work finishes, so the backend count below is final.
            TestListenableWorkerBuilder<MaterialSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
            // One queued entry yields exactly one post on the events path.
            assertEquals(1, backend.received("events").size)
        } finally {
            // Stopping in finally keeps the server from outliving a failed assertion.
            backend.stop()
        }
    }

    /**
     * A recorded entry, its received quantity typed and a cost-code tag picked in its detail (the
     * picker closes on the tap), reopens from the tile with its fields.
     */
    @Test
    fun recordedEntryReopensWithItsFields() {
        val activity = record()
        // the business unit's cost-code tags, as the diary sync stores them: a header and its tag
        val unit = AccountStoreProvider(app).configStore.getCurrentBusinessUnitFor(app)
        // Each pair is (parent, guid): the empty parent makes h-1 a header coded TAGS, and t-ot
        // its child, coded OT and described as Overtime pour, which the picker shows as "OT -
        // Overtime pour".
        app.contentResolver.bulkInsert(DiaryContract.NotePhraseColumns.phraseUri, arrayOf("" to "h-1", "h-1" to "t-ot").map { (parent, guid) ->
            ContentValues().apply {
                // BusinessUnitID is the signed-in account's current unit, so the picker finds
                // these rows for it.
                put("GUID", guid); put("JobID", -1); put("BusinessUnitID", unit); put("Type", "T"); put("IsActive", 1); put("ParentGUID", parent)
                put("Code", if (parent.isEmpty()) "TAGS" else "OT"); put("Description", if (parent.isEmpty()) "Tags" else "Overtime pour")
            }
        }.toTypedArray())
        // the app bar names the screen, not the app
        assertEquals("Material", activity.supportActionBar!!.title.toString())
        // input7 is the received quantity; the "12" typed here is checked again after the tile is
        // reopened.
        val detail = open(activity)
        detail.viewBinding!!.input7.setText("12")
        // With no tag chosen yet, the tag button shows its prompt.
        assertEquals("Select a tag", detail.viewBinding!!.backButton.text.toString())
        detail.viewBinding!!.backButton.performClick()
        // Idling the main looper lets the picker's fragment transaction commit before it is looked
        // up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("note_index_picker") as NoteIndexDialog
        var tag: TextView? = null
        idleUntil {
            // The picker's list is measured and laid out by hand at a phone-sized frame so its
            // rows exist as child views; this repeats in the loop because the rows appear only
            // once the phrases load.
            picker.binding.list.measure(0, 0); picker.binding.list.layout(0, 0, 1080, 1920)
            tag = (0 until picker.binding.list.childCount).mapNotNull { picker.binding.list.getChildAt(it).findViewById<TextView>(R.id.text_second) }
                .firstOrNull { it.text.toString() == "OT - Overtime pour" }
            tag != null
        }
        // the tag's row names its second add button too
        assertEquals(app.getString(R.string.common_add), (tag!!.parent as android.view.View).findViewById<android.view.View>(R.id.action_button).contentDescription)
        // Tapping the tag row should both store the tag and dismiss the picker.
        tag!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(picker.isAdded)
        // The entry stores the tag row's GUID, not its code.
        app.contentResolver.query(MaterialContract.MaterialEntryContract.contentUri, arrayOf("cost_code_tag_guid"), null, null, null)!!.use {
            it.moveToFirst(); assertEquals("t-ot", it.getString(0))
        }

        // A fresh activity from the tile proves the fields come from storage, not from the first
        // activity's views.
        val again = openTile("materials") as MaterialActivity
        idleUntil { again.entriesByGroup?.values?.flatten()?.size == 1 }
        val reopened = open(again).viewBinding!!
        assertEquals("12", reopened.input7.text.toString())
        // CONC is the material code of the template that record() stored.
        assertTrue(reopened.titleView.text.toString(), reopened.titleView.text.contains("CONC"))
        assertEquals("OT - Overtime pour", reopened.backButton.text.toString())
    }

    /** A reference or purchase order typed on from digits into letters leaves the detail open and the number stored. */
    @Test
    fun referenceAndPurchaseOrderTypedWithLettersKeepTheirNumber() {
        val detail = open(record())
        // Both fields get the same sequence: "4500" is stored as a number, then "-B" makes the
        // text non-numeric, and the stored value must stay 4500.
        for ((field, column) in listOf(detail.viewBinding!!.input8 to "reference_number", detail.viewBinding!!.input6 to "purchase_order")) {
            field.setText("4500")
            field.append("-B")
            app.contentResolver.query(MaterialContract.MaterialEntryContract.contentUri, arrayOf(column), null, null, null)!!.use {
                it.moveToFirst(); assertEquals(4500, it.getInt(0))
            }
        }
        // The detail fragment must still be resumed after the non-numeric text, so neither field
        // closed it.
        assertTrue(detail.isResumed)
    }

    /** Signed in on a job with a template (as the material sync stores it); a material recorded from the tile's add dialog. */
    private fun record(): MaterialActivity {
        // Set up before sign-in and the tile, so any work the app enqueues goes to the test
        // WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val job = OnJob.choose(app, SignIn.signIn(app))
        // A single active template tied to the chosen job, so the add dialog lists exactly one
        // item.
        app.contentResolver.bulkInsert(MaterialContract.MaterialTemplateContract.contentUri, arrayOf(ContentValues().apply {
            put("guid", "t-1"); put("material_code", "CONC"); put("description", "Concrete"); put("type", "M")
            put("unit", "CY"); put("purchase_order", ""); put("job_id", job); put("is_active", true)
        }))
        val activity = openTile("materials") as MaterialActivity
        // The list's add button opens the add dialog under the tag "picker_tag".
        activity.selectionFragment.binding!!.fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("picker_tag") as AddMaterialDialog
        // The adapter fills asynchronously, so the wait is for the one template row.
        idleUntil { dialog.adapter?.itemCount == 1 }
        val list = dialog.binding!!.secondView as RecyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The add control on the only row records the material.
        list.getChildAt(0).findViewById<android.view.View>(R.id.add_material_close).performClick()
        idleUntil { activity.entriesByGroup?.values?.flatten()?.size == 1 }
        return activity
    }

    /** The list's entry tapped: its detail, loaded. */
    private fun open(activity: MaterialActivity): MaterialDetailFragment {
        val entries = activity.selectionFragment.binding!!.recyclerView
        entries.measure(0, 0); entries.layout(0, 0, 1080, 1920)
        // Taps the last laid-out row; record() leaves exactly one entry, so this is its row.
        entries.getChildAt(entries.childCount - 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A lambda, so each call looks the fragment up again; it does not exist until the tap's
        // transaction runs.
        val detail = { activity.supportFragmentManager.fragments.filterIsInstance<MaterialDetailFragment>().firstOrNull() }
        idleUntil { detail()?.dataLoaded == true }
        return detail()!!
    }
}
