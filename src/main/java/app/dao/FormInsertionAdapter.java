/*
 * Binds a Feature.FormEntity to a 14-column INSERT OR IGNORE into form for Room's insertion
 * adapter. A row that violates a constraint is skipped without an error rather than failing the
 * insert.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model3.Feature;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class FormInsertionAdapter extends EntityInsertionAdapter {
    public final FormDaoImpl converters;

    public FormInsertionAdapter(FormDaoImpl converters, MobileRoomDatabase_Impl database) {
        super(database);
        this.converters = converters;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is inserted without a
        // fixed id, while id 7 is stored as 7.
        return "INSERT OR IGNORE INTO `form` (`id`,`guid`,`form_link_guid`,`revision`,`overall_form_version`,`name`,`business_unit_id`,`user_type`,`created_by_application`,`application_enum`,`form_enum`,`is_active`,`has_signature`,`requires_update`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        Feature.FormEntity entity = (Feature.FormEntity) value;
        statement.bindLong(1, entity.id);
        // guid, formLinkGuid and createdByApplication are bound with no null check, unlike name
        // and userType, so they must be non-null.
        statement.bindString(2, entity.guid);
        statement.bindString(3, entity.formLinkGuid);
        statement.bindLong(4, entity.revision);
        statement.bindLong(5, entity.overallFormVersion);
        String name = entity.name;
        if (name == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, name);
        }
        statement.bindLong(7, entity.businessUnitId);
        String userType = entity.userType;
        if (userType == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, userType);
        }
        statement.bindString(9, entity.createdByApplication);
        statement.bindLong(10, entity.applicationEnum);
        // formEnum is stored as the string that FormDaoImpl.formStatusToString produces, using
        // this adapter's converters instance.
        statement.bindString(11, FormDaoImpl.formStatusToString(converters, entity.formEnum));
        // The three flags in positions 12 to 14 are stored as 1 for true and 0 for false.
        statement.bindLong(12, (long) (entity.isActive ? 1 : 0));
        statement.bindLong(13, (long) (entity.hasSignature ? 1 : 0));
        statement.bindLong(14, (long) (entity.requiresUpdate ? 1 : 0));
    }
}
