package app.dao;

import androidx.collection.LongSparseArray;
/**
 * Relation loader callback that passes each chunk of keys to
 * {@link IncidentDaoImpl#loadRecordedFormsByIncident}. IncidentDaoImpl builds it with kind 0,
 * its only kind.
 */
public final class RelationFetchCallback implements kotlin.jvm.functions.Function1 {
    public final IncidentDaoImpl owner;

    public RelationFetchCallback(IncidentDaoImpl owner, int kind) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        owner.loadRecordedFormsByIncident((LongSparseArray) obj);
        return kotlin.Unit.INSTANCE;
    }
}
