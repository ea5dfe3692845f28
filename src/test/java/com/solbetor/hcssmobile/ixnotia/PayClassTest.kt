package com.solbetor.hcssmobile.ixnotia

import android.content.ContentValues
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.ixnotia.view.ResourceRecyclerView
import com.solbetor.hcssmobile.buildTile
import com.solbetor.hcssmobile.openTile
import injection.DependencyInjector
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowPopupMenu

/** D1 pay classes: on the grid, rows are titled by their worker's or equipment's code and name; an employee's row opens the employee dialog, whose pay-class field (on its first tab) sets the employee's pay class. */
@RunWith(AppTestRunner::class)
class PayClassTest {

    private class Seed(val db: androidx.sqlite.db.SupportSQLiteDatabase, val payClass: Long, val row: Long)

    /** A card on the job holding worker E8 and the job's loader L9. */
    private fun seed(): Seed {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val account = SignIn.signIn(app, "foreman")
        val job = OnJob.choose(app, account)
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        fun insert(table: String, vararg values: Pair<String, Any>) =
            db.insert(table, 0, ContentValues().apply { values.forEach { (k, v) -> if (v is Long) put(k, v) else put(k, v.toString()) } })
        val unit = db.query("SELECT ID FROM BusinessUnit").use { it.moveToFirst(); it.getLong(0) }
        val payClass = insert("pay_class", "guid" to "pc-1", "master_guid" to "pc-1", "business_unit_id" to unit, "rate_code" to "OP",
            "description" to "Operator", "pay_rate" to "40", "is_library" to 1L, "is_active" to 1L)
        val worker = insert("employee", "guid" to "g-2", "master_guid" to "e-2", "business_unit_id" to unit, "code" to "E8",
            "description" to "Sam Worker", "id_foreman" to 0L, "is_library" to 1L, "is_active" to 1L)
        val card = insert("ixnotia", "business_unit_id" to unit, "date" to LocalDate().toString(), "foreman_code" to "E7", "local_only_guid" to "tc-1")
        insert("ixnotia_job", "time_card_id" to card, "job_id" to job)
        val row = insert("ixnotia_resource", "time_card_id" to card, "employee_id" to worker)
        val loader = insert("equipment", "guid" to "eq-9", "master_guid" to "eq-9", "business_unit_id" to unit, "code" to "L9",
            "description" to "Loader", "equipment_grouping" to "", "is_library" to 0L, "is_active" to 1L)
        insert("ixnotia_resource", "time_card_id" to card, "equipment_id" to loader, "position" to 1L)
        insert("equipment_job", "equipment_id" to loader, "job_id" to job, "is_active" to 1L)
        return Seed(db, payClass, row)
    }

    @Test
    fun payClassPickedInTheEmployeeDialogIsStoredForTheEmployee() {
        val seed = seed()
        val db = seed.db
        val activity = openTile("timecard") as CyroLiaActivity
        idleUntil { activity.timeCardData != null }
        val grid = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        val resources = grid.binding!!.timeCardView.binding!!.resourceList
        var rows = listOf<ResourceRecyclerView.ResourceViewHolder>()
        idleUntil {
            resources.measure(0, 0); resources.layout(0, 0, 1000, 1000)
            rows = (0 until resources.childCount).map { resources.getChildViewHolder(resources.getChildAt(it)) }
                .filterIsInstance<ResourceRecyclerView.ResourceViewHolder>()
            rows.size == 2
        }
        // each row is titled by its worker's or equipment's code, with the name below
        assertEquals(setOf("E8 Sam Worker", "L9 Loader"), rows.map { "${it.title.text} ${it.subtitle.text}" }.toSet())
        rows.first { it.title.text.toString() == "E8" }.card.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is EditEmployeeDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<EditEmployeeDialog>().single()
        val input = dialog.mPayClassAdapter.headerHolder.payClassInput
        idleUntil { dialog.mPayClassAdapter.headerHolder.suggestionAdapter.count > 0 }
        input.performClick()
        idleUntil { input.listSelection = 0; input.listSelection == 0 }
        input.performCompletion()

        val picked = "SELECT manual_pay_class_id FROM ixnotia_resource WHERE _id = ${seed.row}"
        idleUntil { db.query(picked).use { it.moveToFirst() && !it.isNull(0) } }
        assertEquals(seed.payClass, db.query(picked).use { it.moveToFirst(); it.getLong(0) })
    }

    /** The grid's equipment dialog: L9's operator button lists the card's worker by his code, and the pick makes him L9's operator. */
    @Test
    fun operatorPickedForEquipmentInTheEquipmentDialogIsStored() {
        val seed = seed()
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
        val parent = "SELECT parent_resource_id FROM ixnotia_resource WHERE equipment_id IS NOT NULL"
        idleUntil { seed.db.query(parent).use { it.moveToFirst() && !it.isNull(0) } }
        assertEquals(seed.row, seed.db.query(parent).use { it.moveToFirst(); it.getLong(0) })
        screen.pause().stop().destroy()
    }

    /** With the company's fuel readings on, L9's row on the grid lights its third chip once L9 holds a fuel reading. */
    @Test
    fun gridLightsTheFuelChipOfEquipmentWithAFuelReading() {
        val seed = seed()
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        app.getSharedPreferences("foreman_heavy_job", 0).edit().putBoolean("pref_fuel_readings", true).commit()
        // L9's fuel reading of 20, as the equipment dialog saves it
        seed.db.execSQL("INSERT INTO equipment_resource_fuel (equipment_resource_id, fuel_amount) SELECT _id, 20 FROM ixnotia_resource WHERE equipment_id IS NOT NULL")
        val screen = buildTile("timecard")
        val grid = (screen.get() as CyroLiaActivity).supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
        val resources = grid.binding!!.timeCardView.binding!!.resourceList
        var loader: ResourceRecyclerView.ResourceViewHolder? = null
        idleUntil {
            resources.measure(0, 0); resources.layout(0, 0, 1000, 1000)
            loader = (0 until resources.childCount).map { resources.getChildViewHolder(resources.getChildAt(it)) }
                .filterIsInstance<ResourceRecyclerView.ResourceViewHolder>().firstOrNull { it.title.text.toString() == "L9" }
            loader != null
        }
        assertEquals(View.VISIBLE, loader!!.indicatorThree.visibility)
        assertEquals(app.getColor(R.color.indicator_active), (loader!!.indicatorThree.background as? android.graphics.drawable.ColorDrawable)?.color)
        screen.pause().stop().destroy()
    }
}
