/*
 * Links an equipment row on a time card to its operator through the content resolver, creating a
 * separate operator row when the pay classes must differ. The holder supplies the equipment's
 * resource id, pay class, time card and the candidate employee rows, and extra carries the chosen
 * operator or null. Only kind 0 does any work; every other kind returns without touching data.
 * After kind 0 runs, observers of time cards and equipment are notified.
 */
package app.listeners3

import android.content.ContentUris
import android.content.ContentValues
import com.solbetor.hcssmobile.core.CoreContract
import com.solbetor.hcssmobile.ixnotia.EmployeeDialog
import com.solbetor.hcssmobile.ixnotia.EquipmentDialog
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import app.timecard.TimeCardResource
import injection.DependencyInjector

/** Shared task; [kind] selects which of the tasks runs against [target] and [extra]. */
class PayClassUpdateTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) : Runnable {
    /**
     * Kind 0 applies an operator choice to an equipment row.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val adapter = target as EquipmentDialog.EquipmentViewHolder
                val resolver = adapter.activity.contentResolver
                val selected = extra as TimeCardResource?
                if (selected == null) {
                    // No operator was chosen, so the equipment row's parent link is cleared.
                    val uri = ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, adapter.resourceId)
                    val values = ContentValues()
                    values.putNull("parent_resource_id")
                    resolver.update(uri, values, null, null)
                } else {
                    var parentId = selected.id
                    // The pay class logic runs only when this account preference is on; otherwise
                    // the chosen row itself becomes the parent.
                    if (DependencyInjector.get(adapter.activity).accountSessionComponent().heavyJobStore.prefs.getBoolean("use_equipment_payclass", false)) {
                        // Counts the rows whose parent is the chosen operator row.
                        val countCursor = resolver.query(
                            CyroLiaContract.TimeCardResourceUris.timeCardResourceUri,
                            arrayOf("COUNT(*)"), "parent_resource_id=?", arrayOf(parentId.toString()),
                            null
                        )!!
                        countCursor.moveToFirst()
                        val operatedCount = countCursor.getInt(0)
                        countCursor.close()
                        // A manual pay class that differs from the equipment's always calls for
                        // another row.
                        val otherPayClass = selected.manualPayClassId != null &&
                                selected.manualPayClassId != adapter.payClassId
                        // A row without a manual class needs another row only when its automatic
                        // class differs, the equipment has a class, and the row already parents
                        // something; a row that parents nothing is used as is.
                        val needsPayClass = selected.manualPayClassId == null &&
                                selected.automaticPayClassId != adapter.payClassId &&
                                adapter.payClassId != null && operatedCount != 0
                        // Example: chosen row 42 has no manual class, automatic class 7, equipment
                        // class 9 and parents one row, so needsPayClass is true and a row of the
                        // same employee with class 9 is sought.
                        if (otherPayClass || needsPayClass) {
                            // Look for a row of the same employee that already carries the pay class
                            val employeeId = selected.employeeId
                            parentId = 0L
                            // The parentId == 0L test keeps the first matching row, and later
                            // matches are ignored.
                            for (resource in adapter.employees as List<TimeCardResource>) {
                                if (parentId == 0L && resource.employeeId == employeeId &&
                                    resource.automaticPayClassId == adapter.payClassId
                                ) {
                                    parentId = resource.id
                                }
                            }
                            // With no match, a new operator row is inserted for the employee on
                            // this time card with the equipment's pay class.
                            if (parentId == 0L) {
                                val values = ContentValues()
                                values.put("time_card_id", adapter.timeCardId)
                                values.put("employee_id", employeeId)
                                values.put("automatic_pay_class_id", adapter.payClassId)
                                parentId = ContentUris.parseId(
                                    resolver.insert(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, values)!!
                                )
                                // Copies each default pay adjustment found for the employee onto
                                // the new row, one insert per cursor row.
                                val adjustments = resolver.query(
                                    CyroLiaContract.DefaultPayAdjustmentUris.defaultPayAdjustmentJoinedUri,
                                    EmployeeDialog.PayAdjustmentQuery.payAdjustmentColumns,
                                    EmployeeDialog.PayAdjustmentQuery.payAdjustmentSelection,
                                    arrayOf(employeeId.toString()),
                                    null
                                )
                                if (adjustments != null) {
                                    // Positions the cursor before the first row so the loop visits
                                    // every row, including the first.
                                    adjustments.moveToPosition(-1)
                                    while (adjustments.moveToNext()) {
                                        val adjustmentValues = ContentValues()
                                        adjustmentValues.put("pay_adjustment_id", adjustments.getLong(0))
                                        adjustmentValues.put("resource_id", parentId)
                                        resolver.insert(
                                            CyroLiaContract.ResourcePayAdjustmentUris.resourcePayAdjustmentUri,
                                            adjustmentValues
                                        )
                                    }
                                    adjustments.close()
                                }
                                // These notifications run only when a row was inserted.
                                resolver.notifyChange(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, null, false)
                                resolver.notifyChange(CoreContract.Employee.EMPLOYEE_URI, null, false)
                            }
                        }
                    }
                    // Writes only when the parent actually changes; a parentId of 0 means no
                    // parent and is stored as null.
                    if (adapter.parentResourceId != parentId) {
                        val uri = ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, adapter.resourceId)
                        val values = ContentValues()
                        if (parentId == 0L) {
                            values.putNull("parent_resource_id")
                        } else {
                            values.put("parent_resource_id", parentId)
                        }
                        resolver.update(uri, values, null, null)
                    }
                }
                // Runs for both the cleared and the assigned case.
                resolver.notifyChange(CyroLiaContract.TimeCardUris.timeCardUri, null)
                resolver.notifyChange(CoreContract.Equipment.EQUIPMENT_URI, null)
            }
        }
    }
}
