/*
 * Deletes one recorded JHA together with its child rows and offers undo through a Snackbar. Each
 * table's rows are copied into ContentValues lists before that table is deleted. The undo action
 * reinserts the record and every list. A timeout or a replacing Snackbar instead deletes the
 * signature image files named in the copied signature rows. Steps go first, with each step's
 * details removed inside the step loop, then PPE items, signatures, hazards and tools, and the
 * record row itself goes last.
 */
package com.solbetor.hcssmobile.safety.jha;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.solbetor.hcssmobile.provider.HdmContract;

import java.io.File;
import java.util.ArrayList;

public final class RecordDeleteClickListener implements View.OnClickListener {
  public final JhaListAdapter adapter;
  public final long recordId;

  public RecordDeleteClickListener(JhaListAdapter adapter, long recordId) {
    this.adapter = adapter;
    this.recordId = recordId;
  }

  public void onClick(View v) {
    // URI of the record row itself, which is copied and deleted after all child tables.
    Uri jhaRecordUri = ContentUris.withAppendedId(HdmContract.JhaRecordedActivityColumns.uri, recordId);

    // The anonymous callbacks below capture these lists, so the lists must keep their contents
    // until the Snackbar is dismissed or undo runs; copiedActivities holds the step detail rows.
    ArrayList<ContentValues> copiedActivities = new ArrayList<>();
    ArrayList<ContentValues> copiedSteps = new ArrayList<>();
    ArrayList<ContentValues> ppeItems = new ArrayList<>();
    ArrayList<ContentValues> copiedHazards = new ArrayList<>();
    ArrayList<ContentValues> copiedTools = new ArrayList<>();
    ArrayList<ContentValues> copiedSignatures = new ArrayList<>();

    String stepSelection = "RecordedActivityId = " + recordId;
    Cursor steps = adapter.resolver.query(HdmContract.JhaRecordedStepColumns.uri, null, stepSelection, null, null);
    while (steps.moveToNext()) {
      // The step's own ID selects its detail rows.
      long id = steps.getLong(steps.getColumnIndex("ID"));

      // toContentValues copies the current cursor row, and the copy is taken before any delete so
      // that undo has the data.
      ContentValues cv = CreateJha.toContentValues(steps);
      copiedSteps.add(cv);

      String detailSelection = "RecordedStepId = " + id;
      Cursor stepDetails = adapter.resolver.query(HdmContract.JhaRecordedStepDetailColumns.uri, null, detailSelection, null, null);
      // This step's details are copied and deleted while the outer steps cursor stays open.
      while (stepDetails.moveToNext()) {
        ContentValues detailCv = CreateJha.toContentValues(stepDetails);
        copiedActivities.add(detailCv);
      }
      stepDetails.close();

      // Detail rows are removed step by step, before the steps themselves.
      adapter.resolver.delete(HdmContract.JhaRecordedStepDetailColumns.uri, detailSelection, null);
    }
    steps.close();

    // All steps of the record are deleted in one call after the loop.
    adapter.resolver.delete(HdmContract.JhaRecordedStepColumns.uri, stepSelection, null);

    String ppSelection = "RecordedActivityId = " + recordId;
    Cursor ppCursor = adapter.resolver.query(HdmContract.JhaRecordedPpeCheckboxItemColumns.uri, null, ppSelection, null, null);
    while (ppCursor.moveToNext()) {
      ContentValues cv = CreateJha.toContentValues(ppCursor);
      ppeItems.add(cv);
    }
    ppCursor.close();

    adapter.resolver.delete(HdmContract.JhaRecordedPpeCheckboxItemColumns.uri, ppSelection, null);

    // Signature rows carry the PhotoURI file names that the dismiss callback later uses to remove
    // image files.
    String signatureSelection = "RecordedActivityId = " + recordId;
    Cursor signatures = adapter.resolver.query(HdmContract.JhaRecordedSignatureColumns.uri, null, signatureSelection, null, null);
    while (signatures.moveToNext()) {
      ContentValues cv = CreateJha.toContentValues(signatures);
      copiedSignatures.add(cv);
    }
    signatures.close();

    adapter.resolver.delete(HdmContract.JhaRecordedSignatureColumns.uri, signatureSelection, null);

    String hazardSelection = "RecordedActivityId = " + recordId;
    Cursor hazardsCursor = adapter.resolver.query(HdmContract.JhaRecordedHazardsCheckboxItemColumns.uri, null, hazardSelection, null, null);
    while (hazardsCursor.moveToNext()) {
      ContentValues cv = CreateJha.toContentValues(hazardsCursor);
      copiedHazards.add(cv);
    }
    hazardsCursor.close();

    adapter.resolver.delete(HdmContract.JhaRecordedHazardsCheckboxItemColumns.uri, hazardSelection, null);

    String toolsSelection = "RecordedActivityId = " + recordId;
    Cursor toolsCursor = adapter.resolver.query(HdmContract.JhaRecordedToolsEquipmentColumns.uri, null, toolsSelection, null, null);
    while (toolsCursor.moveToNext()) {
      ContentValues cv = CreateJha.toContentValues(toolsCursor);
      copiedTools.add(cv);
    }
    toolsCursor.close();

    adapter.resolver.delete(HdmContract.JhaRecordedToolsEquipmentColumns.uri, toolsSelection, null);

    // The record row is read last, and copiedJhaValues stays empty if no row is found.
    Cursor jhaCursor = adapter.resolver.query(jhaRecordUri, null, null, null, null);

    ContentValues copiedJhaValues = new ContentValues();
    if (jhaCursor.moveToFirst())
      copiedJhaValues = CreateJha.toContentValues(jhaCursor);
    jhaCursor.close();

    // This effectively final copy lets the anonymous undo listener capture the values, because
    // copiedJhaValues is reassigned above.
    ContentValues finalCopiedJhaValues = copiedJhaValues;

    adapter.resolver.delete(jhaRecordUri, null, null);
    // Redraws the list from the adapter's current cursor.
    adapter.notifyDataSetChanged();

    Snackbar snackbar = Snackbar.make(v, 2132018249, Snackbar.LENGTH_LONG);
    // Only a TIMEOUT dismissal, or a CONSECUTIVE one where another Snackbar replaced this one,
    // makes the delete final and removes the files. An ACTION dismissal from undo, a swipe or a
    // manual dismiss leaves them.
    Snackbar.Callback listener = new Snackbar.Callback() {
      @Override
      public void onDismissed(Snackbar snackbar, int event) {

        Log.d("snackBar", "" + event);
        boolean deleted;
        switch (event) {
          case BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT:
          case BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE:

            String relativeFileName = null;
            // Each copied signature row names one file, so a PhotoURI of sig1.png maps to the
            // external storage directory plus /Android/data/, the package name,
            // /JHASignatures/sig1.png.
            for (ContentValues jobPhoto : copiedSignatures) {
              relativeFileName = jobPhoto.getAsString("PhotoURI");
              String absoluteFileName = Environment.getExternalStorageDirectory()
                  + "/Android/data/"
                  + adapter.fragment.getPackageName()
                  + "/JHASignatures"
                  + File.separator + relativeFileName;

              File photoFile = new File(absoluteFileName);

              // delete returns false when the file does not exist, and that result is only logged.
              deleted = photoFile.delete();
              Log.d("snackBar", "Delete successful? = " + deleted);
            }


        }
      }
    };

    // Undo inserts the record row before its children and the steps before their details; a list
    // with no rows gives an empty array for bulkInsert.
    snackbar.setAction(2132020093, new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        adapter.resolver.insert(HdmContract.JhaRecordedActivityColumns.uri, finalCopiedJhaValues);

        ContentValues[] copiedStepsArray = new ContentValues[copiedSteps.size()];
        copiedSteps.toArray(copiedStepsArray);
        adapter.resolver.bulkInsert(HdmContract.JhaRecordedStepColumns.uri, copiedStepsArray);

        ContentValues[] copiedActivitiesArray = new ContentValues[copiedActivities.size()];
        copiedActivities.toArray(copiedActivitiesArray);
        adapter.resolver.bulkInsert(HdmContract.JhaRecordedStepDetailColumns.uri, copiedActivitiesArray);

        ContentValues[] ppeArray = new ContentValues[ppeItems.size()];
        ppeItems.toArray(ppeArray);
        adapter.resolver.bulkInsert(HdmContract.JhaRecordedPpeCheckboxItemColumns.uri, ppeArray);

        ContentValues[] hazardsArray = new ContentValues[copiedHazards.size()];
        copiedHazards.toArray(hazardsArray);
        adapter.resolver.bulkInsert(HdmContract.JhaRecordedHazardsCheckboxItemColumns.uri, hazardsArray);

        ContentValues[] signaturesArray = new ContentValues[copiedSignatures.size()];
        copiedSignatures.toArray(signaturesArray);
        adapter.resolver.bulkInsert(HdmContract.JhaRecordedSignatureColumns.uri, signaturesArray);

        ContentValues[] toolsArray = new ContentValues[copiedTools.size()];
        copiedTools.toArray(toolsArray);
        adapter.resolver.bulkInsert(HdmContract.JhaRecordedToolsEquipmentColumns.uri, toolsArray);

        adapter.notifyDataSetChanged();
      }
    });
    // replace any callback already registered on the snackbar
    snackbar.setCallback(listener);
    // Sets the Snackbar message text to white whatever the theme's default text color is.
    View snackbarView = snackbar.getView();
    TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
    textView.setTextColor(Color.WHITE);
    snackbar.show();
  }
}
