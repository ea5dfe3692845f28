package app.dao;

import app.model3.Incident;

/**
 * Sets person_most_familiar_email for one incident. Under OR REPLACE, a unique clash during the
 * update deletes the conflicting row instead of failing. id is bound twice, so the key stays the
 * same.
 */
public final class IncidentEmailUpdateAdapter2 extends F3.i_2 {
    public IncidentEmailUpdateAdapter2(F3.s_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "UPDATE OR REPLACE `incident` SET `id` = ?,`person_most_familiar_email` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(J3.g_2 connection, Object obj) {
        Incident.PersonMostFamiliarEmail personMostFamiliarEmail = (Incident.PersonMostFamiliarEmail) obj;
        connection.t(1, personMostFamiliarEmail.id);
        String email = personMostFamiliarEmail.personMostFamiliarEmail;
        if (email == null) {
            connection.G(2);
        } else {
            connection.f(2, email);
        }
        connection.t(3, personMostFamiliarEmail.id);
    }
}
