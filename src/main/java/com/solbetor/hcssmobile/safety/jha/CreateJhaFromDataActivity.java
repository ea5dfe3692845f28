package com.solbetor.hcssmobile.safety.jha;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.jha.JhaDataCopyListener;

import com.solbetor.hcssmobile.provider.HdmContract;

/**
 * Lists the ready and sent JHAs; picking one copies it into a new JHA (JhaDataCopyListener).
 */
public class CreateJhaFromDataActivity extends AppCompatActivity {

    public JhaListAdapter adapter;

    /**
     * Copies every column of the cursor's current row except its ID. When parentKey is not empty,
     * the copy points at parentId through that column.
     */
    public static ContentValues copyRowValues(Cursor cursor, String parentKey, long parentId) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            String column = cursor.getColumnName(i);
            if (column.equals("ID") || column.equals("_id")) {
                continue;
            }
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

        adapter = new JhaListAdapter(this);
        adapter.changeCursor(getContentResolver().query(
                HdmContract.JhaRecordedActivityColumns.uri,
                JhaListAdapter.JhaColumns.columns,
                "ReadyToSend = 1 OR SentDate != 0",
                null,
                "Date DESC"));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new JhaDataCopyListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.changeCursor(null);
    }
}
