package com.solbetor.hcssmobile.ixnotia

import android.app.Activity
import android.content.ContentValues
import android.view.View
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

/** D1 pay classes: on the grid, rows are titled by their worker's or equipment's code and name; an employee's row opens the employee dialog, whose pay-class field (on its first tab) sets the employee's pay class, and whose list below it names the card's equipment, a tap linking one to the employee. */
@RunWith(AppTestRunner::class)
class PayClassTest {

    private lateinit var db: SupportSQLiteDatabase
    private var payClass = 0L
    private var row = 0L
    private var loaderRow = 0L

    /** Seeds a card with worker E8 and equipment L9, opens it from the time-card tile and taps E8's row on the grid. */
    private fun openWorkersDialog(): Pair<ActivityController<Activity>, EditEmployeeDialog> {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val account = SignIn.signIn(app, "foreman")
        val job = OnJob.choose(app, account)
        db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        fun insert(table: String, vararg values: Pair<String, Any>) =
            db.insert(table, 0, ContentValues().apply { values.forEach { (k, v) -> if (v is Long) put(k, v) else put(k, v.toString()) } })
        val unit = db.query("SELECT ID FROM BusinessUnit").use { it.moveToFirst(); it.getLong(0) }
        payClass = insert("pay_class", "guid" to "pc-1", "master_guid" to "pc-1", "business_unit_id" to unit, "rate_code" to "OP",
            "description" to "Operator", "pay_rate" to "40", "is_library" to 1L, "is_active" to 1L)
        val worker = insert("employee", "guid" to "g-2", "master_guid" to "e-2", "business_unit_id" to unit, "code" to "E8",
            "description" to "Sam Worker", "id_foreman" to 0L, "is_library" to 1L, "is_active" to 1L)
        val card = insert("ixnotia", "business_unit_id" to unit, "date" to LocalDate().toString(), "foreman_code" to "E7", "local_only_guid" to "tc-1")
        insert("ixnotia_job", "time_card_id" to card, "job_id" to job)
        row = insert("ixnotia_resource", "time_card_id" to card, "employee_id" to worker)
        val loader = insert("equipment", "guid" to "eq-9", "master_guid" to "eq-9", "business_unit_id" to unit, "code" to "L9",
            "description" to "Loader", "equipment_grouping" to "", "is_library" to 0L, "is_active" to 1L)
        loaderRow = insert("ixnotia_resource", "time_card_id" to card, "equipment_id" to loader, "position" to 1L)

        val screen = buildTile("timecard")
        val activity = screen.get() as CyroLiaActivity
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

        val picked = "SELECT manual_pay_class_id FROM ixnotia_resource WHERE _id = $row"
        idleUntil { db.query(picked).use { it.moveToFirst() && !it.isNull(0) } }
        assertEquals(payClass, db.query(picked).use { it.moveToFirst(); it.getLong(0) })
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
        val parent = "SELECT parent_resource_id FROM ixnotia_resource WHERE _id = $loaderRow"
        idleUntil { db.query(parent).use { it.moveToFirst() && !it.isNull(0) } }
        assertEquals(row, db.query(parent).use { it.moveToFirst(); it.getLong(0) })
        idleUntil { items().single().iconView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, items().single().iconView.visibility)
        screen.pause().stop().destroy()
    }
}
