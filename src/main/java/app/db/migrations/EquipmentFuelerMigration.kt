/*
 * Moves the schema from version 75 to 76. It adds a fueler flag to equipment, clears the account
 * config store's preferences, and creates fuel_type and equipment_resource_fuel. An
 * equipment_resource_fuel row links an equipment row to an optional fueler equipment row and an
 * optional fuel type.
 */
package app.db.migrations

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import injection.DependencyInjector

/**
 * Creates the equipment_resource_fuel table and the fuel_type table.
 * Adds the is_fueler column to the equipment table.
 * Clears the stored preferences.
 */
class EquipmentFuelerMigration(
    private val mContext: Context
) : Migration(75, 76) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite needs the DEFAULT to add a NOT NULL column, so every existing equipment row
        // starts with is_fueler = 0.
        db.execSQL("ALTER TABLE equipment ADD COLUMN is_fueler INTEGER NOT NULL DEFAULT 0")

        // The preferences are cleared outside the SQL, so the clear stays done even if a later
        // statement throws.
        DependencyInjector.get(mContext).accountSessionComponent().getConfigStore().prefs.edit().run {
            clear()
            apply()
        }

        db.apply {
            execSQL("CREATE TABLE IF NOT EXISTS fuel_type (ID INTEGER PRIMARY KEY AUTOINCREMENT, code TEXT NOT NULL, description TEXT NOT NULL, guid TEXT NOT NULL, is_deleted INTEGER NOT NULL)")
            execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_fuel_type_guid ON fuel_type (guid)")
            // All three foreign keys cascade, so deleting the fuelled equipment, the fueler or the
            // fuel type deletes the fuel record; fueler_equipment_id and fuel_type_id may be NULL.
            execSQL("CREATE TABLE IF NOT EXISTS equipment_resource_fuel (ID INTEGER PRIMARY KEY AUTOINCREMENT, equipment_resource_id INTEGER NOT NULL, fueler_equipment_id INTEGER, fuel_type_id INTEGER, fuel_amount REAL, notes TEXT, FOREIGN KEY (equipment_resource_id) REFERENCES equipment (_id) ON UPDATE CASCADE ON DELETE CASCADE, FOREIGN KEY (fueler_equipment_id) REFERENCES equipment (_id) ON UPDATE CASCADE ON DELETE CASCADE,FOREIGN KEY (fuel_type_id) REFERENCES fuel_type (ID) ON UPDATE CASCADE ON DELETE CASCADE)")
        }
    }
}
