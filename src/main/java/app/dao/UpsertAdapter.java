/*
 * Room insertion adapter shared by two tables, with type choosing the table: 0 upserts
 * BusinessUnit rows and any other value targets JHATemplateHazardsCheckboxItem. Both statements
 * use INSERT OR REPLACE, so a row that clashes with an existing key replaces it.
 */
package app.dao;

import app.model3.BusinessUnit;

public final class UpsertAdapter extends androidx.room.EntityInsertionAdapter {
  /**
   * Fixed at construction and read by both createQuery and bind, so the SQL and the bound values
   * always refer to the same table.
   */
  public final int type;

  public UpsertAdapter(androidx.room.RoomDatabase roomDatabase, int i) {
    super(roomDatabase);
    this.type = i;
  }

  @Override
  public final String createQuery() {
    switch (this.type) {
      case 0:
        return "INSERT OR REPLACE INTO `BusinessUnit` (`ID`,`CompanyGUID`,`AccountingCode`,`Code`,`Description`,`Name`,`DateTimeStamp`,`IsActive`,`MasterGuid`) VALUES (?,?,?,?,?,?,?,?,?)";
      default:
        // nullif(?, 0) turns an ID of 0 into NULL; for example, binding 0 at position 1 inserts ID
        // as NULL rather than 0.
        return "INSERT OR REPLACE INTO `JHATemplateHazardsCheckboxItem` (`ID`,`TemplateCategoryId`,`Name`,`Guid`,`SortOrder`) VALUES (nullif(?, 0),?,?,?,?)";
    }
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement sQLiteStatement, Object obj) {
    switch (this.type) {
      case 0:
        BusinessUnit businessUnit = (BusinessUnit) obj;
        if (businessUnit.getId() == null) {
          sQLiteStatement.bindNull(1);
        } else {
          sQLiteStatement.bindLong(1, businessUnit.getId().longValue());
        }
        if (businessUnit.getCompanyGUID() == null) {
          sQLiteStatement.bindNull(2);
        } else {
          sQLiteStatement.bindString(2, businessUnit.getCompanyGUID());
        }
        if (businessUnit.getAccountingCode() == null) {
          sQLiteStatement.bindNull(3);
        } else {
          sQLiteStatement.bindString(3, businessUnit.getAccountingCode());
        }
        // Code and MasterGuid are bound with bindString and no null branch, so both must be
        // non-null; IsActive is bound as the number getActive returns.
        sQLiteStatement.bindString(4, businessUnit.getCode());
        if (businessUnit.getDescription() == null) {
          sQLiteStatement.bindNull(5);
        } else {
          sQLiteStatement.bindString(5, businessUnit.getDescription());
        }
        if (businessUnit.getName() == null) {
          sQLiteStatement.bindNull(6);
        } else {
          sQLiteStatement.bindString(6, businessUnit.getName());
        }
        if (businessUnit.getDateTimeStamp() == null) {
          sQLiteStatement.bindNull(7);
        } else {
          sQLiteStatement.bindLong(7, businessUnit.getDateTimeStamp().longValue());
        }
        sQLiteStatement.bindLong(8, businessUnit.getActive());
        sQLiteStatement.bindString(9, businessUnit.getMasterGuid());
        return;
      default:
        sQLiteStatement.bindLong(1, 0L);
        sQLiteStatement.bindLong(2, 0L);
        sQLiteStatement.bindString(3, null);
        // Binding always fails for this entity.
        throw null;
    }
  }
}
