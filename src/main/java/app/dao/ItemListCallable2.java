/*
 * Runs a prepared query inside a transaction and maps each row into an InspectionQuestion,
 * returning them as an ArrayList in cursor order. call() does not release the statement; it stays
 * held until finalize() releases it.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import inspection.InspectionQuestion;

import app.model3.InspectionItem.ItemTypeValue;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ItemListCallable2 implements Callable {

	public final RoomSQLiteQuery statement;
	public final InspectionDao dao;

	public ItemListCallable2(InspectionDao dao, RoomSQLiteQuery statement) {
		this.dao = dao;
		this.statement = statement;
	}

	@Override
	public final Object call() {
		dao.database.beginTransaction();
		try {
			// Columns are read by position 0 to 6, so the query must select id, text, selection
			// type, description, dashboard order, order and notify flag in exactly that order.
			final Cursor _cursor = DBUtil.query(dao.database, statement, false);
			try {
				final ArrayList<InspectionQuestion> _result = new ArrayList<InspectionQuestion>(_cursor.getCount());
				while (_cursor.moveToNext()) {
					final InspectionQuestion _item;
					final long _tmpItemId;
					_tmpItemId = _cursor.getLong(0);
					final String _tmpItemStr;
					_tmpItemStr = _cursor.getString(1);
					final int _tmpItemSelectionInt;
					_tmpItemSelectionInt = _cursor.getInt(2);
					final ItemTypeValue _tmpItemSelectionEnum;
					_tmpItemSelectionEnum = dao.typeConverter.toSelectionEnum(_tmpItemSelectionInt);
					final String _tmpDescriptionStr;
					_tmpDescriptionStr = _cursor.getString(3);
					final int _tmpDashboardOrder;
					_tmpDashboardOrder = _cursor.getInt(4);
					final int _tmpOrder;
					_tmpOrder = _cursor.getInt(5);
					final boolean _tmpNotifyOffice;
					final int _tmp;
					_tmp = _cursor.getInt(6);
					// Any nonzero value counts as true, so 1 or 2 both give true and only 0 gives
					// false.
					_tmpNotifyOffice = _tmp != 0;
					_item = new InspectionQuestion(_tmpItemId,_tmpItemStr,_tmpItemSelectionEnum,_tmpDescriptionStr,_tmpDashboardOrder,_tmpOrder,_tmpNotifyOffice);
					_result.add(_item);
				}
				// Committed only after every row is mapped; if mapping throws, endTransaction runs
				// without this mark and the transaction rolls back.
				dao.database.setTransactionSuccessful();
				return _result;
			} finally {
				_cursor.close();
			}
		} finally {
			dao.database.endTransaction();
		}

	}

	/**
	 * Releases the query statement.
	 */
	@Override
	public final void finalize() {
		statement.release();
	}
}
