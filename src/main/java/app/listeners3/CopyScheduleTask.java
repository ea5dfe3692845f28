/*
 * Copies one time-card resource's schedule onto other resources of the same time card: start and
 * end times, two meal windows and their worked-through flags. run reads the rows with an employee
 * through the dialog's contentResolver, finds the source and the selected targets in one pass,
 * then issues one update per target. All provider reads and writes happen synchronously inside
 * run. If no row matches the source id, nothing is written.
 */
package app.listeners3;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.solbetor.hcssmobile.ixnotia.CopyScheduleDialog;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

import app.timecard.TimeCardResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class CopyScheduleTask implements Runnable {

    public final CopyScheduleDialog dialog;

    public final long timeCardId;

    public final long employeeId;

    /**
     * Maps a resource row id to a Boolean flag. A row mapped to false is skipped, and a null value
     * would fail on unboxing.
     */
    public final HashMap selection;

    public CopyScheduleTask(CopyScheduleDialog dlg, long timeCardId, long employeeId, HashMap selection) {
        this.dialog = dlg;
        this.timeCardId = timeCardId;
        this.employeeId = employeeId;
        this.selection = selection;
    }

    @Override
    public final void run() {
        final CopyScheduleDialog outer = this.dialog;
        // Rows without an employee are filtered out here, so they can be neither the source nor a
        // target.
        Cursor timeCardResourceCursor = outer.contentResolver.query(CyroLiaContract.TimeCardResourceUris.timeCardResourceJoinedUri, TimeCardResource.TimeCardResourceColumns.PROJECTION, "ixnotia_resource.time_card_id=? AND ixnotia_resource.employee_id IS NOT NULL", new String[]{String.valueOf(this.timeCardId)}, null);
        final ArrayList timeCardResources = TimeCardResource.fromCursorList(timeCardResourceCursor);
        // The list already holds the row data, so the cursor is closed before the loop.
        timeCardResourceCursor.close();
        TimeCardResource sourceRes = null;
        long sourceResourceId = this.employeeId;
        ArrayList<TimeCardResource> entryResourceArrayList = new ArrayList<>();
        // One pass finds the source row, whose row id equals employeeId, and collects the
        // targets. The source row is also collected when it is selected.
        for (Iterator resIterator = timeCardResources.iterator(); resIterator.hasNext(); ) {
            TimeCardResource res = (TimeCardResource) resIterator.next();
            if(res.getId() == sourceResourceId) {
                sourceRes = res;
            }
            // Resources missing from the selection map count as selected
            if (!this.selection.containsKey(res.getId()) || ((Boolean) this.selection.get(res.getId()))) {
                entryResourceArrayList.add(res);
            }
        }
        // Example: rows 10, 11 and 12, employeeId 11, selection {12=false}. Row 11 is the source
        // and the targets are 10 and 11, so 10 gets 11's times and 11 is rewritten with its own.
        if (sourceRes != null) {
            ContentValues values = new ContentValues();
            values.put("start_time", sourceRes.getStartTime());
            values.put("end_time", sourceRes.getEndTime());
            values.put("meal_one_start_time", sourceRes.getMealOneStartTime());
            values.put("meal_one_end_time", sourceRes.getMealOneEndTime());
            values.put("meal_one_worked_through", sourceRes.isMealOneWorkedThrough());
            values.put("meal_two_start_time", sourceRes.getMealTwoStartTime());
            values.put("meal_two_end_time", sourceRes.getMealTwoEndTime());
            values.put("meal_two_worked_through", sourceRes.isMealTwoWorkedThrough());
            // Only targets with the meter on are updated, each addressed by its own
            // row id. The same values object is reused for every update.
            for (TimeCardResource res : entryResourceArrayList) {
                if (res.hasEmployee()) {
                    Uri updateUri = ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, res.getId());
                    // Selection and args are null because the appended id already limits the
                    // update to that single row. The returned count is ignored.
                    outer.contentResolver.update(updateUri, values, null, null);
                }
            }
        }
    }
}
