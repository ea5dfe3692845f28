/*
 * Robolectric tests that drive CyroLiaActivity end to end against the app's content provider. Each
 * test calls signInForeman first, then stores its job, cost code, card and quantity rows through
 * the content resolver. It then builds the activity and works its grid, menus and dialogs as a
 * user would. Results are read back from the same provider URIs the screen writes, so the
 * assertions check stored rows, not only view state. Work that finishes later is waited out with
 * idleUntil before each check, and storeTodaysCard and rows are the helpers the later tests share.
 */
package com.solbetor.hcssmobile.ixnotia

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import auth.AuthStateManager
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.boundsInWindow
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.laidOutAtPhoneSize
import com.solbetor.hcssmobile.LauncherActivity
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.tap
import com.solbetor.hcssmobile.core.CoreContract
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import com.solbetor.hcssmobile.ixnotia.view.DiagonalScrollView
import com.solbetor.hcssmobile.ixnotia.view.QuantityRecyclerView
import com.solbetor.hcssmobile.provider.HdmContract
import injection.DependencyInjector
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(AppTestRunner::class)
class CyroLiaActivityTest {

    /**
     * The one Application context for the class; every resolver, preference, account and
     * WorkManager call below goes through it.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Signed in as LauncherActivity leaves it: its auth configuration and the foreman's account, job 7 picked. */
    private fun signInForeman() {
        // LauncherActivity is only constructed here, never launched, to build the auth
        // configuration that is cached on the auth manager.
        AuthStateManager.getInstance(app).cachedConfig = LauncherActivity().createConfig()
        val account = Account("foreman", "com.solbetor.hcssmobile")
        AuthStateManager.getInstance(app).setCurrentAccount(account)
        // F1 is the foreman_code every card row below is stored with, so the cards the tests
        // insert belong to this foreman.
        AccountManager.get(app).setUserData(account, "key_employee_code", "F1")
        // The account's database is made first: its migrations clear the account's settings.
        DependencyInjector.get(app).databaseManager().getDatabase(account).openHelper.writableDatabase
        // The job and business unit picked on the dashboard.
        app.getSharedPreferences("foreman_field", 0).edit().putLong("current_jobforeman", 7L)
            .putLong("current_business_unitforeman", 1L).commit()
        // WorkManager.getInstance(app) later returns this test instance, and the first test counts
        // the unique work queued on it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    /** The cost code's text columns the sync fills, empty. */
    private val segments = listOf("WorkType", "Filter1", "Filter2", "Filter3", "Segment1", "Segment2", "Segment3", "Segment4",
        "BidItemDescription", "ActivityDescription", "PhaseDescription", "OtherDescription")

    /** Job 7 of the business unit, with its active cost code 70, as the sync stores them. */
    private fun storeJobWithCostCode() {
        val resolver = app.contentResolver
        // ID 7 and BusinessUnitID 1 match current_jobforeman and current_business_unitforeman
        // written by signInForeman.
        resolver.insert(HdmContract.JobColumns.uri, ContentValues().apply {
            put("ID", 7L); put("BusinessUnitID", 1L); put("Code", "J7"); put("IsActive", 1)
            put("Description", "Main Street"); put("Guid", "guid-7"); put("MasterGuid", "master-7")
        })
        // JobID 7 puts cost code 70 on that job; its Code "100" is the text
        // quantityOpenedFromTheGridRecordsTheAmount expects on the grid's row.
        resolver.insert(CoreContract.CostCode.COST_CODE_URI, ContentValues().apply {
            put("ID", 70L); put("BusinessUnitID", 1L); put("JobID", 7L); put("IsActive", 1); put("Guid", "cc-70")
            put("Code", "100"); put("Description", "Paving"); put("Units", "SY")
            // Every column named in segments is written as an empty string rather than left out of
            // the row.
            for (column in segments) put(column, "")
        })
    }

    /** The dashboard's time-card tile opens CyroLiaActivity for the signed-in foreman. */
    @Test
    fun timeCardTileOpensTheTimeCardAndSchedulesItsSync() {
        signInForeman()

        // Created: its card loader is made (it starts with the screen).
        val activity = Robolectric.buildActivity(CyroLiaActivity::class.java).create().get()
        assertFalse(activity.isFinishing)
        // Commits the fragment transactions still pending from onCreate, so findFragmentByTag can
        // find the grid fragment.
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") is TimeCardGridFragment)
        val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("time_card_periodic_work").get()
        // Exactly one work info is expected under the unique name.
        assertEquals(1, infos.size)
    }

    /**
     * The grid offers to copy the foreman's previous card on this job: the card's job is the job
     * of a cost code it holds a quantity on (a multi-job card's jobs).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = com.solbetor.hcssmobile.PHONE)
    fun gridOffersToCopyThePreviousCardOnTheJob() {
        signInForeman()
        val resolver = app.contentResolver
        // the foreman's business unit, as the sync stores it: the card's header is editable
        resolver.insert(HdmContract.BusinessUnitColumns.uri, ContentValues().apply { put("ID", 1L); put("Code", "NORTH"); put("MasterGuid", "bu-1") })
        storeJobWithCostCode()
        val card = resolver.insert(CyroLiaContract.TimeCardUris.timeCardUri, ContentValues().apply {
            put("business_unit_id", 1L)
            // Two days back, so this card is earlier than today, and no card for today is stored.
            put("date", LocalDate().minusDays(2).toString())
            put("foreman_code", "F1")
        })!!
        resolver.insert(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, ContentValues().apply {
            // The quantity carries only the card and cost code 70; the card gets its job through
            // the cost code's JobID 7.
            put("time_card_id", ContentUris.parseId(card)); put("cost_code_id", 70L)
        })

        // setup() runs the activity through create, start, resume and visible, unlike the bare
        // create() of the first test.
        val activity = Robolectric.buildActivity(CyroLiaActivity::class.java).setup().get()
        val grid = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        // The copy control is the view with id submit_button inside the card view.
        val copy = grid.binding!!.timeCardView.findViewById<Button>(R.id.submit_button)
        // The copy button and today's card load apart; the copy needs today's card, as a user sees it once it shows.
        idleUntil { copy.visibility == View.VISIBLE && grid.binding!!.timeCardView.timeCardData?.header?.entity != null }
        assertEquals(View.VISIBLE, copy.visibility)
        assertEquals(app.getString(R.string.time_card_copy_previous), copy.text.toString())
        // At phone size it stands clear of the header's date, title and status.
        idleUntil { grid.binding!!.timeCardView.findViewById<View>(R.id.header_layout).isShown }
        activity.laidOutAtPhoneSize()
        assertEquals(emptyList<Int>(), listOf(R.id.vertical_label, R.id.title_overline, R.id.total_label).filter {
            // The filter keeps the ids whose window bounds intersect the button's, so an overlap
            // fails with the overlapping view ids listed, for example [total_label].
            android.graphics.Rect.intersects(copy.boundsInWindow(), grid.binding!!.timeCardView.findViewById<View>(it).boundsInWindow()) })

        // Copying puts the earlier card's cost code on today's card.
        tap(activity.window.decorView, copy)
        var copied = emptyList<Long>()
        idleUntil {
            // The date filter is today's date, so only quantities on the card the copy made are
            // read, not the two-day-old source card's.
            copied = resolver.query(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityCostCodeTimeCardUri,
                arrayOf("cost_code_id"), "date=?", arrayOf(LocalDate().toString()), null)!!
                .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }
            copied.isNotEmpty()
        }
        assertEquals(listOf(70L), copied)
    }

    /**
     * The grid lists the card's quantity under its cost code, below its job; its button opens the quantity screen for
     * the card, where the amount typed is stored on the quantity.
     */
    @Test
    fun quantityOpenedFromTheGridRecordsTheAmount() {
        signInForeman()
        val resolver = app.contentResolver
        storeJobWithCostCode()
        val card = ContentUris.parseId(resolver.insert(CyroLiaContract.TimeCardUris.timeCardUri, ContentValues().apply {
            put("business_unit_id", 1L); put("date", LocalDate().toString()); put("foreman_code", "F1")
            // local_only_guid "card-1" is set on this card here, as storeTodaysCard does.
            put("local_only_guid", "card-1")
        })!!)
        resolver.insert(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, ContentValues().apply {
            // A fixed _id of 5 lets the amount be read back later by appending 5 to the quantity
            // URI.
            put("_id", 5L); put("time_card_id", card); put("cost_code_id", 70L)
        })

        val activity = Robolectric.buildActivity(CyroLiaActivity::class.java).setup().get()
        val grid = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        val list = grid.binding!!.timeCardView.findViewById<QuantityRecyclerView>(R.id.quantity_list)
        var row: QuantityRecyclerView.ItemViewHolder? = null
        idleUntil {
            // A bare 1000 as a measure spec carries no mode bits, so it measures UNSPECIFIED with
            // size 1000; laying out in a 1000 by 1000 box binds the first holder.
            list.measure(1000, 1000); list.layout(0, 0, 1000, 1000)
            row = list.findViewHolderForAdapterPosition(0) as? QuantityRecyclerView.ItemViewHolder
            row != null
        }
        // the column is headed by its cost code, and the job header above it names its job
        assertEquals("100", row!!.nameText.text.toString())
        val jobs = grid.binding!!.timeCardView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.job_header_list)
        // Measuring with 0 is UNSPECIFIED with size 0, so the job header list sizes to its content
        // before it is laid out.
        jobs.measure(0, 0); jobs.layout(0, 0, 1000, 1000)
        // "(J7) Main Street" is built from the job's Code J7 and Description Main Street stored by
        // storeJobWithCostCode.
        assertEquals("(J7) Main Street", (jobs.getChildAt(0) as android.widget.TextView).text.toString())

        // The row's deleteButton is the control that starts the quantity screen; the started
        // intent is read from the shadow activity.
        row!!.deleteButton.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(QuantityActivity::class.java.name, opened.component!!.className)
        // Building QuantityActivity from the captured intent hands it the same extras the grid
        // sent.
        val screen = Robolectric.buildActivity(QuantityActivity::class.java, opened).setup().get()
        var amount: EditText? = null
        idleUntil {
            amount = screen.findViewById(R.id.quantity_value)
            amount != null
        }
        // Nothing is tapped after the text is set, so the stored amount must follow from the text
        // change alone.
        amount!!.setText("12.5")
        val stored = resolver.query(ContentUris.withAppendedId(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, 5L),
            arrayOf("quantity"), null, null, null)!!.use { it.moveToFirst(); it.getDouble(0) }
        // A delta of 0.0 demands exactly 12.5.
        assertEquals(12.5, stored, 0.0)
    }

    /**
     * Duplicating an unsent card opens the copy dialog; copying to the date picked there makes a
     * card on that date with the card's cost codes, and the screen moves to it.
     */
    @Test
    fun duplicateCopiesTheCardToThePickedDate() {
        signInForeman()
        storeJobWithCostCode()
        val resolver = app.contentResolver
        val card = ContentUris.parseId(resolver.insert(CyroLiaContract.TimeCardUris.timeCardUri, ContentValues().apply {
            put("business_unit_id", 1L); put("date", LocalDate().toString()); put("foreman_code", "F1")
            put("local_only_guid", "card-1")
        })!!)
        resolver.insert(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, ContentValues().apply {
            put("time_card_id", card); put("cost_code_id", 70L)
        })
        val activity = Robolectric.buildActivity(CyroLiaActivity::class.java).setup().get()
        // The menu is only used once the activity holds its card data.
        idleUntil { activity.timeCardData != null }

        shadowOf(activity).clickMenuItem(R.id.menu_item_duplicate_time_card)
        // Runs the main-looper work the menu click posted, so the dialog fragment is added before
        // it is looked up.
        ShadowLooper.idleMainLooper()
        // single() fails if there is no copy dialog or more than one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CopyTimeCardDialog>().single()
        val target = LocalDate().plusDays(1)
        // Joda months run 1 to 12 and the picker's months from 0, so March, month 3, is passed as
        // 2.
        dialog.datePicker!!.onDayOfMonthSelected(target.year, target.monthOfYear - 1, target.dayOfMonth)
        // The dialog's secondButton starts the copy to the picked date.
        dialog.binding!!.secondButton.performClick()

        var copied = emptyList<Long>()
        idleUntil {
            copied = resolver.query(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityCostCodeTimeCardUri,
                arrayOf("cost_code_id"), "date=?", arrayOf(target.toString()), null)!!
                .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }
            // Waits for both the copied quantity on tomorrow's date and the dialog's removal, as
            // both are asserted below.
            copied.isNotEmpty() && !dialog.isAdded
        }
        assertEquals(listOf(70L), copied)
        assertFalse(dialog.isAdded)
        // The config store's current date has moved to the copy's date.
        assertEquals(target, dialog.mPrefManager.configStore.currentJodaDate)
    }

    /**
     * An employee picked for the card gets a row in the grid; hours typed for its cell under the
     * card's cost code are stored as the employee's entry on that quantity.
     */
    @Test
    fun hoursEnteredForAnEmployeeOnTheCardAreStored() {
        signInForeman()
        storeJobWithCostCode()
        val resolver = app.contentResolver
        // The employee has pay_class_id 3, and the employee_job row below puts the employee on job
        // 7 with the same pay class.
        val employee = ContentUris.parseId(resolver.insert(CoreContract.Employee.EMPLOYEE_URI, ContentValues().apply {
            put("guid", "emp-1"); put("master_guid", "emp-1"); put("business_unit_id", 1L); put("code", "E1")
            put("description", "Pat Doe"); put("id_foreman", 0); put("is_library", 0); put("is_active", 1); put("pay_class_id", 3L)
        })!!)
        resolver.insert(CoreContract.EmployeeJob.EMPLOYEE_JOB_URI, ContentValues().apply {
            put("employee_id", employee); put("job_id", 7L); put("is_active", 1); put("use_library_pay_adjustment", 1); put("pay_class_id", 3L)
        })
        val card = ContentUris.parseId(resolver.insert(CyroLiaContract.TimeCardUris.timeCardUri, ContentValues().apply {
            put("business_unit_id", 1L); put("date", LocalDate().toString()); put("foreman_code", "F1")
            put("local_only_guid", "card-1")
        })!!)
        val quantity = ContentUris.parseId(resolver.insert(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, ContentValues().apply {
            put("time_card_id", card); put("cost_code_id", 70L)
        })!!)
        val activity = Robolectric.buildActivity(CyroLiaActivity::class.java).setup().get()
        idleUntil { activity.timeCardData != null }

        // The grid's resources panel opens the employee dialog, whose row puts the employee on the card.
        val grid = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        val view = grid.binding!!.timeCardView
        view.findViewById<View>(R.id.quantity_container).performClick()
        ShadowLooper.idleMainLooper()
        // The employee dialog is looked up in the grid's child fragment manager, not the
        // activity's.
        val dialog = grid.childFragmentManager.fragments.filterIsInstance<EmployeeDialog>().single()
        val employees = dialog.dialog!!.findViewById<RecyclerView>(R.id.employee_list)
        idleUntil { employees.measure(0, 0); employees.layout(0, 0, 1000, 1000); employees.childCount > 0 }
        employees.getChildAt(0).findViewById<View>(R.id.employee_add_button).performClick()
        // Counts the card's resource rows for this employee; the wait and the assertion need
        // exactly 1, so a second add would fail.
        val onCard = { resolver.query(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, arrayOf("_id"),
            "time_card_id=? AND employee_id=?", arrayOf(card.toString(), employee.toString()), null)!!.use { it.count } }
        idleUntil { onCard() == 1 }
        assertEquals(1, onCard())
        val cells = view.findViewById<DiagonalScrollView>(R.id.horizontal_scroll).contentLayout
        // More than one child in the cell layout is required before the first child's first cell
        // is tapped.
        idleUntil { cells.childCount > 1 }
        ((cells.getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
        ShadowLooper.idleMainLooper()
        view.findViewById<EditText>(R.id.edit_hours).setText("8")
        // The hours typed are followed by a tap on more_button before the entry is read back.
        view.findViewById<View>(R.id.more_button).performClick()

        var hours: Double? = null
        idleUntil {
            hours = resolver.query(CyroLiaContract.TimeCardEntryUris.timeCardEntryResourceUri, arrayOf("hours"),
                "time_card_quantity_id=? AND employee_id=?", arrayOf(quantity.toString(), employee.toString()), null)!!
                .use { if (it.moveToFirst() && !it.isNull(0)) it.getDouble(0) else null }
            hours != null
        }
        assertEquals(8.0, hours!!, 0.0)
    }
    /** A card for today on job 7 holding cost code 70, as the grid shows it. */
    private fun storeTodaysCard(): Long = ContentUris.parseId(app.contentResolver.insert(CyroLiaContract.TimeCardUris.timeCardUri,
        ContentValues().apply {
            // Same card fields as the earlier tests: today, business unit 1, foreman F1, local
            // guid "card-1".
            put("business_unit_id", 1L); put("date", LocalDate().toString()); put("foreman_code", "F1"); put("local_only_guid", "card-1")
        })!!).also { card ->
        app.contentResolver.insert(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, ContentValues().apply {
            put("time_card_id", card); put("cost_code_id", 70L)
        })
    }

    /**
     * Returns one column as longs for every row of the card, in the provider's order; callers that
     * compare more than one id sort first.
     */
    private fun rows(uri: android.net.Uri, column: String, card: Long): List<Long> =
        app.contentResolver.query(uri, arrayOf(column), "time_card_id=?", arrayOf(card.toString()), null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }

    /** The grid's equipment button and its add button open the equipment and cost-code dialogs; a tap on a row puts it on the card. */
    @Test
    fun equipmentAndCostCodePickedInTheirDialogsGoOnTheCard() {
        signInForeman()
        storeJobWithCostCode()
        val resolver = app.contentResolver
        // A second cost code on job 7, Code "200", so the cost-code dialog has a code the card
        // does not yet hold.
        resolver.insert(CoreContract.CostCode.COST_CODE_URI, ContentValues().apply {
            put("ID", 71L); put("BusinessUnitID", 1L); put("JobID", 7L); put("IsActive", 1); put("Guid", "cc-71")
            put("Code", "200"); put("Description", "Grading"); put("Units", "CY")
            for (column in segments) put(column, "")
        })
        val equipment = ContentUris.parseId(resolver.insert(CoreContract.Equipment.EQUIPMENT_URI, ContentValues().apply {
            put("guid", "eq-1"); put("master_guid", "eq-1"); put("business_unit_id", 1L); put("code", "D6")
            put("description", "Dozer"); put("equipment_grouping", ""); put("is_library", 0); put("is_active", 1)
        })!!)
        // The equipment_job row puts the dozer on job 7.
        resolver.insert(CoreContract.EquipmentJob.EQUIPMENT_JOB_URI, ContentValues().apply {
            put("equipment_id", equipment); put("job_id", 7L); put("is_active", 1)
        })
        val card = storeTodaysCard()
        val activity = Robolectric.buildActivity(CyroLiaActivity::class.java).setup().get()
        idleUntil { activity.timeCardData != null }
        val grid = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment

        // The grid's thirdButton opens the equipment dialog in the grid's child fragment manager.
        grid.binding!!.thirdButton.performClick()
        ShadowLooper.idleMainLooper()
        val equipmentDialog = grid.childFragmentManager.fragments.filterIsInstance<EquipmentDialog>().single()
        val equipmentList = equipmentDialog.dialog!!.findViewById<RecyclerView>(R.id.equipment_list)
        idleUntil { equipmentList.measure(0, 0); equipmentList.layout(0, 0, 1000, 1000); equipmentList.childCount > 0 }
        equipmentList.getChildAt(0).findViewById<View>(R.id.equipment_item).performClick()
        idleUntil { rows(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, "equipment_id", card).isNotEmpty() }
        assertEquals(listOf(equipment), rows(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, "equipment_id", card))
        // The equipment dialog is dismissed before the add button opens the cost-code dialog.
        equipmentDialog.dismiss()

        grid.binding!!.addButton.performClick()
        ShadowLooper.idleMainLooper()
        val costCodeDialog = grid.childFragmentManager.fragments.filterIsInstance<CostCodeDialog>().single()
        val codes = costCodeDialog.dialog!!.findViewById<RecyclerView>(R.id.cost_code_list)
        var row: View? = null
        idleUntil {
            // A 2000-high layout leaves room for the rows of both codes, 70 and 71.
            codes.measure(0, 0); codes.layout(0, 0, 1000, 2000)
            row = (0 until codes.childCount).map { codes.getChildAt(it) }
                .firstOrNull { it.findViewById<android.widget.TextView>(R.id.cost_code_code)?.text?.toString() == "200" }
            row != null
        }
        row!!.findViewById<View>(R.id.cost_code_select_button).performClick()
        // Two quantities are expected: 70 from storeTodaysCard and 71 just picked.
        idleUntil { rows(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, "cost_code_id", card).size == 2 }
        // sorted() makes the check independent of the provider's row order.
        assertEquals(listOf(70L, 71L), rows(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, "cost_code_id", card).sorted())
    }

    /** Deleting today's card from the menu, once confirmed, removes it and its quantities. */
    @Test
    fun deletedCardTakesItsQuantitiesWithIt() {
        signInForeman()
        storeJobWithCostCode()
        val card = storeTodaysCard()
        val activity = Robolectric.buildActivity(CyroLiaActivity::class.java).setup().get()
        idleUntil { activity.timeCardData != null }

        shadowOf(activity).clickMenuItem(R.id.menu_item_delete_time_card)
        ShadowLooper.idleMainLooper()
        // The confirmation is found by its tag and cast to YesNoDialog; its positive button
        // confirms the delete.
        val confirm = activity.supportFragmentManager.findFragmentByTag("tag_delete_tc_confirmation") as com.solbetor.hcssmobile.YesNoDialog
        (confirm.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        // The quantities are checked by the card's id, which stays known after the card row is
        // gone.
        idleUntil { rows(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, "cost_code_id", card).isEmpty() }
        assertEquals(emptyList<Long>(), rows(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, "cost_code_id", card))
        // A query on the card's own URI returning 0 rows shows the card itself was removed.
        assertEquals(0, app.contentResolver.query(ContentUris.withAppendedId(CyroLiaContract.TimeCardUris.timeCardUri, card),
            null, null, null, null)!!.use { it.count })
        assertEquals(app.getString(R.string.time_card_deleted), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
