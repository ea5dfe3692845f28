package app.dao;

import F3.i_2;
import F3.s_2;
import J3.g_2;

import app.model3.Incident;

public final class IncidentDeletionAdapter extends i_2 {
    @Override
    public final String b() {
        return "DELETE FROM `incident` WHERE `id` = ?";
    }

    @Override
    public final void d(g_2 statement, Object entity) {
        Long id = ((Incident) entity).id;
        // A null id binds SQL NULL. Since `id` = NULL never matches, no row is deleted.
        if (id == null) {
            statement.G(1);
        } else {
            statement.t(1, id);
        }
    }

    public IncidentDeletionAdapter(s_2 database) {
        super(database);
    }
}
