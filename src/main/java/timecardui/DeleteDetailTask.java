/*
 * Takes a snapshot of a quantity row, its entry rows and its tag rows as ContentValues, deletes
 * the quantity through the content resolver, and then gives the snapshots and the material lists
 * to the list's deletion listener. The snapshot is read from the grid's in-memory data, not from
 * the database. The listener call happens on the same thread, right after the delete returns.
 */
package timecardui;

import android.content.ContentUris;
import android.content.ContentValues;

import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;
import com.solbetor.hcssmobile.ixnotia.view.QuantityRecyclerView;

import java.util.ArrayList;

import app.material.db.CostCodeMaterialTemplateModel;
import app.material.db.MaterialEntryModel;
import app.timecard.CostDetail;
import app.timecard.CostSummary;
import app.timecard.TimeCardEntryList;
import app.timecard.TimeCardQuantityEntry;
import app.timecard.data.ValidationOutcome;
import sync.SubmitResult;

/**
 * Deletes a swiped quantity (cost code) of the time card grid off the main thread. The rows its
 * removal takes with it (its entries and tags, which the schema deletes in cascade) are kept as
 * values first; the list's deletion listener then gets them, with the material rows of the cost
 * code that stay, so that the removal can be undone.
 */
public final class DeleteDetailTask implements Runnable {
    public final QuantityRecyclerView list;
    public final CostDetail detail;
    /**
     * The two material lists are neither read nor changed here; they pass unchanged into the
     * SubmitResult handed to the listener.
     */
    public final ArrayList<ValidationOutcome<MaterialEntryModel>> materialEntries;
    public final ArrayList<ValidationOutcome<CostCodeMaterialTemplateModel>> materialTemplates;

    public DeleteDetailTask(QuantityRecyclerView list, CostDetail detail,
                            ArrayList<ValidationOutcome<MaterialEntryModel>> materialEntries,
                            ArrayList<ValidationOutcome<CostCodeMaterialTemplateModel>> materialTemplates) {
        this.list = list;
        this.detail = detail;
        this.materialEntries = materialEntries;
        this.materialTemplates = materialTemplates;
    }

    @Override
    public void run() {
        long quantityId = detail.getRowId();

        // The row keeps its own _id so that a reinsert restores the same id, and the entry and tag
        // rows, which point at it through time_card_quantity_id and quantity_id, join it again.
        ContentValues quantityValues = new ContentValues();
        quantityValues.put("_id", quantityId);
        quantityValues.put("time_card_id", detail.getTimeCardId());
        quantityValues.put("cost_code_id", detail.getCostCodeId());
        quantityValues.put("position", detail.getPosition());
        quantityValues.put("quantity", detail.getQuantity());
        quantityValues.put("private_note", detail.getPrivateNote());
        quantityValues.put("inspector_note", detail.getInspectorNote());
        quantityValues.put("is_rework", detail.isRework());
        quantityValues.put("is_tm", detail.isTm());
        quantityValues.put("tag_guid", detail.getTagGuid());

        // The quantity's entries: the summaries keyed by this quantity hold its cells' rows
        ArrayList<ContentValues> entryValues = new ArrayList<>();
        // Entries are gathered from the summaries that list.data keys by this quantity id, so only
        // rows the grid currently holds are captured; a quantity with no summaries yields no entry
        // values.
        for (CostSummary summary : list.data.getByJobId(quantityId)) {
            for (TimeCardQuantityEntry row : summary.getRows()) {
                ContentValues values = new ContentValues();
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

        ArrayList<ContentValues> tagValues = new ArrayList<>();
        // Tags are found the same way, keyed by the quantity id as parent, and each keeps its own
        // _id for a later reinsert.
        for (TimeCardEntryList tag : list.data.getItemsByParentId(quantityId)) {
            ContentValues values = new ContentValues();
            values.put("_id", tag.id());
            values.put("quantity_id", tag.quantityId());
            values.put("tag_guid", tag.guid());
            values.put("contents", tag.contents());
            tagValues.add(values);
        }

        // The id appended to the URI, with no selection, targets just this quantity row.
        list.getContext().getContentResolver().delete(
                ContentUris.withAppendedId(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, quantityId),
                null, null);

        // With no listener set, the row is still deleted but the snapshots are dropped. toArray
        // with an empty array gives empty arrays, never null, when nothing was captured.
        if (list.deletionListener != null) {
            list.deletionListener.onSubmitted(quantityValues,
                    entryValues.toArray(new ContentValues[0]),
                    tagValues.toArray(new ContentValues[0]),
                    new SubmitResult(materialEntries, materialTemplates));
        }
    }
}
