/*
 * Inserts or replaces rows in one of three tables, chosen once by the kind given to the
 * constructor: 0 for command_inner_entity, 1 for NoteIndex_Phrases and any other value for
 * dashboard_user_photo. createQuery and bind switch on the same kind, which keeps the SQL paired
 * with its binding code, and each bind case casts the entity to the type its table needs. Nullable
 * values bind SQL NULL, booleans become 1 or 0, and placeholders are filled in column order.
 */
package offline.db.queries;

import app.model3.NoteIndexPhrases;
import app.model3.DashboardUserPhoto;

public final class MultiEntityInsertAdapter extends androidx.room.EntityInsertionAdapter {

    /**
     * Fixed at construction, so an adapter built with 1 always writes phrases and expects
     * NoteIndexPhrases objects in bind.
     */
    public final int kind;

    public MultiEntityInsertAdapter(androidx.room.RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }


    @Override
    public final String createQuery() {

        // Any value other than 0 and 1, such as 2 or -1, selects the dashboard_user_photo
        // statement.
        switch (this.kind) {
            case 0: {
                return "INSERT OR REPLACE INTO `command_inner_entity` (`name`,`description`,`args`,`set`,`channelType`,`id`) VALUES (?,?,?,?,?,?)";
            }
            case 1: {
                return "INSERT OR REPLACE INTO `NoteIndex_Phrases` (`GUID`,`JobID`,`BusinessUnitID`,`Code`,`Description`,`Type`,`Sort`,`ParentGUID`,`IsActive`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
            default:
                return "INSERT OR REPLACE INTO `dashboard_user_photo` (`_id`,`user_name`,`content_uri`,`remote_url`) VALUES (?,?,?,?)";
        }
    }


    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj2) {
        Integer activeValue;
        switch (this.kind) {
            case 0: {
                // The six command columns are read from a BusinessUnitDao; any other object type
                // makes this cast throw ClassCastException.
                BusinessUnitDao command = (BusinessUnitDao) obj2;
                String str = command.name;
                if (str == null) {
                    connection.bindNull(1);
                } else {
                    connection.bindString(1, str);
                }
                String description = command.description;
                if (description == null) {
                    connection.bindNull(2);
                } else {
                    connection.bindString(2, description);
                }
                String args = command.args;
                if (args == null) {
                    connection.bindNull(3);
                } else {
                    connection.bindString(3, args);
                }
                String set = command.set;
                if (set == null) {
                    connection.bindNull(4);
                } else {
                    connection.bindString(4, set);
                }
                String channelType = command.channelType;
                if (channelType == null) {
                    connection.bindNull(5);
                } else {
                    connection.bindString(5, channelType);
                }
                // id is bound last, at index 6, to match its place after channelType in the column
                // list.
                connection.bindLong(6, command.id);
                break;
            }
            case 1: {
                NoteIndexPhrases phrase = (NoteIndexPhrases) obj2;
                // GUID, Code and Description are bound with no null check, so these getters must
                // return non-null values for the insert to go through.
                connection.bindString(1, phrase.getGuid());
                if (phrase.getJobID() == null) {
                    connection.bindNull(2);
                } else {
                    connection.bindLong(2, phrase.getJobID().longValue());
                }
                if (phrase.getBusinessUnitID() == null) {
                    connection.bindNull(3);
                } else {
                    connection.bindLong(3, phrase.getBusinessUnitID().longValue());
                }
                connection.bindString(4, phrase.getCode());
                connection.bindString(5, phrase.getDescription());
                String type = phrase.getType();
                if (type == null) {
                    connection.bindNull(6);
                } else {
                    connection.bindString(6, type);
                }
                if (phrase.getSort() == null) {
                    connection.bindNull(7);
                } else {
                    connection.bindLong(7, phrase.getSort().longValue());
                }
                String parentGuid = phrase.getParentGUID();
                if (parentGuid == null) {
                    connection.bindNull(8);
                } else {
                    connection.bindString(8, parentGuid);
                }
                // The Boolean is mapped in two steps: true becomes 1, false becomes 0, and null
                // stays null, so the column gets NULL rather than 0.
                Boolean active = phrase.getActive();
                if (active == null) {
                    activeValue = null;
                } else {
                    int activeFlag = active ? 1 : 0;
                    activeValue = activeFlag;
                }
                if (activeValue == null) {
                    connection.bindNull(9);
                } else {
                    connection.bindLong(9, (long) activeValue);
                }
                break;
            }
            default:
                DashboardUserPhoto photo = (DashboardUserPhoto) obj2;
                if (photo.getId() == null) {
                    connection.bindNull(1);
                } else {
                    // getId is unboxed to a long here; the null check above keeps a missing id
                    // from being unboxed.
                    connection.bindLong(1, photo.getId());
                }
                // User name and content URI are bound without a null check, unlike the id and
                // remote URL.
                connection.bindString(2, photo.getUserName());
                connection.bindString(3, photo.getContentUri());
                if (photo.getRemoteUrl() == null) {
                    connection.bindNull(4);
                } else {
                    connection.bindString(4, photo.getRemoteUrl());
                }
                break;
        }
    }
}
