/*
 * Static helpers over one shared writable database for the current account: openDatabase has to
 * succeed first, because loadBusinessUnit, loadJob and saveConfigValue all go through the static
 * database field. The load methods return objects preset to marker values that are overwritten
 * only when the query finds a row. getCurrentJobId returns the id of the employee whose code
 * matches the signed-in user in the current business unit, going through the config store and the
 * base DAO instead of the static field. getVersionInfo builds a one-line version and device
 * string.
 */
package app.data;

import injection.DependencyInjector;

import account.AccountUtils;

import app.injection2.AppPreferences;

import app.model3.Employee;

import com.solbetor.hcssmobile.businessobjects.AccountUser;
import com.solbetor.hcssmobile.businessobjects.BusinessRecord;
import com.solbetor.hcssmobile.businessobjects.BusinessUnit;

import android.accounts.Account;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;

import java.text.DateFormatSymbols;

public final class LocalDatabase {
    /**
     * Null until openDatabase has run with a signed-in account; the query and save methods use it
     * without a null check.
     */
    public static androidx.sqlite.db.SupportSQLiteDatabase database;

    public static boolean openDatabase(Context context) {
        Account account = AccountUtils.getAccount(context);
        // With no account the field is left as it was and false is returned; otherwise the
        // account's writable database is stored and true is returned.
        if (account != null) {
            database = DependencyInjector.get(context).databaseManager().getWritableDatabase(AccountUtils.getAccount(context));
        }
        return account != null;
    }

    public static BusinessUnit loadBusinessUnit(long businessUnitId) {
        BusinessUnit businessUnit = new BusinessUnit();
        // An id of -1 and an empty masterGuid mean "not found" to the caller; code and description
        // stay unset unless a row matches.
        businessUnit.id = -1;
        businessUnit.masterGuid = "";
        final String[] selectionArgs = {String.valueOf(businessUnitId)};
        Cursor cursor = null;
        try {
            cursor = database.query("SELECT CompanyGUID, AccountingCode, Code, Description, Name, DateTimeStamp, IsActive, Id, masterGuid FROM BusinessUnit WHERE ID = ?", selectionArgs);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Columns are read by position in SELECT order; only code, description, id and
                // masterGuid are kept, and the values from the other reads are discarded.
                cursor.getString(0);
                cursor.getString(1);
                businessUnit.code = cursor.getString(2);
                businessUnit.description = cursor.getString(3);
                cursor.getString(4);
                cursor.getInt(5);
                cursor.getInt(6);
                businessUnit.id = cursor.getInt(7);
                businessUnit.masterGuid = cursor.getString(8);
            }
        } finally {
            // Closed in finally so the cursor is released even when a read throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return businessUnit;
    }

    public static long getCurrentJobId(Context context) {
        AppPreferences store = DependencyInjector.get(context).accountSessionComponent().getConfigStore();
        AccountUser instance = AccountUser.AccountUserFactory.fromContext(context);
        // A business unit id of -1 or a missing employee code makes the method return -1 without
        // touching the database.
        long businessUnitId = store.getCurrentBusinessUnitFor(context);
        String employeeCode = instance.getEmployeeCode();
        if (employeeCode != null && businessUnitId != -1L) {
            // Uses the account database from the manager rather than the static field, so this
            // lookup does not depend on openDatabase.
            Employee employee = DependencyInjector.get(context).databaseManager().getDatabase(AccountUtils.getAccount(context)).baseDao().getEmployeeByCode(businessUnitId, employeeCode);
            if (employee != null) {
                return employee.getId();
            }
        }
        return -1L;
    }

    public static String getVersionInfo(Context context) {
        String str;
        try {
            // The version name is read from the package manager and prefixed with "v."; if the
            // package is not found, the fixed error text takes its place.
            str = "v." + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            str = "Error loading software version.";
        }
        // Appends a fixed release note built from the default locale's month name at index 8, then
        // the OS release, manufacturer and model, giving for example "v.3.1 : Released: ... :
        // Android: v9 Mfg: ... Model: ...".
        return str + (" : Released: " + new DateFormatSymbols().getMonths()[8] + " 2018 - DB v102") + " : Android: v" + Build.VERSION.RELEASE + " Mfg: " + Build.MANUFACTURER + " Model: " + Build.MODEL;
    }

    public static BusinessRecord loadJob(long jobId) {
        BusinessRecord businessRecord = new BusinessRecord();
        // A code and count of -1 with an empty guid and value mean "no job"; the object is
        // returned this way for a negative jobId or when no row matches.
        businessRecord.code = -1;
        businessRecord.count = -1;
        businessRecord.guid = "";
        businessRecord.value = "";
        if (jobId > -1L) {
            final String[] selectionArgs = {String.valueOf(jobId)};
            Cursor cursor = null;
            try {
                cursor = database.query("SELECT AccountingCode, BusinessUnitID, Code, Description, RecentlySelected, DateTimeStamp, IsActive, IsSafety, SyncTimestamp, guid, masterGuid, startOfPayweek FROM Job WHERE ID = ?", selectionArgs);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // code takes the requested id narrowed to int, count takes the BusinessUnitID
                    // column, and text takes the Code column.
                    businessRecord.code = (int) jobId;
                    cursor.getString(0);
                    businessRecord.count = cursor.getInt(1);
                    businessRecord.text = cursor.getString(2);
                    // The sync workers take a blank label for "no job"; a loaded job is labelled
                    // by its code.
                    businessRecord.label = businessRecord.text;
                    cursor.getString(3);
                    cursor.getInt(4);
                    cursor.getInt(5);
                    cursor.getInt(6);
                    cursor.getInt(7);
                    cursor.getInt(8);
                    // guid is filled from the guid column and value from masterGuid; the other
                    // columns are read and discarded.
                    businessRecord.guid = cursor.getString(9);
                    businessRecord.value = cursor.getString(10);
                    cursor.getInt(11);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return businessRecord;
    }

    /**
     * Writes one Config row keyed by Setting, inserting it or updating it; an empty setting name
     * does nothing at all.
     */
    public static void saveConfigValue(String loadconfig, String savevalue) {
        String result = null;
        if (!loadconfig.isEmpty()) {
            if (!loadconfig.isEmpty()) {
                final String[] selectionArgs = {loadconfig};
                Cursor cursor = null;
                try {
                    cursor = database.query("SELECT Value FROM Config WHERE Setting = ?", selectionArgs);
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        result = cursor.getString(0);
                    }
                } catch (Exception sQLiteException) {
                    sQLiteException.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            // Insert the setting when it is not stored yet, otherwise update it
            if (result == null) {
                if (!loadconfig.isEmpty()) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("Setting", loadconfig);
                    contentValues.put("Value", savevalue);
                    database.insert("Config", 5, contentValues);
                }
                return;
            }
            // Bind values follow the placeholders in order: savevalue fills Value and loadconfig
            // fills the Setting match.
            database.execSQL("UPDATE Config SET Value = ? WHERE Setting = ?;", new Object[]{savevalue, loadconfig});
        }
    }
}
