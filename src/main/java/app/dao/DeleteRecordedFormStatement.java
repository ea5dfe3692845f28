package app.dao;

import F3.F_2;
import F3.s_2;

/**
 * Deletes at most one recorded_form row. The single ? takes the form id.
 */
public final class DeleteRecordedFormStatement extends F_2 {
    @Override
    public final String b() {
        return "DELETE FROM recorded_form WHERE id=?";
    }

    public DeleteRecordedFormStatement(s_2 roomDatabase) {
        super(roomDatabase);
    }
}
