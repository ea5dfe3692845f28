package app.dao;

import F3.i_2;
import F3.s_2;
import J3.g_2;
import app.model3.FormAnswer;

/**
 * Deletes one form_answer row by id.
 */
public final class FormAnswerDeleteAdapter extends i_2 {
    public FormAnswerDeleteAdapter(s_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM `form_answer` WHERE `id` = ?";
    }

    @Override
    public final void d(g_2 connection, Object obj) {
        Long id = ((FormAnswer) obj).id;
        // A null id takes its own branch because it cannot be unboxed.
        if (id == null) {
            connection.G(1);
        } else {
            connection.t(1, id.longValue());
        }
    }
}
