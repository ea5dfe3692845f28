/*
 * Binds each FormQuestion.Partial field to the twelve placeholders of the form_question insert, in
 * column order. Nullable fields become SQL NULL and booleans become 1 or 0.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.FormQuestion;

/**
 * Inserts form_question rows from FormQuestion.Partial values. With OR ABORT, a
 * conflicting row fails the statement instead of replacing the existing one.
 */
public final class FormQuestionInserter2 extends EntityInsertionAdapter {
    public FormQuestionInserter2(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a question without an id yet does not store
        // a literal 0 in the id column.
        return "INSERT OR ABORT INTO `form_question` (`id`,`guid`,`question_link_guid`,`question`,`is_required`,`answer_type`,`sort_order`,`section_id`,`other_list_opt`,`revision`,`parent_question_id`,`parent_question_answer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        final FormQuestion.Partial entity = (FormQuestion.Partial) value;
        // id, guid, question_link_guid, answer_type, sort_order, section_id and revision are bound
        // with no null check. question, other_list_opt, parent_question_id and
        // parent_question_answer can bind NULL.
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.guid);
        statement.bindString(3, entity.questionLinkGuid);
        if (entity.question == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.question);
        }
        // is_required is written as 1 for true and 0 for false.
        statement.bindLong(5, entity.isRequired ? 1L : 0L);
        statement.bindString(6, entity.answerType);
        statement.bindLong(7, entity.sortOrder);
        statement.bindLong(8, entity.sectionId);
        if (entity.otherListOpt == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.otherListOpt);
        }
        statement.bindLong(10, entity.revision);
        if (entity.parentQuestionId == null) {
            statement.bindNull(11);
        } else {
            // parentQuestionId is a String here, so it is bound as text.
            statement.bindString(11, entity.parentQuestionId);
        }
        final Integer _tmp;
        // parentQuestionAnswer has three states: null binds NULL, true binds 1 and false binds 0.
        if (entity.parentQuestionAnswer == null) {
            _tmp = null;
        } else {
            _tmp = entity.parentQuestionAnswer ? 1 : 0;
        }
        if (_tmp == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, _tmp);
        }
    }
}
