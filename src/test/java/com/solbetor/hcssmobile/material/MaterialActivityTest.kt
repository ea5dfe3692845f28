package com.solbetor.hcssmobile.material

import android.content.ContentValues
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.material.provider.MaterialContract
import com.solbetor.hcssmobile.material.work.MaterialSyncWorker
import com.solbetor.hcssmobile.openTile
import network.Network
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MaterialActivityTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()

    /** E3: a material recorded from the tile's add dialog is queued by the send item; the material sync posts it. */
    @Test
    fun recordedMaterialIsSentByTheSendItem() {
        val backend = BackendServer.start()
        try {
            app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
            val activity = record()
            open(activity)
            shadowOf(activity).clickMenuItem(R.id.action_send_items)
            app.contentResolver.query(MaterialContract.MaterialEntryContract.contentUri, arrayOf("ready_to_send"), null, null, null)!!.use {
                it.moveToFirst(); assertEquals(1, it.getInt(0))
            }

            TestListenableWorkerBuilder<MaterialSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
            assertEquals(1, backend.received("events").size)
        } finally {
            backend.stop()
        }
    }

    /** E3: a recorded entry, its received quantity typed in its detail, reopens from the tile with its fields. */
    @Test
    fun recordedEntryReopensWithItsFields() {
        open(record()).viewBinding!!.input7.setText("12")

        val again = openTile("materials") as MaterialActivity
        idleUntil { again.entriesByGroup?.values?.flatten()?.size == 1 }
        val detail = open(again).viewBinding!!
        assertEquals("12", detail.input7.text.toString())
        assertTrue(detail.titleView.text.toString(), detail.titleView.text.contains("CONC"))
        assertEquals("Select a tag", detail.backButton.text.toString())
    }

    /** Signed in on a job with a template (as the material sync stores it); a material recorded from the tile's add dialog. */
    private fun record(): MaterialActivity {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val job = OnJob.choose(app, SignIn.signIn(app))
        app.contentResolver.bulkInsert(MaterialContract.MaterialTemplateContract.contentUri, arrayOf(ContentValues().apply {
            put("guid", "t-1"); put("material_code", "CONC"); put("description", "Concrete"); put("type", "M")
            put("unit", "CY"); put("purchase_order", ""); put("job_id", job); put("is_active", true)
        }))
        val activity = openTile("materials") as MaterialActivity
        activity.selectionFragment.binding!!.fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("picker_tag") as AddMaterialDialog
        idleUntil { dialog.adapter?.itemCount == 1 }
        val list = dialog.binding!!.secondView as RecyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).findViewById<android.view.View>(R.id.add_material_close).performClick()
        idleUntil { activity.entriesByGroup?.values?.flatten()?.size == 1 }
        return activity
    }

    /** The list's entry tapped: its detail, loaded. */
    private fun open(activity: MaterialActivity): MaterialDetailFragment {
        val entries = activity.selectionFragment.binding!!.recyclerView
        entries.measure(0, 0); entries.layout(0, 0, 1080, 1920)
        entries.getChildAt(entries.childCount - 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = { activity.supportFragmentManager.fragments.filterIsInstance<MaterialDetailFragment>().firstOrNull() }
        idleUntil { detail()?.dataLoaded == true }
        return detail()!!
    }
}
