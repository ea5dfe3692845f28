/*
 * Exercises FormSelectionActivity's list of recorded forms under Robolectric. Each test signs in,
 * picks a job, writes rows straight into recorded_form, opens the list and waits for an adapter
 * count before acting. Rows are grouped by day, so the adapter holds one header per day followed
 * by that day's forms: two forms from one day give a count of 3. Filters are changed on
 * FormFilterFragment, opened through filter(), and Back then returns to the list, after which
 * shownRows() is used because the list fragment's view is new. Deletion goes through the action
 * mode's menu_send item and a confirmation dialog.
 */
package com.solbetor.hcssmobile.forms.selection

import android.content.ContentValues
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.converters.DateConverter
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.forms.laidOut
import com.solbetor.hcssmobile.forms.list
import com.solbetor.hcssmobile.forms.openForms
import com.solbetor.hcssmobile.forms.template
import com.solbetor.hcssmobile.idleUntil
import injection.DependencyInjector
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import com.solbetor.hcssmobile.boundsInWindow
import com.solbetor.hcssmobile.laidOutAtPhoneSize
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The form list shows the job's forms; unchecking Sent in its filter keeps the unsent one, which a long press and
 * Delete remove; unticking all categories hides every form, one category ticked shows its forms alone; two forms
 * selected show as selected, hide the add button and are deleted together; a custom From/To range picked in its pickers narrows the list.
 */
@RunWith(AppTestRunner::class)
class FormSelectionActivityTest {
    /**
     * Application context typed as HCSSMobileApp, used by every test to sign in and reach the
     * database.
     */
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()

    @Test
    fun filteredUnsentFormIsDeleted() {
        val account = SignIn.signIn(app, "crew@example.com")
        val job = OnJob.choose(app, account)
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        val form = template(db, job)
        // Both rows share this date, so they fall under a single day header.
        val today = DateConverter.toTimestamp(OffsetDateTime.now())
        // one form sent earlier, one not sent yet
        listOf(today, null).forEach { sent ->
            db.insert("recorded_form", 0, ContentValues().apply {
                put("job_id", job); put("form_id", form); put("date", today); put("modified", today)
                put("sent", sent); put("is_signed", 0); put("ready_to_send", 0)
            })
        }

        val list = openForms()
        val rows = list.list().binding!!.contentView as RecyclerView
        // the day's header, then its two forms
        idleUntil { rows.adapter!!.itemCount == 3 }
        // After the click and Back, the count drops from 3 to 2: the header plus the unsent form.
        filter(list).binding.sentCheckbox.performClick()
        list.onBackPressedDispatcher.onBackPressed()
        idleUntil { rows.adapter!!.itemCount == 2 }
        assertEquals(2, rows.adapter!!.itemCount)

        // Position 1 is now the only form row, the unsent one, and the long press starts the
        // action mode.
        shownRows(list).findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        // The item's title counts the selected forms.
        assertEquals("Delete 1 form", list.actionMode!!.menu.findItem(R.id.menu_send).title.toString())
        list.actionMode!!.menu.performIdentifierAction(R.id.menu_send, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Afterwards, one row is left, and its sent value equals today, so the unsent row was the
        // one deleted.
        idleUntil { db.query("SELECT sent FROM recorded_form").use { it.count == 1 } }
        db.query("SELECT sent FROM recorded_form").use { it.moveToFirst(); assertEquals(today, it.getLong(0)) }
    }

    @Test
    fun twoSelectedFormsAreDeletedTogether() {
        // Two forms dated today give a header plus two rows, so the count is 3.
        val db = formsOn(0, 0)
        val list = openForms()
        val rows = list.list().binding!!.contentView as RecyclerView
        idleUntil { rows.adapter!!.itemCount == 3 }

        rows.laidOut().findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        idleUntil { list.actionMode != null }
        assertEquals("Delete 1 form", list.actionMode!!.menu.findItem(R.id.menu_send).title.toString())
        rows.laidOut().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // a row shows selected once the list holding its check has been diffed in
        idleUntil { (1..2).all { rows.laidOut().findViewHolderForAdapterPosition(it)?.itemView?.isActivated == true } }
        // The view model's selection holds both rows' ids.
        assertEquals(setOf(1L, 2L), list.viewModel.selectedFormIds.value)
        // both rows show as selected, and the add button is hidden while they are
        assertEquals(listOf(true, true), (1..2).map { rows.laidOut().findViewHolderForAdapterPosition(it)!!.itemView.isActivated })
        // The add button is expected to be INVISIBLE, not GONE, while rows are selected.
        assertEquals(View.INVISIBLE, list.list().binding!!.actionButton.visibility)
        assertEquals("Delete 2 forms", list.actionMode!!.menu.findItem(R.id.menu_send).title.toString())
        list.actionMode!!.menu.performIdentifierAction(R.id.menu_send, 0)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // The confirmation message uses the plural form for the selected count.
        assertEquals("2 forms will be deleted from this device.", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both selected rows are removed, leaving the table empty.
        idleUntil { db.query("SELECT * FROM recorded_form").use { it.count == 0 } }
        db.query("SELECT * FROM recorded_form").use { assertEquals(0, it.count) }
    }

    @Test
    fun customRangeFromItsPickersNarrowsTheList() {
        // Forms from 20, 10 and 0 days ago fall on three days, giving three headers and three
        // rows, 6 in all.
        formsOn(20, 10, 0)
        val list = openForms()
        val rows = list.list().binding!!.contentView as RecyclerView
        // one header a day, each over its form
        idleUntil { rows.adapter!!.itemCount == 6 }

        val filter = filter(list)
        // The custom range is chosen before the From and To inputs are used.
        filter.binding.customDateRadio.performClick()
        val today = LocalDate.now()
        // From is 12 days ago and To is 8 days ago, so only the form from 10 days ago lies inside
        // the range. mapOf keeps insertion order, so From is picked first.
        mapOf(filter.binding.fromDateInput to today.minusDays(12), filter.binding.toDateInput to today.minusDays(8)).forEach { (input, day) ->
            input.performClick()
            // Clicking an input adds a MaterialDatePicker fragment to the activity.
            idleUntil { list.supportFragmentManager.fragments.any { it is MaterialDatePicker<*> } }
            val picker = list.supportFragmentManager.fragments.first { it is MaterialDatePicker<*> }.requireView()
            // The header toggle switches the picker to its text-entry mode, so the date can be
            // typed rather than tapped on a calendar.
            picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
            // The main looper is idled so that the toggle's mode switch is applied before the text
            // field is looked up.
            shadowOf(Looper.getMainLooper()).idle()
            picker.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date).editText!!
                .setText(day.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
            picker.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
            idleUntil { list.supportFragmentManager.fragments.none { it is MaterialDatePicker<*> } }
        }
        // Each input shows its picked day formatted with FormFilterFragment.dateFormatter.
        assertEquals(today.minusDays(12).format(FormFilterFragment.dateFormatter), filter.binding.fromDateInput.text.toString())
        assertEquals(today.minusDays(8).format(FormFilterFragment.dateFormatter), filter.binding.toDateInput.text.toString())
        list.onBackPressedDispatcher.onBackPressed()
        // The count is 2: the header plus the form from 10 days ago.
        idleUntil { rows.adapter!!.itemCount == 2 }
        assertEquals(2, rows.adapter!!.itemCount)
        // The header's text1 holds the day as LocalDate.toString gives it, in year-month-day form.
        assertEquals(today.minusDays(10).toString(),
            shownRows(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(android.R.id.text1).text)
    }

    @Test
    fun untickingAllCategoriesHidesEveryForm() {
        // One form from today gives a header plus one row, so the count is 2.
        formsOn(0)
        val list = openForms()
        val rows = list.list().binding!!.contentView as RecyclerView
        idleUntil { rows.adapter!!.itemCount == 2 }

        val all = filter(list).binding.allCategoriesCheckbox
        all.performClick()
        assertEquals(true, all.state)
        all.performClick()
        list.onBackPressedDispatcher.onBackPressed()
        // No header remains either, so the adapter is empty.
        idleUntil { rows.adapter!!.itemCount == 0 }
        assertEquals(0, rows.adapter!!.itemCount)
    }

    @Test
    fun oneTickedCategoryNarrowsTheList() {
        val account = SignIn.signIn(app, "crew@example.com")
        val job = OnJob.choose(app, account)
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        val today = DateConverter.toTimestamp(OffsetDateTime.now())
        // Each category gets its own template and one form dated today, so the count is 1 header
        // plus 3 rows, 4 in all.
        listOf("Equipment", "Safety", "Vehicles").forEach { category ->
            db.insert("recorded_form", 0, ContentValues().apply {
                put("job_id", job); put("form_id", template(db, job, category = category)); put("date", today); put("modified", today)
                put("is_signed", 0); put("ready_to_send", 0)
            })
        }
        val list = openForms()
        val rows = list.list().binding!!.contentView as RecyclerView
        idleUntil { rows.adapter!!.itemCount == 4 }

        val filter = filter(list)
        // every category unticked, then Safety ticked on its own row
        filter.binding.allCategoriesCheckbox.apply { performClick(); performClick() }
        val categories = filter.binding.categoryList.laidOut()
        // The wait lasts until all three category rows are laid out and none of them is checked.
        idleUntil { categories.laidOut().childCount == 3 && (0 until 3).none { (categories.getChildAt(it) as CheckBox).isChecked } }
        (0 until 3).map { categories.getChildAt(it) as CheckBox }.first { it.text == "Safety" }.performClick()
        list.onBackPressedDispatcher.onBackPressed()
        idleUntil { rows.adapter!!.itemCount == 2 }
        // A form row's text2 shows the form's category.
        assertEquals("Safety", shownRows(list).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(android.R.id.text2).text)
    }

    /** Signs in on a job holding one unsent form of the template for each of these days ago; returns the database. */
    /** At phone size: the job header stands over the list, and the add button off the list's first rows. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun addButtonStandsOffTheListsRows() {
        // One form gives two children: the header and the form row.
        formsOn(0)
        val list = openForms()
        val rows = list.list().binding!!.contentView as RecyclerView
        // Phone-size layout is repeated inside the wait; childCount counts the attached child
        // views, not adapter items.
        idleUntil { list.laidOutAtPhoneSize(); rows.childCount == 2 }
        val header = list.findViewById<View>(R.id.form_selection_header).boundsInWindow()
        // The message carries both rectangles so that a failure shows where each view lay.
        assertTrue("$header ${rows.boundsInWindow()}", header.bottom <= rows.boundsInWindow().top)
        // Every laid-out row is checked against the add button's rectangle for overlap.
        val add = list.findViewById<View>(R.id.form_selection_add).boundsInWindow()
        (0 until rows.childCount).forEach { assertFalse(android.graphics.Rect.intersects(add, rows.getChildAt(it).boundsInWindow())) }
    }

    /**
     * Values may repeat: formsOn(0, 0) gives two rows under one day header. All rows share one
     * template and have no sent value.
     */
    private fun formsOn(vararg daysAgo: Long): SupportSQLiteDatabase {
        val account = SignIn.signIn(app, "crew@example.com")
        val job = OnJob.choose(app, account)
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        val form = template(db, job)
        daysAgo.forEach { days ->
            val date = DateConverter.toTimestamp(OffsetDateTime.now().minusDays(days))
            db.insert("recorded_form", 0, ContentValues().apply {
                put("job_id", job); put("form_id", form); put("date", date); put("modified", date)
                put("is_signed", 0); put("ready_to_send", 0)
            })
        }
        return db
    }

    /** The list as shown now: Back from the filter gives the list fragment a new view. */
    private fun shownRows(list: FormSelectionActivity) = (list.list().binding!!.contentView as RecyclerView).laidOut()

    /** Opens the filter screen from the list's menu. */
    private fun filter(list: FormSelectionActivity): FormFilterFragment {
        // Robolectric's clickMenuItem fires the list's filter item.
        shadowOf(list).clickMenuItem(R.id.menu_filter)
        // The wait lasts until the fragment tagged filter_fragment has created its view, so the
        // binding can be used.
        idleUntil { list.supportFragmentManager.findFragmentByTag("filter_fragment")?.view != null }
        return list.supportFragmentManager.findFragmentByTag("filter_fragment") as FormFilterFragment
    }
}
