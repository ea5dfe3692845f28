/*
 * Runs a Room query inside a transaction and maps each row to a TopicGroupSelected along with that
 * topic's attachments. The cursor is read twice. The first pass collects the distinct topic guids
 * as keys, dao.loadTopicAttachments fills the lists under those keys, and the second pass builds
 * the items.
 */
package topicqueries;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.dao.MeetingDaoImpl;
import app.model3.MeetingTopicAttachment;
import meeting.TopicGroupSelected;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads MeetingDaoImpl.observeMultiple's rows: each topic with its group and its selection id,
 * and the topic's attachments as its groups list. Columns are read by position, in the order of
 * that query's SELECT list.
 */
public final class TopicsForTypeCallable implements Callable<ArrayList<TopicGroupSelected>> {
    public final MeetingDaoImpl dao;
    public final RoomSQLiteQuery query;

    public TopicsForTypeCallable(int kind, MeetingDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final ArrayList<TopicGroupSelected> call() {
        // The transaction spans the main query and the attachment load. It is marked successful
        // only after every row is mapped, so an exception ends it without that mark.
        dao.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(dao.__db, query, true);
            try {
                ArrayMap<String, ArrayList<MeetingTopicAttachment>> attachments = new ArrayMap<>();
                while (cursor.moveToNext()) {
                    String key = cursor.getString(0);
                    // Null guids are skipped and a repeated guid keeps its first list, so each
                    // topic has exactly one list however many rows carry it.
                    if (key != null && !attachments.containsKey(key)) {
                        attachments.put(key, new ArrayList<>());
                    }
                }
                // Moves the cursor back before the first row so the second loop's moveToNext
                // starts again at row 0.
                cursor.moveToPosition(-1);
                dao.loadTopicAttachments(attachments);
                ArrayList<TopicGroupSelected> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String topicGuid = cursor.getString(0);
                    String topicName = cursor.getString(1);
                    String groupGuid = cursor.getString(2);
                    String groupName = cursor.getString(3);
                    // Columns 4 and 5 are checked with isNull so that an SQL NULL stays null
                    // instead of being read as a number.
                    Long selectedId = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
                    Long topicDuration = cursor.isNull(5) ? null : Long.valueOf(cursor.getLong(5));
                    TopicGroupSelected item = new TopicGroupSelected(selectedId, topicDuration, topicGuid, topicName, groupGuid, groupName);
                    // A row with a null topic guid gets a fresh empty list; any other row shares
                    // the list that loadTopicAttachments filled under its guid.
                    ArrayList groups = topicGuid != null ? attachments.get(topicGuid) : new ArrayList<>();
                    item.setGroups(groups);
                    list.add(item);
                }
                dao.__db.setTransactionSuccessful();
                return list;
            } finally {
                cursor.close();
            }
        } finally {
            dao.__db.endTransaction();
        }
    }

    /**
     * The query is released only when the callable is garbage-collected, so call can run
     * repeatedly against the same query until then.
     */
    @Override
    public void finalize() throws Throwable {
        query.release();
    }
}
