/*
 * Inserts either a form_section row or a weekly signature-answer row, choosing the table by the
 * kind fixed at construction. createQuery and bind both switch on kind, so the statement text and
 * the bound values always match. Both inserts skip a conflicting row instead of overwriting it.
 * Nullable fields are bound as SQL NULL.
 */
package app.dao;

import app.model3.FormSection;
import app.model3.CyroLiaWeekSignatureAnswer;

public final class FormSectionInsertAdapter extends androidx.room.EntityInsertionAdapter {
    // 0 binds form sections, any other value weekly signature answers
    public final int kind;
    
    public FormSectionInsertAdapter(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }
    
    @Override
    public final String createQuery() {
        return switch (kind) {
            // With OR IGNORE, inserting a row whose key or unique columns already exist leaves the
            // stored row untouched and reports no insert, rather than throwing.
            case 0 -> "INSERT OR IGNORE INTO `form_section` (`id`,`form_id`,`guid`,`section_link_guid`,`name`,`sort_order`,`revision`) VALUES (?,?,?,?,?,?,?)";
            default -> "INSERT OR IGNORE INTO `ixnotia_week_signature_answer` (`ID`,`guid`,`foreman_code`,`employee_id`,`signature_question_id`,`begin_date`,`end_date`,`answer`) VALUES (?,?,?,?,?,?,?,?)";
        };
    }
    
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object entity) {
        switch (kind) {
            case 0: {
                final var value = (FormSection) entity;
                // A null id is bound as NULL and takes the first slot, matching the id column.
                if (value.getId() == null) {
                    connection.bindNull(1);
                } else {
                    connection.bindLong(1, value.getId());
                }
                connection.bindLong(2, value.getFormId());
                connection.bindString(3, value.getGuid());
                connection.bindString(4, value.getSectionLinkGuid());
                // The section name is nullable, while both guids are bound directly.
                final var _tmpName = value.getName();
                if (_tmpName == null) {
                    connection.bindNull(5);
                } else {
                    connection.bindString(5, _tmpName);
                }
                // getOrder supplies the sort_order column.
                connection.bindLong(6, value.getOrder());
                connection.bindLong(7, value.getRevision());
                return;
            }
            default: {
                final var value = (CyroLiaWeekSignatureAnswer) entity;
                // The answer's id is read once into a local and bound as NULL when absent.
                final var _tmpId = value.getId();
                if (_tmpId == null) {
                    connection.bindNull(1);
                } else {
                    connection.bindLong(1, _tmpId);
                }
                connection.bindString(2, value.getGuid());
                connection.bindString(3, value.getForemanCode());
                connection.bindLong(4, value.getEmployeeId());
                connection.bindLong(5, value.getSignatureQuestionId());
                // Begin and end dates are stored as the strings the getters return.
                connection.bindString(6, value.getBeginDate());
                connection.bindString(7, value.getEndDate());
                // A missing response is stored as NULL in the answer column, so a question that
                // has no answer still gets a row.
                final var _tmpSignatureQuestionResponse = value.getSignatureQuestionResponse();
                if (_tmpSignatureQuestionResponse == null) {
                    connection.bindNull(8);
                } else {
                    connection.bindString(8, _tmpSignatureQuestionResponse);
                }
                return;
            }
        }
    }
}
