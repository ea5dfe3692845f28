/*
 * Exposes local SQLite tables through content URIs. A static UriMatcher turns each path into a
 * code, and each operation's switch maps that code to a table, a joined table set or one row.
 * Query, insert, update, delete, bulkInsert and getType first call initDependencies, which copies
 * the account, database factory, resolver, settings and column mapper from the dependency graph
 * into fields. Writes use the account's writable database and then call notifyChange on the same
 * URI, which query registers as each cursor's notification URI. bulkInsert commits a batch in one
 * transaction, through either the static upsert key rules or an insert-then-update pass.
 */
package com.solbetor.hcssmobile.provider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.accounts.Account;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;

import app.data.AccountStoreProvider;
import app.data.DatabaseManager;
import app.provider.ColumnDefinitions;
import app.provider.ColumnMapper;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import dagger.hilt.EntryPoints;
import com.solbetor.hcssmobile.provider.ProviderQueries;
import java.util.ArrayList;

/**
 * Content provider whose instance fields are filled by initDependencies at the start of each
 * operation rather than in onCreate. Any method that reads a field must therefore run after that
 * call: notifyChange needs contentResolver, and hasDifferentValues reaches the fields through
 * query.
 */
public class HdmProvider extends ContentProvider {

    /**
     * Shared static matcher, filled once in the static block below. match returns the registered
     * code, or NO_MATCH (-1) when no pattern fits; every switch in this class sends -1 to its
     * default branch, which throws IllegalArgumentException.
     */
    public static final UriMatcher uriMatcher;
    /**
     * Read only in query for code 1200, where its config store chooses the column that jobs are
     * sorted by.
     */
    public AccountStoreProvider settings;
    /**
     * Source of the per-account databases. bulkInsert, delete, insert and update call
     * getWritableDatabase, and query calls getReadableDatabase.
     */
    public DatabaseManager databaseFactory;
    /**
     * Account whose database is opened; it is passed to every getReadableDatabase and
     * getWritableDatabase call.
     */
    public Account account;
    /**
     * Resolver used both to send change notifications and as the resolver each returned cursor
     * registers its notification URI with.
     */
    public ContentResolver contentResolver;
    /**
     * Turns the caller's projection into the column list for query; a null result makes query
     * select every column.
     */
    public ColumnMapper<ColumnDefinitions> columnMapper;

    /**
     * Accessors supplied by the dependency graph. initDependencies fetches an instance through
     * EntryPoints.get on the application context and copies each result into the field of the
     * matching type.
     */
    public interface ProviderDependencies {
        DatabaseManager getDatabaseFactory();
        AccountStoreProvider getSessionComponent();
        Account getAccount();
        ContentResolver getContentResolver2();

        ColumnMapper<ColumnDefinitions> getQueryHelper();
    }

    static {
        // NO_MATCH is the code given to the root node, so a URI that names only the authority
        // matches nothing and is rejected by every switch.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        // Codes follow one pattern: a collection path gets a base code and its "/#" row path gets
        // the next number, as with available_module 3000 and available_module/# 3001. The switches
        // below test these numbers literally, so a code changed here must also be changed in every
        // switch that names it.
        uriMatcher.addURI("com.solbetor.hcssmobile", "attachment", 100);
        uriMatcher.addURI("com.solbetor.hcssmobile", "available_module", 3000);
        // "#" matches a single segment made of digits only. ".../available_module/15" yields 3001,
        // and ContentUris.parseId later reads 15 from the last segment, while
        // ".../available_module/abc" yields NO_MATCH.
        uriMatcher.addURI("com.solbetor.hcssmobile", "available_module/#", 3001);
        uriMatcher.addURI("com.solbetor.hcssmobile", "business_unit", 200);
        uriMatcher.addURI("com.solbetor.hcssmobile", "business_unit/#", 201);
        uriMatcher.addURI("com.solbetor.hcssmobile", "cost_type", 3100);
        uriMatcher.addURI("com.solbetor.hcssmobile", "cost_type/#", 3101);
        // employee_skill has no row path registered, so code 604 serves collection reads and
        // writes, and bulkInsert upserts into it.
        uriMatcher.addURI("com.solbetor.hcssmobile", "employee_skill", 604);
        // Code 607 is handled only by query, which reads from a joined table expression instead of
        // a single table.
        uriMatcher.addURI("com.solbetor.hcssmobile", "employee_skill_join", 607);
        uriMatcher.addURI("com.solbetor.hcssmobile", "fillable_pdf_form_header", 908);
        uriMatcher.addURI("com.solbetor.hcssmobile", "fillable_pdf_form", 909);
        uriMatcher.addURI("com.solbetor.hcssmobile", "fillable_pdf_form/#", 910);
        uriMatcher.addURI("com.solbetor.hcssmobile", "fillable_pdf_form/header/#", 911);
        uriMatcher.addURI("com.solbetor.hcssmobile", "form_headers", 906);
        uriMatcher.addURI("com.solbetor.hcssmobile", "form_headers/#", 907);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_recorded_activity", 2800);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_recorded_activity/#", 2801);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_activity", 2802);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_activity/#", 2803);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_activity_category", 2804);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_activity_category/#", 2805);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_recorded_ppe_checkbox_item", 2806);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_recorded_ppe_checkbox_item/#", 2807);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_recorded_hazards_checkbox_item", 2808);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_recorded_hazards_checkbox_item/#", 2809);
        // These four join paths (2818 to 2821) are read-only: only query and getType handle their
        // codes, so insert, update, delete or bulkInsert on them throws IllegalArgumentException.
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_recorded_ppe_checkbox_category_join/", 2818);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_recorded_ppe_checkbox_category_join_group_by/", 2819);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_recorded_hazards_checkbox_category_join/", 2820);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_recorded_hazards_checkbox_category_join_group_by/", 2821);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_ppe_checkbox_category", 2810);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_ppe_checkbox_category/#", 2811);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_hazard_checkbox_category", 2812);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_hazard_checkbox_category/#", 2813);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_ppe_checkbox_item", 2814);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_ppe_checkbox_item/#", 2815);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_hazard_checkbox_item", 2816);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_hazard_checkbox_item/#", 2817);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_recorded_step", 2822);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_recorded_step/#", 2823);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_recorded_step_detail", 2824);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_recorded_step_detail/#", 2825);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_recorded_tools_equipment", 2826);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_recorded_tools_equipment/#", 2827);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_activity_hazards_checkbox_item", 2828);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_activity_hazards_checkbox_item/#", 2829);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_activity_ppe_checkbox_item", 2830);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_activity_ppe_checkbox_item/#", 2831);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_recorded_signature", 2838);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_recorded_signature/#", 2839);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_step", 2832);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_step/#", 2833);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_step_detail", 2834);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_step_detail/#", 2835);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_tools_equipment", 2836);
        uriMatcher.addURI("com.solbetor.hcssmobile", "jha_template_tools_equipment/#", 2837);
        // Job collection and row. query sorts the collection by a user setting, and bulkInsert
        // upserts its rows by MasterGuid.
        uriMatcher.addURI("com.solbetor.hcssmobile", "job", 1200);
        uriMatcher.addURI("com.solbetor.hcssmobile", "job/#", 1201);
        uriMatcher.addURI("com.solbetor.hcssmobile", "job_settings", 1202);
        uriMatcher.addURI("com.solbetor.hcssmobile", "job_settings/#", 1203);
        // Of the operations in this class only bulkInsert handles code 1500.
        uriMatcher.addURI("com.solbetor.hcssmobile", "near_miss_option", 1500);
        // Code 1502 is handled by bulkInsert, query and update, each on the whole collection.
        uriMatcher.addURI("com.solbetor.hcssmobile", "near_miss_acig_option", 1502);
        uriMatcher.addURI("com.solbetor.hcssmobile", "pay_item", 1800);
        uriMatcher.addURI("com.solbetor.hcssmobile", "pay_item/#", 1801);
        uriMatcher.addURI("com.solbetor.hcssmobile", "signature_questions", 2200);
        uriMatcher.addURI("com.solbetor.hcssmobile", "signature_questions/#", 2201);
        uriMatcher.addURI("com.solbetor.hcssmobile", "skill", 2300);
        uriMatcher.addURI("com.solbetor.hcssmobile", "skill/#", 2301);
        // Code 2600 is handled only by update.
        uriMatcher.addURI("com.solbetor.hcssmobile", "trx_queue", 2600);
    }

    /**
     * Builds a WHERE clause that pins a row by its key and keeps the caller's selection. With id
     * 42, selection "Name=?" and key "ID" the result is "ID=42 AND Name=?"; with a null selection
     * it is "ID=42". The id is written into the text, so selectionArgs still bind only the
     * caller's own placeholders.
     */
    public static String buildIdSelection (long id, String selection, String key) {
        return key + "=" + id +
                (selection == null ? "" : (" AND " + selection));
    }

    // Updates the row identified by the values' key columns and inserts it when no row was updated.
    public static void upsert (SupportSQLiteDatabase database, String tableName, ContentValues values) {
        // The key for finding an existing row is taken from the first rule in the chain below that
        // applies, so rule order matters. A value set holding both _id and guid is matched on _id,
        // and a Job row is matched on MasterGuid even when it also carries guid.
        String selection;
        String[] selectionArgs;

        // BaseColumns._ID is "_id". Its value is read as a long and bound as decimal text, so 7
        // becomes "7".
        if (values.containsKey(BaseColumns._ID)) {
            selection = BaseColumns._ID + "=?";
            selectionArgs = new String[]{
                    String.valueOf(values.getAsLong(BaseColumns._ID).longValue())
            };
        } else if (values.containsKey("form_link_guid")) {
            // form_link_guid is tested before any table rule, so it is the key for every table
            // whose values hold it, unless _id is also present.
            selection = "form_link_guid=?";
            selectionArgs = new String[]{
                    values.getAsString("form_link_guid")
            };
        } else if (tableName.equals("available_module")) {
            // Table rules compare tableName exactly, case included, so these names must match the
            // ones bulkInsert passes, such as "available_module" and "BusinessUnit".
            selection = "module_name=?";
            selectionArgs = new String[]{
                    values.getAsString("module_name")
            };
        } else if (tableName.equals("BusinessUnit")) {
            // BusinessUnit and CostType rows are both identified by their Code column.
            selection = "Code=?";
            selectionArgs = new String[]{
                    values.getAsString("Code")
            };
        } else if (tableName.equals("CostType")) {
            selection = "Code=?";
            selectionArgs = new String[]{
                    values.getAsString("Code")
            };
        } else if (tableName.equals("PayItem")) {
            // Two-column key. PayItemNumber "100" under JobID "9" matches only a row with both
            // values, so the same pay item number under another job is inserted as a separate row.
            selection = "PayItemNumber=? AND JobID=?";
            selectionArgs = new String[]{
                    values.getAsString("PayItemNumber"),
                    values.getAsString("JobID")
            };
        } else if (tableName.equals("Attachment")) {
            // Attachments count as the same row only when instance, app and URL all match.
            selection = "InstanceId=? AND AppId=? AND AttachmentUrl=?";
            selectionArgs = new String[]{
                    values.getAsString("InstanceId"),
                    values.getAsString("AppId"),
                    values.getAsString("AttachmentUrl")
            };
        } else if (tableName.equals("Job")) {
            // Job is tested before the generic guid rules, so MasterGuid wins for Job rows that
            // hold neither _id nor form_link_guid.
            selection = "MasterGuid=?";
            selectionArgs = new String[]{
                    values.getAsString("MasterGuid")
            };
        }
        else if (values.containsKey("guid")) {
            // Generic keys for tables without a rule above. ContentValues keys are case-sensitive,
            // which is why lowercase "guid" and "Guid" need separate checks; "guid" is tried
            // first.
            selection = "guid=?";
            selectionArgs = new String[]{
                    values.getAsString("guid")
            };
        } else if (values.containsKey("Guid")) {
            selection = "Guid=?";
            selectionArgs = new String[]{
                    values.getAsString("Guid")
            };
        } else if (tableName.equals("NearMissAcigOption")) {
            // NearMissAcigOption reaches this rule only when its values hold none of the earlier
            // keys. It is then matched on Option and Type together.
            selection = "Option=? AND Type=?";
            selectionArgs = new String[]{
                    values.getAsString("Option"),
                    values.getAsString("Type")
            };
        } else {
            // Thrown when no rule yields a key, for example a NearMissOption row without _id,
            // form_link_guid, guid or Guid. Inside bulkInsert the exception leaves the transaction
            // unmarked, so the whole batch is rolled back.
            throw new IllegalArgumentException("must specify guid or _id for upsert");
        }

        // With CONFLICT_IGNORE, SQLite skips a row whose new values would break a constraint
        // instead of failing, so that row counts as not updated.
        int numRowsUpdated = database.update(
                tableName,
                SQLiteDatabase.CONFLICT_IGNORE,
                values,
                selection,
                selectionArgs
        );

        // Zero means no row had the key, or the update was ignored, so the values are written as a
        // new row.
        if (numRowsUpdated == 0) {
            try {
                // CONFLICT_REPLACE deletes any row that clashes on a unique or primary key before
                // inserting, so a duplicate key does not make the insert fail.
                database.insert(
                        tableName,
                        SQLiteDatabase.CONFLICT_REPLACE,
                        values
                );
            }
            catch (SQLiteException e) {
                // Insert failures are printed and logged to Crashlytics but not rethrown. A batch
                // that calls this keeps going, and the failed row is simply absent.
                e.printStackTrace();

                FirebaseCrashlytics.getInstance().log(e.toString());
            }
        }
    }
    /**
     * Resolves the provider's collaborators through the application context and stores them in
     * fields. The fields are null until the first call, and each later call overwrites them with
     * whatever the graph returns at that moment.
     */
    public final void initDependencies() {
        Context appContext = this.getContext().getApplicationContext();
        ProviderDependencies dependencies = EntryPoints.get(
                appContext, ProviderDependencies.class
        );

        // Order among these assignments does not matter, but all five must be set before the
        // operation uses a database, builds a query or sends a notification.
        this.databaseFactory = dependencies.getDatabaseFactory();
        this.columnMapper = dependencies.getQueryHelper();
        this.settings = dependencies.getSessionComponent();
        this.contentResolver = dependencies.getContentResolver2();
        this.account = dependencies.getAccount();
    }

    /**
     * Writes a batch of rows into the table chosen by the URI code inside one transaction and
     * returns how many rows were handed to the database. Observers are notified once for the whole
     * batch, after the commit.
     */
    @Override
    public final int bulkInsert(Uri uri, ContentValues[] values) {
        initDependencies();

        // Writable database for the current account; the transaction below is opened on this
        // handle.
        SupportSQLiteDatabase database = databaseFactory.getWritableDatabase(account);
        String tableName = null;
        // Key column for the insert-then-update pass. Upsert codes set it too, but upsert picks
        // its key from the values, so this is read only when isUpsert is false.
        String pkColumnName = "id";
        // True sends each row through upsert, whose key depends on the table name and on which
        // keys the values hold. False uses the insert-then-update pass keyed on pkColumnName.
        boolean isUpsert = true;

        switch (uriMatcher.match(uri)) {
            // Attachment rows are upserted on InstanceId, AppId and AttachmentUrl unless they
            // carry _id or form_link_guid.
            case 100:
                tableName = "Attachment";
                pkColumnName = "ID";
                break;
            case 3000:
                tableName = "available_module";
                pkColumnName = "_id";
                break;
            case 200:
                tableName = "BusinessUnit";
                pkColumnName = "ID";
                break;
            case 3100:
                tableName = "CostType";
                pkColumnName = "ID";
                break;
            // EmployeeSkill has no table rule in upsert, so each of its rows needs _id,
            // form_link_guid, guid or Guid, or the batch throws and rolls back.
            case 604:
                tableName = "EmployeeSkill";
                break;
            // These codes switch upsert off and locate existing rows by their primary key column
            // instead.
            case 2802:
                tableName = "JHATemplateActivity";
                pkColumnName = "ID";
                isUpsert = false;
                break;
            case 2804:
                tableName = "JHATemplateActivityCategory";
                pkColumnName = "ID";
                isUpsert = false;
                break;
            case 2806:
                tableName = "JHARecordedPPECheckboxItem";
                pkColumnName = "ID";
                isUpsert = false;
                break;
            case 2808:
                tableName = "JHARecordedHazardsCheckboxItem";
                pkColumnName = "ID";
                isUpsert = false;
                break;
            case 2810:
                tableName = "JHATemplatePPECheckboxCategory";
                pkColumnName = "ID";
                isUpsert = false;
                break;
            case 2812:
                tableName = "JHATemplateHazardsCheckboxCategory";
                pkColumnName = "ID";
                isUpsert = false;
                break;
            case 2814:
                tableName = "JHATemplatePPECheckboxItem";
                pkColumnName = "ID";
                isUpsert = false;
                break;
            case 2816:
                tableName = "JHATemplateHazardsCheckboxItem";
                pkColumnName = "ID";
                isUpsert = false;
                break;
            // JobSettings is keyed on lowercase "id", matching the key its delete and update row
            // codes use.
            case 1202:
                tableName = "JobSettings";
                pkColumnName = "id";
                isUpsert = false;
                break;
            case 2822:
                tableName = "JHARecordedStep";
                pkColumnName = "ID";
                isUpsert = false;
                break;
            case 2824:
                tableName = "JHARecordedStepDetail";
                pkColumnName = "ID";
                isUpsert = false;
                break;
            case 2826:
                tableName = "JHARecordedToolsEquipment";
                pkColumnName = "ID";
                isUpsert = false;
                break;
            case 2828:
                tableName = "JHATemplateActivityHazardsCheckboxItem";
                pkColumnName = "ID";
                isUpsert = false;
                break;
            case 2830:
                tableName = "JHATemplateActivityPPECheckboxItem";
                pkColumnName = "ID";
                isUpsert = false;
                break;
            case 2838:
                tableName = "JHARecordedSignature";
                pkColumnName = "ID";
                isUpsert = false;
                break;
            case 2832:
                tableName = "JHATemplateStep";
                pkColumnName = "ID";
                isUpsert = false;
                break;
            case 2834:
                tableName = "JHATemplateStepDetail";
                pkColumnName = "ID";
                isUpsert = false;
                break;
            case 2836:
                tableName = "JHATemplateToolsEquipment";
                pkColumnName = "ID";
                isUpsert = false;
                break;
            case 1200:
                tableName = "Job";
                pkColumnName = "ID";
                break;
            // NearMissOption stays on upsert but has no table rule there, so its rows must carry
            // one of the generic keys.
            case 1500:
                tableName = "NearMissOption";
                pkColumnName = "ID";
                break;
            // NearMissAcigOption falls back to matching on Option and Type when its values hold no
            // generic key.
            case 1502:
                tableName = "NearMissAcigOption";
                pkColumnName = "ID";
                break;
            case 1800:
                tableName = "PayItem";
                pkColumnName = "ID";
                break;
            case 2200:
                tableName = "SignatureQuestions";
                pkColumnName = "ID";
                isUpsert = false;
                break;
            case 2300:
                tableName = "Skill";
                pkColumnName = "ID";
                break;
            // Codes not listed here cannot be bulk-inserted, including every "/#" row code and the
            // join codes; the exception is thrown before a transaction is opened.
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        // Counts rows handed to the database, not rows actually added or changed.
        int numInserted = 0;

        // One transaction for the batch: the rows become visible together. An exception that
        // escapes the loop leaves the transaction unmarked, so endTransaction discards every row
        // of the batch.
        database.beginTransaction();

        try {
            if (!isUpsert) {
                // Insert each row, then update it by its key so that existing rows get the new values.
                for (final ContentValues value : values) {
                    try {
                        // With CONFLICT_IGNORE, insert returns -1 instead of throwing when the row
                        // clashes with an existing key. This is how the loop tells new rows from
                        // existing ones.
                        long id = database.insert(
                                tableName,
                                SQLiteDatabase.CONFLICT_IGNORE,
                                value
                        );

                        // Incremented before the key check, so a row skipped below still counts.
                        // Three rows, one of them ignored and lacking its key, return 3.
                        numInserted++;

                        // An ignored row without its key column cannot be located, so it is left
                        // as it is.
                        if ((id == -1) && (!value.containsKey(pkColumnName))) {
                            continue;
                        }
                        else if (id == -1) {
                            // For an existing row the key comes from the values. {ID: 7, Name:
                            // "Dig"} on a table already holding ID 7 gets -1 from insert, id
                            // becomes 7, and the update below writes Name into row 7.
                            id = value.getAsLong(pkColumnName);
                        }

                        // Also runs after a successful insert, with the row id returned by insert
                        // used as the key value, so the new row is rewritten with the same values.
                        database.update(
                            tableName, 
                            SQLiteDatabase.CONFLICT_IGNORE, 
                            value,
                            pkColumnName + "=?",
                            new String[] {
                                String.valueOf(id)
                            }
                        );
                    }
                    catch (SQLiteConstraintException e) {
                        // A constraint failure on one row is logged and the loop moves on, so one
                        // bad row does not roll back the rest of the batch.
                        FirebaseCrashlytics.getInstance().log(e.toString());
                    }
                }
            }
            else {
                for (final ContentValues value : values) {
                    // upsert may throw IllegalArgumentException for a row without a usable key;
                    // that ends the loop and rolls back the batch. Its own insert errors are only
                    // logged, so those rows still count.
                    upsert(database, tableName, value);

                    numInserted++;
                }
            }

            // Marks the batch for commit; reached only when no exception escaped the loop.
            database.setTransactionSuccessful();
        }
        finally {
            // Runs on both paths: it commits when the transaction was marked successful and rolls
            // back otherwise.
            database.endTransaction();
        }

        // Reached only after a commit, so a failed batch sends no notification.
        notifyChange(uri);

        return numInserted;
    }

    // Tells whether any of the given values differs from the row currently stored at the uri.
    public final boolean hasDifferentValues (Uri uri, ContentValues values) {
        // Returns true as soon as one supplied column differs from the stored row. It returns
        // false when every supplied column matches, or when no row exists for the URI.
        boolean areValuesDifferent = false;
        ArrayList<String> uselessColumns = new ArrayList<>();
        int columnCount;
        int first = 0;

        // Reuses query with the same row URI and no projection, so the cursor holds every column
        // of that row plus the _id alias. The call also runs initDependencies again.
        Cursor cursor = query(
                uri,
                null,
                null,
                null,
                null
        );

        // An empty cursor leaves the result false, so the calling update skips both the write and
        // the notification.
        if (cursor.moveToFirst()) {
            columnCount = cursor.getColumnCount();

            // Walks the cursor columns by index and stops at the first difference; later columns
            // are not read.
            while ((first < columnCount) && (!areValuesDifferent)) {
                // ContentValues.get returns null both for a missing key and for a key set to null,
                // so such columns never count as different. Setting a column to null on its own
                // does not trigger a write.
                Object value = values.get(cursor.getColumnName(first));

                if (value != null && !uselessColumns.contains(cursor.getColumnName(first))) {
                    String cursorValue = cursor.getString(first);
                    // Compares text forms without regard to case. Stored "Dig" and new "DIG" are
                    // equal. A stored integer 1 and a new Boolean true compare "1" with "true", so
                    // they differ.
                    areValuesDifferent = !value.toString().equalsIgnoreCase(cursorValue);
                }

                first++;
            }
        }

        // Closed here because the cursor is created and used up within this method.
        cursor.close();

        return areValuesDifferent;
    }

    /**
     * Sends a change notification for the exact URI unless it carries the opt-out query parameter.
     * UriMatcher looks only at the path, so the same URI with or without that parameter matches
     * the same code.
     */
    public final void notifyChange(Uri uri) {
        // getBooleanQueryParameter reads "false" or "0", in any case, as false and any other value
        // as true. So ".../job?query_parameter_omit_notification=1" suppresses the notification,
        // and a missing parameter falls back to false.
        boolean noNotify = uri.getBooleanQueryParameter(
                "query_parameter_omit_notification",
                false
        );

        if (noNotify) {
            return;
        }

        // A null observer means no originating observer is singled out, and false asks for no
        // network sync.
        contentResolver.notifyChange(uri, null, false);
    }

    /**
     * Deletes rows from the table chosen by the URI and returns the count. Collection codes use
     * the caller's selection as it is; row codes narrow it to the id in the last path segment.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        initDependencies();

        // Writable database for the current account; each delete runs on its own, outside any
        // transaction.
        SupportSQLiteDatabase database = databaseFactory.getWritableDatabase(account);
        int numDeleted;

        switch (uriMatcher.match(uri)) {
            case 100:
                // A collection delete with a null selection removes every row of the table.
                numDeleted = database.delete(
                        "Attachment",
                        selection,
                        selectionArgs
                );
                break;

            case 101:
                numDeleted = database.delete(
                        "Attachment",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 200:
                numDeleted = database.delete(
                        "BusinessUnit",
                        selection,
                        selectionArgs
                );
                break;

            case 201:
                // A row delete on ".../business_unit/12" becomes "ID=12" plus any caller
                // selection, so a selection that no row satisfies deletes nothing.
                numDeleted = database.delete(
                        "BusinessUnit",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 604:
                numDeleted = database.delete(
                        "EmployeeSkill",
                        selection,
                        selectionArgs
                );
                break;

            case 605:
                numDeleted = database.delete(
                        "EmployeeSkill",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "id"
                        ),
                        selectionArgs
                );
                break;

            case 2800:
                numDeleted = database.delete(
                        "JHARecordedActivity",
                        selection,
                        selectionArgs
                );
                break;

            case 2801:
                numDeleted = database.delete(
                        "JHARecordedActivity",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2802:
                numDeleted = database.delete(
                        "JHATemplateActivity",
                        selection,
                        selectionArgs
                );
                break;

            case 2803:
                numDeleted = database.delete(
                        "JHATemplateActivity",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2804:
                numDeleted = database.delete(
                        "JHATemplateActivityCategory",
                        selection,
                        selectionArgs
                );
                break;

            case 2805:
                numDeleted = database.delete(
                        "JHATemplateActivityCategory",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2806:
                numDeleted = database.delete(
                        "JHARecordedPPECheckboxItem",
                        selection,
                        selectionArgs
                );
                break;

            case 2807:
                numDeleted = database.delete(
                        "JHARecordedPPECheckboxItem",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2808:
                numDeleted = database.delete(
                        "JHARecordedHazardsCheckboxItem",
                        selection,
                        selectionArgs
                );
                break;

            case 2809:
                numDeleted = database.delete(
                        "JHARecordedHazardsCheckboxItem",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2810:
                numDeleted = database.delete(
                        "JHATemplatePPECheckboxCategory",
                        selection,
                        selectionArgs
                );
                break;

            case 2811:
                numDeleted = database.delete(
                        "JHATemplatePPECheckboxCategory",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2812:
                numDeleted = database.delete(
                        "JHATemplateHazardsCheckboxCategory",
                        selection,
                        selectionArgs
                );
                break;

            case 2813:
                numDeleted = database.delete(
                        "JHATemplateHazardsCheckboxCategory",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2814:
                numDeleted = database.delete(
                        "JHATemplatePPECheckboxItem",
                        selection,
                        selectionArgs
                );
                break;

            case 2815:
                numDeleted = database.delete(
                        "JHATemplatePPECheckboxItem",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2816:
                numDeleted = database.delete(
                        "JHATemplateHazardsCheckboxItem",
                        selection,
                        selectionArgs
                );
                break;

            case 2817:
                numDeleted = database.delete(
                        "JHATemplateHazardsCheckboxItem",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2822:
                numDeleted = database.delete(
                        "JHARecordedStep",
                        selection,
                        selectionArgs
                );
                break;

            case 2823:
                numDeleted = database.delete(
                        "JHARecordedStep",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2824:
                numDeleted = database.delete(
                        "JHARecordedStepDetail",
                        selection,
                        selectionArgs
                );
                break;

            case 2825:
                numDeleted = database.delete(
                        "JHARecordedStepDetail",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2826:
                numDeleted = database.delete(
                        "JHARecordedToolsEquipment",
                        selection,
                        selectionArgs
                );
                break;

            case 2827:
                numDeleted = database.delete(
                        "JHARecordedToolsEquipment",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2828:
                numDeleted = database.delete(
                        "JHATemplateActivityHazardsCheckboxItem",
                        selection,
                        selectionArgs
                );
                break;

            case 2829:
                numDeleted = database.delete(
                        "JHATemplateActivityHazardsCheckboxItem",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2830:
                numDeleted = database.delete(
                        "JHATemplateActivityPPECheckboxItem",
                        selection,
                        selectionArgs
                );
                break;

            case 2831:
                numDeleted = database.delete(
                        "JHATemplateActivityPPECheckboxItem",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2838:
                numDeleted = database.delete(
                        "JHARecordedSignature",
                        selection,
                        selectionArgs
                );
                break;

            case 2839:
                numDeleted = database.delete(
                        "JHARecordedSignature",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2832:
                numDeleted = database.delete(
                        "JHATemplateStep",
                        selection,
                        selectionArgs
                );
                break;

            case 2833:
                numDeleted = database.delete(
                        "JHATemplateStep",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2834:
                numDeleted = database.delete(
                        "JHATemplateStepDetail",
                        selection,
                        selectionArgs
                );
                break;

            case 2835:
                numDeleted = database.delete(
                        "JHATemplateStepDetail",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2836:
                numDeleted = database.delete(
                        "JHATemplateToolsEquipment",
                        selection,
                        selectionArgs
                );
                break;

            case 2837:
                numDeleted = database.delete(
                        "JHATemplateToolsEquipment",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 1200:
                numDeleted = database.delete(
                        "Job",
                        selection,
                        selectionArgs
                );
                break;

            case 1201:
                numDeleted = database.delete(
                        "Job",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 1202:
                numDeleted = database.delete(
                        "JobSettings",
                        selection,
                        selectionArgs
                );
                break;

            case 1203:
                numDeleted = database.delete(
                        "JobSettings",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "id"
                        ),
                        selectionArgs
                );
                break;

            // PayItem rows can be deleted either by selection or by their ID in the URI.
            case 1800:
                numDeleted = database.delete(
                        "PayItem",
                        selection,
                        selectionArgs
                );
                break;

            case 1801:
                numDeleted = database.delete(
                        "PayItem",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2200:
                numDeleted = database.delete(
                        "SignatureQuestions",
                        selection,
                        selectionArgs
                );
                break;

            case 2201:
                numDeleted = database.delete(
                        "SignatureQuestions",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2300:
                numDeleted = database.delete(
                        "Skill",
                        selection,
                        selectionArgs
                );
                break;

            case 2301:
                numDeleted = database.delete(
                        "Skill",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 3000:
                numDeleted = database.delete(
                        "available_module",
                        selection,
                        selectionArgs
                );
                break;

            case 3001:
                // available_module rows are keyed on "_id", unlike the "ID" and "id" keys of the
                // other tables.
                numDeleted = database.delete(
                        "available_module",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "_id"
                        ),
                        selectionArgs
                );
                break;

            case 3100:
                numDeleted = database.delete(
                        "CostType",
                        selection,
                        selectionArgs
                );
                break;

            case 3101:
                numDeleted = database.delete(
                        "CostType",
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            default:
                // Unmatched codes throw before any database change or notification.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        // Observers are notified even when no row was deleted.
        notifyChange(uri);

        return numDeleted;
    }

    /**
     * Maps each code to a MIME type: "vnd.android.cursor.dir/" for collection paths and
     * "vnd.android.cursor.item/" for row paths, followed by a vendor name built from the path.
     */
    @Override
    public final String getType(Uri uri) {
        initDependencies();

        // initDependencies has already run, although no branch here uses the fields.
        switch (uriMatcher.match(uri)) {
            case 100:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.attachment";
            case 101:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.attachment";
            case 200:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.business_unit";
            case 201:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.business_unit";
            case 604:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.employee_skill";
            case 605:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.employee_skill";
            case 1200:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.job";
            case 1201:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.job";
            case 1202:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.job_settings";
            case 1203:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.job_settings";
            case 1800:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.pay_item";
            case 2200:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.signature_questions";
            case 2201:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.signature_questions";
            case 2300:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.skill";
            case 2301:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.skill";
            case 3100:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.cost_type";
            case 3101:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.cost_type";
            case 2800:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_recorded_activity";
            case 2801:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.jha_recorded_activity";
            case 2802:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_template_activity";
            case 2803:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.jha_template_activity";
            case 2804:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_template_activity_category";
            case 2805:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.jha_template_activity_category";
            case 2806:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_recorded_ppe_checkbox_item";
            case 2807:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.jha_recorded_ppe_checkbox_item";
            case 2808:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_recorded_hazards_checkbox_item";
            case 2809:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.jha_recorded_hazards_checkbox_item";
            case 2810:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_template_ppe_checkbox_category";
            case 2811:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.jha_template_ppe_checkbox_category";
            case 2812:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_template_hazard_checkbox_category";
            case 2813:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.jha_template_hazard_checkbox_category";
            case 2814:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_template_ppe_checkbox_item";
            case 2815:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.jha_template_ppe_checkbox_item";
            case 2816:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_template_hazard_checkbox_item";
            case 2817:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.jha_template_hazard_checkbox_item";
            // The four join paths only have collection types, since no row path is registered for
            // them.
            case 2818:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_recorded_ppe_checkbox_category_join";
            case 2819:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_recorded_ppe_checkbox_category_join_group_by";
            case 2820:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_recorded_hazards_checkbox_category_join";
            case 2821:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_recorded_hazards_checkbox_category_join_group_by";
            case 2822:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_recorded_step";
            case 2823:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.jha_recorded_step";
            case 2824:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_recorded_step_detail";
            case 2825:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.jha_recorded_step_detail";
            case 2826:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_recorded_tools_equipment";
            case 2827:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.jha_recorded_tools_equipment";
            case 2828:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_template_activity_hazards_checkbox_item";
            case 2829:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.jha_template_activity_hazards_checkbox_item";
            case 2830:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_template_activity_ppe_checkbox_item";
            case 2831:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.jha_template_activity_ppe_checkbox_item";
            case 2832:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_template_step";
            case 2833:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.jha_template_step";
            case 2834:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_template_step_detail";
            case 2835:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.jha_template_step_detail";
            case 2836:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_template_tools_equipment";
            case 2837:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.jha_template_tools_equipment";
            case 2838:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.jha_recorded_signature";
            case 2839:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.jha_recorded_signature";
            case 3000:
                return "vnd.android.cursor.dir/vnd.com.hcss.hcssmobile.available_module";
            case 3001:
                return "vnd.android.cursor.item/vnd.com.hcss.hcssmobile.available_module";
            default:
                // Unmatched codes throw instead of returning null.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /**
     * Inserts one row into the table for a collection code and returns the URI with the new row id
     * appended.
     */
    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        initDependencies();

        SupportSQLiteDatabase database = databaseFactory.getWritableDatabase(account);
        String tableName;
        long id = 0;
        // Each insert here replaces a row that clashes on a unique or primary key instead of
        // failing.
        int onConflict = SQLiteDatabase.CONFLICT_REPLACE;

        // Only collection codes are accepted. A row URI such as ".../job/3" matches 1201, which
        // has no case here and throws.
        switch (uriMatcher.match(uri)) {
            case 100:
                tableName = "Attachment";
                break;

            case 200:
                tableName = "BusinessUnit";
                break;

            case 400:
                tableName = "CostCode";
                break;

            case 600:
                tableName = "employee";
                break;

            case 604:
                tableName = "EmployeeSkill";
                break;

            case 1200:
                tableName = "Job";
                break;

            case 1202:
                tableName = "JobSettings";
                break;

            case 1800:
                tableName = "PayItem";
                break;

            case 1700:
                tableName = "pay_class";
                break;

            case 2200:
                tableName = "SignatureQuestions";
                break;

            case 2902:
                tableName = "JobReview";
                break;

            case 2300:
                tableName = "Skill";
                break;

            case 2800:
                // JHARecordedActivity can be inserted one row at a time here, while bulkInsert has
                // no case for code 2800.
                tableName = "JHARecordedActivity";
                break;

            case 2802:
                tableName = "JHATemplateActivity";
                break;

            case 2804:
                tableName = "JHATemplateActivityCategory";
                break;

            case 2806:
                tableName = "JHARecordedPPECheckboxItem";
                break;

            case 2808:
                tableName = "JHARecordedHazardsCheckboxItem";
                break;

            case 2810:
                tableName = "JHATemplatePPECheckboxCategory";
                break;

            case 2812:
                tableName = "JHATemplateHazardsCheckboxCategory";
                break;

            case 2814:
                tableName = "JHATemplatePPECheckboxItem";
                break;

            case 2816:
                tableName = "JHATemplateHazardsCheckboxItem";
                break;

            case 2822:
                tableName = "JHARecordedStep";
                break;

            case 2824:
                tableName = "JHARecordedStepDetail";
                break;

            case 2826:
                tableName = "JHARecordedToolsEquipment";
                break;

            case 2828:
                tableName = "JHATemplateActivityHazardsCheckboxItem";
                break;

            case 2830:
                tableName = "JHATemplateActivityPPECheckboxItem";
                break;

            case 2838:
                tableName = "JHARecordedSignature";
                break;

            case 2832:
                tableName = "JHATemplateStep";
                break;

            case 2834:
                tableName = "JHATemplateStepDetail";
                break;

            case 2836:
                tableName = "JHATemplateToolsEquipment";
                break;

            case 3000:
                tableName = "available_module";
                break;

            case 3100:
                tableName = "CostType";
                break;

            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        // With CONFLICT_REPLACE any row holding the same key is removed first, so the returned id
        // is that of the row just written.
        id = database.insert(
                tableName,
                onConflict,
                values
        );

        notifyChange(uri);

        // An insert on ".../job" that gets row id 15 returns ".../job/15". The URI passed in,
        // including any query parameters, is the base for the appended id.
        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * Does no setup: dependencies are resolved at the start of each operation instead. Returning
     * true reports that the provider loaded.
     */
    @Override
    public final boolean onCreate() {
        return true;
    }

    /**
     * Builds SQL text with SQLiteQueryBuilder for the table, join or row selected by the code,
     * adds an "_id" alias column, and runs it on the account's readable database with the caller's
     * arguments bound.
     */
    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Key column exposed to callers as "_id". Join codes qualify it with a table name because
        // each joined table has its own ID column.
        String idField;

        this.initDependencies();

        // Stays null except for the two grouped join codes.
        String groupBy = null;
        // Used only to assemble the SQL string; the statement itself runs on the
        // SupportSQLiteDatabase below.
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();

        switch (uriMatcher.match(uri)) {
            case 100:
                builder.setTables("Attachment");
                idField = "ID";
                break;

            case 101:
                idField = "ID";
                // Row codes pass the builder, table, URI and key to ProviderQueries.selectById,
                // and the selection it returns replaces the caller's.
                selection = ProviderQueries.selectById(builder, "Attachment", uri, selection, "ID");
                break;

            case 200:
                builder.setTables("BusinessUnit");
                idField = "ID";
                break;

            case 201:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "BusinessUnit", uri, selection, "ID");
                break;

            case 604:
                builder.setTables("EmployeeSkill");
                idField = "id";
                break;

            case 607:
                // The table expression comes from EmployeeSkillQueries, so the available columns
                // are whatever that join provides.
                builder.setTables(EmployeeSkillQueries.employeeSkillJoinQuery);
                idField = "EmployeeSkill.id";
                break;

            case 2800:
                builder.setTables("JHARecordedActivity");
                idField = "ID";

                // Recorded activities default to newest first by Date; a sortOrder from the caller
                // takes precedence.
                if (sortOrder == null) {
                    sortOrder = "Date DESC";
                }
                break;

            case 2801:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "JHARecordedActivity", uri, selection, "ID");
                break;

            case 2802:
                builder.setTables("JHATemplateActivity");
                idField = "ID";
                break;

            case 2803:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "JHATemplateActivity", uri, selection, "ID");
                break;

            case 2804:
                builder.setTables("JHATemplateActivityCategory");
                idField = "ID";
                break;

            case 2805:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "JHATemplateActivityCategory", uri, selection, "ID");
                break;

            case 2806:
                builder.setTables("JHARecordedPPECheckboxItem");
                idField = "ID";
                break;

            case 2807:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "JHARecordedPPECheckboxItem", uri, selection, "ID");
                break;

            case 2808:
                builder.setTables("JHARecordedHazardsCheckboxItem");
                idField = "ID";
                break;

            case 2809:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "JHARecordedHazardsCheckboxItem", uri, selection, "ID");
                break;

            case 2810:
                builder.setTables("JHATemplatePPECheckboxCategory");
                idField = "ID";
                break;

            case 2811:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "JHATemplatePPECheckboxCategory", uri, selection, "ID");
                break;

            case 2812:
                builder.setTables("JHATemplateHazardsCheckboxCategory");
                idField = "ID";
                break;

            case 2813:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "JHATemplateHazardsCheckboxCategory", uri, selection, "ID");
                break;

            case 2814:
                builder.setTables("JHATemplatePPECheckboxItem");
                idField = "ID";
                break;

            case 2815:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "JHATemplatePPECheckboxItem", uri, selection, "ID");
                break;

            case 2816:
                builder.setTables("JHATemplateHazardsCheckboxItem");
                idField = "ID";
                break;

            case 2817:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "JHATemplateHazardsCheckboxItem", uri, selection, "ID");
                break;

            case 2818:
                // Comma-separated tables form an inner join whose conditions come from
                // appendWhere. TemplateCheckboxItemId is linked to the template item's ID and
                // TemplateCategoryId to the category's ID.
                builder.setTables("JHARecordedPPECheckboxItem, JHATemplatePPECheckboxItem, JHATemplatePPECheckboxCategory");
                builder.appendWhere("TemplateCheckboxItemId=JHATemplatePPECheckboxItem.ID AND TemplateCategoryId=JHATemplatePPECheckboxCategory.ID");
                // The recorded item's ID becomes "_id", so each result row is identified by its
                // recorded item.
                idField = "JHARecordedPPECheckboxItem.ID";
                break;

            case 2819:
                builder.setTables("JHARecordedPPECheckboxItem, JHATemplatePPECheckboxItem, JHATemplatePPECheckboxCategory");
                builder.appendWhere("TemplateCheckboxItemId=JHATemplatePPECheckboxItem.ID AND TemplateCategoryId=JHATemplatePPECheckboxCategory.ID");
                idField = "JHARecordedPPECheckboxItem.ID";
                // Same join as code 2818, grouped so that each Category_ID and Category_Name pair
                // yields one row.
                groupBy = "Category_ID, Category_Name";
                break;

            case 2820:
                // Hazard version of the PPE join, with the same conditions against the hazard
                // template tables.
                builder.setTables("JHARecordedHazardsCheckboxItem, JHATemplateHazardsCheckboxItem, JHATemplateHazardsCheckboxCategory");
                builder.appendWhere("TemplateCheckboxItemId=JHATemplateHazardsCheckboxItem.ID AND TemplateCategoryId=JHATemplateHazardsCheckboxCategory.ID");
                idField = "JHARecordedHazardsCheckboxItem.ID";
                break;

            case 2821:
                builder.setTables("JHARecordedHazardsCheckboxItem, JHATemplateHazardsCheckboxItem, JHATemplateHazardsCheckboxCategory");
                builder.appendWhere("TemplateCheckboxItemId=JHATemplateHazardsCheckboxItem.ID AND TemplateCategoryId=JHATemplateHazardsCheckboxCategory.ID");
                // Same join as code 2820, grouped by category.
                groupBy = "Category_ID, Category_Name";
                idField = "JHARecordedHazardsCheckboxItem.ID";
                break;

            case 2822:
                builder.setTables("JHARecordedStep");
                idField = "ID";
                break;

            case 2823:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "JHARecordedStep", uri, selection, "ID");
                break;

            case 2824:
                builder.setTables("JHARecordedStepDetail");
                idField = "ID";
                break;

            case 2825:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "JHARecordedStepDetail", uri, selection, "ID");
                break;

            case 2826:
                builder.setTables("JHARecordedToolsEquipment");
                idField = "ID";
                break;

            case 2827:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "JHARecordedToolsEquipment", uri, selection, "ID");
                break;

            case 2828:
                builder.setTables("JHATemplateActivityHazardsCheckboxItem");
                idField = "ID";
                break;

            case 2829:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "JHATemplateActivityHazardsCheckboxItem", uri, selection, "ID");
                break;

            case 2830:
                builder.setTables("JHATemplateActivityPPECheckboxItem");
                idField = "ID";
                break;

            case 2831:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "JHATemplateActivityPPECheckboxItem", uri, selection, "ID");
                break;

            case 2838:
                builder.setTables("JHARecordedSignature");
                idField = "ID";
                break;

            case 2839:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "JHARecordedSignature", uri, selection, "ID");
                break;

            case 2832:
                builder.setTables("JHATemplateStep");
                idField = "ID";
                break;

            case 2833:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "JHATemplateStep", uri, selection, "ID");
                break;

            case 2834:
                builder.setTables("JHATemplateStepDetail");
                idField = "ID";
                break;

            case 2835:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "JHATemplateStepDetail", uri, selection, "ID");
                break;

            case 2836:
                builder.setTables("JHATemplateToolsEquipment");
                idField = "ID";
                break;

            case 2837:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "JHATemplateToolsEquipment", uri, selection, "ID");
                break;

            case 1200:
                builder.setTables("Job");
                idField = "ID";

                // The sort column comes from the account's config store: Code when the job sort
                // preference is set, Description otherwise.
                String jobColumn = (settings.getConfigStore().isSortJobPreference())
                        ? "Code"
                        : "Description";

                // With the preference on this gives "Code COLLATE LOCALIZED ASC". LOCALIZED is the
                // Android collation that orders text by the current locale.
                String sortQuery = jobColumn + " COLLATE LOCALIZED ASC";

                // Applied only when the caller passed no sortOrder.
                if (sortOrder == null) {
                    sortOrder = sortQuery;
                }
                break;

            case 1201:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "Job", uri, selection, "ID");
                break;

            case 1202:
                builder.setTables("JobSettings");
                idField = "id";
                break;

            case 1203:
                idField = "id";
                selection = ProviderQueries.selectById(builder, "JobSettings", uri, selection, "id");
                break;

            case 1502:
                builder.setTables("NearMissAcigOption");
                idField = "ID";
                break;

            case 1800:
                builder.setTables("PayItem");
                idField = "ID";
                break;

            case 1801:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "PayItem", uri, selection, "ID");
                break;

            case 2200:
                builder.setTables("SignatureQuestions");
                idField = "ID";
                break;

            case 2201:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "SignatureQuestions", uri, selection, "ID");
                break;

            case 2300:
                builder.setTables("Skill");
                idField = "ID";
                break;

            case 2301:
                idField = "ID";
                selection = ProviderQueries.selectById(builder, "Skill", uri, selection, "ID");
                break;

            case 3000:
                builder.setTables("available_module");
                idField = "_id";
                break;

            case 3001:
                idField = "_id";
                selection = ProviderQueries.selectById(builder, "available_module", uri, selection, "_id");
                break;

            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        // columnMapper decides the actual column names for the caller's projection.
        String[] projected = columnMapper.projectColumns(projection);
        String[] columns;

        // Null means all columns. A plain table gets ["*", "ID AS _id"], so each row carries both
        // ID and an _id copy of it.
        if (projected == null) {
            columns = new String[] {"*", idField + " AS _id"};
        }
        else {
            // One extra slot holds the alias: ["Name", "Code"] with idField "ID" becomes ["Name",
            // "Code", "ID AS _id"].
            columns = new String[projected.length + 1];
            System.arraycopy(projected, 0, columns, 0, projected.length);
            columns[projected.length] = idField + " AS _id";
        }

        // Readable database for the same account that the writes use.
        SupportSQLiteDatabase database = databaseFactory.getReadableDatabase(account);

        // The builder's own query keeps the join codes' appendWhere conditions before the
        // caller's selection.
        Cursor cursor = database.query(new SimpleSQLiteQuery(
                builder.buildQuery(columns, selection, groupBy, null, sortOrder, null), selectionArgs));
        // Registers the cursor on the query URI, so a notifyChange from a write to this URI or to
        // a path under it tells the cursor's observers to reload.
        cursor.setNotificationUri(
                this.contentResolver, uri);

        // The caller owns the returned cursor and must close it.
        return cursor;
    }

    /**
     * Updates rows for collection or row codes with CONFLICT_IGNORE and returns the count. The
     * recorded JHA row codes first compare the values with the stored row and may skip the write.
     */
    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        initDependencies();

        SupportSQLiteDatabase database = databaseFactory.getWritableDatabase(account);
        // Stays -1 only when a recorded row update is skipped because nothing differs, so callers
        // see -1 rather than 0 in that case.
        int numUpdated = -1;
        // Cleared only by those skipped updates; every other branch notifies.
        boolean shouldNotify = true;

        switch (uriMatcher.match(uri)) {
            case 100:
                // With CONFLICT_IGNORE, a row whose new values would break a constraint is left
                // unchanged and is not counted.
                numUpdated = database.update(
                        "Attachment",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 101:
                numUpdated = database.update(
                        "Attachment",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                            ContentUris.parseId(uri),
                            selection,
                            "ID"
                        ),
                        selectionArgs
                );
                break;

            case 200:
                numUpdated = database.update(
                        "BusinessUnit",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 201:
                // A row update on ".../business_unit/12" touches only the row with ID 12, and only
                // if it also satisfies any caller selection.
                numUpdated = database.update(
                        "BusinessUnit",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 604:
                numUpdated = database.update(
                        "EmployeeSkill",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 605:
                numUpdated = database.update(
                        "EmployeeSkill",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "id"
                        ),
                        selectionArgs
                );
                break;

            case 1200:
                numUpdated = database.update(
                        "Job",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 1201:
                numUpdated = database.update(
                        "Job",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 1202:
                numUpdated = database.update(
                        "JobSettings",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 1203:
                numUpdated = database.update(
                        "JobSettings",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "id"
                        ),
                        selectionArgs
                );
                break;

            case 1800:
                numUpdated = database.update(
                        "PayItem",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 1801:
                numUpdated = database.update(
                        "PayItem",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2200:
                numUpdated = database.update(
                        "SignatureQuestions",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2201:
                numUpdated = database.update(
                        "SignatureQuestions",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2300:
                numUpdated = database.update(
                        "Skill",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2301:
                numUpdated = database.update(
                        "Skill",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            // CostType is updated only through its collection code.
            case 3100:
                numUpdated = database.update(
                        "CostType",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2800:
                numUpdated = database.update(
                        "JHARecordedActivity",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            // For recorded rows, skip the write and the notification when nothing changed.
            case 2801:
                // The comparison reads the row through query before this write. Values {Name:
                // "Dig"} against a stored Name "dig" compare equal, so nothing is written.
                if (hasDifferentValues(uri, values)) {
                    numUpdated = database.update(
                            "JHARecordedActivity",
                            SQLiteDatabase.CONFLICT_IGNORE,
                            values,
                            HdmProvider.buildIdSelection(
                                    ContentUris.parseId(uri),
                                    selection,
                                    "ID"
                            ),
                            selectionArgs
                    );
                }
                else {
                    // Nothing was written, so observers get no change notification.
                    shouldNotify = false;
                }

                break;

            case 2802:
                numUpdated = database.update(
                        "JHATemplateActivity",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2803:
                numUpdated = database.update(
                        "JHATemplateActivity",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2804:
                numUpdated = database.update(
                        "JHATemplateActivityCategory",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2805:
                numUpdated = database.update(
                        "JHATemplateActivityCategory",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2806:
                numUpdated = database.update(
                        "JHARecordedPPECheckboxItem",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2807:
                // Same compare-then-write step for recorded PPE items. A supplied column missing
                // from the row's columns is not compared, so a value set made only of such columns
                // leads to no write.
                if (hasDifferentValues(uri, values)) {
                    numUpdated = database.update(
                            "JHARecordedPPECheckboxItem",
                            SQLiteDatabase.CONFLICT_IGNORE,
                            values,
                            HdmProvider.buildIdSelection(
                                    ContentUris.parseId(uri),
                                    selection,
                                    "ID"
                            ),
                            selectionArgs
                    );
                }
                else {
                    shouldNotify = false;
                }

                break;

            case 2808:
                numUpdated = database.update(
                        "JHARecordedHazardsCheckboxItem",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2809:
                // Recorded hazard items use the same check; the first differing column decides,
                // and the rest are not read.
                if (hasDifferentValues(uri, values)) {
                    numUpdated = database.update(
                            "JHARecordedHazardsCheckboxItem",
                            SQLiteDatabase.CONFLICT_IGNORE,
                            values,
                            HdmProvider.buildIdSelection(
                                    ContentUris.parseId(uri),
                                    selection,
                                    "ID"
                            ),
                            selectionArgs
                    );
                }
                else {
                    shouldNotify = false;
                }

                break;

            case 2810:
                numUpdated = database.update(
                        "JHATemplatePPECheckboxCategory",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2811:
                numUpdated = database.update(
                        "JHATemplatePPECheckboxCategory",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2812:
                numUpdated = database.update(
                        "JHATemplateHazardsCheckboxCategory",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2813:
                numUpdated = database.update(
                        "JHATemplateHazardsCheckboxCategory",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2814:
                numUpdated = database.update(
                        "JHATemplatePPECheckboxItem",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2815:
                numUpdated = database.update(
                        "JHATemplatePPECheckboxItem",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2816:
                numUpdated = database.update(
                        "JHATemplateHazardsCheckboxItem",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2817:
                numUpdated = database.update(
                        "JHATemplateHazardsCheckboxItem",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2822:
                numUpdated = database.update(
                        "JHARecordedStep",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2823:
                // Recorded steps use the same check, so an update that repeats the stored values
                // returns -1.
                if (hasDifferentValues(uri, values)) {
                    numUpdated = database.update(
                            "JHARecordedStep",
                            SQLiteDatabase.CONFLICT_IGNORE,
                            values,
                            HdmProvider.buildIdSelection(
                                    ContentUris.parseId(uri),
                                    selection,
                                    "ID"
                            ),
                            selectionArgs
                    );
                }
                else {
                    shouldNotify = false;
                }

                break;

            case 2824:
                numUpdated = database.update(
                        "JHARecordedStepDetail",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2825:
                // Recorded step details use the same check before writing.
                if (hasDifferentValues(uri, values)) {
                    numUpdated = database.update(
                            "JHARecordedStepDetail",
                            SQLiteDatabase.CONFLICT_IGNORE,
                            values,
                            HdmProvider.buildIdSelection(
                                    ContentUris.parseId(uri),
                                    selection,
                                    "ID"
                            ),
                            selectionArgs
                    );
                }
                else {
                    shouldNotify = false;
                }

                break;

            case 2826:
                numUpdated = database.update(
                        "JHARecordedToolsEquipment",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2827:
                // Recorded tools and equipment rows use the same check before writing.
                if (hasDifferentValues(uri, values)) {
                    numUpdated = database.update(
                            "JHARecordedToolsEquipment",
                            SQLiteDatabase.CONFLICT_IGNORE,
                            values,
                            HdmProvider.buildIdSelection(
                                    ContentUris.parseId(uri),
                                    selection,
                                    "ID"
                            ),
                            selectionArgs
                    );
                }
                else {
                    shouldNotify = false;
                }

                break;

            case 2828:
                numUpdated = database.update(
                        "JHATemplateActivityHazardsCheckboxItem",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2829:
                numUpdated = database.update(
                        "JHATemplateActivityHazardsCheckboxItem",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2830:
                numUpdated = database.update(
                        "JHATemplateActivityPPECheckboxItem",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2831:
                numUpdated = database.update(
                        "JHATemplateActivityPPECheckboxItem",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2838:
                numUpdated = database.update(
                        "JHARecordedSignature",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2839:
                // Recorded signatures use the same check before writing.
                if (hasDifferentValues(uri, values)) {
                    numUpdated = database.update(
                            "JHARecordedSignature",
                            SQLiteDatabase.CONFLICT_IGNORE,
                            values,
                            HdmProvider.buildIdSelection(
                                    ContentUris.parseId(uri),
                                    selection,
                                    "ID"
                            ),
                            selectionArgs
                    );
                }
                else {
                    shouldNotify = false;
                }

                break;

            case 1502:
                // NearMissAcigOption has only a collection path, so updates here rely entirely on
                // the caller's selection.
                numUpdated = database.update(
                        "NearMissAcigOption",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2832:
                numUpdated = database.update(
                        "JHATemplateStep",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2833:
                numUpdated = database.update(
                        "JHATemplateStep",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2834:
                numUpdated = database.update(
                        "JHATemplateStepDetail",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2835:
                numUpdated = database.update(
                        "JHATemplateStepDetail",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 2836:
                numUpdated = database.update(
                        "JHATemplateToolsEquipment",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 2837:
                numUpdated = database.update(
                        "JHATemplateToolsEquipment",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "ID"
                        ),
                        selectionArgs
                );
                break;

            case 3000:
                numUpdated = database.update(
                        "available_module",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            case 3001:
                // Keyed on "_id", like the other available_module operations.
                numUpdated = database.update(
                        "available_module",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        HdmProvider.buildIdSelection(
                                ContentUris.parseId(uri),
                                selection,
                                "_id"
                        ),
                        selectionArgs
                );
                break;

            case 2600:
                // A null selection updates every TrxQueue row.
                numUpdated = database.update(
                        "TrxQueue",
                        SQLiteDatabase.CONFLICT_IGNORE,
                        values,
                        selection,
                        selectionArgs
                );
                break;

            default:
                // Unmatched codes throw before any database write or notification.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        // The notification follows every write that ran, including one that changed zero rows.
        if (shouldNotify) {
            notifyChange(uri);
        }

        // Rows changed, or -1 when a recorded row update was skipped.
        return numUpdated;
    }
}
