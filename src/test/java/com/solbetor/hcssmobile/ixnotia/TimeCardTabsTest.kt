package com.solbetor.hcssmobile.ixnotia

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentValues
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker
import app.model3.TransmissionStatus
import backend.BackendServer
import network.Network
import app.model3.TransmissionType
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.PHONE
import com.solbetor.hcssmobile.boundsInWindow
import com.solbetor.hcssmobile.laidOutAtPhoneSize
import com.solbetor.hcssmobile.shown
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.openTile
import com.solbetor.hcssmobile.buildTile
import com.solbetor.hcssmobile.start
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.SyncedJob
import com.solbetor.hcssmobile.core.CoreSyncWorker
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.YesNoDialog
import com.solbetor.hcssmobile.ixnotia.templates.SaveTemplateDialog
import com.solbetor.hcssmobile.ixnotia.templates.UseTemplateDialog
import com.solbetor.hcssmobile.sync.MainSyncWorker
import injection.DependencyInjector
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The time card screen over a card stored for today: its onboarding, its warnings and signature tabs, pushing it and its reports. */
@RunWith(AppTestRunner::class)
class TimeCardTabsTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    private val account = Account("foreman", "com.solbetor.hcssmobile")
    private var cardId = 0L
    private var unitId = 0L

    @Before
    fun storeTodaysCard() {
        SignIn.signIn(app, account.name)
        AccountManager.get(app).setUserData(account, "key_employee_code", "F1")
        AccountManager.get(app).setUserData(account, "key_user_id", "u-1")
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        fun insert(table: String, vararg values: Pair<String, Any?>): Long = db.insert(table, 0, ContentValues().apply {
            values.forEach { (k, v) -> when (v) { is String -> put(k, v); is Long -> put(k, v); else -> putNull(k) } }
        })
        val unit = insert("BusinessUnit", "Code" to "NORTH", "MasterGuid" to "bu-1")
        val job = insert("Job", "BusinessUnitID" to unit, "Code" to "100", "Guid" to "hj-1", "MasterGuid" to "j-1")
        val costCode = insert("CostCode", "JobID" to job, "Code" to "1010", "Guid" to "cc-1", "Description" to "Clear site",
            "WorkType" to "W", "Filter1" to "", "Filter2" to "", "Filter3" to "", "Units" to "AC")
        insert("employee", "master_guid" to "f-1", "business_unit_id" to unit, "code" to "F1",
            "description" to "Pat Foreman", "id_foreman" to 1L, "is_library" to 1L, "is_active" to 1L)
        val worker = insert("employee", "guid" to "g-1", "master_guid" to "e-1", "business_unit_id" to unit, "code" to "E7",
            "description" to "Sam Worker", "id_foreman" to 0L, "is_library" to 1L, "is_active" to 1L)
        val card = insert("ixnotia", "business_unit_id" to unit, "date" to LocalDate().toString(), "foreman_code" to "F1",
            "local_only_guid" to "tc-1")
        insert("ixnotia_job", "time_card_id" to card, "job_id" to job)
        val resource = insert("ixnotia_resource", "time_card_id" to card, "employee_id" to worker)
        // the cost code's quantity is not entered yet
        val quantity = insert("ixnotia_quantity", "time_card_id" to card, "cost_code_id" to costCode, "quantity" to null)
        db.execSQL("INSERT INTO ixnotia_entry (time_card_resource_id, time_card_quantity_id, hours) VALUES (?, ?, 8)", arrayOf(resource, quantity))
        // the job's review: a cost code missing its quantity (item 2)
        insert("ixnotia_warning", "guid" to "w-1", "description" to "Enter the quantity", "is_hard_stop" to 0L,
            "item_number" to 2L, "review_item_type" to 0L, "is_custom" to 0L, "custom_item_type" to 0L)
        insert("ixnotia_warning_job", "warning_guid" to "w-1", "job_id" to job)
        cardId = card
        unitId = unit
        val store = DependencyInjector.get(app).accountSessionComponent().getConfigStoreFor(account)
        store.setBusinessUnit(account, unit)
        store.setJob(account, job)
    }

    /** Opens the time card screen and waits for its card to load. */
    private fun openTimeCard(): CyroLiaActivity {
        val activity = Robolectric.buildActivity(CyroLiaActivity::class.java).setup().get()
        idleUntil { activity.timeCardData != null }
        return activity
    }

    /** Lets the screen's background reads and their main-thread deliveries run. */
    private fun settle() = repeat(10) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun select(activity: CyroLiaActivity, item: Int) {
        activity.findViewById<BottomNavigationView>(R.id.time_card_bottom_navigation).selectedItemId = item
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * With two cost codes of the card's job, the employee picker offers the job's crew (K4, L2);
     * once the card holds a cost code of a second job it offers library employees (R9) only. Both codes come from
     * the grid's add button; the second job is picked in the cost-code dialog's job field and the loss confirmed.
     */
    @Test
    fun employeePickerOffersTheJobsCrewUntilTheCardSpansTwoJobs() {
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        fun insert(table: String, vararg values: Pair<String, Any>): Long =
            db.insert(table, 0, ContentValues().apply { values.forEach { (k, v) -> if (v is Long) put(k, v) else put(k, v.toString()) } })
        val unit = db.query("SELECT ID FROM BusinessUnit").use { it.moveToFirst(); it.getLong(0) }
        val job = db.query("SELECT ID FROM Job").use { it.moveToFirst(); it.getLong(0) }
        val payClass = insert("pay_class", "guid" to "pc-1", "master_guid" to "pc-1", "business_unit_id" to unit, "rate_code" to "OP",
            "description" to "Operator", "pay_rate" to "40", "is_library" to 1L, "is_active" to 1L)
        for (code in listOf("K4", "L2", "R9")) {
            val employee = insert("employee", "guid" to "g-$code", "master_guid" to "m-$code", "business_unit_id" to unit, "code" to code,
                "description" to code, "id_foreman" to 0L, "is_library" to (if (code == "R9") 1L else 0L), "is_active" to 1L, "pay_class_id" to payClass)
            if (code != "R9") insert("employee_job", "employee_id" to employee, "job_id" to job, "is_active" to 1L,
                "use_library_pay_adjustment" to 1L, "pay_class_id" to payClass)
        }
        // HeavyJob's own time cards (module "cyrolia", as the main sync stores it) let the cost-code dialog add from another job
        app.getSharedPreferences("${account.name}_heavy_job", 0).edit().putBoolean("is_hj_one", true).commit()
        fun costCode(jobId: Long, code: String) = insert("CostCode", "JobID" to jobId, "Code" to code, "Guid" to "cc-$code",
            "Description" to code, "IsActive" to 1L, "Units" to "CY", *listOf("WorkType", "Filter1", "Filter2", "Filter3", "Segment1",
            "Segment2", "Segment3", "Segment4", "BidItemDescription", "ActivityDescription", "PhaseDescription", "OtherDescription")
            .map { it to "" }.toTypedArray())
        costCode(job, "3050")
        // the job's own crane on the card (not in the library): the confirmation lists it, by its code then its name
        val crane = insert("equipment", "guid" to "eq-9", "master_guid" to "m-9", "business_unit_id" to unit, "code" to "CR9",
            "description" to "Crane", "equipment_grouping" to "", "is_library" to 0L, "is_fueler" to 0L, "is_active" to 1L)
        insert("ixnotia_resource", "time_card_id" to cardId, "equipment_id" to crane)
        costCode(insert("Job", "BusinessUnitID" to unit, "Code" to "2207", "Description" to "West", "IsActive" to 1L,
            "Guid" to "hj-2", "MasterGuid" to "j-2"), "2010")
        val activity = openTile("timecard") as CyroLiaActivity
        val grid = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        idleUntil { grid.timeCard?.details?.size == 1 }
        addCostCode(grid, null, "3050")
        idleUntil { grid.timeCard?.details?.size == 2 }
        fun offered(): List<String> {
            grid.binding!!.timeCardView.findViewById<View>(R.id.quantity_container).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val picker = grid.childFragmentManager.fragments.filterIsInstance<EmployeeDialog>().single()
            val list = picker.dialog!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.employee_list)
            val codes = { (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as EmployeeDialog.EmployeeViewHolder).nameText.text.toString() } }
            idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 2000); codes().isNotEmpty() }
            return codes().also { picker.dismiss(); shadowOf(Looper.getMainLooper()).idle() }
        }

        assertEquals(listOf("K4", "L2"), offered())
        addCostCode(grid, "2207", "2010")
        // the card loses the crew of its first job: the user confirms
        val confirm = activity.supportFragmentManager.findFragmentByTag("tag_delete_resource_confirmation") as RemoveResourcesDialog
        val removed = confirm.binding!!.firstList
        idleUntil { removed.measure(0, 0); removed.layout(0, 0, 1000, 1000); removed.childCount == 1 }
        assertEquals(listOf(app.getString(R.string.remove_resources_removed), "CR9", "Crane"),
            listOf(confirm.binding!!.titleView.text.toString()) + texts(removed.getChildAt(0)))
        (confirm.dialog as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { grid.timeCard?.details?.size == 3 }
        assertEquals(listOf("R9"), offered())
    }

    /** The grid's add button, the job field of its cost-code dialog (for another job), the code's select button. */
    private fun addCostCode(grid: TimeCardGridFragment, job: String?, code: String) {
        grid.binding!!.addButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = grid.childFragmentManager.fragments.filterIsInstance<CostCodeDialog>().single()
        if (job == null) {
            // the dialog's sort button lists its sort options, the cost code first
            dialog.binding!!.clearButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sort = grid.childFragmentManager.findFragmentByTag("cost_code_sort") as CostCodeSortDialog
            val options = sort.dialog!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
            options.measure(0, 0); options.layout(0, 0, 1000, 2000)
            assertEquals("Cost code", options.getChildAt(0).findViewById<TextView>(R.id.nameTextView).text.toString())
            sort.dismiss()
        }
        if (job != null) {
            idleUntil { dialog.skipSearchUpdates }
            val field = dialog.binding!!.autoCompleteInput
            assertEquals(View.VISIBLE, dialog.binding!!.bottomLayout.visibility)
            field.requestFocus()
            field.setText(job)
            idleUntil { field.isPopupShowing && field.adapter.count == 1 }
            field.listSelection = 0
            field.performCompletion()
            assertTrue(field.text.toString(), field.text.startsWith("$job "))
        }
        val codes = dialog.dialog!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.cost_code_list)
        var row: View? = null
        idleUntil {
            codes.measure(0, 0); codes.layout(0, 0, 1000, 2000)
            row = (0 until codes.childCount).map { codes.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.cost_code_code)?.text?.toString() == code }
            row != null
        }
        row!!.findViewById<View>(R.id.cost_code_select_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.dismiss()
    }

    /**
     * The syncs bring the job-only worker W4 and backhoe B11 and the library grader G7 (run by W4), and job 2207's
     * cost code 2010; each is on the card with hours. 2010 picked in the cost-code dialog's job field: Cancel leaves the card
     * as it was; Remove takes W4 and B11 and their hours off the card, G7 stays with its hours and no operator, 2010 is added.
     */
    @Test
    fun removeOnAnotherJobsCostCodeTakesTheJobOnlyResourcesAndTheirHoursOffTheCard() = withBackend { backend ->
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        backend.load("identity/userinfo", """{"userGuid":"u-1","companyGuid":"c-1","businessUnitName":"NORTH",
            "firstName":"Pat","lastName":"Foreman","employeeCode":"F1","companyName":"Acme"}""")
        backend.load("unifieddata/businessunits?activeOnly=true", """[{"masterGuid":"bu-1","credentialsGuid":"cr-1","code":"NORTH"}]""")
        backend.load("heavyjob/info", """[{"HeavyJobVersion":"9.1","HJTransformVersion":"2","IsHJWeb":false,"MobileImportVersion":"3"}]""")
        backend.load("unifieddata/productinfo", """{"hasHeavyJob":true,"hasSafety":false}""")
        backend.load("credentials/usersettings", """{"Data":{"MobileConfig":{"Modules":[]}}}""")
        backend.load("unifieddata/businessunits/bu-1/jobs", listOf("j-1" to "100", "j-2" to "2207").joinToString(",", "[", "]") { (guid, code) ->
            """{"masterGuid":"$guid","code":"$code","description":"Job $code","businessUnitGuid":"bu-1","isActive":true,
            "heavyJob":{"guid":"hj-$code","startOfPayWeek":"Monday","isActive":true}}""" })
        backend.load("heavyjob/costcodes?businessUnit=NORTH&job=2207", """[{"ID":"cc-2010","Code":"2010","Description":"Haul",
            "UOM":"CY","Quantity":0,"Filter1":"","Filter2":"","Filter3":"","Segment1":"","Segment2":"","Segment3":"","Segment4":"",
            "WorkType":"W","ActivityDescription":"","BidItemDescription":"","PhaseDescription":"","OtherDescription":"","IsTM":"False",
            "IsMseOnly":"False","PayItemNumber":"","EstimateResourceNote":"","AdvNote":"","Active":1}]""")
        backend.load("unifieddata/businessunits/bu-1/employees", """[{"masterGuid":"m-w4","code":"W4","description":"Wes Job",
            "businessUnitGuid":"bu-1","isActive":true,"isLibrary":false}]""")
        backend.load("unifieddata/businessunits/bu-1/equipment", listOf("B11" to false, "G7" to true).joinToString(",", "[", "]") { (code, library) ->
            """{"masterGuid":"m-$code","code":"$code","description":"$code","isActive":true,"isFueler":false,
            "heavyJob":{"guid":"hj-$code","isActive":true,"isLibrary":$library}}""" })
        SyncedJob.sync<MainSyncWorker>(app)
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        fun id(sql: String) = db.query(sql).use { it.moveToFirst(); it.getLong(0) }
        val store = DependencyInjector.get(app).accountSessionComponent().getConfigStoreFor(account)
        // the core sync of job 2207 (its cost codes), then of the card's job 100
        store.setJob(account, id("SELECT ID FROM Job WHERE MasterGuid = 'j-2'"))
        SyncedJob.sync<CoreSyncWorker>(app)
        store.setJob(account, id("SELECT ID FROM Job WHERE MasterGuid = 'j-1'"))
        SyncedJob.sync<CoreSyncWorker>(app)
        app.getSharedPreferences("${account.name}_heavy_job", 0).edit().putBoolean("is_hj_one", true).commit()
        // W4, B11 and G7 on the card, G7 run by W4; each with hours on cost code 1010, as E7
        val quantity = id("SELECT _id FROM ixnotia_quantity")
        val w4 = db.insert("ixnotia_resource", 0, ContentValues().apply { put("time_card_id", cardId); put("position", 1L)
            put("employee_id", id("SELECT _id FROM employee WHERE code = 'W4'")) })
        for ((code, parent) in listOf("B11" to null, "G7" to w4)) db.insert("ixnotia_resource", 0, ContentValues().apply {
            put("time_card_id", cardId); put("position", 2L); put("parent_resource_id", parent)
            put("equipment_id", id("SELECT _id FROM equipment WHERE code = '$code'")) })
        db.execSQL("INSERT INTO ixnotia_entry (time_card_resource_id, time_card_quantity_id, hours) " +
            "SELECT _id, ?, 6 FROM ixnotia_resource WHERE employee_id IS NULL OR _id = ?", arrayOf(quantity, w4))
        val onCard = "SELECT COALESCE(e.code, q.code), r.parent_resource_id, (SELECT SUM(hours) FROM ixnotia_entry WHERE time_card_resource_id = r._id) " +
            "FROM ixnotia_resource r LEFT JOIN employee e ON e._id = r.employee_id LEFT JOIN equipment q ON q._id = r.equipment_id WHERE r.time_card_id = $cardId"
        fun card() = db.query(onCard).use { c -> generateSequence { if (c.moveToNext()) "${c.getString(0)} ${c.getString(1)} ${c.getDouble(2)}" else null }.toList() }.sorted()
        fun codes() = db.query("SELECT c.Code FROM ixnotia_quantity q JOIN CostCode c ON c.ID = q.cost_code_id WHERE q.time_card_id = $cardId")
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }.sorted()
        val before = card()
        assertEquals(listOf("B11 null 6.0", "E7 null 8.0", "G7 $w4 6.0", "W4 null 6.0"), before)
        val activity = openCardFromTile()
        val grid = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        val resources = grid.binding!!.timeCardView.binding!!.resourceList
        fun shown() = resources.run { measure(0, 0); layout(0, 0, 1000, 2000); (0 until childCount).map { getChildViewHolder(getChildAt(it)) } }
            .filterIsInstance<com.solbetor.hcssmobile.ixnotia.view.ResourceRecyclerView.ResourceViewHolder>().map { it.title.text.toString() }.sorted()
        idleUntil { shown().size == 4 }
        // a core sync that ends while the card is open: its snackbar says the sync is done
        SyncedJob.sync<CoreSyncWorker>(app)
        val snackbar = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text.toString() }
        idleUntil { snackbar() == app.getString(R.string.time_card_sync_succeeded) }
        assertEquals(app.getString(R.string.time_card_sync_succeeded), snackbar())
        fun confirm(button: Int) {
            addCostCode(grid, "2207", "2010")
            val dialog = activity.supportFragmentManager.findFragmentByTag("tag_delete_resource_confirmation") as RemoveResourcesDialog
            (dialog.dialog as android.app.AlertDialog).getButton(button).performClick()
            settle()
        }

        confirm(android.app.AlertDialog.BUTTON_NEGATIVE)
        assertEquals(before, card())
        assertEquals(listOf("B11", "E7", "G7", "W4"), shown())
        assertEquals(listOf("1010"), codes())
        confirm(android.app.AlertDialog.BUTTON_POSITIVE)
        idleUntil { shown() == listOf("E7", "G7") }
        assertEquals(listOf("E7 null 8.0", "G7 null 6.0"), card())
        assertEquals(0, db.query("SELECT COUNT(*) FROM ixnotia_entry WHERE time_card_resource_id NOT IN (SELECT _id FROM ixnotia_resource)")
            .use { it.moveToFirst(); it.getInt(0) })
        assertEquals(listOf("1010", "2010"), codes())
    }

    /**
     * Hours typed for several cells of the grid (two workers on two cost codes) are stored for
     * each of them, also when the write starts after the grid has left entry mode.
     */
    @Test
    fun hoursEnteredForSeveralCellsAreAllStored() {
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        db.execSQL("INSERT INTO CostCode (JobID, Code, Guid, Description, WorkType, Filter1, Filter2, Filter3, Units) " +
            "SELECT JobID, '3050', 'cc-2', 'Haul', 'W', '', '', '', 'CY' FROM CostCode WHERE Code = '1010'")
        db.execSQL("INSERT INTO ixnotia_quantity (time_card_id, cost_code_id) SELECT ?, ID FROM CostCode WHERE Code = '3050'", arrayOf(cardId))
        db.execSQL("INSERT INTO employee (guid, master_guid, business_unit_id, code, description, id_foreman, is_library, is_active) " +
            "VALUES ('g-k4', 'm-k4', ?, 'K4', 'Kim Worker', 0, 1, 1)", arrayOf(unitId))
        db.execSQL("INSERT INTO ixnotia_resource (time_card_id, employee_id) SELECT ?, _id FROM employee WHERE code = 'K4'", arrayOf(cardId))
        val activity = openTile("timecard") as CyroLiaActivity
        val grid = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        val view = grid.binding!!.timeCardView
        val rows = view.findViewById<com.solbetor.hcssmobile.ixnotia.view.DiagonalScrollView>(R.id.horizontal_scroll).contentLayout
        // two workers' rows of two cells and their spacers, then the footer row
        idleUntil { rows.childCount == 3 && (rows.getChildAt(0) as android.view.ViewGroup).childCount == 3 }
        for (row in 0..1) for (cell in 0..1) (rows.getChildAt(row) as android.view.ViewGroup).getChildAt(cell).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<android.widget.EditText>(R.id.edit_hours).setText("7.5")
        // the write is held until the tap has been handled, as when the I/O thread starts late
        val tapped = java.util.concurrent.CountDownLatch(1)
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setScheduleHandler { task -> Runnable { tapped.await(); task.run() } }
        try {
            view.findViewById<View>(R.id.more_button).performClick()
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setScheduleHandler(null)
            tapped.countDown()
        }

        val stored = { db.query("SELECT hours FROM ixnotia_entry WHERE hours = 7.5").use { it.count } }
        idleUntil { stored() == 4 }
        assertEquals(4, stored())
    }

    /** In the grid, a T&M cost code's T&M indicator shows its word on its active colour; a non-T&M code's shows it inactive; every indicator's word fits its chip. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real text widths
    fun gridShowsTheTmIndicatorOfATmCostCode() {
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        db.execSQL("INSERT INTO CostCode (JobID, Code, Guid, Description, WorkType, Filter1, Filter2, Filter3, Units) " +
            "SELECT JobID, '3050', 'cc-2', 'Haul', 'Haul', '', '', '', 'CY' FROM CostCode WHERE Code = '1010'")
        // the T&M code's column shows its quantity, the other's none
        db.execSQL("INSERT INTO ixnotia_quantity (time_card_id, cost_code_id, quantity, is_tm) SELECT ?, ID, 2, 1 FROM CostCode WHERE Code = '3050'", arrayOf(cardId))
        val screen = buildTile("timecard")
        val grid = (screen.get() as CyroLiaActivity).supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        val list = grid.binding!!.timeCardView.findViewById<android.view.ViewGroup>(R.id.quantity_list)
        fun tm(code: String) = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { code in texts(it) }
            ?.findViewById<com.solbetor.hcssmobile.ixnotia.view.IndicatorTextView>(R.id.step_second_indicator)
        idleUntil { list.measure(0, 0); list.layout(0, 0, 2000, 1000); tm("2 CY") != null && tm("No quantity") != null }
        val (tmCode, other) = tm("2 CY")!! to tm("No quantity")!!

        assertEquals(List(2) { app.getString(R.string.indicator_tm) }, listOf(tmCode, other).map { it.text.toString() })
        // each cost code's six chips show their whole word on one line within the chip
        val chips = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<android.view.ViewGroup>(R.id.row_tag_flexbox) }
            .flatMap { f -> (0 until f.childCount).map { f.getChildAt(it) as TextView } }
        assertEquals(12, chips.size)
        assertEquals(emptyList<String>(), chips.filterNot { it.layout.lineCount == 1 && it.layout.getLineWidth(0) <= it.width - it.totalPaddingLeft - it.totalPaddingRight }
            .map { "${it.text}: ${it.layout.lineCount} lines, ${it.layout.getLineWidth(0)} px in ${it.width} px" })
        assertEquals(app.getColor(R.color.indicator_active), tmCode.activeColor)
        assertEquals(tmCode.activeColor, (tmCode.background as android.graphics.drawable.ColorDrawable).color)
        assertEquals(android.graphics.Color.WHITE, tmCode.currentTextColor)
        assertTrue(other.background !is android.graphics.drawable.ColorDrawable)
        assertEquals(other.inactiveColor.defaultColor, other.currentTextColor)
        screen.pause().stop().destroy()
    }

    /**
     * On a phone, each resource row on the grid's left column shows its chips whole under its lines (a worker's
     * code, name and pay class; an equipment's code and name), long names too, and the row's hour cells stand level with it.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = PHONE)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real line heights
    fun gridRowsShowTheirChipsWholeBesideTheirHourCells() {
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        storeEquipmentAndFuelTypes()
        db.execSQL("INSERT INTO pay_class (guid, master_guid, business_unit_id, rate_code, description, pay_rate, is_library, is_active) " +
            "VALUES ('pc-1', 'pc-1', ?, 'OP', 'Operator', 40, 1, 1)", arrayOf(unitId))
        db.execSQL("UPDATE ixnotia_resource SET automatic_pay_class_id = (SELECT _id FROM pay_class), note = 'left early' WHERE employee_id IS NOT NULL")
        db.execSQL("UPDATE employee SET description = 'Samantha Worthington' WHERE code = 'E7'")
        db.execSQL("UPDATE equipment SET description = 'Backhoe loader 420F' WHERE code = 'B11'")
        db.execSQL("INSERT INTO equipment_resource_fuel (equipment_resource_id, fuel_amount) VALUES (62, 20)")
        val activity = openCardFromTile()
        val grid = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        val resources = grid.binding!!.timeCardView.binding!!.resourceList
        val cells = grid.binding!!.timeCardView.findViewById<com.solbetor.hcssmobile.ixnotia.view.DiagonalScrollView>(R.id.horizontal_scroll).contentLayout
        var rows = listOf<com.solbetor.hcssmobile.ixnotia.view.ResourceRecyclerView.ResourceViewHolder>()
        idleUntil {
            activity.laidOutAtPhoneSize()
            rows = (0 until resources.childCount).map { resources.getChildViewHolder(resources.getChildAt(it)) }
                .filterIsInstance<com.solbetor.hcssmobile.ixnotia.view.ResourceRecyclerView.ResourceViewHolder>()
            rows.size == 3 && cells.childCount == 4
        }
        assertEquals(listOf("E7 Operator", "B11 ", "D6 "), rows.map { "${it.title.text} ${if (it.detail.isShown) it.detail.text else ""}" })
        for (row in rows) {
            val bounds = row.itemView.boundsInWindow()
            val chips = listOf(row.indicatorOne, row.indicatorTwo, row.indicatorThree).filter { it.isShown }
            assertEquals(2, chips.size)
            assertEquals("${row.title.text}'s chips in its row $bounds", emptyList<String>(),
                chips.filterNot { bounds.contains(it.boundsInWindow()) }.map { "${it.text} at ${it.boundsInWindow()}" })
            // the row's hour cells: as tall as the row, level with it to the pixel the headers' rounding leaves
            val hours = cells.getChildAt(row.bindingAdapterPosition).boundsInWindow()
            assertEquals(bounds.height(), hours.height())
            assertTrue("${row.title.text}: row $bounds, hours $hours", kotlin.math.abs(bounds.top - hours.top) <= 1)
        }
        // the Totals word clear of the job header; the add-cost-code label beside the last column shown whole
        val card = grid.binding!!.timeCardView.binding!!
        assertTrue(!android.graphics.Rect.intersects(card.totalIconRight.boundsInWindow(), card.jobHeaderList.boundsInWindow()))
        val add = card.quantityList.findViewById<TextView>(R.id.add_label)
        assertTrue("${add.text}: ${add.layout.getLineWidth(0)} px, ${shown(add)} shown", shown(add).width() >= add.layout.getLineWidth(0))
    }

    /** The warnings tab lists the job's review warning that the card raises, in the app's words. */
    @Test
    fun warningsTabListsTheReviewWarningsTheCardRaises() {
        val activity = openTimeCard()
        select(activity, R.id.ixnotia_warnings_menu_item)

        val fragment = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as WarningsFragment
        val list = fragment.binding.warningsList
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(listOf(app.getString(R.string.time_card_warning_cost_code_missing_quantity)),
            (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }.filter { it.isNotEmpty() })
    }

    /** Three warnings show as three rows, each as high as its text, not the whole list. */
    @Test
    fun warningsTabShowsEachWarningAsItsOwnRow() {
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        // two more rows of the cost code with no quantity entered: three missing-quantity warnings
        db.execSQL("INSERT INTO ixnotia_quantity (time_card_id, cost_code_id) SELECT time_card_id, cost_code_id FROM ixnotia_quantity")
        db.execSQL("INSERT INTO ixnotia_quantity (time_card_id, cost_code_id) SELECT time_card_id, cost_code_id FROM ixnotia_quantity LIMIT 1")
        val activity = openCardFromTile()
        select(activity, R.id.ixnotia_warnings_menu_item)

        val list = (activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as WarningsFragment).binding.warningsList
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.childCount == 3 }
        assertEquals(3, list.childCount)
        assertTrue((0 until 3).all { list.getChildAt(it).height < 2000 / 3 })
    }

    /** On the signature tab the foreman signs the worker's day; the signature is stored. */
    @Test
    fun signatureTabStoresTheWorkersDaySignature() {
        val activity = openTimeCard()
        select(activity, R.id.ixnotia_signature_menu_item)
        val fragment = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as CyroLiaSignatureFragment
        settle()

        // the day/week toggle shows before any signature, saying which way the worker signs
        assertTrue(fragment.binding!!.toggle.isShown)
        assertEquals(app.getString(R.string.signature_by_day), fragment.binding!!.toggle.text.toString())
        fragment.binding!!.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("tag_signature") as SignCyroLiaDialogFragment
        // its Clear and Done are on the dialog's bar, not behind its overflow
        val bar = dialog.binding!!.toolbar as androidx.appcompat.widget.Toolbar
        bar.measure(0, 0)
        bar.layout(0, 0, bar.measuredWidth, bar.measuredHeight)
        assertTrue(texts(bar).containsAll(listOf(app.getString(R.string.signature_menu_clear), app.getString(R.string.signature_menu_done))))
        // the dialog hands back the drawn signature's file (its PNG write through the app's
        // FileProvider needs java.io opened to Robolectric on JDK 17, so it is not run here)
        dialog.listener!!.onSignatureSaved("content://com.solbetor.hcssmobile.file/signature.png")

        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        idleUntil { db.query("SELECT COUNT(*) FROM ixnotia_day_signature").use { it.moveToFirst() && it.getInt(0) == 1 } }
        db.query("SELECT e.code, s.foreman_code, s.date, s.content_uri FROM ixnotia_day_signature s JOIN employee e ON e._id = s.employee_id").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(listOf("E7", "F1", LocalDate().toString(), "content://com.solbetor.hcssmobile.file/signature.png"),
                (0 until 4).map { i -> it.getString(i) })
        }
    }

    /**
     * The signature tab's week shows the picked worker's hours: E7's 8 today; with E8 picked, whose only hours today
     * are under the attendance code V, the day lists V8 and no longer shows E7's 8.
     */
    @Test
    fun signatureWeekShowsThePickedWorkersHours() {
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        fun insert(table: String, vararg values: Pair<String, Any>): Long = db.insert(table, 0, ContentValues().apply {
            values.forEach { (k, v) -> if (v is String) put(k, v) else put(k, v as Long) }
        })
        val worker = insert("employee", "guid" to "g-2", "master_guid" to "e-2", "business_unit_id" to unitId, "code" to "E8",
            "description" to "Lee Worker", "id_foreman" to 0L, "is_library" to 1L, "is_active" to 1L)
        val vacation = insert("ixnotia_attendance_code", "guid" to "ac-1", "business_unit_id" to unitId, "code" to "V", "description" to "Vacation")
        val resource = insert("ixnotia_resource", "time_card_id" to cardId, "employee_id" to worker)
        val quantity = db.query("SELECT _id FROM ixnotia_quantity WHERE time_card_id = ?", arrayOf(cardId)).use { it.moveToFirst(); it.getLong(0) }
        db.execSQL("INSERT INTO ixnotia_entry (time_card_resource_id, time_card_quantity_id, attendance_code_id, hours) VALUES (?, ?, ?, 8)",
            arrayOf(resource, quantity, vacation))
        val activity = openTimeCard()
        select(activity, R.id.ixnotia_signature_menu_item)
        val fragment = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as CyroLiaSignatureFragment
        val week = fragment.binding!!.hourWeekView
        val days = listOf(R.id.day1_hours_layout, R.id.day2_hours_layout, R.id.day3_hours_layout, R.id.day4_hours_layout,
            R.id.day5_hours_layout, R.id.day6_hours_layout, R.id.day7_hours_layout).map { week.findViewById<android.view.ViewGroup>(it) }
        // each day's hours text, and the rows listed under the days
        fun hours() = listOf(R.id.day1_hours, R.id.day2_hours, R.id.day3_hours, R.id.day4_hours, R.id.day5_hours, R.id.day6_hours,
            R.id.day7_hours).map { week.findViewById<TextView>(it).text.toString() }
        fun rows() = days.flatMap { day -> (1 until day.childCount).map { (day.getChildAt(it) as TextView).text.toString() } }
        val spinner = fragment.binding!!.spinner
        fun pick(code: String) = spinner.setSelection((0 until spinner.count).first { (spinner.getItemAtPosition(it) as app.model3.Employee).code == code })

        pick("E7")
        idleUntil { "8" in hours() }
        assertEquals(listOf("8"), hours().filter { it != "--" })
        pick("E8")
        idleUntil { rows() == listOf("V8") }
        assertEquals(listOf("V8"), rows())
        assertEquals(listOf(""), hours().filter { it != "--" })
    }

    /** With the day's question unanswered, Sign (tile, signature tab) warns and asks before the signature opens. */
    @Test
    fun signWithAnUnansweredQuestionWarnsFirst() {
        DependencyInjector.get(app).databaseManager().getWritableDatabase(account).insert("ixnotia_signature_questions", 0, ContentValues().apply {
            put("guid", "q-1"); put("question", "Any injuries today?"); put("is_yes_no", 1); put("slot", 1); put("business_unit_id", unitId)
        })
        val activity = openCardFromTile()
        activity.findViewById<View>(R.id.ixnotia_signature_menu_item).performClick()
        settle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as CyroLiaSignatureFragment

        fragment.binding!!.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val warning = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(app.getString(R.string.signature_unanswered_questions), warning.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(null, fragment.childFragmentManager.findFragmentByTag("tag_signature"))
    }

    /**
     * With no worker on the card (its cost code only), the schedule tab is refused and the bar stays on the card;
     * Back then asks about the unsaved card, as it does on the card's tab, and the grid stays as it was.
     */
    @Test
    fun backAfterARefusedScheduleTabAsksAboutTheCard() {
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        db.execSQL("DELETE FROM ixnotia_entry")
        db.execSQL("DELETE FROM ixnotia_resource")
        val activity = openCardFromTile()
        val grid = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment")
        activity.findViewById<View>(R.id.ixnotia_schedule_menu_item).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.ixnotia_time_card_menu_item, activity.findViewById<BottomNavigationView>(R.id.time_card_bottom_navigation).selectedItemId)

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(grid === activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment"))
        val asked = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.dialog_confirm_exit_task), asked?.findViewById<TextView>(android.R.id.message)?.text?.toString())
    }

    /** With its quantity entered, the foreman opens the card from its tile and pushes it: it is queued, and the sync submits it with its hours. */
    @Test
    fun pushingAReadyCardSubmitsItWithItsHours() {
        val backend = BackendServer.start()
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        db.update("ixnotia_quantity", 0, ContentValues().apply { put("quantity", 12.5) }, "time_card_id = ?", arrayOf(cardId))
        online()
        val activity = openCardFromTile()

        pushFromMenu(activity)

        assertTrue(activity.isFinishing)
        db.query("SELECT ready_to_send FROM ixnotia WHERE _id = ?", arrayOf(cardId)).use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
        val queued = DependencyInjector.get(app).databaseManager().getDatabase(account).meetingDao()
            .findConfigById(cardId, TransmissionType.TIME_CARD)!!
        assertEquals(TransmissionStatus.PENDING, queued.transmissionStatus)
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("time_card_sync_work").get().size)

        TestListenableWorkerBuilder<TimeCardSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        val sent = backend.received("timecards/submit").single()
        // the card's worker, with his 8 hours (overtime/double/regular) on the cost code's slot
        val card = com.google.gson.JsonParser.parseString(sent).asJsonObject["timeCard"].asString
        assertTrue(card, card.contains(""""rescode":"E7"""") && card.contains(""""cc":[{"slot":0,"hours":"0/0/8"}]"""))
        assertEquals(TransmissionStatus.SUCCESSFUL, DependencyInjector.get(app).databaseManager().getDatabase(account).meetingDao()
            .findConfigById(cardId, TransmissionType.TIME_CARD)!!.transmissionStatus)
    }

    /**
     * The menu's report opens the report screen; its crew-hours report posts the card's day to
     * the backend, and the T&M report first asks for its cost codes.
     */
    @Test
    fun reportMenuReachesTheHoursAndTMReports() = withBackend { backend ->
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        online()
        val totals = """{"Total":"8","WorkedToday":"8","OtherToday":"0","WorkedWeek":"8","OtherWeek":"0"}"""
        backend.load("timecards/hours", """{"StartOfWeek":"2024-05-06","Totals":$totals,
            "Employees":[{"Employee":"Sam Worker","Totals":$totals,"JobHours":[{"Job":"100","Totals":$totals}]}]}""")
        val activity = openTimeCard()
        val report = openReport(activity)
        val spinner = report.findViewById<android.widget.Spinner>(R.id.spinner)

        spinner.setSelection(1)
        settle()
        assertTrue(report.supportFragmentManager.findFragmentByTag("tag_report_fragment") is HoursReportFragment)
        val list = (report.supportFragmentManager.findFragmentByTag("tag_report_fragment") as HoursReportFragment).binding!!.recyclerView
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 2000); texts(list).contains("Sam Worker") }
        assertTrue(texts(list).containsAll(listOf("Sam Worker", "100", "8")))
        val fragment = report.supportFragmentManager.findFragmentByTag("tag_report_fragment") as HoursReportFragment
        assertEquals("Week of 05/06", fragment.binding!!.messageText.text.toString())
        assertTrue(fragment.binding!!.messageText.isShown)

        spinner.setSelection(2)
        settle()
        assertTrue(report.supportFragmentManager.fragments.any { it is TMDialog })
    }

    /** The T&M report opens for a picked cost code; its draw-signature item takes the foreman's drawn signature. */
    @Test
    fun tmReportOpensForAPickedCostCodeAndTakesADrawnSignature() {
        val report = openTmReport()
        val fragment = report.supportFragmentManager.findFragmentByTag("tag_report_fragment") as TMReportFragment

        assertTrue(shadowOf(report).clickMenuItem(R.id.draw_signature))
        settle()
        val sign = fragment.childFragmentManager.findFragmentByTag("tag_signature") as SignTMDialogFragment
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            sign.binding.signatureView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i * 10L, action, 20f + i * 50, 50f, 0))
        }
        (sign.binding.toolbar as androidx.appcompat.widget.Toolbar).menu.performIdentifierAction(R.id.action_done, 0)
        settle()
        val signature = android.net.Uri.parse(fragment.signatureUri!!)
        assertTrue(String(app.contentResolver.openInputStream(signature)!!.use { it.readBytes() }).contains("PNG"))
    }

    /** Send on the T&M report before a report is built (none is, without PDFNet's licence) stores no report for sending. */
    @Test
    fun tmReportSentBeforeItIsBuiltStoresNoReport() {
        val report = openTmReport()
        // unsigned: the confirmation's Yes sends it as it is
        assertTrue(shadowOf(report).clickMenuItem(R.id.send))
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        assertEquals(0, db.query("SELECT COUNT(*) FROM tm_report").use { it.moveToFirst(); it.getInt(0) })
    }

    /** A new foreman's first open of the card from its tile shows the onboarding; its pages, gone through, lead to the card. */
    @Test
    fun firstOpenShowsTheOnboardingThenTheCard() {
        val activity = openTile("timecard") as CyroLiaActivity
        val onboarding = start(shadowOf(activity).nextStartedActivity) as OnboardingActivity
        settle()
        val root = onboarding.supportFragmentManager.fragments.filterIsInstance<TimeCardOnboardingFragment>().single().requireView()
        val title = root.findViewById<TextView>(androidx.leanback.R.id.title)
        val titles = listOf(R.string.tutorial_title_tm_app, R.string.tutorial_title_filter, R.string.tutorial_title_equipment,
            R.string.tutorial_title_report_screen, R.string.tutorial_title_resident_report).map { app.getString(it) }
        for (page in 0 until titles.lastIndex) {
            assertEquals(titles[page], title.text.toString())
            root.findViewById<View>(androidx.leanback.R.id.page_indicator).performClick()
            settle()
        }
        assertEquals(titles.last(), title.text.toString())
        val done = root.findViewById<View>(androidx.leanback.R.id.button_start)
        assertEquals(View.VISIBLE, done.visibility)
        done.performClick()
        settle()

        assertTrue(onboarding.isFinishing && !activity.isFinishing)
        val again = openTile("timecard") as CyroLiaActivity
        assertEquals(null, shadowOf(again).nextStartedActivity)
    }

    /** On the schedule tab the foreman saves the worker's day as a template, then applies it to the cleared day. */
    @Test
    fun scheduleTabSavesAndUsesATemplate() {
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        val (start, end) = listOf(7, 15).map { LocalDate().toDateTimeAtStartOfDay().withHourOfDay(it).millis }
        fun times(vararg t: Long?) = db.update("ixnotia_resource", 0, ContentValues().apply { put("start_time", t[0]); put("end_time", t[1]) }, null, null)
        fun stored() = db.query("SELECT start_time, end_time FROM ixnotia_resource").use { it.moveToFirst(); listOf(it.getLong(0), it.getLong(1)) }
        times(start, end)
        val activity = openCardFromTile()
        val fragment = scheduleTab(activity)
        // the resource picker shows the worker's code and name
        assertEquals(listOf("E7", "Sam Worker"), listOf(R.id.title_text, R.id.subtitle_text)
            .map { fragment.binding.periodSpinner.selectedView.findViewById<android.widget.TextView>(it).text.toString() })

        assertTrue(fragment.binding.actionFiveButton.isEnabled)
        fragment.binding.actionFiveButton.performClick()
        settle()
        val save = fragment.parentFragmentManager.fragments.filterIsInstance<SaveTemplateDialog>().single()
        save.binding.searchInput.setText("Day shift")
        (save.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { db.query("SELECT template_name FROM ixnotia_schedule_template").use { it.count == 1 } }
        assertEquals(listOf("Day shift", "1", "$start"), db.query("SELECT template_name, is_employee_template, start_time FROM ixnotia_schedule_template")
            .use { it.moveToFirst(); (0 until 3).map { i -> it.getString(i) } })
        times(null, null)
        settle()

        fragment.binding.actionSixButton.performClick()
        settle()
        val use = fragment.parentFragmentManager.fragments.filterIsInstance<UseTemplateDialog>().single()
        val list = use.binding.handler as androidx.recyclerview.widget.RecyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        (list.getChildAt(0) as android.view.ViewGroup).getChildAt(1).performClick()
        idleUntil { stored() == listOf(start, end) }
        assertEquals(listOf(start, end), stored())
    }

    /** On the schedule tab the foreman copies the worker's planned day to the card's other worker. */
    @Test
    fun scheduleTabCopiesTheScheduleToTheCrew() {
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        val day = listOf(7, 15).map { LocalDate().toDateTimeAtStartOfDay().withHourOfDay(it).millis }
        db.execSQL("UPDATE ixnotia_resource SET start_time = ?, end_time = ?", day.toTypedArray())
        db.execSQL("UPDATE ixnotia_resource SET meal_one_start_time = ?, meal_two_start_time = ?", listOf(12, 13).map { LocalDate().toDateTimeAtStartOfDay().withHourOfDay(it).millis }.toTypedArray())
        db.execSQL("INSERT INTO employee (guid, master_guid, business_unit_id, code, description, id_foreman, is_library, is_active) " +
            "SELECT 'g-2', 'e-2', business_unit_id, 'E8', 'Lee Helper', 0, 1, 1 FROM employee WHERE code = 'E7'")
        db.execSQL("INSERT INTO ixnotia_resource (time_card_id, employee_id, position) SELECT ?, _id, 1 FROM employee WHERE code = 'E8'", arrayOf(cardId))
        val activity = openCardFromTile()
        val fragment = scheduleTab(activity)

        assertEquals(listOf("07:00 AM", "03:00 PM"), listOf(fragment.binding.actionEightButton, fragment.binding.actionSevenButton).map { it.text.toString() })
        assertEquals(listOf("12:00 PM", "01:00 PM"), listOf(fragment.binding.actionTwoButton, fragment.binding.actionFourButton).map { it.text.toString() })
        assertTrue(fragment.binding.actionNineButton.isEnabled)
        fragment.binding.actionNineButton.performClick()
        settle()
        val copy = fragment.parentFragmentManager.fragments.filterIsInstance<CopyScheduleDialog>().single()
        (copy.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        fun stored() = db.query("SELECT DISTINCT e.code, r.start_time, r.end_time FROM ixnotia_resource r JOIN employee e ON e._id = r.employee_id WHERE r.time_card_id = $cardId ORDER BY e.code").use {
            generateSequence { if (it.moveToNext()) listOf(it.getString(0), it.getLong(1), it.getLong(2)) else null }.toList() }
        idleUntil { stored() == listOf(listOf("E7") + day, listOf("E8") + day) }
        assertEquals(listOf(listOf("E7") + day, listOf("E8") + day), stored())
    }

    /**
     * On the schedule tab, equipment (D6, no fuel record) is picked without a crash; its start, end and break set
     * through the tab's time pickers are stored on its row and shown with its break, elapsed and elapsed-less-break times.
     */
    @Test
    fun scheduleTabShowsAndStoresTheEquipmentsSchedule() {
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        val at = { h: Int, m: Int -> LocalDate().toDateTimeAtStartOfDay().withTime(h, m, 0, 0).millis }
        db.execSQL("UPDATE ixnotia_resource SET start_time = ?, end_time = ?", arrayOf(at(6, 0), at(14, 0)))
        db.execSQL("INSERT INTO equipment (guid, master_guid, business_unit_id, code, description, equipment_grouping, is_library, is_active) " +
            "VALUES ('eq-1', 'eq-1', ?, 'D6', 'Dozer', '', 0, 1)", arrayOf(unitId))
        db.execSQL("INSERT INTO ixnotia_resource (time_card_id, equipment_id, position) SELECT ?, _id, 1 FROM equipment", arrayOf(cardId))
        val screen = buildTile("timecard")
        val activity = screen.get() as CyroLiaActivity
        idleUntil { activity.timeCardData != null }
        val fragment = scheduleTab(activity)
        val b = fragment.binding
        fun shown(vararg views: TextView) = views.map { it.text.toString() }
        b.periodSpinner.setSelection(1)
        settle()
        assertEquals("D6", b.periodSpinner.selectedView.findViewById<TextView>(R.id.title_text).text.toString())
        // start, end, then the break's start and end, each through its button's time picker
        for ((button, time) in listOf(b.actionEightButton to (7 to 0), b.actionSevenButton to (15 to 0), b.secondButton to (12 to 0), b.firstButton to (12 to 30))) {
            button.performClick()
            fragment.dialog!!.updateTime(time.first, time.second)
            fragment.dialog!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
        }
        assertEquals(listOf(at(7, 0), at(15, 0), 30 * 60_000L), db.query("SELECT start_time, end_time, break_duration FROM ixnotia_resource WHERE equipment_id IS NOT NULL")
            .use { it.moveToFirst(); (0 until 3).map { i -> it.getLong(i) } })
        // its start and end; its break, elapsed time, and elapsed time less the break
        assertEquals(listOf("07:00 AM", "03:00 PM", "00h 30m", "08h 00m", "07h 30m"),
            shown(b.actionEightButton, b.actionSevenButton, b.hintText, b.noteOneText, b.noteThreeText))

        b.periodSpinner.setSelection(0)
        settle()
        assertEquals(listOf("06:00 AM", "02:00 PM", "08h 00m"), shown(b.actionEightButton, b.actionSevenButton, b.noteOneText))
        screen.pause().stop().destroy()
    }

    /**
     * The schedule tab shows the worker's hours on the card (his 8 regular hours) and, with a piece of equipment he
     * operates, his breaks taken as picked (break 1 Yes, break 2 No), not break 2 and his equipment count.
     */
    @Test
    fun scheduleTabShowsTheWorkersHoursAndTheBreaksTakenAsPicked() {
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        db.execSQL("INSERT INTO equipment (guid, master_guid, business_unit_id, code, description, equipment_grouping, is_library, is_active) " +
            "VALUES ('eq-1', 'eq-1', ?, 'D6', 'Dozer', '', 0, 1)", arrayOf(unitId))
        db.execSQL("INSERT INTO ixnotia_resource (time_card_id, equipment_id, parent_resource_id, position) " +
            "SELECT ?, e._id, r._id, 1 FROM equipment e, ixnotia_resource r", arrayOf(cardId))
        val screen = buildTile("timecard")
        val activity = screen.get() as CyroLiaActivity
        idleUntil { activity.timeCardData != null }
        select(activity, R.id.ixnotia_schedule_menu_item)
        val b = (activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as ScheduleFragment).binding
        settle()
        assertEquals("0/0/8", b.noteTwoText.text.toString())

        b.firstSpinner.setSelection(1)
        settle()
        b.secondSpinner.setSelection(2)
        settle()
        assertEquals(listOf(1L, 2L), db.query("SELECT break_one, break_two FROM ixnotia_resource WHERE employee_id IS NOT NULL")
            .use { it.moveToFirst(); listOf(it.getLong(0), it.getLong(1)) })
        assertEquals(listOf(app.getString(R.string.yes), app.getString(R.string.no)),
            listOf(b.firstSpinner, b.secondSpinner).map { (it.selectedView as TextView).text.toString() })
        screen.pause().stop().destroy()
    }

    /**
     * With the company's fuel readings on, the grid's equipment row (D6) opens its edit dialog, whose operator drop-down
     * holds the card's worker, its fueler drop-down the unit's equipment and its fuel-type drop-down the fuel types; the fueler,
     * fuel type and amount picked and saved are stored as D6's fuel reading, which lights its fuel chip.
     */
    @Test
    fun equipmentDialogStoresThePickedFuelerFuelTypeAndAmount() {
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        app.getSharedPreferences("${account.name}_heavy_job", 0).edit().putBoolean("pref_fuel_readings", true).commit()
        db.execSQL("INSERT INTO equipment (guid, master_guid, business_unit_id, code, description, equipment_grouping, is_library, is_active) " +
            "VALUES ('eq-1', 'eq-1', ?, 'D6', 'Dozer', '', 0, 1), ('eq-2', 'eq-2', ?, 'F2', 'Fuel truck', '', 1, 1)", arrayOf(unitId, unitId))
        val d6 = db.insert("ixnotia_resource", 0, ContentValues().apply { put("time_card_id", cardId); put("position", 1L)
            put("equipment_id", db.query("SELECT _id FROM equipment WHERE code = 'D6'").use { it.moveToFirst(); it.getLong(0) }) })
        db.execSQL("INSERT INTO fuel_type (code, description, guid, is_deleted) VALUES ('DSL', 'Diesel', 'f-1', 0)")
        val screen = buildTile("timecard")
        val grid = (screen.get() as CyroLiaActivity).supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        val resources = grid.binding!!.timeCardView.binding!!.resourceList
        fun d6Row(): com.solbetor.hcssmobile.ixnotia.view.ResourceRecyclerView.ResourceViewHolder? {
            resources.measure(0, 0); resources.layout(0, 0, 1000, 1000)
            return (0 until resources.childCount).map { resources.getChildViewHolder(resources.getChildAt(it)) }
                .filterIsInstance<com.solbetor.hcssmobile.ixnotia.view.ResourceRecyclerView.ResourceViewHolder>().firstOrNull { it.title.text.toString() == "D6" }
        }
        idleUntil { d6Row() != null }
        d6Row()!!.card.performClick()
        idleUntil { grid.parentFragmentManager.fragments.any { it is EditEquipmentDialog } }
        val dialog = grid.parentFragmentManager.fragments.filterIsInstance<EditEquipmentDialog>().single()
        val (operator, fueler, fuelType) = dialog.binding.run { listOf(typeSpinner, categorySpinner, statusSpinner) }
        idleUntil { fueler.count == 2 && fuelType.count == 2 && operator.count == 2 }
        // each after "unassigned": the card's worker E7, the unit's fueler F2, the fuel type Diesel
        assertEquals(listOf(2, 2, 2), listOf(operator, fueler, fuelType).map { it.count })
        assertEquals("E7", (operator.getItemAtPosition(1) as app.timecard.TimeCardResource).employeeCode)
        // F2 and Diesel, each picked through its drop-down
        val picked = listOf(fueler, fuelType).map { spinner ->
            spinner.setSelection(1)
            idleUntil { spinner.selectedView != null && spinner.selectedItemPosition == 1 }
            spinner.selectedView.let { "${it.findViewById<TextView>(R.id.label).text} ${it.findViewById<TextView>(R.id.value).text}" }
        }
        assertEquals(listOf("F2 Fuel truck", "DSL Diesel"), picked)
        dialog.binding.codeField.setText("25")
        (dialog.dialog as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val fuel = "SELECT f.code, t.code, r.fuel_amount FROM equipment_resource_fuel r JOIN equipment f ON f._id = r.fueler_equipment_id " +
            "JOIN fuel_type t ON t.ID = r.fuel_type_id WHERE r.equipment_resource_id = $d6"
        idleUntil { db.query(fuel).use { it.count == 1 } }
        assertEquals("F2 DSL 25.0", db.query(fuel).use { it.moveToFirst(); "${it.getString(0)} ${it.getString(1)} ${it.getDouble(2)}" })
        idleUntil { (d6Row()?.indicatorThree?.background as? android.graphics.drawable.ColorDrawable)?.color == app.getColor(R.color.indicator_active) }
        assertEquals(app.getColor(R.color.indicator_active), (d6Row()!!.indicatorThree.background as? android.graphics.drawable.ColorDrawable)?.color)
        screen.pause().stop().destroy()
    }

    /**
     * The card also holds the equipment B11 and D6, and the unit the fuel trucks F5 and F2 (library
     * equipment) and the fuel types DSL and B20, each on row ids of its own; the company's fuel readings are on.
     */
    private fun storeEquipmentAndFuelTypes() {
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        app.getSharedPreferences("${account.name}_heavy_job", 0).edit().putBoolean("pref_fuel_readings", true).commit()
        db.execSQL("INSERT INTO equipment (_id, guid, master_guid, business_unit_id, code, description, equipment_grouping, is_library, is_active) " +
            "VALUES (31, 'g-b11', 'm-b11', ?, 'B11', 'Backhoe', '', 0, 1), (32, 'g-d6', 'm-d6', ?, 'D6', 'Dozer', '', 0, 1), " +
            "(41, 'g-f5', 'm-f5', ?, 'F5', 'Fuel truck', '', 1, 1), (42, 'g-f2', 'm-f2', ?, 'F2', 'Fuel trailer', '', 1, 1)", arrayOf(unitId, unitId, unitId, unitId))
        db.execSQL("INSERT INTO ixnotia_resource (_id, time_card_id, equipment_id, position) VALUES (61, ?, 31, 1), (62, ?, 32, 2)", arrayOf(cardId, cardId))
        db.execSQL("INSERT INTO fuel_type (ID, code, description, guid, is_deleted) VALUES (51, 'DSL', 'Diesel', 'f-1', 0), (52, 'B20', 'Biodiesel', 'f-2', 0)")
    }

    /** On the grid, the equipment's row opens its edit dialog: the fueler and fuel type picked by code, the amount and notes typed, saved. */
    private fun saveFuelReading(grid: TimeCardGridFragment, equipment: String, fueler: String, fuelType: String, amount: String, notes: String) {
        val resources = grid.binding!!.timeCardView.binding!!.resourceList
        fun row() = resources.run { measure(0, 0); layout(0, 0, 1000, 1000); (0 until childCount).map { getChildViewHolder(getChildAt(it)) } }
            .filterIsInstance<com.solbetor.hcssmobile.ixnotia.view.ResourceRecyclerView.ResourceViewHolder>().firstOrNull { it.title.text.toString() == equipment }
        idleUntil { row() != null }
        row()!!.card.performClick()
        idleUntil { grid.parentFragmentManager.fragments.any { it is EditEquipmentDialog } }
        val dialog = grid.parentFragmentManager.fragments.filterIsInstance<EditEquipmentDialog>().single()
        for ((spinner, code) in listOf(dialog.binding.categorySpinner to fueler, dialog.binding.statusSpinner to fuelType)) {
            idleUntil { spinner.count == 3 }
            val position = (1 until spinner.count).first { spinner.adapter.getView(it, null, spinner).findViewById<TextView>(R.id.label).text.toString() == code }
            spinner.setSelection(position)
            idleUntil { spinner.selectedItemPosition == position }
        }
        dialog.binding.codeField.setText(amount)
        dialog.binding.nameField.setText(notes)
        (dialog.dialog as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { grid.parentFragmentManager.fragments.none { it is EditEquipmentDialog } }
    }

    /** The time card's menu, Push, confirmed. */
    private fun pushFromMenu(activity: CyroLiaActivity) {
        shadowOf(activity).clickMenuItem(R.id.menu_item_push_time_card)
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = activity.supportFragmentManager.findFragmentByTag("tag_send_tc_confirmation") as YesNoDialog
        (confirm.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    /** B11's reading (F5, DSL, 37.5, "pit top-up") and D6's (F2, B20, 12, "shop fill") saved in the equipment dialog; the card pushed. */
    private fun pushTwoFuelReadings(backend: BackendServer): Map<String, Long> {
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        db.update("ixnotia_quantity", 0, ContentValues().apply { put("quantity", 12.5) }, "time_card_id = ?", arrayOf(cardId))
        storeEquipmentAndFuelTypes()
        online()
        val activity = openCardFromTile()
        val grid = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        saveFuelReading(grid, "B11", "F5", "DSL", "37.5", "pit top-up")
        saveFuelReading(grid, "D6", "F2", "B20", "12", "shop fill")
        idleUntil { activity.timeCardData!!.resourceEntries.count { it.entity.getEquipmentResourceFuelId() != null } == 2 }
        pushFromMenu(activity)
        return db.query("SELECT e.code, f.id FROM equipment_resource_fuel f JOIN ixnotia_resource r ON r._id = f.equipment_resource_id " +
            "JOIN equipment e ON e._id = r.equipment_id").use { generateSequence { if (it.moveToNext()) it.getString(0) to it.getLong(1) else null }.toMap() }
    }

    /** Send all from the dashboard's menu, confirmed once its one warning shows. */
    private fun sendAllFromTheDashboard() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        val dashboard = Robolectric.buildActivity(com.solbetor.hcssmobile.dashboard.DashboardActivity::class.java).setup().get()
        shadowOf(dashboard).clickMenuItem(R.id.action_send_all)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = dashboard.supportFragmentManager.findFragmentByTag("tag_send_all_dialog") as com.solbetor.hcssmobile.dashboard.SendAllDialog
        idleUntil { dialog.viewModel.warnings.value?.size == 1 }
        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The one fuel event posted: D6 fuelled from F2 with B20. */
    private fun assertD6FuelPosted(backend: BackendServer) {
        val sent = com.google.gson.JsonParser.parseString(backend.received("events/fuel").single()).asJsonObject
        assertEquals(listOf("D6", "F2", "B20"), com.google.gson.JsonParser.parseString(sent["Data"].asString).asJsonObject["Data"].asJsonObject
            .let { data -> listOf("toCode", "fromCode", "fuelType").map { data[it].asString } })
    }

    private fun status(id: Long, type: TransmissionType) =
        DependencyInjector.get(app).databaseManager().getDatabase(account).meetingDao().findConfigById(id, type)?.transmissionStatus

    /**
     * Two pieces of equipment with their own fuel readings, saved in the equipment dialog, pushed with the card
     * from its menu: the time-card sync (the app's worker factory) posts one fuel event a reading, with its fueler (from),
     * equipment (to), fuel type, amount and notes and the card's job and foreman, and marks both transfers sent; the card's
     * own submit is as before.
     */
    @Test
    fun fuelReadingsPushedWithTheCardReachTheBackendAsFuelEvents() = withBackend { backend ->
        val fuel = pushTwoFuelReadings(backend)
        assertEquals(listOf(TransmissionStatus.PENDING, TransmissionStatus.PENDING), fuel.values.map { status(it, TransmissionType.FUEL_TRANSFER) })

        TestListenableWorkerBuilder<TimeCardSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
        val events = backend.received("events/fuel").map { com.google.gson.JsonParser.parseString(it).asJsonObject }
        val readings = events.map { com.google.gson.JsonParser.parseString(it["Data"].asString).asJsonObject["Data"].asJsonObject }
            .associate { it["toCode"].asString to listOf("fromCode", "fuelType", "amount", "notes", "jobCode", "foremanCode").map { key -> it[key].asString } }
        assertEquals(mapOf("B11" to listOf("F5", "DSL", "37.5", "pit top-up", "100", "F1"), "D6" to listOf("F2", "B20", "12", "shop fill", "100", "F1")), readings)
        assertEquals(listOf("100", "100"), events.map { it["JobCode"].asString })
        assertEquals(listOf(TransmissionStatus.SUCCESSFUL, TransmissionStatus.SUCCESSFUL), fuel.values.map { status(it, TransmissionType.FUEL_TRANSFER) })
        val card = com.google.gson.JsonParser.parseString(backend.received("timecards/submit").single()).asJsonObject["timeCard"].asString
        assertTrue(card, card.contains(""""rescode":"E7"""") && card.contains(""""cc":[{"slot":0,"hours":"0/0/8"}]"""))
        assertEquals(TransmissionStatus.SUCCESSFUL, status(cardId, TransmissionType.TIME_CARD))
    }

    /** The event service answers each fuel event 503: both transfers stay pending; a long press on one in the outbox sends them. */
    @Test
    fun fuelTransfersLeftPendingByA503AreSentByALongPressInTheOutbox() = withBackend { backend ->
        val fuel = pushTwoFuelReadings(backend)
        backend.failNext("events/fuel", 503, 2)
        TestListenableWorkerBuilder<TimeCardSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
        assertEquals(emptyList<String>(), backend.received("events/fuel"))
        assertEquals(listOf(TransmissionStatus.PENDING, TransmissionStatus.PENDING), fuel.values.map { status(it, TransmissionType.FUEL_TRANSFER) })

        // the outbox (settings, transmission history), its WorkManager with the app's worker factory
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        val settings = Robolectric.buildActivity(com.solbetor.hcssmobile.settings.SettingsActivity::class.java).setup().get()
        val menu = settings.findViewById<android.view.ViewGroup>(R.id.settingsFragmentContainer).getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        menu.measure(0, 0); menu.layout(0, 0, 1080, 10000)
        menu.getChildAt(com.solbetor.hcssmobile.settings.SettingsFragment.Setting.TRANSMISSION.ordinal).performClick()
        var row: View? = null
        idleUntil {
            val list = settings.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)?.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            row = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
                ?.firstOrNull { it.findViewById<TextView>(R.id.title_view)?.text == app.getString(TransmissionType.FUEL_TRANSFER.stringId) }
            row != null
        }
        assertTrue(row!!.performLongClick())
        idleUntil { backend.received("events/fuel").size == 2 && fuel.values.all { status(it, TransmissionType.FUEL_TRANSFER) == TransmissionStatus.SUCCESSFUL } }
        assertEquals(listOf("B11", "D6"), backend.received("events/fuel").map {
            com.google.gson.JsonParser.parseString(com.google.gson.JsonParser.parseString(it).asJsonObject["Data"].asString).asJsonObject["Data"].asJsonObject["toCode"].asString }.sorted())
        assertEquals(listOf(TransmissionStatus.SUCCESSFUL, TransmissionStatus.SUCCESSFUL), fuel.values.map { status(it, TransmissionType.FUEL_TRANSFER) })
    }

    /** Send all, on the dashboard, for a card whose D6 holds a reading: its fuel transfer is queued under the fuel row, and the sync posts it. */
    @Test
    fun sendAllQueuesTheFuelTransferUnderItsFuelRowAndTheSyncSendsIt() = withBackend { backend ->
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        db.update("ixnotia_quantity", 0, ContentValues().apply { put("quantity", 12.5) }, "time_card_id = ?", arrayOf(cardId))
        // the send-all list names the card's job by its description, as the main sync stores it
        db.execSQL("UPDATE Job SET Description = 'North road'")
        storeEquipmentAndFuelTypes()
        val screen = buildTile("timecard")
        val grid = (screen.get() as CyroLiaActivity).supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        saveFuelReading(grid, "D6", "F2", "B20", "12", "shop fill")
        screen.pause().stop().destroy()
        val fuelId = db.query("SELECT id FROM equipment_resource_fuel").use { it.moveToFirst(); it.getLong(0) }

        sendAllFromTheDashboard()

        idleUntil { status(fuelId, TransmissionType.FUEL_TRANSFER) == TransmissionStatus.SUCCESSFUL }
        assertEquals(TransmissionStatus.SUCCESSFUL, status(fuelId, TransmissionType.FUEL_TRANSFER))
        assertD6FuelPosted(backend)
    }

    /**
     * Send all, on the dashboard, for a card with no crew on it, only the equipment B11 and D6 (D6's 8 hours and
     * its fuel reading): the sync submits the card with D6's hours and posts the reading.
     */
    @Test
    fun sendAllSendsACardThatHoldsOnlyEquipment() = withBackend { backend ->
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        db.update("ixnotia_quantity", 0, ContentValues().apply { put("quantity", 12.5) }, "time_card_id = ?", arrayOf(cardId))
        db.execSQL("UPDATE Job SET Description = 'North road'")
        storeEquipmentAndFuelTypes()
        db.execSQL("DELETE FROM ixnotia_entry")
        db.execSQL("DELETE FROM ixnotia_resource WHERE employee_id IS NOT NULL")
        db.execSQL("INSERT INTO ixnotia_entry (time_card_resource_id, time_card_quantity_id, hours) SELECT 62, _id, 8 FROM ixnotia_quantity")
        val screen = buildTile("timecard")
        val grid = (screen.get() as CyroLiaActivity).supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        saveFuelReading(grid, "D6", "F2", "B20", "12", "shop fill")
        screen.pause().stop().destroy()

        sendAllFromTheDashboard()

        idleUntil { status(cardId, TransmissionType.TIME_CARD) == TransmissionStatus.SUCCESSFUL && backend.received("events/fuel").isNotEmpty() }
        assertEquals(TransmissionStatus.SUCCESSFUL, status(cardId, TransmissionType.TIME_CARD))
        val card = com.google.gson.JsonParser.parseString(backend.received("timecards/submit").single()).asJsonObject["timeCard"].asString
        assertTrue(card, card.contains(""""rescode":"D6"""") && card.contains(""""cc":[{"slot":0,"hours":"0/0/8"}]"""))
        assertD6FuelPosted(backend)
    }

    /**
     * From the tile, the report's analysis asks for its results: the card (two cost codes of its
     * job) is submitted and the job's row shows the totals of the records the backend answers, under
     * labels that say what they are (the cost codes' percentages are added up, not the job's). A main
     * sync then stores the business unit again: the rows are asked for again and shown.
     */
    @Test
    fun analysisShowsTheRecordsTheSubmitAnswers() = withBackend { backend ->
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        db.execSQL("INSERT INTO CostCode (JobID, Code, Guid, Description, WorkType, Filter1, Filter2, Filter3, Units) " +
            "SELECT JobID, '3050', 'cc-2', 'Haul', 'W', '', '', '', 'CY' FROM CostCode WHERE Code = '1010'")
        db.execSQL("INSERT INTO ixnotia_quantity (time_card_id, cost_code_id) SELECT ?, ID FROM CostCode WHERE Code = '3050'", arrayOf(cardId))
        db.update("ixnotia_quantity", 0, ContentValues().apply { put("quantity", 12.5) }, "time_card_id = ?", arrayOf(cardId))
        online()
        backend.load("timecards/submit?job=100", """[{"CostCode":"1010","BudgetQuantity":300,"IsTM":false,"Unit":"AC",
            "ActualQuantity":96,"ExpectedValue":0,"ActualValue":0,"Variance":0,"PercentComplete":32,
            "ToDateTimecardID":"tc-1","ToDateTimecardRevision":1},
            {"CostCode":"3050","BudgetQuantity":280,"IsTM":false,"Unit":"CY","ActualQuantity":40,"ExpectedValue":0,
            "ActualValue":0,"Variance":0,"PercentComplete":14.2857,"ToDateTimecardID":"tc-1","ToDateTimecardRevision":1}]""")
        val activity = openCardFromTile()
        val report = openReport(activity)
        settle()
        val fragment = report.supportFragmentManager.findFragmentByTag("tag_report_fragment") as AnalysisFragment

        fragment.binding!!.showResultsButton.performClick()
        val list = fragment.binding!!.resultsList
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.childCount > 0 }
        assertEquals(listOf("100 ", "Total budget 580.00 · Total actual 136.00 · Sum of the cost codes' % complete 46.3"), texts(list))

        // a main sync (the app's worker) stores the business unit and the fuel types: the open analysis asks for its records again
        backend.load("identity/userinfo", """{"userGuid":"u-1","companyGuid":"c-1","businessUnitName":"NORTH",
            "firstName":"Pat","lastName":"Foreman","employeeCode":"F1","companyName":"Acme"}""")
        backend.load("unifieddata/businessunits?activeOnly=true", """[{"masterGuid":"bu-1","credentialsGuid":"cr-1","code":"NORTH"}]""")
        backend.load("heavyjob/info", """[{"HeavyJobVersion":"9.1","HJTransformVersion":"2","IsHJWeb":false,"MobileImportVersion":"3"}]""")
        backend.load("unifieddata/productinfo", """{"hasHeavyJob":true,"hasSafety":false}""")
        backend.load("heavyjob/fueltypes", """[{"ID":"f-1","Code":"DSL","Description":"Diesel","IsDeleted":false}]""")
        TestListenableWorkerBuilder<MainSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 2000); backend.received("timecards/submit").size > 1 && list.childCount > 0 }
        assertEquals(listOf("100 ", "Total budget 580.00 · Total actual 136.00 · Sum of the cost codes' % complete 46.3"), texts(list))
    }

    /** Runs [test] with the backend stand-in started, and stops it after. */
    private fun withBackend(test: (BackendServer) -> Unit) {
        val backend = BackendServer.start()
        try {
            test(backend)
        } finally {
            backend.stop()
        }
    }

    /** Opens the time card screen from the dashboard's tile and waits for its card to load. */
    private fun openCardFromTile(): CyroLiaActivity {
        val activity = openTile("timecard") as CyroLiaActivity
        idleUntil { activity.timeCardData != null }
        return activity
    }

    /** The schedule tab selected and its fragment, once its reads have run. */
    private fun scheduleTab(activity: CyroLiaActivity): ScheduleFragment {
        select(activity, R.id.ixnotia_schedule_menu_item)
        val fragment = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as ScheduleFragment
        settle()
        return fragment
    }

    /** The card's menu, View report: the report screen it starts. */
    /** The report screen from the card's tile, on the T&M report for the one cost code picked in its dialog. */
    private fun openTmReport(): ReportActivity {
        val activity = openCardFromTile()
        val report = openReport(activity)
        report.findViewById<android.widget.Spinner>(R.id.spinner).setSelection(2, true)
        settle()
        val dialog = report.supportFragmentManager.fragments.filterIsInstance<TMDialog>().single()
        val codes = dialog.binding!!.costCodes
        idleUntil { codes.measure(0, 0); codes.layout(0, 0, 1000, 1000); codes.childCount == 1 }
        codes.getChildAt(0).performClick()
        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        return report
    }

    private fun openReport(activity: CyroLiaActivity): ReportActivity {
        shadowOf(activity).clickMenuItem(R.id.menu_item_view_report)
        return start(shadowOf(activity).nextStartedActivity) as ReportActivity
    }

    private fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET); shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The report's analysis follows its business unit: a change to the unit (as the main sync makes)
     * reaches the open screen, whose unit query runs again on it.
     */
    @Test
    fun analysisFollowsAChangeToItsBusinessUnit() {
        val activity = openCardFromTile()
        val report = openReport(activity)
        settle()
        val fragment = report.supportFragmentManager.findFragmentByTag("tag_report_fragment") as AnalysisFragment
        val room = (DependencyInjector.get(app) as app.injection2.AppComponent).roomDatabase
        room.runInTransaction { room.openHelper.writableDatabase.execSQL("UPDATE BusinessUnit SET Description = 'North yard' WHERE ID = $unitId") }
        idleUntil { fragment.selectedBusinessUnit?.description == "North yard" }
        assertEquals("North yard", fragment.selectedBusinessUnit?.description)
    }
}
