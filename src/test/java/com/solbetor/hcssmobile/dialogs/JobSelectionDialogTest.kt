/*
 * Drives the dashboard's job chooser through Robolectric against the app's content provider and
 * per-account database. Each test signs in, calls unit to store business unit 7 as the account's
 * unit, and inserts jobs with job. It then builds the dashboard and opens the chooser, and rows
 * waits for the adapter's asynchronous load before binding each position. Clicking a bound job
 * holder must store that job's ID as the account's current job, so the ID that job returns is what
 * the assertions compare.
 */
package com.solbetor.hcssmobile.dialogs

import android.content.ContentUris
import android.content.ContentValues
import android.os.Looper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.data.AccountStoreProvider
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import injection.DependencyInjector
import com.solbetor.hcssmobile.provider.HdmContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The job chooser from the dashboard: the business unit's active jobs, recent ones first, narrowed by the search; the pick is the job the dashboard shows. */
@RunWith(AppTestRunner::class)
class JobSelectionDialogTest {

    /**
     * Application context, used alike for content-resolver inserts, the account store, the
     * injector and string lookups.
     */
    private val activity = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun job(code: String, description: String, businessUnit: Long, recent: Int = 0, active: Int = 1): Long {
        val values = ContentValues()
        values.put("Code", code)
        values.put("Description", description)
        values.put("BusinessUnitID", businessUnit)
        values.put("RecentlySelected", recent)
        values.put("IsActive", active)
        values.put("Guid", "guid-$code")
        values.put("MasterGuid", "master-$code")
        // The provider's insert returns the new row's URI, and parseId takes its trailing ID; !!
        // fails the test at once if the insert returned null. Guid and MasterGuid are derived from
        // the code, so distinct codes give distinct values.
        return ContentUris.parseId(activity.contentResolver.insert(HdmContract.JobColumns.uri, values)!!)
    }

    /** The rows as the list shows them: section titles and each job's first line. */
    private fun rows(dialog: JobSelectionDialog, expected: Int): List<String> {
        // Runs queued main-thread work first so the dialog's load has started. idleUntil then
        // waits until the adapter has its recent-jobs result and exactly the expected row count.
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = dialog._adapter
        idleUntil { adapter.recentJobs != null && adapter.itemCount == expected }
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(dialog._binding.list, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            if (holder is JobSelectionDialog.HeaderViewHolder) "# " + holder.titleView.text
            else (holder as JobSelectionDialog.JobViewHolder).codeView.text.toString()
        }
    }

    /** A signed-in account on business unit 7, with no job chosen. */
    private fun unit(account: android.accounts.Account): androidx.sqlite.db.SupportSQLiteDatabase {
        // Jobs are filtered on BusinessUnitID, so this unit row's ID 7 is what ties jobs inserted
        // with 7 to the account; the config store is then set to the same ID.
        val database = DependencyInjector.get(activity).databaseManager().getWritableDatabase(account)
        database.execSQL(
            "INSERT INTO BusinessUnit (ID, CompanyGUID, AccountingCode, Code, Description, Name, DateTimeStamp, IsActive, MasterGuid) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(7L, "company", "", "BU", "Unit", "Unit", 0L, 1, "bu-guid"))
        AccountStoreProvider(activity).getConfigStoreFor(account).setBusinessUnit(account, 7)
        return database
    }

    /** With no job, History prompts for one; its Select job opens the chooser and the pick is the account's job. */
    @Test
    fun noJobPromptsSelectJobAndThePickIsTheAccountsJob() {
        val account = SignIn.signIn(activity)
        unit(account)
        val canal = job("300", "Canal", 7)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        shadowOf(dashboard).clickMenuItem(R.id.action_history)
        // The History prompt is the latest alert dialog, and its positive button opens the
        // chooser.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also checks that exactly one chooser fragment was added.
        val dialog = dashboard.supportFragmentManager.fragments.filterIsInstance<JobSelectionDialog>().single()
        // Job 300 is the only job and none is recent, so there is one section: the All header at
        // position 0 and 300 at position 1.
        assertEquals(listOf("# " + activity.getString(R.string.all), "300"), rows(dialog, 2))
        // The cast shows that view type 1 is the job-row type. Binding position 1 ties the holder
        // to job 300, so its click picks that job.
        val holder = dialog._adapter.onCreateViewHolder(dialog._binding.list, 1) as JobSelectionDialog.JobViewHolder
        dialog._adapter.onBindViewHolder(holder, 1)
        holder.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(canal, AccountStoreProvider(activity).getConfigStoreFor(account).getCurrentJob(account))
    }

    @Test
    fun listsTheUnitsActiveJobsRecentFirstNarrowedBySearchAndReportsThePick() {
        val account = SignIn.signIn(activity)
        val database = unit(account)
        val canal = job("300", "Canal", 7)
        job("200", "Bridge", 7, recent = 1)
        job("100", "Airport", 7)
        job("400", "Dam", 8)
        // Of these five jobs only 100, 200 and 300 qualify: 400 is on unit 8 and 500 has IsActive
        // 0.
        job("500", "Elm", 7, active = 0)
        // a diary of the canal job edited since its last sync: not sent yet
        database.execSQL(
            "INSERT INTO Diary (JobID, Date, last_edit_time_stamp, last_sync_time_stamp) VALUES (?, ?, ?, ?)",
            arrayOf<Any>(canal, "2026-12-15", 2L, 1L))

        // the dashboard's job header opens the chooser
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Before any job is chosen, the title reads the select-a-job label.
        assertEquals(activity.getString(R.string.label_select_a_job), dashboard.binding.titleView.text)
        dashboard.binding.titleView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = dashboard.supportFragmentManager.fragments.filterIsInstance<JobSelectionDialog>().single()

        val recent = activity.getString(R.string.recent)
        val all = activity.getString(R.string.all)
        // Worked through: 200 is the only recent job, so it alone fills Recent and is not repeated
        // under All. All holds 100 then 300, although 300 was inserted first.
        assertEquals(listOf("# $recent", "200", "# $all", "100", "300"), rows(dialog, 5))
        // the job with an unsent record is marked; the others are not
        assertEquals(listOf("", "", activity.getString(R.string.unsent_items_for_job)),
            listOf(1, 3, 4).map { position ->
                val holder = dialog._adapter.onCreateViewHolder(dialog._binding.list, 1) as JobSelectionDialog.JobViewHolder
                // Positions 1, 3 and 4 are jobs 200, 100 and 300. Only 300 has the diary whose
                // edit stamp 2 is past its sync stamp 1, so only its unsent line is filled.
                dialog._adapter.onBindViewHolder(holder, position)
                holder.unsentView.text.toString()
            })

        // Code or description; with no recent job left there is one section, titled all
        (dialog._binding.first as EditText).setText("can")
        // The lower-case query still matches the description Canal, so matching here ignores case.
        // The filtered list is the All header plus 300, two rows.
        assertEquals(listOf("# $all", "300"), rows(dialog, 2))

        val holder = dialog._adapter.onCreateViewHolder(dialog._binding.list, 1) as JobSelectionDialog.JobViewHolder
        // In the filtered list, position 1 is again job 300.
        dialog._adapter.onBindViewHolder(holder, 1)
        holder.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(canal, AccountStoreProvider(activity).getConfigStoreFor(account).getCurrentJob(account))
        // Picking a job also dismisses the chooser.
        assertFalse(dialog.isAdded)
        // the header shows the picked job
        assertEquals(listOf(activity.getString(R.string.label_job), "300", "Canal"),
            with(dashboard.binding) { listOf(titleView, labelTwo, labelThree).map { it.text.toString() } })
    }
}
