/*
 * Deletes one step detail row, refreshes the adapter and shows a Snackbar whose undo action
 * reinserts a copy of the row taken just before the delete.
 */
package com.solbetor.hcssmobile.safety.jha;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.provider.HdmContract;

public final class StepDeleteClickListener implements View.OnClickListener {
  public final StepDetailsFragment.StepDetailsAdapter adapter;
  public final long stepId;

  public StepDeleteClickListener(StepDetailsFragment.StepDetailsAdapter adapter, long stepId) {
    this.adapter = adapter;
    this.stepId = stepId;
  }

  public void onClick(final View v) {
    final ContentValues values = new ContentValues();
    final Uri stepUri = HdmContract.JhaRecordedStepDetailColumns.uri;
    // The same parameterized selection and arguments serve both the query and the delete.
    String selection = "ID = ?";
    String[] selectionArgs = {String.valueOf(stepId)};
    // The indexes read below pair with StepColumns.columns as 0 ID, 1 RecordedStepId, 2
    // RiskAssessmentCode, 3 HazardText, 4 ControlText, 5 SortOrder.
    Cursor cursor = adapter.resolver.query(stepUri,
        StepDetailsFragment.StepColumns.columns,
        selection,
        selectionArgs,
        null);
    // If the row is already gone, values stays empty.
    if (cursor.moveToFirst()) {
      values.put("SortOrder", cursor.getInt(5));
      values.put("ControlText", cursor.getString(4));
      values.put("HazardText", cursor.getString(3));
      values.put("RecordedStepId", cursor.getLong(1));
      values.put("RiskAssessmentCode", cursor.getInt(2));
      // ID is copied too, so the reinserted row carries the original id value.
      values.put("ID", cursor.getLong(0));
    }
    cursor.close();

    adapter.resolver.delete(stepUri, selection, selectionArgs);
    adapter.refresh();

    Snackbar snackbar = Snackbar.make(v, R.string.toast_message_file_deleted, Snackbar.LENGTH_LONG);
    // Undo inserts the snapshot and refreshes again so the row reappears.
    snackbar.setAction(R.string.button_undo, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        adapter.resolver.insert(stepUri, values);
        adapter.refresh();
      }
    });
    View snackbarView = snackbar.getView();
    TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
    textView.setTextColor(Color.WHITE);
    snackbar.show();
  }
}
