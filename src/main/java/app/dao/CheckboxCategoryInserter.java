/*
 * Gives Room the SQL and the parameter binding for inserting or replacing
 * JHATemplatePPECheckboxCategory rows. Room builds the statement once from createQuery and then
 * calls bind once per entity before each execution.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.JHATemplatePPECheckboxCategory;
public final class CheckboxCategoryInserter extends EntityInsertionAdapter {
    public CheckboxCategoryInserter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores NULL in ID when the entity's id is 0, so a category without an id
        // yet is not written with a literal 0. OR REPLACE overwrites a row whose key already
        // exists instead of failing.
        return "INSERT OR REPLACE INTO `JHATemplatePPECheckboxCategory` (`ID`,`Name`,`BusinessUnitId`,`Guid`,`SortOrder`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        // Any other value type fails this cast with ClassCastException. Bind positions 1 to 5
        // follow the column order in createQuery, so the two must change together.
        final JHATemplatePPECheckboxCategory entity = (JHATemplatePPECheckboxCategory) value;
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getBusinessUnitId());
        statement.bindString(4, entity.getGuid());
        statement.bindLong(5, entity.getSortOrder());
    }
}
