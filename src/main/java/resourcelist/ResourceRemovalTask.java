/*
 * Snapshots the swiped resource before deleting it. The resource row is copied into ContentValues
 * with its zero ids stored as null. Each CostSummary's entry rows and each pay adjustment are
 * flattened into values as well. Child resources are then unlinked one update at a time, and only
 * after that is the resource deleted through the content resolver. Finally the row's view holder
 * is made recyclable again on the list's thread, and the snapshots and unlinked child ids go to
 * the deletion listener. All provider calls in run block, so it is meant to run off the main
 * thread.
 */
package resourcelist;

import android.content.ContentUris;
import android.content.ContentValues;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;
import com.solbetor.hcssmobile.ixnotia.view.ResourceRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.timecard.CostSummary;
import app.timecard.PayAdjustmentValue;
import app.timecard.TimeCardQuantityEntry;
import app.timecard.TimeCardResource;
import app.timecard.data.ValidationOutcome;

/**
 * Deletes a swiped resource of the time card grid off the main thread. The rows its removal takes
 * with it (its entries and pay adjustments, which the schema deletes in cascade) are kept as
 * values first, and the resources linked to it are unlinked so that the cascade leaves them. The
 * list's deletion listener then gets all of it, so that the removal can be undone.
 */
public final class ResourceRemovalTask implements Runnable {
    public final ResourceRecyclerView list;
    public final TimeCardResource resource;
    /**
     * Raw list whose elements run casts to CostSummary; an element of another type throws
     * ClassCastException before anything is deleted.
     */
    public final ArrayList entries;
    /**
     * Raw list whose elements run casts to PayAdjustmentValue.
     */
    public final ArrayList payAdjustments;
    /**
     * The grid's resources, scanned for those whose parent id equals this resource's id.
     */
    public final List<ValidationOutcome<TimeCardResource>> resources;
    /**
     * The swiped row; it becomes recyclable again only after the delete has been issued.
     */
    public final RecyclerView.ViewHolder viewHolder;

    public ResourceRemovalTask(ResourceRecyclerView list, TimeCardResource resource, ArrayList entries,
                               ArrayList payAdjustments, List<ValidationOutcome<TimeCardResource>> resources,
                               RecyclerView.ViewHolder viewHolder) {
        this.list = list;
        this.resource = resource;
        this.entries = entries;
        this.payAdjustments = payAdjustments;
        this.resources = resources;
        this.viewHolder = viewHolder;
    }

    @Override
    public void run() {
        long resourceId = resource.getId();

        ContentValues resourceValues = new ContentValues();
        resourceValues.put("_id", resourceId);
        resourceValues.put("time_card_id", resource.getTimeCardId());
        // A zero id is written as null, so re-inserting these values leaves the foreign key NULL
        // rather than 0. For example, an equipment row with employee id 0 gets employee_id NULL.
        resourceValues.put("employee_id", resource.getEmployeeId() == 0 ? null : resource.getEmployeeId());
        resourceValues.put("equipment_id", resource.getEquipmentId() == 0 ? null : resource.getEquipmentId());
        resourceValues.put("position", resource.getPosition());
        resourceValues.put("parent_resource_id", resource.getParentResourceId() == 0 ? null : resource.getParentResourceId());
        resourceValues.put("note", resource.getNote());
        resourceValues.put("per_diem", resource.isPerDiem());
        resourceValues.put("subsistence", resource.getSubsistence());
        resourceValues.put("meter_on", resource.getMeterOn());
        resourceValues.put("meter_off", resource.getMeterOff());
        resourceValues.put("automatic_pay_class_id", resource.getAutomaticPayClassId());
        resourceValues.put("manual_pay_class_id", resource.getManualPayClassId());
        resourceValues.put("start_time", resource.getStartTime());
        resourceValues.put("end_time", resource.getEndTime());
        resourceValues.put("meal_one_start_time", resource.getMealOneStartTime());
        resourceValues.put("meal_one_end_time", resource.getMealOneEndTime());
        resourceValues.put("meal_one_worked_through", resource.isMealOneWorkedThrough());
        resourceValues.put("meal_two_start_time", resource.getMealTwoStartTime());
        resourceValues.put("meal_two_end_time", resource.getMealTwoEndTime());
        resourceValues.put("meal_two_worked_through", resource.isMealTwoWorkedThrough());
        resourceValues.put("break_one", resource.getBreakOne());
        resourceValues.put("break_two", resource.getBreakTwo());
        resourceValues.put("break_duration", resource.getBreakDuration());

        // The resource's entries, each summary holding the rows of one cell
        ArrayList<ContentValues> entryValues = new ArrayList<>();
        for (Object summary : entries) {
            for (TimeCardQuantityEntry row : ((CostSummary) summary).getRows()) {
                ContentValues values = new ContentValues();
                // Each entry keeps its own _id, so re-inserting the snapshot restores the same row
                // ids.
                values.put("_id", row.getEntryId());
                values.put("time_card_resource_id", row.getTimeCardResourceId());
                values.put("time_card_quantity_id", row.getTimeCardQuantityId());
                values.put("attendance_code_id", row.getAttendanceCodeId());
                values.put("hours", row.getHours());
                values.put("overtime_hours", row.getOvertimeHours());
                values.put("double_hours", row.getDoubleHours());
                entryValues.add(values);
            }
        }

        ArrayList<ContentValues> payAdjustmentValues = new ArrayList<>();
        for (Object item : payAdjustments) {
            PayAdjustmentValue payAdjustment = (PayAdjustmentValue) item;
            ContentValues values = new ContentValues();
            values.put("_id", payAdjustment.getId());
            values.put("resource_id", payAdjustment.getResourceId());
            values.put("pay_adjustment_id", payAdjustment.getPayAdjustmentId());
            values.put("value", payAdjustment.getValue());
            payAdjustmentValues.add(values);
        }

        // Resources linked to this one would go with it in cascade: they are unlinked first.
        ArrayList<Long> childIds = new ArrayList<>();
        for (ValidationOutcome<TimeCardResource> outcome : resources) {
            // Only direct children match here. Their own children stay linked to them, and they
            // are not deleted.
            if (outcome.getEntity().getParentResourceId() == resourceId) {
                long childId = outcome.getEntity().getId();
                childIds.add(childId);
                ContentValues unlink = new ContentValues();
                unlink.putNull("parent_resource_id");
                // Each child is unlinked in its own update, and all of them before the delete, so
                // the cascade finds no resource still pointing at this one.
                list.getContext().getContentResolver().update(
                        ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, childId),
                        unlink, null, null);
            }
        }

        // This must come after the snapshots and unlinks: the cascade removes the entries and pay
        // adjustments, which could then no longer be read.
        list.getContext().getContentResolver().delete(
                ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, resourceId),
                null, null);

        // Posted to the list's thread because run executes off the main thread, and the holder
        // belongs to the RecyclerView.
        list.post(() -> viewHolder.setIsRecyclable(true));
        // The listener is optional; without it the removal still happens but no undo data leaves
        // the task. The child ids let an undo relink those resources to the restored row.
        if (list.deletionListener != null) {
            list.deletionListener.onSynced(resourceValues,
                    entryValues.toArray(new ContentValues[0]),
                    payAdjustmentValues.toArray(new ContentValues[0]),
                    childIds);
        }
    }
}
