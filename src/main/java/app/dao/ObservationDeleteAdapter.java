package app.dao;

import app.model3.Observation;

/**
 * Deletes one observation row matched only by its id. The other Observation fields play no part.
 */
public final class ObservationDeleteAdapter extends F3.i_2 {
    public ObservationDeleteAdapter(F3.s_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void d(J3.g_2 connection, Object obj) {
        Observation observation = (Observation) obj;
        connection.t(1, observation.id);
    }

    @Override
    public final String b() {
        return "DELETE FROM `observation` WHERE `id` = ?";
    }
}
