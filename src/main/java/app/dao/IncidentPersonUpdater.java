/*
 * Updates only the person_most_familiar_id column of one incident row, taking the id and the new
 * value from an Incident.PersonMostFamiliarId projection rather than a full incident.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.Incident;

public final class IncidentPersonUpdater extends EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        // OR REPLACE means a uniqueness conflict during the update removes the conflicting rows
        // instead of aborting. Setting id to its own value leaves the key unchanged.
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`person_most_familiar_id` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement c, Object obj) {
        Incident.PersonMostFamiliarId personMostFamiliarId = (Incident.PersonMostFamiliarId) obj;
        c.bindLong(1, personMostFamiliarId.getId());
        Long personId = personMostFamiliarId.getPersonMostFamiliarId();
        if (personId == null) {
            c.bindNull(2);
        } else {
            c.bindLong(2, personId.longValue());
        }
        c.bindLong(3, personMostFamiliarId.getId());
    }

    public IncidentPersonUpdater(RoomDatabase database) {
        super(database);
    }
}
