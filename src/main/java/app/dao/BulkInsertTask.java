package app.dao;

import java.util.concurrent.Callable;

/**
 * Inserts the whole array in one call. db.setTransactionSuccessful() follows only a normal return of that call, and
 * db.endTransaction() runs in finally on every path.
 */
public final class BulkInsertTask implements Callable {
    public final FormDaoImpl formDao;
    public final app.model3.RecordedForm[] forms;

    public BulkInsertTask(FormDaoImpl formDao, app.model3.RecordedForm[] forms) {
        this.formDao = formDao;
        this.forms = forms;
    }

    @Override
    public final Object call() {
        FormDaoImpl formDaoImpl = this.formDao;
        androidx.room.RoomDatabase db = formDaoImpl.__db;
        db.beginTransaction();
        try {
            formDaoImpl.__insertAdapterOfRecordedForm.insert(forms);
            db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
