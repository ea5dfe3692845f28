/*
 * Turns the rows of a selected-topics query into DisplayableTopic objects in two passes over one
 * cursor, all inside a database transaction. The first pass adds each distinct non-null topic guid
 * as a key, with an empty list, to two maps. The DAO's loaders then fill those lists. The second
 * pass builds one topic per row and attaches that topic's lists. The query is released only when
 * the callable is finalized, not at the end of each call.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.model3.MeetingFillablePdfHeader;
import app.model3.MeetingTopicAttachment;
import meeting.DisplayableTopic;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads MeetingDaoImpl.watchItems's rows: the meeting's selected topics, each with
 * the topic's fillable PDF headers (visitors) and attachments (employees), both keyed by topic
 * guid. The query selects no JHA columns, so sentJhaId and jhaPdfUrl stay null.
 */
public final class SelectedTopicsCallable implements Callable<ArrayList<DisplayableTopic>> {
    public final MeetingDaoImpl dao;
    public final RoomSQLiteQuery query;

    public SelectedTopicsCallable(MeetingDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final ArrayList<DisplayableTopic> call() {
        dao.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(dao.__db, query, true);
            try {
                // Columns in the order of the SELECT list: name, topic_guid, topic_parent_guid,
                // selected_topic_id.
                ArrayMap<String, ArrayList<MeetingTopicAttachment>> attachments = new ArrayMap<>();
                ArrayMap<String, ArrayList<MeetingFillablePdfHeader>> headers = new ArrayMap<>();
                // In this first pass, a guid repeated across rows gets one entry per map, so each
                // topic's related rows are loaded once.
                while (cursor.moveToNext()) {
                    String key = cursor.isNull(1) ? null : cursor.getString(1);
                    if (key != null && !attachments.containsKey(key)) {
                        attachments.put(key, new ArrayList<>());
                    }
                    if (key != null && !headers.containsKey(key)) {
                        headers.put(key, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row, so the second loop's moveToNext starts again at
                // row 0.
                cursor.moveToPosition(-1);
                // Both loaders must run before the second pass, because the lists attached there
                // are the ones they fill.
                dao.loadTopicAttachments(attachments);
                dao.loadFormHeaders(headers);
                ArrayList<DisplayableTopic> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    String topicGuid = cursor.isNull(1) ? null : cursor.getString(1);
                    String topicGroupGuid = cursor.isNull(2) ? null : cursor.getString(2);
                    Long selectedTopicId = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
                    DisplayableTopic item = new DisplayableTopic(selectedTopicId, null, name, topicGuid, topicGroupGuid, null);
                    // A row with a null guid has no map entry, so it gets new empty lists instead
                    // of a lookup that would return null.
                    ArrayList visitors = topicGuid != null ? headers.get(topicGuid) : new ArrayList<>();
                    ArrayList employees = topicGuid != null ? attachments.get(topicGuid) : new ArrayList<>();
                    item.setVisitors(visitors);
                    item.setEmployees(employees);
                    list.add(item);
                }
                // Marking success before returning lets endTransaction commit. An exception skips
                // this mark, and the transaction rolls back.
                dao.__db.setTransactionSuccessful();
                return list;
            } finally {
                cursor.close();
            }
        } finally {
            dao.__db.endTransaction();
        }
    }

    @Override
    public void finalize() throws Throwable {
        query.release();
    }
}
