/*
 * Inserts one CyroLiaDaySignatureAnswer into ixnotia_day_signature_answer with INSERT OR IGNORE. A
 * row that would violate a constraint, such as a duplicate key, is skipped silently instead of
 * failing.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.CyroLiaDaySignatureAnswer;

public final class TimeCardSignatureAnswerInserter extends EntityInsertionAdapter {
    public TimeCardSignatureAnswerInserter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `ixnotia_day_signature_answer` (`ID`,`guid`,`employee_id`,`foreman_code`,`date`,`signature_question_id`,`answer`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        CyroLiaDaySignatureAnswer value = (CyroLiaDaySignatureAnswer) entity;
        // A null id binds NULL and leaves the ID value to the table's own rules.
        Long id = value.getId();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.longValue());
        }

        // guid, foreman_code and date are bound without null checks and must be non-null.
        statement.bindString(2, value.getGuid());
        statement.bindLong(3, value.getEmployeeId());
        statement.bindString(4, value.getForemanCode());
        statement.bindString(5, value.getDate());
        statement.bindLong(6, value.getSignatureQuestionId());
        // The answer column takes the value of getSignatureQuestionResponse and may be NULL.
        String answer = value.getSignatureQuestionResponse();
        if (answer == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, answer);
        }

    }
}
