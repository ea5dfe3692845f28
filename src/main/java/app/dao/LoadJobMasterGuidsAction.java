package app.dao;

import androidx.collection.s_2;

/**
 * Relation loader callback that passes the collected keys to
 * {@link IncidentDaoImpl#loadJobMasterGuids}.
 */
public final class LoadJobMasterGuidsAction implements Xi.l_2 {
    public final IncidentDaoImpl owner;

    public LoadJobMasterGuidsAction(IncidentDaoImpl owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument other than an s_2 fails here with ClassCastException before the loader
        // runs.
        s_2 keys = (s_2) obj;
        ((IncidentDaoImpl) owner).loadJobMasterGuids(keys);
        return Ki.H_2.a;
    }
}
