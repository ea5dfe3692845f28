/*
 * Passes one Feature.Section to the owner's sectionAdapter through e() inside a single database
 * transaction and returns Unit. If e() throws, setTransactionSuccessful is skipped and
 * endTransaction rolls back whatever the call wrote.
 */
package app.dao;

import java.util.concurrent.Callable;

import app.model3.Feature;

public final class SaveEntityCallable implements Callable {
    public final FormDaoImpl owner;
    public final Feature.Section section;

    public SaveEntityCallable(FormDaoImpl formDaoImpl, Feature.Section section) {
        this.owner = formDaoImpl;
        this.section = section;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        FormDaoImpl formDaoImpl = this.owner;
        androidx.room.RoomDatabase roomDatabase = formDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            formDaoImpl.sectionAdapter.e(this.section);
            roomDatabase.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
