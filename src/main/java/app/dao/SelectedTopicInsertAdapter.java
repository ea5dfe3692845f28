/*
 * Supplies Room's insertion adapter with the INSERT statement and the placeholder binding for one
 * of two tables, chosen by the kind given at construction. Kind 0 writes MeetingTopicSelected rows
 * to meeting_topic_selected and skips rows that clash with existing keys. Any other kind selects
 * the JHATemplatePPECheckboxItem statement.
 */
package app.dao;

import app.model3.JHATemplatePPECheckboxItem;
import app.model3.MeetingTopicSelected;

/**
 * Insertion adapter for selected meeting topics, or for JHA template PPE checkbox items.
 */
public final class SelectedTopicInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public final int kind; // 0: meeting topic selections, otherwise JHA template PPE checkbox items

    public SelectedTopicInsertAdapter(androidx.room.RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR IGNORE makes SQLite skip a row that breaks a uniqueness or key constraint
                // instead of failing the insert.
                return "INSERT OR IGNORE INTO `meeting_topic_selected` (`_id`,`guid`,`meeting_id`,`topic_guid`) VALUES (?,?,?,?)";
            default:
                // nullif(?, 0) turns a bound ID of 0 into NULL. OR REPLACE overwrites any existing
                // row that has the same key.
                return "INSERT OR REPLACE INTO `JHATemplatePPECheckboxItem` (`ID`,`TemplateCategoryId`,`Name`,`Guid`,`SortOrder`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                MeetingTopicSelected meetingTopicSelected = (MeetingTopicSelected) obj;
                // A null id is bound as SQL NULL rather than unboxed, because longValue on null
                // would throw NullPointerException.
                if (meetingTopicSelected.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, meetingTopicSelected.getId().longValue());
                }
                supportSQLiteStatement.bindString(2, meetingTopicSelected.getGuid());
                // meetingId is bound as a plain long, so it is always stored as a number and never
                // as NULL.
                supportSQLiteStatement.bindLong(3, meetingTopicSelected.getMeetingId());
                supportSQLiteStatement.bindString(4, meetingTopicSelected.getTopicGuid());
                return;
            default:
                JHATemplatePPECheckboxItem jhaTemplatePpeCheckboxItem = (JHATemplatePPECheckboxItem) obj;
                supportSQLiteStatement.bindLong(1, 0L);
                supportSQLiteStatement.bindLong(2, 0L);
                supportSQLiteStatement.bindString(3, (String) null);
                throw null;
        }
    }
}
