package com.solbetor.hcssmobile.ixnotia

import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.ixnotia.view.ResourceRecyclerView
import com.solbetor.hcssmobile.buildTile
import injection.DependencyInjector
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPopupMenu

/** Pay classes: on the grid, rows are titled by their worker's or equipment's code and name; an employee's row opens the employee dialog, whose pay-class field (on its first tab) sets the employee's pay class, and whose list below it names the card's equipment, a tap linking one to the employee; an equipment's row opens the equipment dialog, whose operator drop-down links it to a worker. */
@RunWith(AppTestRunner::class)
class PayClassTest {
    private lateinit var db: SupportSQLiteDatabase
    private val ids = mutableMapOf<String, Long>()

    /** Today's card on the job with the worker E8 (first on the grid), the job's loader L9 (second), a pay class OP, and each extra worker (code to name) after them; each row's id is kept in ids under its code. */
    private fun seed(vararg workers: Pair<String, String>) {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val account = SignIn.signIn(app, "foreman")
        val job = OnJob.choose(app, account)
        db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        fun insert(table: String, vararg values: Pair<String, Any>) =
            db.insert(table, 0, ContentValues().apply { values.forEach { (k, v) -> if (v is Long) put(k, v) else put(k, v.toString()) } })
        val unit = db.query("SELECT ID FROM BusinessUnit").use { it.moveToFirst(); it.getLong(0) }
        ids["OP"] = insert("pay_class", "guid" to "pc-1", "master_guid" to "pc-1", "business_unit_id" to unit, "rate_code" to "OP",
            "description" to "Operator", "pay_rate" to "40", "is_library" to 1L, "is_active" to 1L)
        val card = insert("ixnotia", "business_unit_id" to unit, "date" to LocalDate().toString(), "foreman_code" to "E7", "local_only_guid" to "tc-1")
        insert("ixnotia_job", "time_card_id" to card, "job_id" to job)
        (listOf("E8" to "Sam Worker", "L9" to "Loader") + workers).forEachIndexed { position, (code, name) ->
            val kind = if (code == "L9") "equipment" else "employee"
            val extra = if (code == "L9") "equipment_grouping" to "" else "id_foreman" to 0L
            val resource = insert(kind, "guid" to "g-$code", "master_guid" to "m-$code", "business_unit_id" to unit, "code" to code,
                "description" to name, extra, "is_library" to (if (code == "L9") 0L else 1L), "is_active" to 1L)
            if (code == "L9") insert("equipment_job", "equipment_id" to resource, "job_id" to job, "is_active" to 1L)
            ids[code] = insert("ixnotia_resource", "time_card_id" to card, "${kind}_id" to resource, "position" to position.toLong())
        }
    }

    private fun gridRows(activity: CyroLiaActivity, count: Int): List<ResourceRecyclerView.ResourceViewHolder> {
        idleUntil { activity.timeCardData != null }
        val grid = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        val resources = grid.binding!!.timeCardView.binding!!.resourceList
        var rows = listOf<ResourceRecyclerView.ResourceViewHolder>()
        idleUntil {
            resources.measure(0, 0); resources.layout(0, 0, 1000, 1000)
            rows = (0 until resources.childCount).map { resources.getChildViewHolder(resources.getChildAt(it)) }
                .filterIsInstance<ResourceRecyclerView.ResourceViewHolder>()
            rows.size == count
        }
        return rows
    }

    /** Seeds the card, opens it from the time-card tile and taps E8's row on the grid. */
    private fun openWorkersDialog(): Pair<ActivityController<Activity>, EditEmployeeDialog> {
        seed()
        val screen = buildTile("timecard")
        val activity = screen.get() as CyroLiaActivity
        val rows = gridRows(activity, 2)
        // each row is titled by its worker's or equipment's code, with the name below
        assertEquals(setOf("E8 Sam Worker", "L9 Loader"), rows.map { "${it.title.text} ${it.subtitle.text}" }.toSet())
        rows.first { it.title.text.toString() == "E8" }.card.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is EditEmployeeDialog } }
        return screen to activity.supportFragmentManager.fragments.filterIsInstance<EditEmployeeDialog>().single()
    }

    @Test
    fun payClassPickedInTheEmployeeDialogIsStoredForTheEmployee() {
        val (screen, dialog) = openWorkersDialog()
        val input = dialog.mPayClassAdapter.headerHolder.payClassInput
        idleUntil { dialog.mPayClassAdapter.headerHolder.suggestionAdapter.count > 0 }
        input.performClick()
        idleUntil { input.listSelection = 0; input.listSelection == 0 }
        input.performCompletion()

        val picked = "SELECT manual_pay_class_id FROM ixnotia_resource WHERE _id = ${ids["E8"]}"
        idleUntil { db.query(picked).use { it.moveToFirst() && !it.isNull(0) } }
        assertEquals(ids["OP"], db.query(picked).use { it.moveToFirst(); it.getLong(0) })
        screen.pause().stop().destroy()
    }

    /** A dollar pay adjustment on E8 and on L9 (L9's link stored first): the value typed on E8's row is stored on E8's link alone. */
    @Test
    fun valueTypedForAnAssignedPayAdjustmentIsStoredOnItsLink() {
        val (screen, dialog) = openWorkersDialog()
        val unit = db.query("SELECT ID FROM BusinessUnit").use { it.moveToFirst(); it.getLong(0) }
        val pd = db.insert("ixnotia_pay_adjustment", 0, ContentValues().apply { put("guid", "pa-1"); put("business_unit_id", unit)
            put("code", "PD"); put("description", "Per diem"); put("type", 1); put("is_active", 1) })
        // linked as the dialog links them, through the time-card provider
        val links = listOf("L9", "E8").associateWith { code -> android.content.ContentUris.parseId(ApplicationProvider.getApplicationContext<HCSSMobileApp>().contentResolver.insert(
            com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract.ResourcePayAdjustmentUris.resourcePayAdjustmentUri,
            ContentValues().apply { put("resource_id", ids[code]); put("pay_adjustment_id", pd); put("value", 5.0) })!!) }
        val list = dialog.b.secondList
        fun assigned() = run { list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .filterIsInstance<EditEmployeeDialog.PayAdjustmentViewHolder>().filter { it.isPositive } }
        idleUntil { assigned().size == 1 }
        assigned().single().inputView.setText("12.5")
        fun value(code: String) = db.query("SELECT value FROM ixnotia_time_card_pay_adjustment WHERE _id = ${links[code]}").use { it.moveToFirst(); it.getDouble(0) }
        assertEquals(12.5, value("E8"), 0.0)
        assertEquals(5.0, value("L9"), 0.0)
        screen.pause().stop().destroy()
    }

    @Test
    fun equipmentTappedInTheEmployeeDialogsListIsLinkedToTheEmployee() {
        val (screen, dialog) = openWorkersDialog()
        // under the pay class, the dialog's first tab lists the card's equipment, each as "(code) name"
        val list = dialog.b.firstList
        fun items(): List<EditEmployeeDialog.PayClassItemViewHolder> {
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .filterIsInstance<EditEmployeeDialog.PayClassItemViewHolder>()
        }
        idleUntil { items().isNotEmpty() }
        assertEquals(listOf("(L9) Loader"), items().map { it.label.text.toString() })

        // tapping it makes the worker its operator (the equipment row's parent), and the row shows its check
        items().single().itemView.performClick()
        val parent = "SELECT parent_resource_id FROM ixnotia_resource WHERE _id = ${ids["L9"]}"
        idleUntil { db.query(parent).use { it.moveToFirst() && !it.isNull(0) } }
        assertEquals(ids["E8"], db.query(parent).use { it.moveToFirst(); it.getLong(0) })
        idleUntil { items().single().iconView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, items().single().iconView.visibility)
        screen.pause().stop().destroy()
    }

    @Test
    fun operatorPickedInTheEquipmentDialogIsStoredForTheEquipment() {
        seed("E5" to "Ann Hand")
        val screen = buildTile("timecard")
        val activity = screen.get() as CyroLiaActivity
        gridRows(activity, 3).first { it.title.text.toString() == "L9" }.card.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is EditEquipmentDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<EditEquipmentDialog>().single()
        val operator = dialog.binding.typeSpinner
        idleUntil { operator.count == 3 }
        // after "unassigned", the drop-down names each worker on the card by code and name
        val offered = (1 until operator.count).map { position ->
            operator.setSelection(position)
            idleUntil { operator.selectedItemPosition == position && operator.selectedView != null }
            operator.selectedView.let { "${it.findViewById<TextView>(R.id.label).text} ${it.findViewById<TextView>(R.id.value).text}" }
        }
        assertEquals(listOf("E5 Ann Hand", "E8 Sam Worker"), offered)
        // E8, the first on the grid, is picked and saved: the loader's row now names his row as its operator's
        (dialog.dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val linked = "SELECT parent_resource_id FROM ixnotia_resource WHERE _id = ${ids["L9"]}"
        idleUntil { db.query(linked).use { it.moveToFirst() && !it.isNull(0) } }
        assertEquals(ids["E8"], db.query(linked).use { it.moveToFirst(); if (it.isNull(0)) null else it.getLong(0) })
        screen.pause().stop().destroy()
    }

    /** The grid's equipment dialog: L9's operator button lists the card's worker by his code, and the pick makes him L9's operator. */
    @Test
    fun operatorPickedForEquipmentInTheEquipmentDialogIsStored() {
        seed()
        val screen = buildTile("timecard")
        val activity = screen.get() as CyroLiaActivity
        idleUntil { activity.timeCardData != null }
        val grid = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        grid.binding!!.thirdButton.performClick()
        idleUntil { grid.childFragmentManager.fragments.any { it is EquipmentDialog } }
        val list = grid.childFragmentManager.fragments.filterIsInstance<EquipmentDialog>().single().dialog!!.findViewById<RecyclerView>(R.id.equipment_list)
        var operator: View? = null
        idleUntil {
            list.measure(0, 0); list.layout(0, 0, 1000, 1000)
            operator = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.equipment_attach_button) }.firstOrNull { it.isShown }
            operator != null
        }
        var menu: android.view.Menu? = null
        idleUntil { operator!!.performClick(); menu = ShadowPopupMenu.getLatestPopupMenu().menu; menu!!.size() == 2 }
        // the cancel item, then the worker by his code
        assertEquals("E8", menu!!.getItem(1).title?.toString())
        menu!!.performIdentifierAction(menu!!.getItem(1).itemId, 0)
        val parent = "SELECT parent_resource_id FROM ixnotia_resource WHERE _id = ${ids["L9"]}"
        idleUntil { db.query(parent).use { it.moveToFirst() && !it.isNull(0) } }
        assertEquals(ids["E8"], db.query(parent).use { it.moveToFirst(); it.getLong(0) })
        screen.pause().stop().destroy()
    }

    /** With the company's fuel readings on, L9's row on the grid lights its third chip once L9 holds a fuel reading. */
    @Test
    fun gridLightsTheFuelChipOfEquipmentWithAFuelReading() {
        seed()
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        app.getSharedPreferences("foreman_heavy_job", 0).edit().putBoolean("pref_fuel_readings", true).commit()
        // L9's fuel reading of 20, as the equipment dialog saves it
        db.execSQL("INSERT INTO equipment_resource_fuel (equipment_resource_id, fuel_amount) VALUES (?, 20)", arrayOf<Any>(ids["L9"]!!))
        val screen = buildTile("timecard")
        val loader = gridRows(screen.get() as CyroLiaActivity, 2).first { it.title.text.toString() == "L9" }
        assertEquals(View.VISIBLE, loader.indicatorThree.visibility)
        assertEquals(app.getColor(R.color.indicator_active), (loader.indicatorThree.background as? android.graphics.drawable.ColorDrawable)?.color)
        screen.pause().stop().destroy()
    }
}
