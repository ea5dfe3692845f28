/*
 * Duplicates a tapped recorded JHA, with its steps, step details, PPE and hazard checkbox items,
 * tools and equipment rows and signatures, into a new record, then opens CreateJha on the copy and
 * closes the picker. Each child table is read by the source activity id and written through
 * copyRowValues with its parent-key column and the new parent id, so parent rows are inserted
 * before their children. All reads and writes run synchronously inside the click through the
 * activity's content resolver.
 */
package app.jha;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.solbetor.hcssmobile.provider.HdmContract;
import com.solbetor.hcssmobile.safety.jha.CreateJha;
import com.solbetor.hcssmobile.safety.jha.CreateJhaFromDataActivity;

public final class JhaDataCopyListener implements AdapterView.OnItemClickListener {

    public final CreateJhaFromDataActivity activity;

    public JhaDataCopyListener(CreateJhaFromDataActivity createJhaFromDataActivity) {
        this.activity = createJhaFromDataActivity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Cursor cursor;
        Cursor sourceCursor;
        ContentValues values;
        CreateJhaFromDataActivity createJhaFromDataActivity = this.activity;
        Uri activityUri = HdmContract.JhaRecordedActivityColumns.uri;
        // Building the URI from id and parsing it back yields the same id; sourceUri also serves
        // as the row's own query URI.
        Uri sourceUri = ContentUris.withAppendedId(activityUri, id);
        long sourceActivityId = ContentUris.parseId(sourceUri);
        ContentResolver contentResolver = createJhaFromDataActivity.getContentResolver();
        Cursor query = contentResolver.query(sourceUri, null, null, null, null);
        query.moveToFirst();
        // The top-level row is copied with an empty key column and 0L, unlike the child rows
        // below, which get a parent column and a new id.
        ContentValues activityValues = CreateJhaFromDataActivity.copyRowValues(query, "", 0L);
        // The copy is dated now in whole seconds, e.g. 5,250 ms becomes 5; SentDate and Revision
        // are reset to 0 so it starts unsent at revision 0, and PdfUrl is dropped so the source's
        // document link is not carried over.
        activityValues.put("Date", Long.valueOf(System.currentTimeMillis() / 1000));
        activityValues.put("SentDate", 0);
        activityValues.put("Revision", 0);
        activityValues.remove("PdfUrl");
        Uri insert = contentResolver.insert(activityUri, activityValues);
        // The new activity id becomes the parent for every child row copied below.
        long newActivityId = ContentUris.parseId(insert);
        query.close();

        // Each copied step also takes its details along.
        sourceCursor = contentResolver.query(HdmContract.JhaRecordedStepColumns.uri, null, "RecordedActivityId = " + sourceActivityId, null, null);
        while (sourceCursor.moveToNext()) {
            Uri stepUri = HdmContract.JhaRecordedStepColumns.uri;
            values = CreateJhaFromDataActivity.copyRowValues(sourceCursor, "RecordedActivityId", newActivityId);
            // The new step id has to be known before the step's details are copied, because each
            // detail row is given newStepId.
            long newStepId = ContentUris.parseId(contentResolver.insert(stepUri, values));
            // The source step's own ID selects its details in the detail table.
            long stepId = sourceCursor.getLong(sourceCursor.getColumnIndex("ID"));
            cursor = contentResolver.query(HdmContract.JhaRecordedStepDetailColumns.uri, null, "RecordedStepId = " + stepId, null, null);
            while (cursor.moveToNext()) {
                Uri detailUri = HdmContract.JhaRecordedStepDetailColumns.uri;
                values = CreateJhaFromDataActivity.copyRowValues(cursor, "RecordedStepId", newStepId);
                contentResolver.insert(detailUri, values);
            }
            cursor.close();
        }
        sourceCursor.close();

        // PPE, hazard and tools rows are flat children of the activity and are copied one-to-one
        // under newActivityId.
        cursor = contentResolver.query(HdmContract.JhaRecordedPpeCheckboxItemColumns.uri, null, "RecordedActivityId = " + sourceActivityId, null, null);
        while (cursor.moveToNext()) {
            ContentValues ppeValues = CreateJhaFromDataActivity.copyRowValues(cursor, "RecordedActivityId", newActivityId);

            contentResolver.insert(HdmContract.JhaRecordedPpeCheckboxItemColumns.uri, ppeValues);
        }
        cursor.close();

        sourceCursor = contentResolver.query(HdmContract.JhaRecordedHazardsCheckboxItemColumns.uri, null, "RecordedActivityId = " + sourceActivityId, null, null);
        while (sourceCursor.moveToNext()) {
            ContentValues hazardValues = CreateJhaFromDataActivity.copyRowValues(sourceCursor, "RecordedActivityId", newActivityId);

            contentResolver.insert(HdmContract.JhaRecordedHazardsCheckboxItemColumns.uri, hazardValues);
        }
        sourceCursor.close();

        cursor = contentResolver.query(HdmContract.JhaRecordedToolsEquipmentColumns.uri, null, "RecordedActivityId = " + sourceActivityId, null, null);
        while (cursor.moveToNext()) {
            ContentValues toolValues = CreateJhaFromDataActivity.copyRowValues(cursor, "RecordedActivityId", newActivityId);

            contentResolver.insert(HdmContract.JhaRecordedToolsEquipmentColumns.uri, toolValues);
        }
        cursor.close();

        sourceCursor = contentResolver.query(HdmContract.JhaRecordedSignatureColumns.uri, null, "RecordedActivityId = " + sourceActivityId, null, null);
        while (sourceCursor.moveToNext()) {
            ContentValues signatureValues = CreateJhaFromDataActivity.copyRowValues(sourceCursor, "RecordedActivityId", newActivityId);
            // Photo and remote URIs are removed, so copied signatures keep their other columns but
            // no image.
            signatureValues.remove("PhotoURI");
            signatureValues.remove("RemoteUri");

            contentResolver.insert(HdmContract.JhaRecordedSignatureColumns.uri, signatureValues);
        }
        sourceCursor.close();
        // The intent carries the new record's URI, so CreateJha edits the copy; finish removes
        // this picker from the back stack.
        Intent intent = new Intent(createJhaFromDataActivity, CreateJha.class);
        intent.setData(insert);
        createJhaFromDataActivity.startActivity(intent);
        createJhaFromDataActivity.finish();
    }
}
