/*
 * Row click handler that writes or clears the parent_resource_id of a time card resource through
 * the row holder's query handler, and refuses to link once the holder's level reaches 9 unless
 * limitBypassed is set.
 */
package app.listeners3;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.ixnotia.EditEmployeeDialog;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

/**
 * Links an equipment row of the employee dialog to the employee as its parent resource, or
 * unlinks it if already linked.
 */
public final class ParentResourceClickListener implements View.OnClickListener {
    public final EditEmployeeDialog.PayClassItemViewHolder employee;
    /**
     * When true, linking proceeds even when level is 9 or more.
     */
    public final boolean limitBypassed;

    public ParentResourceClickListener(EditEmployeeDialog.PayClassItemViewHolder payClassHeaderHolderObj, boolean z) {
        this.employee = payClassHeaderHolderObj;
        this.limitBypassed = z;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditEmployeeDialog.PayClassItemViewHolder payClassHeaderHolderObj = this.employee;
        // A row whose position is 0 ignores the click; otherwise the position is what gets stored
        // as the parent id.
        if (payClassHeaderHolderObj.position != 0) {
            ContentValues contentValues = new ContentValues();
            if (payClassHeaderHolderObj.isSelected) {
                // Unlinking writes NULL and leaves level unchanged.
                contentValues.putNull("parent_resource_id");
                Uri withAppendedId = ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, payClassHeaderHolderObj.resourceId);
                payClassHeaderHolderObj.queryHandler.startUpdate(1, null, withAppendedId, contentValues, null, null);
                return;
            }
            int i = payClassHeaderHolderObj.level;
            // Example: with level 9 and no bypass a job_count_exceeded snackbar shows and nothing
            // is written; with level 3 the link is written and level becomes 4.
            if (i >= 9 && !this.limitBypassed) {
                Snackbar.make(payClassHeaderHolderObj.rowView, R.string.job_count_exceeded, Snackbar.LENGTH_LONG).show();
                return;
            } else {
                contentValues.put("parent_resource_id", Long.valueOf(payClassHeaderHolderObj.position));
                Uri withAppendedId2 = ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, payClassHeaderHolderObj.resourceId);
                payClassHeaderHolderObj.queryHandler.startUpdate(1, null, withAppendedId2, contentValues, null, null);
                // level is bumped right after queuing, not when the asynchronous update finishes.
                payClassHeaderHolderObj.level = i + 1;
                return;
            }
        }
    }
}
