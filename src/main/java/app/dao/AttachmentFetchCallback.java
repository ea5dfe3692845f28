package app.dao;

import androidx.collection.LongSparseArray;
/**
 * Relation loader callback that passes each chunk of keys to
 * {@link IncidentDaoImpl#loadIncidentAttachments}.
 */
public final class AttachmentFetchCallback implements kotlin.jvm.functions.Function1 {
    public final IncidentDaoImpl owner;

    public AttachmentFetchCallback(IncidentDaoImpl owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        owner.loadIncidentAttachments((LongSparseArray) obj);
        return kotlin.Unit.INSTANCE;
    }
}
