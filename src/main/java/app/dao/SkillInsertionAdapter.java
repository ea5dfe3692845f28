package app.dao;

import F3.j_2;
import F3.s_2;
import J3.g_2;

import app.model3.Skill;

public final class SkillInsertionAdapter extends j_2 {
    public SkillInsertionAdapter(s_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // nullif(?, 0) stores an id of 0 as NULL, while any other id is kept: 0 becomes NULL, 7
        // stays 7. OR REPLACE overwrites a row that shares a unique key.
        return "INSERT OR REPLACE INTO `Skill` (`ID`,`companyGuid`,`description`,`expirationAlertThreshold`,`hasExpiration`,`guid`,`isDeleted`,`name`,`skillTypeID`,`isActive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(g_2 connection, Object entity) {
        Skill local = (Skill) entity;
        connection.t(1, local.id);
        connection.f(2, local.companyGuid);
        connection.f(3, local.description);
        connection.t(4, local.expirationAlertThreshold);
        connection.t(5, local.hasExpiration ? 1L : 0);
        connection.f(6, local.guid);
        connection.t(7, local.isDeleted ? 1L : 0);
        connection.f(8, local.name);
        connection.f(9, local.skillTypeId);
        connection.t(10, local.isActive ? 1L : 0);
    }
}
