/*
 * Writes Feature objects into the form table for Room: createQuery gives an INSERT OR IGNORE over
 * sixteen columns, and bind fills them from one Feature's fields. The created-by application enum
 * is stored as its constant's name. The form enum is turned into text through the FormDaoImpl
 * passed to the constructor and kept as converter. A row that breaks a key or unique constraint is
 * skipped rather than raising an error.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.Feature;

import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;

public final class FormInsertAdapter extends EntityInsertionAdapter {
    /**
     * Supplies formStatusToString for column 11; set once in the constructor.
     */
    public final FormDaoImpl converter;

    public FormInsertAdapter(FormDaoImpl formDaoImpl, MobileRoomDatabase_Impl database) {
        super(database);
        converter = formDaoImpl;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Feature with id 0 is inserted without an
        // explicit id, while any other id is stored as given.
        return "INSERT OR IGNORE INTO `form` (`id`,`guid`,`form_link_guid`,`revision`,`overall_form_version`,`name`,`business_unit_id`,`user_type`,`created_by_application`,`application_enum`,`form_enum`,`is_active`,`has_signature`,`pdf_url`,`local_pdf_uri`,`requires_update`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement driverStatement, Object object) {
        Feature feature = (Feature) object;
        driverStatement.bindLong(1, feature.id);
        // guid and form link guid are bound without a null check, so they must be set.
        driverStatement.bindString(2, feature.guid);
        driverStatement.bindString(3, feature.formLinkGuid);
        driverStatement.bindLong(4, feature.revision);
        driverStatement.bindLong(5, feature.overallFormVersion);
        String str = feature.name;
        if (str == null) {
            driverStatement.bindNull(6);
        } else {
            driverStatement.bindString(6, str);
        }
        driverStatement.bindLong(7, feature.businessUnitId);
        String userType = feature.userType;
        if (userType == null) {
            driverStatement.bindNull(8);
        } else {
            driverStatement.bindString(8, userType);
        }
        // Maps each FeatureType to its constant's exact name, e.g. HEAVY_JOB is stored as
        // "HEAVY_JOB". A null value fails in the switch with NullPointerException, and a constant
        // not listed here reaches default and throws IllegalArgumentException.
        Feature.FeatureType application = feature.createdByApplication;
        switch (application) {
            case UNKNOWN:
                str = "UNKNOWN";
                break;
            case FORMS:
                str = "FORMS";
                break;
            case HEAVY_JOB:
                str = "HEAVY_JOB";
                break;
            case JOB_MANAGER:
                str = "JOB_MANAGER";
                break;
            case HEAVY_BID:
                str = "HEAVY_BID";
                break;
            case SAFETY_INCIDENT:
                str = "SAFETY_INCIDENT";
                break;
            case SAFETY_OBSERVATION:
                str = "SAFETY_OBSERVATION";
                break;
            case SAFETY_MEETING_FORMS:
                str = "SAFETY_MEETING_FORMS";
                break;
            case E360:
                str = "E360";
                break;
            case DISPATCHER:
                str = "DISPATCHER";
                break;
            case FUELER:
                str = "FUELER";
                break;
            case GPS:
                str = "GPS";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + application);
        }
        driverStatement.bindString(9, str);
        driverStatement.bindLong(10, feature.applicationEnum);
        // The form status text comes from FormDaoImpl, using the converter instance this adapter
        // was built with.
        driverStatement.bindString(11, FormDaoImpl.formStatusToString(this.converter, feature.formEnum));
        // is_active, has_signature and, below, requires_update are stored as 1 or 0.
        driverStatement.bindLong(12, (long)(feature.isActive ? 1 : 0));
        driverStatement.bindLong(13, (long)(feature.hasSignature ? 1 : 0));
        // The PDF url and the local PDF uri are optional and bind NULL when unset.
        String str3 = feature.pdfUrl;
        if (str3 == null) {
            driverStatement.bindNull(14);
        } else {
            driverStatement.bindString(14, str3);
        }
        str3 = feature.localPdfUri;
        if (str3 == null) {
            driverStatement.bindNull(15);
        } else {
            driverStatement.bindString(15, str3);
        }
        driverStatement.bindLong(16, (long)(feature.requiresUpdate ? 1 : 0));
    }
}
