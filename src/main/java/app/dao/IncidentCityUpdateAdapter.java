package app.dao;

import F3.i_2;
import F3.s_2;
import J3.g_2;
import app.model3.Incident;

public final class IncidentCityUpdateAdapter extends i_2 {
    public IncidentCityUpdateAdapter(s_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // Only city changes, and id is written back unchanged. OR REPLACE lets SQLite delete a row
        // conflicting on a unique constraint instead of failing.
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`city` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(g_2 connection, Object obj) {
        Incident.City incidentCity = (Incident.City) obj;
        connection.t(1, incidentCity.id);
        connection.f(2, incidentCity.city);
        connection.t(3, incidentCity.id);
    }
}
