package com.solbetor.hcssmobile.ixnotia

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.view.View
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import auth.AuthStateManager
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.LauncherActivity
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.core.CoreContract
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import com.solbetor.hcssmobile.provider.HdmContract
import injection.DependencyInjector
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(AppTestRunner::class)
class CyroLiaActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Signed in as LauncherActivity leaves it: its auth configuration and the foreman's account, job 7 picked. */
    private fun signInForeman() {
        AuthStateManager.getInstance(app).cachedConfig = LauncherActivity().createConfig()
        val account = Account("foreman", "com.solbetor.hcssmobile")
        AuthStateManager.getInstance(app).setCurrentAccount(account)
        AccountManager.get(app).setUserData(account, "key_employee_code", "F1")
        // The account's database is made first: its migrations clear the account's settings.
        DependencyInjector.get(app).databaseManager().getDatabase(account).openHelper.writableDatabase
        // The job and business unit picked on the dashboard.
        app.getSharedPreferences("foreman_field", 0).edit().putLong("current_jobforeman", 7L)
            .putLong("current_business_unitforeman", 1L).commit()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    /** The dashboard's time-card tile opens CyroLiaActivity for the signed-in foreman. */
    @Test
    fun timeCardTileOpensTheTimeCardAndSchedulesItsSync() {
        signInForeman()

        // Created: its card loader is made (it starts with the screen).
        val activity = Robolectric.buildActivity(CyroLiaActivity::class.java).create().get()
        assertFalse(activity.isFinishing)
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") is TimeCardGridFragment)
        val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("time_card_periodic_work").get()
        assertEquals(1, infos.size)
    }

    /**
     * The grid offers to copy the foreman's previous card on this job: the card's job is the job
     * of a cost code it holds a quantity on (a multi-job card's jobs).
     */
    @Test
    fun gridOffersToCopyThePreviousCardOnTheJob() {
        signInForeman()
        val resolver = app.contentResolver
        resolver.insert(HdmContract.JobColumns.uri, ContentValues().apply {
            put("ID", 7L); put("BusinessUnitID", 1L); put("Code", "J7"); put("IsActive", 1)
            put("Guid", "guid-7"); put("MasterGuid", "master-7")
        })
        resolver.insert(CoreContract.CostCode.COST_CODE_URI, ContentValues().apply {
            put("ID", 70L); put("BusinessUnitID", 1L); put("Code", "100"); put("Description", "Paving")
            put("JobID", 7L); put("IsActive", 1)
        })
        val card = resolver.insert(CyroLiaContract.TimeCardUris.timeCardUri, ContentValues().apply {
            put("business_unit_id", 1L)
            put("date", LocalDate().minusDays(2).toString())
            put("foreman_code", "F1")
        })!!
        resolver.insert(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, ContentValues().apply {
            put("time_card_id", ContentUris.parseId(card)); put("cost_code_id", 70L)
        })

        val activity = Robolectric.buildActivity(CyroLiaActivity::class.java).setup().get()
        val grid = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        val copy = grid.binding!!.timeCardView.findViewById<Button>(R.id.submit_button)
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (copy.visibility == View.VISIBLE) break
            Thread.sleep(50)
        }
        assertEquals(View.VISIBLE, copy.visibility)
        assertEquals(app.getString(R.string.time_card_copy_previous), copy.text.toString())

        // Copying puts the earlier card's cost code on today's card.
        copy.performClick()
        var copied = emptyList<Long>()
        for (i in 0 until 100) {
            copied = resolver.query(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityCostCodeTimeCardUri,
                arrayOf("cost_code_id"), "date=?", arrayOf(LocalDate().toString()), null)!!
                .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }
            if (copied.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(listOf(70L), copied)
    }
}
