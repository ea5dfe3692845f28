package app.dao;

import F3.i_2;
import F3.s_2;
import J3.g_2;
import app.model3.Incident;

public final class IncidentZipUpdateAdapter extends i_2 {
    public IncidentZipUpdateAdapter(s_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // Only zip changes, and id is written back unchanged. OR REPLACE removes a row conflicting
        // on a unique constraint instead of failing.
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`zip` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(g_2 connection, Object obj) {
        Incident.Zip incidentZip = (Incident.Zip) obj;
        connection.t(1, incidentZip.id);
        connection.f(2, incidentZip.zip);
        connection.t(3, incidentZip.id);
    }
}
