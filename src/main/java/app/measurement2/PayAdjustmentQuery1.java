package app.measurement2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.dao.MobileEmployeeDao;
import app.ui3.EmployeeSelectionItem;

/**
 * Reads one employee as an EmployeeSelectionItem for MobileEmployeeDao: the query selects _id,
 * code and description in that order. Null when no row matches.
 */
public final class PayAdjustmentQuery1 implements Callable<Object> {
    public final int kind;
    public final Object dao;
    public final RoomSQLiteQuery statement;

    public PayAdjustmentQuery1(int kind, Object dao, RoomSQLiteQuery statement) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(((MobileEmployeeDao) this.dao).database, this.statement, false);
        try {
            return cursor.moveToFirst() ? new EmployeeSelectionItem(cursor.getLong(0), cursor.getString(1), cursor.getString(2)) : null;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
