/*
 * Applies a batch of inspection templates through the DAO's form update handler inside one
 * transaction and returns Unit for a Kotlin caller.
 */
package formsync;

import app.dao.InspectionDao;
import com.solbetor.hcssmobile.inspections.api.models.InspectionTemplate;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes InspectionDao.replaceForms' templates onto their InspectionForm rows, all in one
 * transaction.
 */
public final class ReplaceFormsCallable implements Callable<Unit> {
    public final int kind;
    public final InspectionDao dao;
    public final InspectionTemplate[] templates;

    public ReplaceFormsCallable(int kind, InspectionDao dao, InspectionTemplate[] templates) {
        this.kind = kind;
        this.dao = dao;
        this.templates = templates;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            // If any template's write throws, setTransactionSuccessful is skipped and
            // endTransaction discards every write of the batch.
            dao.formUpdate.handleMultiple(templates);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
