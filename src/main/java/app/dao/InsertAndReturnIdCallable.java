/*
 * Inserts one Feature.Params through the form DAO's recorded-form adapter inside a transaction and
 * returns the Long that h() yields.
 */
package app.dao;

import app.model3.Feature;

import java.util.concurrent.Callable;

public final class InsertAndReturnIdCallable implements Callable {
    public final FormDaoImpl dao;
    public final Feature.Params recordedForm;

    public InsertAndReturnIdCallable(FormDaoImpl formDaoImpl, Feature.Params params) {
        this.dao = formDaoImpl;
        this.recordedForm = params;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // If h() throws, setTransactionSuccessful is skipped and the finally block ends the
        // transaction, so the insert is not committed.
        this.dao.database.beginTransaction();
        try {
            Long id = this.dao.recordedFormAdapter.h(this.recordedForm);
            this.dao.database.setTransactionSuccessful();
            return id;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
