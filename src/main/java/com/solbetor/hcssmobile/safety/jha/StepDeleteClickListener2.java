package com.solbetor.hcssmobile.safety.jha;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.solbetor.hcssmobile.provider.HdmContract;

import java.util.ArrayList;
import java.util.List;
import com.solbetor.hcssmobile.R;

/**
 * Deletes one recorded step and its detail rows, keeping copies so the snackbar's undo action can
 * insert them again.
 */
public final class StepDeleteClickListener2 implements View.OnClickListener {

    // Adapter that gives access to the content resolver and refreshes the list
    public final StepListFragment.StepListAdapter fragment;

    // Local ID of the step to delete
    public final long stepId;

    public StepDeleteClickListener2(StepListFragment.StepListAdapter fragment, long stepId) {
        this.fragment = fragment;
        this.stepId = stepId;
    }

    @Override
    public void onClick(final View view) {
        final ContentValues activityValues = new ContentValues();
        final List<ContentValues> detailValues = new ArrayList<>();

        final Uri activityUri = HdmContract.JhaRecordedStepColumns.uri;
        final Uri detailUri = HdmContract.JhaRecordedStepDetailColumns.uri;
        String[] selectionArgs = new String[]{String.valueOf(stepId)};

        // Keep a copy of the rows, then remove them from the local DB
        Cursor stepDetailCursor = fragment.contentResolver.query(detailUri, StepDetailsFragment.StepColumns.columns, "RecordedStepId = ?", selectionArgs, null);
        // Columns are read by index, so the indexes must follow the order of
        // StepColumns.columns, not the order of the puts below.
        while (stepDetailCursor.moveToNext()) {
            ContentValues detailItem = new ContentValues();

            // "SortOrder", "ControlText", "HazardText", "RecordedStepId", "RiskAssessmentCode", "ID"
            detailItem.put("SortOrder", stepDetailCursor.getInt(5));
            detailItem.put("ControlText", stepDetailCursor.getString(4));
            detailItem.put("HazardText", stepDetailCursor.getString(3));
            detailItem.put("RecordedStepId", stepDetailCursor.getLong(1));
            detailItem.put("RiskAssessmentCode", stepDetailCursor.getInt(2));
            detailItem.put("ID", stepDetailCursor.getLong(0));
            detailValues.add(detailItem);
        }
        stepDetailCursor.close();
        // Details are deleted first and the step row last. Undo re-inserts in the reverse order,
        // step first.
        fragment.contentResolver.delete(detailUri, "RecordedStepId = ?", selectionArgs);
        Cursor activityCursor = fragment.contentResolver.query(activityUri, StepListFragment.StepColumns.columns, "ID = ?", selectionArgs, null);
        // If no step row has this ID, activityValues stays empty.
        if (activityCursor.moveToFirst()) {
            activityValues.put("SortOrder", activityCursor.getInt(2));
            activityValues.put("RecordedActivityId", activityCursor.getLong(3));
            activityValues.put("Name", activityCursor.getString(1));
            // Undo re-inserts the step under its old ID, so the saved details' RecordedStepId
            // still points to it.
            activityValues.put("ID", stepId);
        }
        activityCursor.close();
        fragment.contentResolver.delete(activityUri, "ID = ?", selectionArgs);

        fragment.refresh();

        // Show a snackbar that lets the user undo the deletion
        Snackbar snackbar = Snackbar.make(view, R.string.jha_step_deleted, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.undo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restore item in local DB
                if (activityValues.size() > 0) {
                    fragment.contentResolver.insert(activityUri, activityValues);
                }
                // The toArray call copies all saved detail rows so they go back in one bulkInsert
                // call.
                ContentValues[] stepDetailArray = new ContentValues[detailValues.size()];
                detailValues.toArray(stepDetailArray);
                fragment.contentResolver.bulkInsert(detailUri, stepDetailArray);
                fragment.refresh();
            }
        });

        TextView bodyText = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        bodyText.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
