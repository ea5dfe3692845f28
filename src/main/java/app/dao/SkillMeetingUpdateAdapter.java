/*
 * Updates either a skill_meeting row or a leading_indicator row, with the SQL and the binding both
 * chosen by the same kind field set at construction. Each statement sets every column, including
 * the key, and then matches the row by that key in the final placeholder. bind must therefore
 * follow the SET list and finish with the id again. Nullable values are bound as SQL NULL, and
 * booleans as 1 or 0.
 */
package app.dao;

import app.model3.LeadingIndicator;
import app.model3.SkillMeeting;

public final class SkillMeetingUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    // 0 binds skill meetings, any other value leading indicators
    public final int kind;

    public SkillMeetingUpdateAdapter(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return switch (kind) {
            // OR IGNORE makes a conflicting skill-meeting update be skipped silently, whereas the
            // leading-indicator update uses OR ABORT and fails.
            case 0 -> "UPDATE OR IGNORE `skill_meeting` SET `_id` = ?,`recorded_meeting_guid` = ?,`is_sent` = ? WHERE `_id` = ?";
            default -> "UPDATE OR ABORT `leading_indicator` SET `id` = ?,`guid` = ?,`name` = ?,`description` = ?,`business_unit_id` = ?,`item_order` = ?,`is_active` = ? WHERE `id` = ?";
        };
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object entity) {
        switch (kind) {
            case 0:

                SkillMeeting skillMeeting = (SkillMeeting) entity;
                // A null id binds NULL both here and in the WHERE slot. Since _id = NULL never
                // matches, that entity updates no row.
                if (skillMeeting.getId() == null) {
                    connection.bindNull(1);
                } else {
                    connection.bindLong(1, skillMeeting.getId());
                }
                connection.bindString(2, skillMeeting.getMeetingGuid());
                // is_sent is stored as 1 for a sent meeting and 0 otherwise.
                connection.bindLong(3, skillMeeting.isSent() ? 1 : 0);
                if (skillMeeting.getId() == null) {
                    connection.bindNull(4);
                } else {
                    connection.bindLong(4, skillMeeting.getId());
                }
                return;
            default:

                LeadingIndicator leadingIndicator = (LeadingIndicator) entity;
                // The indicator id is bound without a null check and repeated in slot 8 as the
                // WHERE key.
                connection.bindLong(1, leadingIndicator.getId());
                connection.bindString(2, leadingIndicator.getGuid());
                connection.bindString(3, leadingIndicator.getName());
                // The description is nullable, while guid and name are bound directly.
                if (leadingIndicator.getDescription() == null) {
                    connection.bindNull(4);
                } else {
                    connection.bindString(4, leadingIndicator.getDescription());
                }
                connection.bindLong(5, leadingIndicator.getBusinessUnitId());
                connection.bindLong(6, leadingIndicator.getItemOrder());
                // is_active is stored as 1 or 0 from the boolean getter.
                connection.bindLong(7, leadingIndicator.isActive() ? 1 : 0);
                connection.bindLong(8, leadingIndicator.getId());
                return;
        }
    }
}
