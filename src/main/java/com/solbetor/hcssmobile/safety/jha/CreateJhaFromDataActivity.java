/*
 * Lists JHAs or JHA templates in one ListView and turns a picked row into a new JHA record.
 * onCreate picks the mode from the intent extra. Template mode keeps its cursor in templates and
 * sends clicks to startFromTemplate; otherwise the cursor lives in adapter and clicks go to
 * JhaDataCopyListener. startFromTemplate inserts the record, starts the download service and the
 * editor, then finishes. onDestroy releases the cursor of whichever mode ran.
 */
package com.solbetor.hcssmobile.safety.jha;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.data.AccountStoreProvider;
import app.injection2.AppPreferences;
import app.jha.JhaDataCopyListener;

import com.solbetor.hcssmobile.provider.HdmContract;

import java.util.UUID;

/**
 * Lists the ready and sent JHAs; picking one copies it into a new JHA (JhaDataCopyListener). With
 * "jhaTemplateSourceKey" it lists the business unit's JHA templates (BackgroundRefreshService
 * stores them) instead; picking one starts a new JHA that JhaActivityTemplateDownload fills.
 */
public class CreateJhaFromDataActivity extends AppCompatActivity {

    /**
     * Set only in copy mode; it stays null in template mode, which onDestroy checks.
     */
    public JhaListAdapter adapter;

    /**
     * Set only in template mode, and closed in onDestroy.
     */
    private Cursor templates;

    /**
     * Copies every column of the cursor's current row except its ID. When parentKey is not empty,
     * the copy points at parentId through that column.
     */
    public static ContentValues copyRowValues(Cursor cursor, String parentKey, long parentId) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            String column = cursor.getColumnName(i);
            // Both spellings of the key column are skipped, so the insert gets a new id instead of
            // reusing the source row's.
            if (column.equals("ID") || column.equals("_id")) {
                continue;
            }
            // Each value keeps its stored type, and the default case covers text. For example,
            // {_id=5, Name="Dig", Score=2.5, Note=null} becomes {Name="Dig", Score=2.5,
            // Note=null}.
            switch (cursor.getType(i)) {
                case Cursor.FIELD_TYPE_NULL:
                    values.putNull(column);
                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    values.put(column, cursor.getLong(i));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    values.put(column, cursor.getDouble(i));
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    values.put(column, cursor.getBlob(i));
                    break;
                default:
                    values.put(column, cursor.getString(i));
                    break;
            }
        }
        // parentKey must not be null, because isEmpty is called on it. Putting the parent after
        // the loop overwrites any copied value in that column.
        if (!parentKey.isEmpty()) {
            values.put(parentKey, parentId);
        }
        return values;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);

        if (getIntent().getBooleanExtra("jhaTemplateSourceKey", false)) {
            long unitId = new AccountStoreProvider(getApplicationContext()).getConfigStore().getCurrentBusinessUnitFor(this);
            // The ID is aliased to _id because a cursor adapter needs that column; the id handed
            // to the click listener is then the template's ID.
            Cursor templates = getContentResolver().query(HdmContract.JhaTemplateActivityColumns.uri,
                    new String[] {"ID AS _id", "Name"},
                    "TemplateActivityCategoryId IN (SELECT ID FROM JHATemplateActivityCategory WHERE BusinessUnitId = ?)",
                    new String[] {String.valueOf(unitId)}, "Name");
            this.templates = templates;
            listView.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, templates,
                    new String[] {"Name"}, new int[] {android.R.id.text1}, 0));
            listView.setOnItemClickListener((parent, view, position, id) -> startFromTemplate(id));
            // Returning here skips the copy-mode setup, so adapter stays null.
            return;
        }
        adapter = new JhaListAdapter(this);
        // Keeps only JHAs that are ready to send or already sent (nonzero SentDate), newest first.
        adapter.changeCursor(getContentResolver().query(
                HdmContract.JhaRecordedActivityColumns.uri,
                JhaListAdapter.JhaColumns.columns,
                "ReadyToSend = 1 OR SentDate != 0",
                null,
                "Date DESC"));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new JhaDataCopyListener(this));
    }

    /**
     * A new JHA on the current job from the template: its record opens at once, and the template
     * download service fills it in.
     */
    public void startFromTemplate(long templateId) {
        String templateGuid;
        try (Cursor template = getContentResolver().query(
                ContentUris.withAppendedId(HdmContract.JhaTemplateActivityColumns.uri, templateId),
                new String[] {"Guid"}, null, null, null)) {
            // The result of moveToFirst is not checked, so this assumes a row with that ID exists.
            template.moveToFirst();
            templateGuid = template.getString(0);
        }
        AppPreferences store = new AccountStoreProvider(getApplicationContext()).getConfigStore();
        ContentValues values = new ContentValues();
        values.put("guid", UUID.randomUUID().toString());
        values.put("ActivityTemplateId", templateId);
        values.put("JobId", store.getCurrentJobFor(this));
        values.put("BusinessUnitId", store.getCurrentBusinessUnitFor(this));
        // Milliseconds are cut to whole seconds; for example, 5,500 ms is stored as 5.
        values.put("Date", System.currentTimeMillis() / 1000L);
        // The new record's Uri goes both to the service that fills it and to CreateJha as its
        // data.
        Uri jha = getContentResolver().insert(HdmContract.JhaRecordedActivityColumns.uri, values);
        startService(new Intent(this, JhaActivityTemplateDownload.class)
                .putExtra("jhaTemplateGuidKey", templateGuid).putExtra("newRecordedJhaUri", jha));
        startActivity(new Intent(this, CreateJha.class).setData(jha));
        // Finishing removes this picker, so going back from the editor skips it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // changeCursor closes the cursor the adapter held.
            adapter.changeCursor(null);
        }
        if (templates != null) {
            templates.close();
        }
    }
}
