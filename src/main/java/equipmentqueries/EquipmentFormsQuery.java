/*
 * Builds each inspection form row together with its equipment in two passes over one cursor,
 * inside a single database transaction so the form rows and the equipment lookup see the same
 * data. The first pass only gathers form ids as keys of a sparse array,
 * InspectionDao.loadEquipmentForForms is handed that array, and the second pass rebuilds the forms
 * and attaches the list stored under each id.
 */
package equipmentqueries;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.dao.InspectionDao;
import app.inspection.InspectionFormWithEquipments;
import app.model3.Equipment;
import app.model3.InspectionForm;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Lists the forms of InspectionDao.observeFormsForEquipment, each with the equipment linked to it
 * through equipment_inspection_form, read in one transaction.
 */
public final class EquipmentFormsQuery implements Callable<ArrayList<InspectionFormWithEquipments>> {
    public final int kind;
    public final InspectionDao dao;
    public final RoomSQLiteQuery query;

    public EquipmentFormsQuery(int kind, InspectionDao dao, RoomSQLiteQuery query) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public ArrayList<InspectionFormWithEquipments> call() {
        dao.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(dao.database, query, true);
            try {
                int id = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                int name = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
                int version = CursorUtil.getColumnIndexOrThrow(cursor, "Version");
                int inspectionType = CursorUtil.getColumnIndexOrThrow(cursor, "InspectionType");
                int recentlySelected = CursorUtil.getColumnIndexOrThrow(cursor, "RecentlySelected");
                int guid = CursorUtil.getColumnIndexOrThrow(cursor, "Guid");
                int businessUnitId = CursorUtil.getColumnIndexOrThrow(cursor, "BusinessUnitId");
                int isActive = CursorUtil.getColumnIndexOrThrow(cursor, "IsActive");
                int isFree = CursorUtil.getColumnIndexOrThrow(cursor, "IsFree");
                int sortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "SortOrder");
                int isFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "IsFavorite");
                int lastUsed = CursorUtil.getColumnIndexOrThrow(cursor, "LastUsed");
                int isEquipmentType = CursorUtil.getColumnIndexOrThrow(cursor, "IsEquipmentType");
                // Keys are form ids, each with one list; for ids 5, 5 and 9 in the cursor the
                // array ends with keys 5 and 9 only, so a repeated form shares one list.
                LongSparseArray<ArrayList<Equipment>> equipment = new LongSparseArray<>();
                while (cursor.moveToNext()) {
                    long formId = cursor.getLong(id);
                    if (!equipment.containsKey(formId)) {
                        equipment.put(formId, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row so the second loop's moveToNext starts at row
                // one again.
                cursor.moveToPosition(-1);
                dao.loadEquipmentForForms(equipment);
                ArrayList<InspectionFormWithEquipments> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Flags are stored as integers; any nonzero value reads as true.
                    InspectionForm form = new InspectionForm(cursor.getLong(id), cursor.getString(name),
                            cursor.getLong(version), cursor.getString(inspectionType), cursor.getLong(recentlySelected),
                            cursor.getString(guid), cursor.getLong(businessUnitId), cursor.getInt(isActive) != 0,
                            cursor.getInt(isFree) != 0, cursor.getLong(sortOrder), cursor.getInt(isFavorite) != 0,
                            cursor.getLong(lastUsed), cursor.getInt(isEquipmentType) != 0);
                    result.add(new InspectionFormWithEquipments(form, equipment.get(form.getId())));
                }
                // Marked successful only after every row is built; an exception from any read
                // skips this, so endTransaction ends the transaction unsuccessfully.
                dao.database.setTransactionSuccessful();
                return result;
            } finally {
                // This inner finally closes the cursor before the outer one ends the transaction.
                cursor.close();
            }
        } finally {
            dao.database.endTransaction();
        }
    }

    @Override
    protected void finalize() {
        // The query is released only when this object is finalized, so call can run it again as
        // long as the callable lives.
        query.release();
    }
}
