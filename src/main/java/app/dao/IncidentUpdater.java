package app.dao;

import app.model3.Incident;

public final class IncidentUpdater extends F3.i_2 {
   public IncidentUpdater(final F3.s_2 database) {
    super(database);
  }

  @Override
  public String b() {
    // id binds both as the new value and in WHERE, so the row keeps its id.
    return "UPDATE OR REPLACE `incident` SET `id` = ?,`address2` = ? WHERE `id` = ?";
  }

  @Override
  public void d(final J3.g_2 statement, final Object o) {
    final Incident.Address2Update entity = (Incident.Address2Update) o;
    statement.t(1, entity.id);
    statement.f(2, entity.address2);
    statement.t(3, entity.id);
  }
}
