/*
 * Adds an employee to the current time card as a resource and copies that employee's default pay
 * adjustments onto the new resource. It may also attach a default piece of equipment as a child
 * resource. All writes except the equipment row go through the activity's content resolver; the
 * equipment row is handed to the activity's query handler. Observers of the employee pay-class URI
 * are notified, and a TimeCardChangedEvent is posted, after the pay adjustments are copied and
 * before the equipment insert.
 */
package app.listeners3;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import events.TimeCardChangedEvent;
import app.model3.Employee;
import app.model3.EmployeeJob;
import app.model3.Equipment;
import app.timecard.TimeCard2;
import com.solbetor.hcssmobile.core.CoreContract;
import com.solbetor.hcssmobile.ixnotia.EmployeeDialog;
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

public final class EmployeeResourceInserter implements Runnable {
    public final long employeeId;
    public final long automaticPayClassId;
    public final CyroLiaActivity activity;
    public final boolean allEmployees;

    public EmployeeResourceInserter(CyroLiaActivity activity, long employeeId, long automaticPayClassId, boolean allEmployees) {
        this.activity = activity;
        this.employeeId = employeeId;
        this.automaticPayClassId = automaticPayClassId;
        this.allEmployees = allEmployees;
    }

    @Override
    public void run() {
        Cursor payAdjustmentCursor;
        CyroLiaActivity activity = this.activity;
        ContentValues resourceValues = new ContentValues();
        // The cast requires the current time-card data to be a TimeCard2.
        resourceValues.put("time_card_id", ((TimeCard2) MiscUtilsKt.extractValue(activity.getTimeCardData())).timeCardId());
        resourceValues.put("employee_id", this.employeeId);
        resourceValues.put("automatic_pay_class_id", this.automaticPayClassId);
        Uri resourceUri = activity.getResolver().insert(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, resourceValues);
        // parseId reads the new row id from the last segment of the returned URI. That id becomes
        // the link for the pay adjustment rows and the parent of any equipment row.
        long resourceId = ContentUris.parseId(resourceUri);
        boolean fromWifi = activity.settings.getConfigStore().isSourceLibrary();
        // isFromJob is true when all employees are being added or the config store reports a
        // library source. For example, allEmployees false with a library source still gives true.
        boolean isFromJob = (!this.allEmployees && !fromWifi) ? false : true;
        boolean useJob = isFromJob;
        // Only in the single-employee, non-library case is the employee's job pay-class flag read.
        // A column 0 value of 1 selects the first query below; any other value selects the
        // job-specific one.
        if (!isFromJob) {
            // Without a cursor the library pay adjustments are used.
            useJob = true;
            Cursor cursor = activity.getResolver().query(CoreContract.Employee.EMPLOYEE_JOB_PAY_CLASS_URI, EmployeeDialog.LibraryPayAdjustmentQuery.libraryPayAdjustmentColumns, "employee_id=?", new String[]{String.valueOf(this.employeeId)}, null);
            if (cursor != null) {
                cursor.moveToFirst();
                useJob = cursor.getInt(0) == 1;
                cursor.close();
            }
        }

        if (useJob) {
            payAdjustmentCursor = activity.getResolver().query(CyroLiaContract.DefaultPayAdjustmentUris.defaultPayAdjustmentJoinedUri, EmployeeDialog.PayAdjustmentQuery.payAdjustmentColumns, EmployeeDialog.PayAdjustmentQuery.payAdjustmentSelection, new String[]{String.valueOf(this.employeeId)}, null);
        } else {
            // The job-specific query filters on both the employee id and the current job id taken
            // from the config store.
            payAdjustmentCursor = activity.getResolver().query(CyroLiaContract.DefaultPayAdjustmentJobUris.defaultPayAdjustmentJobJoinedUri, EmployeeDialog.DefaultPayAdjustmentQuery.jobPayAdjustmentColumns, EmployeeDialog.DefaultPayAdjustmentQuery.defaultPayAdjustmentSelection, new String[]{String.valueOf(this.employeeId), String.valueOf(activity.settings.getConfigStore().getCurrentJobFor(activity))}, null);
        }

        if (payAdjustmentCursor != null) {
            // Rewinding to -1 lets the moveToNext loop visit every row starting from the first.
            payAdjustmentCursor.moveToPosition(-1);
            while (payAdjustmentCursor.moveToNext()) {
                ContentValues contentValues = new ContentValues();
                // Column 0 holds the pay adjustment id, and each row produces one link row
                // pointing at the new resource, so n rows give n inserts.
                contentValues.put("pay_adjustment_id", payAdjustmentCursor.getLong(0));
                contentValues.put("resource_id", resourceId);
                activity.getResolver().insert(CyroLiaContract.ResourcePayAdjustmentUris.resourcePayAdjustmentUri, contentValues);
            }
            payAdjustmentCursor.close();
        }
        // Passing false for syncToNetwork makes this a local notification only.
        activity.getResolver().notifyChange(CoreContract.Employee.EMPLOYEE_PAY_CLASS_URI, null, false);
        activity.eventBus.post(new TimeCardChangedEvent(((TimeCard2) MiscUtilsKt.extractValue(activity.getTimeCardData())).timeCardId()));

        // Pick the equipment to attach: the employee's default, or the one set up for the employee on the current job.
        long equipmentId = 0;
        // On this path the employee-job record's defaultEquipmentBehavior decides. USE_LIBRARY
        // takes the employee's own default equipment, and OVERRIDE_LIBRARY takes the job record's
        // default. A missing record or any other mode leaves equipmentId at 0.
        if (!isFromJob) {
            EmployeeJob employeeJob = activity.costCodeLookup.getEquip(this.employeeId, activity.settings.getConfigStore().getCurrentJobFor(activity));
            // This is resolved before the mode check, but only the OVERRIDE_LIBRARY branch reads
            // it; a null job record passes a null id.
            Equipment equipment = activity.costCodeLookup.getEquipmentById(employeeJob != null ? employeeJob.defaultEquipmentId : null);
            if (employeeJob != null && employeeJob.defaultEquipmentBehavior == EmployeeJob.LibraryOverrideMode.USE_LIBRARY) {
                Employee employee = activity.costCodeLookup.getEmployeeById(this.employeeId);
                Equipment employeeEquipment = activity.costCodeLookup.getEquipmentById(employee != null ? employee.getDefaultEquipmentId() : null);
                if (employeeEquipment != null && employeeEquipment.getEquipmentId() != null) {
                    equipmentId = employeeEquipment.getEquipmentId();
                }
            } else if ((employeeJob != null && employeeJob.defaultEquipmentBehavior == EmployeeJob.LibraryOverrideMode.OVERRIDE_LIBRARY) && equipment != null && equipment.getEquipmentId() != null) {
                equipmentId = equipment.getEquipmentId();
            }
        } else {
            // On the library or all-employees path, the equipment is always the employee's own
            // default equipment, if there is one.
            Employee emp = activity.costCodeLookup.getEmployeeById(this.employeeId);
            Equipment equipment = activity.costCodeLookup.getEquipmentById(emp != null ? emp.getDefaultEquipmentId() : null);
            if (equipment != null) {
                equipmentId = equipment.getEquipmentId();
            }
        }

        // Zero means no equipment was chosen, so no child row is written.
        if (equipmentId != 0) {
            ContentValues equipmentValues = new ContentValues();
            equipmentValues.put("time_card_id", ((TimeCard2) MiscUtilsKt.extractValue(activity.getTimeCardData())).timeCardId());
            equipmentValues.put("equipment_id", equipmentId);
            equipmentValues.put("parent_resource_id", resourceId);
            // Token 1 and the equipment id as cookie accompany the row, and parent_resource_id
            // ties the equipment to the employee resource just inserted.
            activity.queryHandler.startInsert(1, equipmentId, CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, equipmentValues);
        }
    }
}
