/*
 * One insertion adapter class serves two tables, chosen by the int given at construction. A value
 * of 0 selects NoteIndex_Phrases rows built from NoteIndexPhrases, and any other value selects
 * measure_count_tool rows built from MeasureCount. createQuery and bind switch on the same field,
 * so for one instance the SQL and the binding always agree. Both statements use INSERT OR REPLACE,
 * so a row that conflicts with a unique key replaces the stored row instead of failing.
 */
package app.dao;

import app.model3.NoteIndexPhrases;
import measure.MeasureCount;

public final class PhraseAndCountInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Fixed for the adapter's lifetime. An object of the other kind passed to bind fails its cast
     * with ClassCastException.
     */
    public final int type;

    public PhraseAndCountInsertAdapter(androidx.room.RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.type = i;
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "INSERT OR REPLACE INTO `NoteIndex_Phrases` (`GUID`,`JobID`,`BusinessUnitID`,`Code`,`Description`,`Type`,`Sort`,`ParentGUID`,`IsActive`) VALUES (?,?,?,?,?,?,?,?,?)";
            default:
                // nullif(?, 0) writes NULL in place of an id of 0. Example: id 0 stores NULL,
                // while id 12 stores 12.
                return "INSERT OR REPLACE INTO `measure_count_tool` (`id`,`label`,`dalvaLioJson`,`annotCount`) VALUES (nullif(?, 0),?,?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj) {
        switch (this.type) {
            case 0:
                NoteIndexPhrases noteIndexPhrases = (NoteIndexPhrases) obj;
                connection.bindString(1, noteIndexPhrases.getGuid());
                Long jobId = noteIndexPhrases.getJobID();
                if (jobId == null) {
                    connection.bindNull(2);
                } else {
                    // The Long is unboxed here, and the null check above keeps a null from
                    // reaching the unboxing. The same holds for the business unit id and sort
                    // below.
                    connection.bindLong(2, jobId);
                }
                Long businessUnitId = noteIndexPhrases.getBusinessUnitID();
                if (businessUnitId == null) {
                    connection.bindNull(3);
                } else {
                    connection.bindLong(3, businessUnitId);
                }
                connection.bindString(4, noteIndexPhrases.getCode());
                connection.bindString(5, noteIndexPhrases.getDescription());
                String phraseType = noteIndexPhrases.getType();
                if (phraseType == null) {
                    connection.bindNull(6);
                } else {
                    connection.bindString(6, phraseType);
                }
                Long sort = noteIndexPhrases.getSort();
                if (sort == null) {
                    connection.bindNull(7);
                } else {
                    connection.bindLong(7, sort);
                }
                String parentGuid = noteIndexPhrases.getParentGUID();
                if (parentGuid == null) {
                    connection.bindNull(8);
                } else {
                    connection.bindString(8, parentGuid);
                }
                Boolean active = noteIndexPhrases.getActive();
                // Tri-state flag: TRUE becomes 1, FALSE becomes 0 and null stays NULL, so an
                // absent value stays distinct from false.
                Integer activeFlag = null;
                if (active != null) {
                    activeFlag = Integer.valueOf(active.booleanValue() ? 1 : 0);
                }
                if (activeFlag == null) {
                    connection.bindNull(9);
                    // The return ends bind in both branches, so the switch never falls through
                    // into the MeasureCount case.
                    return;
                } else {
                    connection.bindLong(9, (long) activeFlag.intValue());
                    return;
                }
            default:
                MeasureCount measureCount = (MeasureCount) obj;
                // The id is bound as given, and the nullif in the SQL is what turns 0 into NULL.
                connection.bindLong(1, measureCount.id);
                String label = measureCount.label;
                if (label == null) {
                    connection.bindNull(2);
                } else {
                    connection.bindString(2, label);
                }
                String dalvaLioJson = measureCount.dalvaLioJson;
                if (dalvaLioJson == null) {
                    connection.bindNull(3);
                } else {
                    connection.bindString(3, dalvaLioJson);
                }
                connection.bindLong(4, measureCount.annotCount);
                return;
        }
    }
}
