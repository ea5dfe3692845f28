/*
 * Serves two tables through one insertion adapter, chosen by the kind fixed at construction: kind
 * 0 inserts form_job links from AnswerLink, and any other kind inserts PayClass rows. createQuery
 * and bind branch on the same kind, so the object handed to bind must be the type that matches the
 * kind, or the cast throws ClassCastException.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.AnswerLink;
import app.model3.PayClass;

public final class FormJobPayClassInsertAdapter extends EntityInsertionAdapter {
  /**
   * 0 selects form_job; every other value selects pay_class.
   */
  public final int kind;

  public FormJobPayClassInsertAdapter(RoomDatabase roomDatabase, int kind) {
    super(roomDatabase);
    this.kind = kind;
  }

  @Override // androidx.room.EntityInsertionAdapter
  public final String createQuery() {
    int kind = this.kind;
    if (kind == 0) {
      // OR IGNORE skips a conflicting row silently and leaves the existing link in place.
      return "INSERT OR IGNORE INTO `form_job` (`form_id`,`job_id`) VALUES (?,?)";
    }
    // OR REPLACE deletes a conflicting pay_class row and writes the new one in its place.
    return "INSERT OR REPLACE INTO `pay_class` (`_id`,`guid`,`master_guid`,`business_unit_id`,`rate_code`,`alt_code`,`description`,`pay_rate`,`is_library`,`is_active`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override // androidx.room.EntityInsertionAdapter
  public final void bind(SupportSQLiteStatement statement, Object obj) {
    int libraryFlag;
    int activeFlag = 1;
    int kind = this.kind;
    if (kind == 0) {
      AnswerLink answerLink = (AnswerLink) obj;
      statement.bindLong(1, answerLink.formId);
      statement.bindLong(2, answerLink.jobId);
      // Returning here stops after two bindings, because the form_job query has only two
      // placeholders.
      return;
    }
    PayClass payClass = (PayClass) obj;
    Long id = payClass.getId();
    if (id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, id.longValue());
    }
    statement.bindString(2, payClass.getGuid());
    statement.bindString(3, payClass.getMasterGuid());
    statement.bindLong(4, payClass.getBusinessUnitId());
    statement.bindString(5, payClass.getRateCode());
    String altCode = payClass.getAltCode();
    // alt_code is the one text column bound with a null check, so a missing code is stored as
    // NULL.
    if (altCode == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, altCode);
    }
    statement.bindString(7, payClass.getDescription());
    statement.bindDouble(8, payClass.getPayRate());
    // The library and active flags map to 1 or 0. activeFlag defaults to 1 and is cleared only
    // when the pay class is inactive.
    if (payClass.isLibrary()) {
      libraryFlag = 1;
    } else {
      libraryFlag = 0;
    }
    statement.bindLong(9, libraryFlag);
    if (!payClass.isActive()) {
      activeFlag = 0;
    }
    statement.bindLong(10, activeFlag);
  }
}
