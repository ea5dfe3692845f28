/*
 * Binds a FormQuestion's fields to the twelve placeholders of an INSERT into form_question, in the
 * column order given by createQuery. Room's EntityInsertionAdapter prepares the statement from
 * createQuery and then calls bind for each entity it inserts. Nullable fields become SQL NULL,
 * booleans become 1 or 0, and the answer type enum is stored as its constant name.
 */
package app.dao;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import app.model3.FormQuestion;
import app.model3.AnswerType;

public final class FormQuestionInserter extends androidx.room.EntityInsertionAdapter {
    public final FormDaoImpl dao;

    public FormQuestionInserter(FormDaoImpl formDaoImpl, MobileRoomDatabase_Impl mobileRoomDatabase_Impl) {
        super(mobileRoomDatabase_Impl);
        this.dao = formDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR IGNORE turns a row whose key or unique values already exist into a silent no-op
        // instead of a constraint error.
        return "INSERT OR IGNORE INTO `form_question` (`id`,`guid`,`question_link_guid`,`question`,`is_required`,`answer_type`,`sort_order`,`section_id`,`other_list_opt`,`revision`,`parent_question_id`,`parent_question_answer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj) {
        // The cast throws ClassCastException if anything but a FormQuestion is passed in.
        FormQuestion formQuestion = (FormQuestion) obj;
        Long id = formQuestion.id;
        // A null id is bound as NULL rather than as key 0.
        if (id == null) {
            connection.bindNull(1);
        } else {
            connection.bindLong(1, id.longValue());
        }
        // guid and questionLinkGuid have no null branch, unlike question below, so both must be
        // set before insert.
        connection.bindString(2, formQuestion.guid);
        connection.bindString(3, formQuestion.questionLinkGuid);
        String question = formQuestion.question;
        if (question == null) {
            connection.bindNull(4);
        } else {
            connection.bindString(4, question);
        }
        // true is stored as 1 and false as 0.
        connection.bindLong(5, formQuestion.isRequired ? 1L : 0L);
        // Throws NullPointerException when dao is null; the enum-to-text mapping below reads no
        // dao state.
        this.dao.getClass();
        AnswerType questionAnswerType = formQuestion.answerType;
        String answerType;
        // A null answerType throws NullPointerException at the switch before any case is tried.
        // Each case stores the constant's own name, so DATE_TIME is written as "DATE_TIME".
        switch (questionAnswerType) {
            case UNKNOWN:
                answerType = "UNKNOWN";
                break;
            case YES_NO:
                answerType = "YES_NO";
                break;
            case DATE:
                answerType = "DATE";
                break;
            case TIME:
                answerType = "TIME";
                break;
            case DATE_TIME:
                answerType = "DATE_TIME";
                break;
            case MULTI_LINE_TEXT:
                answerType = "MULTI_LINE_TEXT";
                break;
            case SINGLE_LINE_TEXT:
                answerType = "SINGLE_LINE_TEXT";
                break;
            case JOB_LIST:
                answerType = "JOB_LIST";
                break;
            case EMPLOYEE_LIST:
                answerType = "EMPLOYEE_LIST";
                break;
            case FOREMAN_LIST:
                answerType = "FOREMAN_LIST";
                break;
            case EQUIPMENT_LIST:
                answerType = "EQUIPMENT_LIST";
                break;
            case CUSTOM_LIST:
                answerType = "CUSTOM_LIST";
                break;
            case NUMBER:
                answerType = "NUMBER";
                break;
            case INTEGER:
                answerType = "INTEGER";
                break;
            case ATTACHMENT:
                answerType = "ATTACHMENT";
                break;
            case NON_QUESTION:
                answerType = "NON_QUESTION";
                break;
            case MULTI_LEVEL_LIST:
                answerType = "MULTI_LEVEL_LIST";
                break;
            case OBJECT:
                answerType = "OBJECT";
                break;
            case SIGNATURE:
                answerType = "SIGNATURE";
                break;
            case CUSTOM_LIST_MULTI_SELECT:
                answerType = "CUSTOM_LIST_MULTI_SELECT";
                break;
            case PASSENGER_LIST:
                answerType = "PASSENGER_LIST";
                break;
            case WITNESS_SIGNATURE:
                answerType = "WITNESS_SIGNATURE";
                break;
            case ROOT_CAUSE:
                answerType = "ROOT_CAUSE";
                break;
            case ADDRESS:
                answerType = "ADDRESS";
                break;
            case SINGLE_QUESTION_TOGGLE:
                answerType = "SINGLE_QUESTION_TOGGLE";
                break;
            case DAYS_AWAY:
                answerType = "DAYS_AWAY";
                break;
            case ITEM_INFORMATION:
                answerType = "ITEM_INFORMATION";
                break;
            case OTHER_VEHICLE_LIST:
                answerType = "OTHER_VEHICLE_LIST";
                break;
            case OTHER_PASSENGER_LIST:
                answerType = "OTHER_PASSENGER_LIST";
                break;
            case SECTION_TOGGLE:
                answerType = "SECTION_TOGGLE";
                break;
            case REVERSE_TOGGLE:
                answerType = "REVERSE_TOGGLE";
                break;
            case DOUBLE_QUESTION_TOGGLE:
                answerType = "DOUBLE_QUESTION_TOGGLE";
                break;
            // Reached only by a constant with no case here, so a new AnswerType value
            // needs its own case or every insert of it throws.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + questionAnswerType);
        }
        // answer_type always receives text, never NULL, because every path above either assigns a
        // name or throws.
        connection.bindString(6, answerType);
        // Bind positions must track the column list in createQuery: sort_order is the 7th column,
        // so it is bound at 7. Moving a column in the query string means renumbering every bind
        // after it.
        connection.bindLong(7, formQuestion.sortOrder);
        connection.bindLong(8, formQuestion.sectionId);
        String otherListOpt = formQuestion.otherListOpt;
        if (otherListOpt == null) {
            connection.bindNull(9);
        } else {
            connection.bindString(9, otherListOpt);
        }
        connection.bindLong(10, formQuestion.revision);
        String parentQuestionId = formQuestion.parentQuestionId;
        if (parentQuestionId == null) {
            connection.bindNull(11);
        } else {
            connection.bindString(11, parentQuestionId);
        }
        Boolean parentQuestionAnswer = formQuestion.parentQuestionAnswer;
        // Three-way mapping: TRUE becomes 1, FALSE becomes 0, and null stays null. This lets
        // column 12 tell an unanswered parent question apart from a "no" answer.
        Integer answerValue = parentQuestionAnswer == null ? null : Integer.valueOf(parentQuestionAnswer.booleanValue() ? 1 : 0);
        if (answerValue == null) {
            connection.bindNull(12);
        } else {
            // The value is only ever 0 or 1 here, widened to long for bindLong.
            connection.bindLong(12, answerValue.intValue());
        }
    }
}
