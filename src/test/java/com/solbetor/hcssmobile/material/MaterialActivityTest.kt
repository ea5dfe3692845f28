package com.solbetor.hcssmobile.material

import android.content.ContentValues
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.data.AccountStoreProvider
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.material.provider.MaterialContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MaterialActivityTest {

    /** E3: the materials screen's add dialog lists the job's templates; a tap records one for the day. */
    @Test
    fun addDialogRecordsAMaterialForTheDay() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val account = SignIn.signIn(app, "foreman")
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // a template of the job, as the material sync stores it
        app.contentResolver.bulkInsert(MaterialContract.MaterialTemplateContract.contentUri, arrayOf(ContentValues().apply {
            put("guid", "t-1"); put("material_code", "CONC"); put("description", "Concrete"); put("type", "M")
            put("unit", "CY"); put("purchase_order", ""); put("job_id", 7L); put("is_active", true)
        }))
        AccountStoreProvider(app).getConfigStoreFor(account).setJob(account, 7L)

        val activity = Robolectric.buildActivity(MaterialActivity::class.java).setup().get()
        activity.selectionFragment.binding!!.fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("picker_tag") as AddMaterialDialog
        waitFor { dialog.adapter?.itemCount == 1 }
        val list = dialog.binding!!.secondView as RecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).findViewById<android.view.View>(R.id.add_material_close).performClick()

        // the entry stands for the job and day, and the screen's list shows it
        waitFor { activity.entriesByGroup?.values?.flatten()?.size == 1 }
        app.contentResolver.query(MaterialContract.MaterialEntryContract.contentUri, arrayOf("job_id", "date"),
            null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(7L, it.getLong(0))
            assertEquals(AccountStoreProvider(app).getConfigStore().getCurrentJodaDate().toString(), it.getString(1))
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        idleUntil(condition)
        assertTrue(condition())
    }
}
