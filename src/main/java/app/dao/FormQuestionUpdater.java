/*
 * Binds a FormQuestion.Partial into a single UPDATE OR ABORT on form_question. Under ABORT, a
 * constraint violation fails the statement and undoes its changes, and booleans are stored as 0 or
 * 1.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.FormQuestion;

/**
 * Updates one form_question row by id from a FormQuestion.Partial; id is a primitive,
 * so both the SET id and the WHERE id are always bound.
 */
public final class FormQuestionUpdater extends EntityDeletionOrUpdateAdapter {
    public FormQuestionUpdater(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `form_question` SET `id` = ?,`guid` = ?,`question_link_guid` = ?,`question` = ?,`is_required` = ?,`answer_type` = ?,`sort_order` = ?,`section_id` = ?,`other_list_opt` = ?,`revision` = ?,`parent_question_id` = ?,`parent_question_answer` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        FormQuestion.Partial value = (FormQuestion.Partial) entity;
        // Index 1 sets id and index 13 repeats the same value in WHERE, so this update never moves
        // a row to a new id.
        statement.bindLong(1, value.id);
        // guid and question_link_guid are bound without a null check, so they must be non-null.
        statement.bindString(2, value.guid);
        statement.bindString(3, value.questionLinkGuid);
        String text = value.question;
        if (text == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, text);
        }

        // is_required is stored as 1 for true and 0 for false.
        long flag = 0L;
        if (value.isRequired) {
            flag = 1L;
        }

        statement.bindLong(5, flag);
        statement.bindString(6, value.answerType);
        statement.bindLong(7, value.sortOrder);
        statement.bindLong(8, value.sectionId);
        text = value.otherListOpt;
        if (text == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, text);
        }

        statement.bindLong(10, value.revision);
        text = value.parentQuestionId;
        if (text == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, text);
        }

        // parent_question_answer is a nullable Boolean: null binds SQL NULL, Boolean.TRUE binds 1
        // and Boolean.FALSE binds 0. flag is reassigned in both branches, so its earlier
        // is_required value never carries over here.
        Integer answerFlag;
        if (value.parentQuestionAnswer == null) {
            answerFlag = null;
        } else {
            if (value.parentQuestionAnswer.booleanValue()) {
                flag = 1L;
            } else {
                flag = 0L;
            }

            answerFlag = (int) flag;
        }

        if (answerFlag == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, answerFlag.intValue());
        }

        statement.bindLong(13, value.id);
    }
}
