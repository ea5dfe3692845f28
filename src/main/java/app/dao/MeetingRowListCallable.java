package app.dao;

import android.database.Cursor;

import F3.w_2;
import H3.a_2;
import H3.c_2;
import app.model3.Employee;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import transaction.SendableTransaction;

/**
 * Runs a prepared query and maps every row. Kind 0 yields Employee objects from
 * MobileEmployeeDao_Impl, and any other kind yields SendableTransaction objects from
 * TransmissionDaoImpl. dao must be of the matching type, or the cast throws ClassCastException.
 */
public final class MeetingRowListCallable implements Callable<Object> {
    public final int kind;
    public final Object dao;
    public final w_2 statement;

    public MeetingRowListCallable(Object obj, w_2 roomSQLiteQuery, int i) {
        super();
        this.kind = i;
        this.dao = obj;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        switch (this.kind) {
            case 0:
                Cursor query = c_2.d(((MobileEmployeeDao_Impl) this.dao).__db, this.statement, false);
                try {
                    // Employee columns are looked up by name, so the SELECT may list them in any
                    // order.
                    int idIndex = a_2.b(query, "_id");
                    int guidIndex = a_2.b(query, "guid");
                    int masterGuidIndex = a_2.b(query, "master_guid");
                    int businessUnitIdIndex = a_2.b(query, "business_unit_id");
                    int payClassIdIndex = a_2.b(query, "pay_class_id");
                    int codeIndex = a_2.b(query, "code");
                    int descriptionIndex = a_2.b(query, "description");
                    int accountingCodeIndex = a_2.b(query, "accounting_code");
                    int firstNameIndex = a_2.b(query, "first_name");
                    int lastNameIndex = a_2.b(query, "last_name");
                    int foremanIndex = a_2.b(query, "id_foreman");
                    int libraryIndex = a_2.b(query, "is_library");
                    int activeIndex = a_2.b(query, "is_active");
                    int defaultEquipmentIdIndex = a_2.b(query, "default_equipment_id");
                    // getCount sizes the list up front. An empty result gives an empty list, never
                    // null.
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        Long id = query.isNull(idIndex) ? null : Long.valueOf(query.getLong(idIndex));
                        String guid = query.isNull(guidIndex) ? null : query.getString(guidIndex);
                        String masterGuid = query.getString(masterGuidIndex);
                        long businessUnitId = query.getLong(businessUnitIdIndex);
                        Long payClassId = query.isNull(payClassIdIndex) ? null : Long.valueOf(query.getLong(payClassIdIndex));
                        String code = query.getString(codeIndex);
                        String description = query.getString(descriptionIndex);
                        String accountingCode = query.isNull(accountingCodeIndex) ? null : query.getString(accountingCodeIndex);
                        String firstName = query.isNull(firstNameIndex) ? null : query.getString(firstNameIndex);
                        String lastName = query.isNull(lastNameIndex) ? null : query.getString(lastNameIndex);
                        // Any nonzero integer counts as true; for example, 2 reads as true.
                        boolean isForeman = query.getInt(foremanIndex) != 0;
                        boolean isLibrary = query.getInt(libraryIndex) != 0;
                        boolean isActive = query.getInt(activeIndex) != 0;
                        Long defaultEquipmentId = query.isNull(defaultEquipmentIdIndex) ? null : Long.valueOf(query.getLong(defaultEquipmentIdIndex));
                        arrayList.add(new Employee(id, guid, masterGuid, businessUnitId, payClassId, code, description, accountingCode, firstName, lastName, isForeman, isLibrary, isActive, defaultEquipmentId));
                    }
                } finally {
                    // The cursor is closed even when mapping a row throws.
                    query.close();
                }
                return arrayList;
            default:
                Cursor transmissionCursor = c_2.d(((TransmissionDaoImpl) this.dao).__db, this.statement, false);
                try {
                    arrayList = new ArrayList(transmissionCursor.getCount());
                    while (transmissionCursor.moveToNext()) {
                        // Transaction columns are read by position 0 to 6, so the query's select
                        // order must match the constructor arguments. Only positions 3 and 6 may
                        // be NULL.
                        SendableTransaction sendableTransaction = new SendableTransaction(transmissionCursor.getLong(0), transmissionCursor.getInt(1), transmissionCursor.getLong(2), transmissionCursor.isNull(3) ? null : transmissionCursor.getString(3), transmissionCursor.getString(4), transmissionCursor.getString(5), transmissionCursor.isNull(6) ? null : Integer.valueOf(transmissionCursor.getInt(6)));
                        arrayList.add(sendableTransaction);
                    }
                } finally {
                    transmissionCursor.close();
                }
        }
        return arrayList;
    }

    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.statement.e();
                return;
            default:
                this.statement.e();
                return;
        }
    }
}
