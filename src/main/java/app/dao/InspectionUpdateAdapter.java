package app.dao;

import app.model3.Inspection;

/**
 * Rewrites only Note of one Inspection row. recordId is both the SET value for ID and the WHERE
 * key.
 */
public final class InspectionUpdateAdapter extends F3.i_2 {
  public InspectionUpdateAdapter(F3.s_2 roomDatabase) {
    super(roomDatabase);
  }

  @Override
  public final String b() {
    return "UPDATE OR REPLACE `Inspection` SET `ID` = ?,`Note` = ? WHERE `ID` = ?";
  }

  @Override
  public final void d(J3.g_2 statement, Object obj) {
    Inspection.NoteRecord entity = (Inspection.NoteRecord) obj;
    statement.t(1, entity.recordId);
    statement.f(2, entity.note);
    statement.t(3, entity.recordId);
  }
}
