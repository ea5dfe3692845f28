/*
 * Robolectric tests of the time-card tile with the company's date editing on, where
 * CyroLiaActivity hosts CyroLiaFragment's list of step cards, one per cost code. seed signs F1 in,
 * writes every row straight into the account's database and turns date editing on. Each test then
 * opens the tile with buildTile, works the fragment's buttons, menus and dialogs, and checks
 * stored rows through Seed.long or the cards as laid out. addD6With6Hours is shared by two tests
 * and leaves D6 on the card with 6 hours on 2010's row. Each test ends by pausing, stopping and
 * destroying its activity.
 */
package com.solbetor.hcssmobile.ixnotia

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentValues
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendServer
import com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker
import network.Network
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.buildTile
import com.solbetor.hcssmobile.boundsInWindow
import com.solbetor.hcssmobile.layOut
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.ixnotia.view.IndicatorTextView
import app.injection2.AppPreferences
import injection.DependencyInjector
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * With the company's time-card date editing on, the time-card tile opens CyroLiaFragment: a step card for each
 * cost code (T&M and Note chips lit on their codes), its add, edit (equipment) and card-delete controls, an entry's hour
 * dialog, the shift spinner and the screen's date picker.
 */
@RunWith(AppTestRunner::class)
class DateEditingTimeCardTest {
    /**
     * The application context, typed as HCSSMobileApp so the sync test can pass its workerFactory.
     */
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    /**
     * The one account every helper and preference name below uses; its name also prefixes the
     * HeavyJob preference file.
     */
    private val account = Account("foreman", "com.solbetor.hcssmobile")

    @Test
    fun dateEditingCardListsAddsEditsAndRemovesItsEntries() {
        val seed = seed()
        // Destructuring follows Seed's declaration order, so the names here must stay in the same
        // order as its properties.
        val (db, store, card, noted, third, notedRow, tmRow, worker, entry, dozer) = seed
        fun long(sql: String, vararg args: Any) = seed.long(sql, *args)

        val screen = buildTile("timecard")
        val activity = screen.get() as CyroLiaActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as CyroLiaFragment
        val list = fragment.binding.entriesList
        // The card views currently attached to the list, in child order.
        fun cards() = (0 until list.childCount).map { list.getChildAt(it) }
        fun cardOf(code: String) = cards().firstOrNull { (it.findViewById<androidx.appcompat.widget.Toolbar>(R.id.step_toolbar)).title == code }
        // Lays the list out 6000 high, then needs the card count to equal the codes given and each
        // code to have a card; an extra card fails too, so shown("2010", "3050") is false once
        // 4400 is added.
        fun shown(vararg codes: String) = list.measure(0, 0).let { list.layout(0, 0, 1000, 6000); cards().size == codes.size && codes.all { cardOf(it) != null } }
        idleUntil { shown("2010", "3050") }
        assertTrue(shown("2010", "3050"))
        // a lit chip is drawn on its active colour
        fun lit(code: String, chip: Int) = cardOf(code)!!.findViewById<IndicatorTextView>(chip)
            .let { (it.background as? android.graphics.drawable.ColorDrawable)?.color == app.getColor(R.color.indicator_active) }
        // T&M lit on the T&M code only, Note on the code with the advance note only
        assertEquals(listOf(false, true), listOf("2010", "3050").map { lit(it, R.id.step_second_indicator) })
        assertEquals(listOf(true, false), listOf("2010", "3050").map { lit(it, R.id.step_end_indicator) })
        // 2010's chips carry the T&M and Note labels whether lit or not.
        assertEquals(listOf(R.string.indicator_tm, R.string.indicator_note).map(app::getString), listOf(R.id.step_second_indicator, R.id.step_end_indicator)
            .map { cardOf("2010")!!.findViewById<IndicatorTextView>(it).text.toString() })
        // the worker K4's row on 2010: its code and name beside the person icon; a tap opens the worker's edit
        val k4 = cardOf("2010")!!.findViewById<android.view.ViewGroup>(R.id.step_indicator_layout).getChildAt(1)
        assertEquals("K4 - Worker K4", k4.findViewById<TextView>(R.id.titleText).text.toString())
        // createdFromResId tells which drawable resource the row's icon was made from.
        assertEquals(R.drawable.ic_user_or_group_white_24dp, shadowOf(k4.findViewById<android.widget.ImageView>(R.id.imageView).drawable).createdFromResId)
        k4.findViewById<View>(R.id.indicatorHost).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = activity.supportFragmentManager.fragments.filterIsInstance<EditEmployeeDialog>().single()
        // worker is the ixnotia_resource row id from seed, so the edit dialog's arg_employee_id
        // carries the card's resource row.
        assertEquals(worker, edit.requireArguments().getLong("arg_employee_id"))
        edit.dismiss()
        // Idling after the dismiss removes the edit dialog before the add button is tapped.
        shadowOf(Looper.getMainLooper()).idle()

        // the add button: the cost-code dialog, 4400 picked
        fragment.binding.addFab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Here the cost-code dialog is found by its tag in the activity's fragment manager.
        val dialog = activity.supportFragmentManager.findFragmentByTag("tag_cost_code_dialog") as CostCodeDialog
        val codes = dialog.dialog!!.findViewById<RecyclerView>(R.id.cost_code_list)
        var row: View? = null
        idleUntil {
            codes.measure(0, 0); codes.layout(0, 0, 1000, 2000)
            row = (0 until codes.childCount).map { codes.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.cost_code_code)?.text?.toString() == "4400" }
            row != null
        }
        row!!.findViewById<View>(R.id.cost_code_select_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is dismissed only if the pick left it open.
        if (dialog.isAdded) dialog.dismiss()
        idleUntil { shown("2010", "3050", "4400") }
        assertTrue(shown("2010", "3050", "4400"))

        // the worker's hours on 2010: its row's summary opens the hour dialog, 10 typed and saved
        cardOf("2010")!!.findViewById<View>(R.id.summaryButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val hours = activity.supportFragmentManager.fragments.filterIsInstance<HourEntryDialog>().single()
        // Waits until the dialog holds its entries and is bound to this card before typing.
        idleUntil { hours.entries.isNotEmpty() && hours.timeCardId == card }
        hours.hourEntry.setText("10")
        hours.requireView().findViewById<View>(R.id.hour_entry_save).performClick()
        // The seeded entry held 8 hours; the save must write 10 into that same row.
        idleUntil { long("SELECT hours FROM ixnotia_entry WHERE _id = ?", entry) == 10L }
        assertEquals(10L, long("SELECT hours FROM ixnotia_entry WHERE _id = ?", entry))

        // the delete of the 3050 card's menu, confirmed, removes that entry
        cardOf("3050")!!.findViewById<androidx.appcompat.widget.Toolbar>(R.id.step_toolbar).menu
            .performIdentifierAction(R.id.menu_delete_heavy_entry, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = activity.supportFragmentManager.findFragmentByTag("tag_delete_cc_confirmation") as com.solbetor.hcssmobile.YesNoDialog
        (confirm.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shown("2010", "4400") }
        assertTrue(shown("2010", "4400"))
        // Seed.long returns null when no row matches, so null shows that 3050's quantity row is
        // gone.
        assertEquals(null, long("SELECT _id FROM ixnotia_quantity WHERE _id = ?", tmRow))

        // With 3050 deleted, the lambda passed as shown now expects 2010 and 4400.
        addD6With6Hours(activity, seed, ::cardOf) { shown("2010", "4400") }

        // the shift spinner: shift 2 picked is stored on the card
        fragment.binding.spinner.setSelection(1)
        idleUntil { long("SELECT shift FROM ixnotia WHERE _id = ?", card) == 2L }
        assertEquals(2L, long("SELECT shift FROM ixnotia WHERE _id = ?", card))

        // the card's date: three days back, picked in the screen's date picker
        val target = LocalDate().minusDays(3)
        shadowOf(activity).clickMenuItem(R.id.menu_item_set_time_card_date)
        var picker: com.wdullaer.materialdatetimepicker.date.DatePickerDialog? = null
        idleUntil { picker = activity.supportFragmentManager.findFragmentByTag("tag_change_date_picker") as? com.wdullaer.materialdatetimepicker.date.DatePickerDialog; picker != null }
        // Joda months run 1 to 12 and the picker's from 0, so the month is passed less one.
        picker!!.onDayOfMonthSelected(target.year, target.monthOfYear - 1, target.dayOfMonth)
        picker!!.view?.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok)?.performClick()
        // Waits for the card loaded on the activity to carry the new date before both stores are
        // checked.
        idleUntil { (activity.timeCardData?.header?.entity as? app.timecard.TimeCard2)?.localDate == target }
        assertEquals(target, store.currentJodaDate)
        assertEquals(target, (activity.timeCardData!!.header.entity as app.timecard.TimeCard2).localDate)

        // the day's foreman button switches the card to K4's (an empty one) and back to F1's
        val foreman = fragment.binding.cancelButton
        // With settle false the helper returns right after the tap, so the turns below can watch
        // the switch as it happens.
        fun switchForeman(code: String, settle: Boolean = true) {
            idleUntil { foreman.visibility == View.VISIBLE && foreman.isShown }
            foreman.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val codes = activity.supportFragmentManager.fragments.filterIsInstance<ForemanCodeDialog>().single()
            val rows = codes.dialog!!.findViewById<RecyclerView>(R.id.recyclerView)
            var pick: ForemanCodeDialog.ForemanViewHolder? = null
            idleUntil {
                rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
                // Every visible holder is cast to ForemanViewHolder, and the one whose code
                // matches is picked.
                pick = (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) as ForemanCodeDialog.ForemanViewHolder }
                    .firstOrNull { it.code == code }
                pick != null
            }
            pick!!.label.performClick()
            if (!settle) return
            // The switch is complete once the fragment's card has the new foreman and still the
            // picked date.
            idleUntil { fragment.getCard()?.let { it.foremanCode() == code && it.localDate == target } == true }
            assertEquals(code, foreman.text.toString())
        }
        switchForeman("K4")
        switchForeman("F1", settle = false)
        // the main thread turn by turn, as a quick user's taps land between them
        val looper = shadowOf(Looper.getMainLooper())
        // Each turn runs each(), then runs one main-looper task, or sleeps 5 ms if the looper is
        // idle; after 10 seconds it stops without failing, leaving the check after it to fail.
        fun turns(done: () -> Boolean, each: () -> Unit = {}) {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) { each(); if (looper.isIdle) Thread.sleep(5) else looper.runOneTask() }
        }
        // submit is never offered over K4's card (which the switch deletes) while F1's loads; F1's card holds the moved entries
        val submit = fragment.binding.submitButton
        // The GONE check runs before every task until F1's card is loaded, so submit showing at
        // any turn in between fails the test.
        turns({ fragment.getCard()?.foremanCode() == "F1" }) { assertEquals(View.GONE, submit.visibility) }
        assertEquals(View.GONE, submit.visibility)

        // the header's date a day later, where F1 has no card: submit, tapped at the first turn that shows it, copies F1's
        // latest earlier card (the moved one: 2010 and 4400) onto the day's new card
        val day = target.plusDays(1)
        fragment.binding.dateView.performClick()
        // The header's date opens a platform DatePickerDialog, read as the latest dialog shown.
        val dayPicker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        dayPicker.updateDate(day.year, day.monthOfYear - 1, day.dayOfMonth)
        dayPicker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Stops at the first turn where submit shows, so the click below lands before any further
        // task runs.
        turns({ submit.visibility == View.VISIBLE })
        assertEquals(View.VISIBLE, submit.visibility)
        assertEquals(app.getString(R.string.time_card_submit_and_clear), submit.text.toString())
        submit.performClick()
        // Reads the cost codes on whatever card the fragment holds at the time of the call,
        // ordered by cost_code_id.
        val onDay = { fragment.getCard()?.let { c -> db.query("SELECT cost_code_id FROM ixnotia_quantity WHERE time_card_id = ? ORDER BY cost_code_id",
            arrayOf(c.timeCardId())).use { generateSequence { if (it.moveToNext()) it.getLong(0) else null }.toList() } } }
        idleUntil { onDay() == listOf(noted, third) && shown("2010", "4400") }
        // costCode("2010") is inserted before costCode("4400"), so noted's id is the lower one and
        // comes first.
        assertEquals(listOf(noted, third), onDay())
        assertTrue(shown("2010", "4400"))
        // The day's card is F1's and dated the day after target.
        assertEquals(listOf("F1", day), fragment.getCard()!!.let { listOf(it.foremanCode(), it.localDate) })
        // no cost code went into a card the loader deleted
        assertEquals(0L, long("SELECT COUNT(*) FROM ixnotia_quantity WHERE time_card_id NOT IN (SELECT _id FROM ixnotia)"))
        screen.pause().stop().destroy()
    }

    /** D6, put on the card through the edit button, gets 6 hours on 2010 through its row's sheet; the menu's push sends them. */
    @Test
    fun equipmentHoursEnteredOnTheCardArePushed() {
        val seed = seed()
        // The user id u-1 is stored on the account before the sync runs.
        AccountManager.get(app).setUserData(account, "key_user_id", "u-1")
        val backend = BackendServer.start()
        // The app's network base URL points at the local backend, so the push reaches it.
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The active network gets the internet capability and a Wi-Fi transport before the tile
        // opens.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET); shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val screen = buildTile("timecard")
        val activity = screen.get() as CyroLiaActivity
        val list = (activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as CyroLiaFragment).binding.entriesList
        fun cardOf(code: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { (it.findViewById<androidx.appcompat.widget.Toolbar>(R.id.step_toolbar)).title == code }
        // Unlike the first test's shown, this one only checks for the two seeded cards, 2010 and
        // 3050.
        fun shown() = list.measure(0, 0).let { list.layout(0, 0, 1000, 6000); list.childCount == 2 && cardOf("2010") != null && cardOf("3050") != null }
        idleUntil { shown() }
        addD6With6Hours(activity, seed, ::cardOf, ::shown)

        shadowOf(activity).clickMenuItem(R.id.menu_item_push_time_card)
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = activity.supportFragmentManager.findFragmentByTag("tag_send_tc_confirmation") as com.solbetor.hcssmobile.YesNoDialog
        (confirm.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the push has queued unique work named time_card_sync_work.
        idleUntil { WorkManager.getInstance(app).getWorkInfosForUniqueWork("time_card_sync_work").get().isNotEmpty() }
        // The sync worker is built and run directly with the app's worker factory; get() blocks
        // until its work finishes.
        TestListenableWorkerBuilder<TimeCardSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The backend is stopped before its received requests are read.
        backend.stop()
        // single() needs exactly one request to timecards/submit; its timeCard field is read as a
        // string.
        val sent = com.google.gson.JsonParser.parseString(backend.received("timecards/submit").single()).asJsonObject["timeCard"].asString
        // D6's line, as equipment, with its 6 hours on 2010's slot
        val d6 = sent.split("""{"type":""").single { it.startsWith(""""eqp","rescode":"D6"""") }
        // The piece itself is the failure message, so a mismatch shows D6's whole line.
        assertTrue(d6, d6.contains(""""cc":[{"slot":0,"hours":"0/0/6"}"""))
        screen.pause().stop().destroy()
    }

    /** With the company's fuel readings on, D6's row on 2010's card lights its third chip once D6 holds a fuel reading. */
    @Test
    fun equipmentRowLightsItsFuelChipForAFuelReading() {
        val seed = seed()
        // Fuel readings are turned on in the same HeavyJob preference file as date editing.
        app.getSharedPreferences("${account.name}_heavy_job", 0).edit().putBoolean("pref_fuel_readings", true).commit()
        // D6 on the card with its row on 2010, and its fuel reading of 20 as the equipment dialog saves it
        val d6 = seed.db.insert("ixnotia_resource", 0, ContentValues().apply { put("time_card_id", seed.card); put("equipment_id", seed.dozer); put("position", 1L) })
        // D6's entry is on notedRow, the quantity of cost code 2010.
        seed.db.execSQL("INSERT INTO ixnotia_entry (time_card_resource_id, time_card_quantity_id) VALUES (?, ?)", arrayOf(d6, seed.notedRow))
        seed.db.execSQL("INSERT INTO equipment_resource_fuel (equipment_resource_id, fuel_amount) VALUES (?, 20)", arrayOf(d6))
        // All rows are written before the tile opens, so the first load already holds D6, its
        // entry and its fuel reading.
        val screen = buildTile("timecard")
        val list = ((screen.get() as CyroLiaActivity).supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as CyroLiaFragment).binding.entriesList
        fun d6Row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { (it.findViewById<androidx.appcompat.widget.Toolbar>(R.id.step_toolbar)).title == "2010" }
            ?.findViewById<android.view.ViewGroup>(R.id.step_indicator_layout)
            ?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.titleText)?.text?.toString() == "D6" } }
        // Lays the list out again each time the condition is checked, until 2010's card shows a
        // row titled D6.
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 6000); d6Row() != null }
        val chip = d6Row()!!.findViewById<IndicatorTextView>(R.id.indicator3)
        assertEquals(View.VISIBLE, chip.visibility)
        assertEquals(app.getColor(R.color.indicator_active), (chip.background as? android.graphics.drawable.ColorDrawable)?.color)
        screen.pause().stop().destroy()
    }

    /** With this device's employee set (pref_employee_id), the add menu's Pay class button opens the pay class dialog on the card. */
    @Test
    fun payClassButtonOpensThePayClassDialog() {
        val seed = seed()
        // pref_employee_id is set to seed.worker, the K4 ixnotia_resource row id.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("pref_employee_id", seed.worker).commit()
        val screen = buildTile("timecard")
        val activity = screen.get() as CyroLiaActivity
        val fragment = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as CyroLiaFragment
        // The fragment must hold its card before the button is tapped.
        idleUntil { fragment.card != null }
        // deleteFab is the control that opens the pay class dialog here.
        fragment.binding.deleteFab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PayClassDialog>().single()
        assertEquals(app.getString(R.string.pay_class_dialog_title), dialog.binding.toolbar.title.toString())
        idleUntil { dialog.binding.list.visibility == View.VISIBLE || dialog.binding.title.visibility == View.VISIBLE }
        // OP's row: its count on the card (K4's 1), then its rate code, apart
        idleUntil { layOut(dialog.dialog!!.window!!.decorView); dialog.binding.list.childCount == 1 }
        val (count, code) = listOf(R.id.labelText, R.id.titleText).map { dialog.binding.list.getChildAt(0).findViewById<TextView>(it) }
        // The count is 1 because the only resource seeded with this pay class is K4's.
        assertEquals(listOf("1", "OP"), listOf(count.text.toString(), code.text.toString()))
        // The code's left edge must lie past the count's right edge, so the two do not overlap.
        assertTrue(code.boundsInWindow().left > count.boundsInWindow().right)
        screen.pause().stop().destroy()
    }

    /** The edit button's equipment dialog puts D6 on the card; D6's row summary on 2010 opens the hour sheet, where 6 hours are saved. */
    private fun addD6With6Hours(activity: CyroLiaActivity, seed: Seed, cardOf: (String) -> View?, shown: () -> Boolean) = with(seed) {
        val fragment = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as CyroLiaFragment
        // the edit button: the equipment dialog, D6 tapped goes on the card, a row on each cost code
        fragment.binding.editFab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val equipmentDialog = activity.supportFragmentManager.fragments.filterIsInstance<EquipmentDialog>().single()
        val equipmentList = equipmentDialog.dialog!!.findViewById<RecyclerView>(R.id.equipment_list)
        idleUntil { equipmentList.measure(0, 0); equipmentList.layout(0, 0, 1000, 1000); equipmentList.childCount > 0 }
        equipmentList.getChildAt(0).findViewById<View>(R.id.equipment_item).performClick()
        // D6 is on the card once an ixnotia_resource row links this card to the dozer.
        idleUntil { long("SELECT _id FROM ixnotia_resource WHERE time_card_id = ? AND equipment_id = ?", card, dozer) != null }
        assertTrue(long("SELECT _id FROM ixnotia_resource WHERE time_card_id = ? AND equipment_id = ?", card, dozer) != null)
        // The equipment dialog is dismissed before the rows are counted.
        equipmentDialog.dismiss()
        // Two children per row, so four children in 2010's step_indicator_layout are 2 rows: K4
        // and D6.
        fun rows(code: String) = cardOf(code)?.let { c -> c.findViewById<android.view.ViewGroup>(R.id.step_indicator_layout).childCount / 2 }
        idleUntil { shown() && rows("2010") == 2 }
        assertEquals(2, rows("2010"))
        // D6's row shows its code and name
        assertEquals(listOf("D6", "Dozer"), listOf(R.id.titleText, R.id.subtitleText).map { cardOf("2010")!!
            .findViewById<android.view.ViewGroup>(R.id.step_indicator_layout).getChildAt(3).findViewById<TextView>(it).text.toString() })
        // D6's hours on 2010: its row's summary opens the hour sheet on its entry, 6 typed and saved
        val d6 = long("SELECT _id FROM ixnotia_resource WHERE time_card_id = ? AND equipment_id = ?", card, dozer)!!
        cardOf("2010")!!.findViewById<android.view.ViewGroup>(R.id.step_indicator_layout).getChildAt(3).findViewById<View>(R.id.summaryButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val d6Hours = activity.supportFragmentManager.fragments.filterIsInstance<HourEntryDialog>().single()
        idleUntil { d6Hours.entries.isNotEmpty() && d6Hours.timeCardId == card }
        // The sheet must be bound to D6's own resource row, not K4's.
        assertEquals(d6, d6Hours.resourceId)
        d6Hours.hourEntry.setText("6")
        d6Hours.requireView().findViewById<View>(R.id.hour_entry_save).performClick()
        // D6's hours are read from the entry keyed by its resource row and notedRow, 2010's
        // quantity.
        val d6Stored = { long("SELECT hours FROM ixnotia_entry WHERE time_card_resource_id = ? AND time_card_quantity_id = ?", d6, notedRow) }
        idleUntil { d6Stored() == 6L }
        assertEquals(6L, d6Stored())
    }

    /**
     * A data class, so the test can destructure it in one line by property order.
     */
    private data class Seed(val db: SupportSQLiteDatabase, val store: AppPreferences, val card: Long, val noted: Long, val third: Long,
        val notedRow: Long, val tmRow: Long, val worker: Long, val entry: Long, val dozer: Long) {
        /**
         * Returns null both when no row matches and when the first column is SQL NULL; values are
         * read with getLong, so hours compare as whole numbers such as 10.
         */
        fun long(sql: String, vararg args: Any): Long? = db.query(sql, args).use { if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null }
    }

    /** The foreman F1 signed in with date editing on: today's card on 2010 (K4's 8 hours) and 3050 (T&M), D6 on the job, an earlier card on 4400. */
    private fun seed(): Seed {
        SignIn.signIn(app, account.name)
        AccountManager.get(app).setUserData(account, "key_employee_code", "F1")
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // The same writable database the app uses for this account; every row below goes straight
        // into it.
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        // Strings and Longs are put as they are and anything else is put as null, so every number
        // is passed as a Long, such as "IsActive" to 1L.
        fun insert(table: String, vararg values: Pair<String, Any?>): Long = db.insert(table, 0, ContentValues().apply {
            values.forEach { (k, v) -> when (v) { is String -> put(k, v); is Long -> put(k, v); else -> putNull(k) } }
        })
        // No ID is given, so the business unit takes the row id insert returns, and the rows below
        // refer to it by that id.
        val unit = insert("BusinessUnit", "Code" to "NORTH", "MasterGuid" to "bu-1")
        val job = insert("Job", "BusinessUnitID" to unit, "Code" to "100", "Description" to "Main Street", "IsActive" to 1L,
            "Guid" to "hj-1", "MasterGuid" to "j-1")
        // Every cost code gets the base columns and empty text columns, then the extra pairs
        // given, which are put last.
        fun costCode(code: String, vararg more: Pair<String, Any?>) = insert("CostCode", "JobID" to job, "BusinessUnitID" to unit,
            "Code" to code, "Guid" to "cc-$code", "Description" to "Code $code", "IsActive" to 1L, "Units" to "CY",
            *listOf("WorkType", "Filter1", "Filter2", "Filter3", "Segment1", "Segment2", "Segment3", "Segment4", "BidItemDescription",
                "ActivityDescription", "PhaseDescription", "OtherDescription").map { it to "" }.toTypedArray(), *more)
        // 2010 carries the advance note that lights its Note chip.
        val noted = costCode("2010", "AdvNote" to "Watch the trench")
        // 3050 is flagged T&M, which lights its T&M chip.
        val tm = costCode("3050", "TandM" to 1L)
        val third = costCode("4400")
        // Rate code OP is the code the pay class dialog shows; F1, K4 and L2 all use this pay
        // class.
        val payClass = insert("pay_class", "guid" to "pc-1", "master_guid" to "pc-1", "business_unit_id" to unit, "rate_code" to "OP",
            "description" to "Operator", "pay_rate" to "40", "is_library" to 1L, "is_active" to 1L)
        // the foreman F1 and K4 share an accounting code: the card's foreman can be switched between them
        insert("employee", "guid" to "g-F1", "master_guid" to "m-F1", "business_unit_id" to unit, "code" to "F1", "description" to "Pat Foreman",
            "id_foreman" to 1L, "is_library" to 1L, "is_active" to 1L, "pay_class_id" to payClass, "accounting_code" to "A1")
        // K4 and L2 are workers on the job through employee_job; only K4 carries accounting code
        // A1, and only K4 is put on the card below.
        val crew = listOf("K4", "L2").map { code ->
            insert("employee", "guid" to "g-$code", "master_guid" to "m-$code", "business_unit_id" to unit, "code" to code,
                "description" to "Worker $code", "id_foreman" to 0L, "is_library" to 0L, "is_active" to 1L, "pay_class_id" to payClass,
                "accounting_code" to (if (code == "K4") "A1" else ""))
                .also { insert("employee_job", "employee_id" to it, "job_id" to job, "is_active" to 1L, "use_library_pay_adjustment" to 1L, "pay_class_id" to payClass) }
        }
        val dozer = insert("equipment", "guid" to "eq-1", "master_guid" to "eq-1", "business_unit_id" to unit, "code" to "D6",
            "description" to "Dozer", "equipment_grouping" to "", "is_library" to 0L, "is_active" to 1L)
        // The equipment_job row lets D6 be offered in the equipment dialog for the job.
        insert("equipment_job", "equipment_id" to dozer, "job_id" to job, "is_active" to 1L)
        // Today's card for F1 on shift 1, which the spinner test moves to shift 2.
        val card = insert("ixnotia", "business_unit_id" to unit, "date" to LocalDate().toString(), "foreman_code" to "F1",
            "local_only_guid" to "tc-1", "shift" to 1L)
        // Links the card to the job.
        insert("ixnotia_job", "time_card_id" to card, "job_id" to job)
        val notedRow = insert("ixnotia_quantity", "time_card_id" to card, "cost_code_id" to noted)
        // The 3050 quantity is flagged is_tm, matching its cost code's TandM.
        val tmRow = insert("ixnotia_quantity", "time_card_id" to card, "cost_code_id" to tm, "is_tm" to 1L)
        // K4 (crew[0]) goes on the card with the same automatic and manual pay class.
        val worker = insert("ixnotia_resource", "time_card_id" to card, "employee_id" to crew[0], "automatic_pay_class_id" to payClass,
            "manual_pay_class_id" to payClass)
        // K4's 8 hours on 2010; the hour dialog test overwrites them with 10.
        val entry = insert("ixnotia_entry", "time_card_resource_id" to worker, "time_card_quantity_id" to notedRow, "hours" to 8L)
        // the foreman's earlier card, five days back, on 4400
        val earlier = insert("ixnotia", "business_unit_id" to unit, "date" to LocalDate().minusDays(5).toString(), "foreman_code" to "F1",
            "local_only_guid" to "tc-0", "shift" to 1L)
        // The earlier card's only quantity is on 4400.
        insert("ixnotia_quantity", "time_card_id" to earlier, "cost_code_id" to third)
        val store = DependencyInjector.get(app).accountSessionComponent().getConfigStoreFor(account)
        store.setBusinessUnit(account, unit)
        // Setting the business unit and job on the account's config store picks them for the
        // screen.
        store.setJob(account, job)
        // the company's time-card settings, as its HeavyJob preferences are stored: date editing on
        app.getSharedPreferences("${account.name}_heavy_job", 0).edit().putBoolean("pref_time_card_date_editing", true).commit()
        // The store is returned with the ids so the date test can read currentJodaDate.
        return Seed(db, store, card, noted, third, notedRow, tmRow, worker, entry, dozer)
    }
}
