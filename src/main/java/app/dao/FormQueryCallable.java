package app.dao;

import android.database.Cursor;

import app.database.migrations.TypeConverters;
import app.model3.Feature;

import java.util.concurrent.Callable;

public final class FormQueryCallable implements Callable {
    public final FormDaoImpl dao;
    public final F3.w_2 statement;

    public FormQueryCallable(FormDaoImpl formDaoImpl, F3.w_2 roomSQLiteQuery) {
        this.dao = formDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        FormQueryCallable formQueryCallable = this;
        Cursor d = H3.c_2.d(formQueryCallable.dao.database, formQueryCallable.statement, false);
        try {
            int columnIndexOrThrow = H3.a_2.b(d, "id");
            int columnIndexOrThrow2 = H3.a_2.b(d, "guid");
            int columnIndexOrThrow3 = H3.a_2.b(d, "form_link_guid");
            int columnIndexOrThrow4 = H3.a_2.b(d, "revision");
            int columnIndexOrThrow5 = H3.a_2.b(d, "overall_form_version");
            int columnIndexOrThrow6 = H3.a_2.b(d, "name");
            int columnIndexOrThrow7 = H3.a_2.b(d, "business_unit_id");
            int columnIndexOrThrow8 = H3.a_2.b(d, "user_type");
            int columnIndexOrThrow9 = H3.a_2.b(d, "created_by_application");
            int columnIndexOrThrow10 = H3.a_2.b(d, "application_enum");
            int columnIndexOrThrow11 = H3.a_2.b(d, "form_enum");
            int columnIndexOrThrow12 = H3.a_2.b(d, "is_active");
            int columnIndexOrThrow13 = H3.a_2.b(d, "has_signature");
            int columnIndexOrThrow14 = H3.a_2.b(d, "pdf_url");
            int columnIndexOrThrow15 = H3.a_2.b(d, "local_pdf_uri");
            int columnIndexOrThrow16 = H3.a_2.b(d, "requires_update");
            // Only the first row is read and no rows yields null. created_by_application and
            // form_enum go through converters, so their rules apply to every returned Feature.
            Feature feature = d.moveToFirst() ? new Feature(d.getLong(columnIndexOrThrow), d.getString(columnIndexOrThrow2), d.getString(columnIndexOrThrow3), d.getLong(columnIndexOrThrow4), d.getLong(columnIndexOrThrow5), d.isNull(columnIndexOrThrow6) ? null : d.getString(columnIndexOrThrow6), d.getLong(columnIndexOrThrow7), d.isNull(columnIndexOrThrow8) ? null : d.getString(columnIndexOrThrow8), TypeConverters.toFeatureType(d.getString(columnIndexOrThrow9)), d.getLong(columnIndexOrThrow10), FormDaoImpl.stringToFormStatus(d.getString(columnIndexOrThrow11)), d.getInt(columnIndexOrThrow12) != 0, d.getInt(columnIndexOrThrow13) != 0, d.isNull(columnIndexOrThrow14) ? null : d.getString(columnIndexOrThrow14), d.isNull(columnIndexOrThrow15) ? null : d.getString(columnIndexOrThrow15), d.getInt(columnIndexOrThrow16) != 0) : null;
            return feature;
        } finally {
            d.close();
            // e() on the statement runs in finally after the cursor closes, on every call, whether
            // mapping succeeds or throws. Unlike QueryCallable3, it does not wait for finalize.
            formQueryCallable.statement.e();
        }
    }
}
