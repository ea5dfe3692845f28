package app.dao;

import F3.i_2;
import F3.s_2;
import J3.g_2;
import app.model3.Incident;

public final class IncidentStateUpdateAdapter extends i_2 {
    public IncidentStateUpdateAdapter(s_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // Only state changes, and id is written back unchanged. OR REPLACE removes a row
        // conflicting on a unique constraint instead of failing.
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`state` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(g_2 connection, Object obj) {
        Incident.State incidentState = (Incident.State) obj;
        connection.t(1, incidentState.id);
        connection.f(2, incidentState.state);
        connection.t(3, incidentState.id);
    }
}
