package app.dao;

import androidx.collection.LongSparseArray;
/**
 * Relation loader callback that passes the collected keys to
 * {@link IncidentDaoImpl#loadJobMasterGuids}.
 */
public final class LoadJobMasterGuidsAction implements kotlin.jvm.functions.Function1 {
    public final IncidentDaoImpl owner;

    public LoadJobMasterGuidsAction(IncidentDaoImpl owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument other than an LongSparseArray fails here with ClassCastException before the loader
        // runs.
        LongSparseArray keys = (LongSparseArray) obj;
        ((IncidentDaoImpl) owner).loadJobMasterGuids(keys);
        return kotlin.Unit.INSTANCE;
    }
}
