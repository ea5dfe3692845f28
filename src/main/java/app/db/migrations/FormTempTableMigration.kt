package app.db.migrations

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.migrations.AccountHolder
import dagger.hilt.android.EntryPointAccessors

/**
 * Updates the new forms table to include the new "created_by_application" column.
 *
 * To preserve data, the table is first copied to `form_temp`, with a basic select statement
 * and the newly added column is set to "UNKNOWN". `form` is then dropped and `form_temp` is
 * renamed to `form`.
 */
class FormTempTableMigration(
    private val appContext: Context
) : Migration(99, 100) {
    override fun migrate(db: SupportSQLiteDatabase) {
        val accountHolder = EntryPointAccessors.fromApplication(appContext, AccountHolder::class.java)
        val sessionComponent = accountHolder.getSessionComponent()
        val account = accountHolder.getAccount()
        val accountStore = sessionComponent.getConfigStore()

        accountStore.setFormHeadersSynced(account, false)

        // Reset the last synced time of incidents
        val company = sessionComponent.getConfigStore().getCurrentBusinessUnitFor(appContext)
        // Zeroing this per-business-unit key makes the next incident sync start from time 0. For
        // example, unit 12 uses pref_incidents_last_synced_time_12.
        sessionComponent.getConfigStore().prefs.edit().putLong("pref_incidents_last_synced_time_$company", 0L).apply()

        // SQLite cannot add a NOT NULL column without a non-null default, hence the copy and
        // rename. The INSERT is positional, so the SELECT list must follow form_temp's column
        // order. Ids are kept, so rows referring to form.id still match.
        db.apply {
            // Create form_temp
            execSQL(
                """
                    CREATE TABLE form_temp (
                        id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
                        guid TEXT NOT NULL,
                        form_link_guid TEXT NOT NULL,
                        revision INTEGER NOT NULL,
                        overall_form_version INTEGER NOT NULL,
                        name TEXT,
                        business_unit_id INTEGER NOT NULL,
                        user_type TEXT,
                        created_by_application TEXT NOT NULL,
                        application_enum INTEGER NOT NULL,
                        form_enum TEXT NOT NULL,
                        is_active INTEGER NOT NULL,
                        has_signature INTEGER NOT NULL,
                        pdf_url TEXT,
                        local_pdf_uri TEXT,
                        requires_update INTEGER NOT NULL,
                        FOREIGN KEY (business_unit_id) REFERENCES BusinessUnit(ID) ON DELETE CASCADE
                    )
                """.trimIndent()
            )

            // Copy old data into form_temp
            execSQL(
                """
                   INSERT INTO form_temp
                   SELECT id, guid, form_link_guid, revision, overall_form_version, name, business_unit_id, user_type, 'UNKNOWN' AS created_by_application, application_enum, form_enum, is_active, has_signature, pdf_url, local_pdf_uri, requires_update
                   FROM form
                """.trimIndent()
            )

            execSQL("DROP TABLE form")

            // The old indexes went with the dropped table, so both are recreated under the names
            // Room expects.
            execSQL("ALTER TABLE form_temp RENAME TO form")
            execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_form_form_link_guid ON form(form_link_guid)")
            execSQL("CREATE INDEX IF NOT EXISTS index_form_business_unit_id ON form(business_unit_id)")
        }
    }
}
