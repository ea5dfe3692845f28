package app.dao;

import app.model3.Incident;

public final class IncidentUpdateAdapter2 extends F3.i_2 {
    public IncidentUpdateAdapter2(F3.s_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // Parameters 1 and 4 both carry id. OR REPLACE deletes any row the update would collide
        // with on a uniqueness constraint.
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`ready_to_send` = ?,`request_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(J3.g_2 supportSQLiteStatement, Object obj) {
        Incident.ReadyToSend readyToSend = (Incident.ReadyToSend) obj;
        supportSQLiteStatement.t(1, readyToSend.id);
        supportSQLiteStatement.t(2, readyToSend.readyToSend ? 1 : 0);
        supportSQLiteStatement.f( 3, readyToSend.requestId);
        supportSQLiteStatement.t(4, readyToSend.id);
    }
}
