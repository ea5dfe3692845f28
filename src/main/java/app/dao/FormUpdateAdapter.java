/*
 * Binds a Feature.FormEntity to a Room UPDATE on the form table that rewrites all fourteen columns
 * of the row whose id equals the entity's id. Room's update adapter takes the SQL from createQuery
 * and calls bind once per entity. bind fills placeholders 1 to 14 from the entity and placeholder
 * 15 with the id again for the WHERE clause. The FormDaoImpl kept here is passed to its
 * formEnumToString helper to turn formEnum into text.
 */
package app.dao;

import app.model3.Feature;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class FormUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final FormDaoImpl formDao;

    public FormUpdateAdapter(FormDaoImpl formDaoImpl, MobileRoomDatabase_Impl mobileRoomDatabase_Impl) {
        super(mobileRoomDatabase_Impl);
        this.formDao = formDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and back out its changes
        // instead of replacing or ignoring rows.
        return "UPDATE OR ABORT `form` SET `id` = ?,`guid` = ?,`form_link_guid` = ?,`revision` = ?,`overall_form_version` = ?,`name` = ?,`business_unit_id` = ?,`user_type` = ?,`created_by_application` = ?,`application_enum` = ?,`form_enum` = ?,`is_active` = ?,`has_signature` = ?,`requires_update` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement connection, Object obj) {
        Feature.FormEntity formEntity = (Feature.FormEntity) obj;
        connection.bindLong(1, formEntity.id);
        connection.bindString(2, formEntity.guid);
        connection.bindString(3, formEntity.formLinkGuid);
        connection.bindLong(4, formEntity.revision);
        connection.bindLong(5, formEntity.overallFormVersion);
        String str = formEntity.name;
        // name and user_type may be null and are stored as SQL NULL.
        if (str == null) {
            connection.bindNull(6);
        } else {
            connection.bindString(6, str);
        }
        connection.bindLong(7, formEntity.businessUnitId);
        String str2 = formEntity.userType;
        if (str2 == null) {
            connection.bindNull(8);
        } else {
            connection.bindString(8, str2);
        }
        connection.bindString(9, formEntity.createdByApplication);
        connection.bindLong(10, formEntity.applicationEnum);
        // formEnum is stored as the text returned by formEnumToString, not as a number.
        connection.bindString(11, FormDaoImpl.formEnumToString(formDao, formEntity.formEnum));
        // Booleans are stored as 1 or 0.
        connection.bindLong(12, formEntity.isActive ? 1 : 0);
        connection.bindLong(13, formEntity.hasSignature ? 1 : 0);
        connection.bindLong(14, formEntity.requiresUpdate ? 1 : 0);
        // Binds id a second time for the WHERE clause. The SET clause also writes id, which leaves
        // it unchanged because it equals the matched value.
        connection.bindLong(15, formEntity.id);
    }
}
