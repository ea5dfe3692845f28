/*
 * Creates equipment_resource_fuel from scratch, dropping any earlier copy first. The table has ON
 * DELETE CASCADE foreign keys to ixnotia_resource, equipment and fuel_type, and one index for each
 * foreign key column.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.CollectionFormatter;

public final class CreateEquipmentFuelMigration extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // The DROP comes first, so any rows already present are discarded and the CREATE always
        // builds the table anew. fueler_equipment_id and fuel_type_id are nullable, so only
        // equipment_resource_id must point at a parent row.
        CollectionFormatter.execute(db, "DROP TABLE IF EXISTS equipment_resource_fuel", "CREATE TABLE IF NOT EXISTS equipment_resource_fuel(id INTEGER PRIMARY KEY AUTOINCREMENT, equipment_resource_id INTEGER NOT NULL, fueler_equipment_id INTEGER, fuel_type_id INTEGER, fuel_amount REAL, notes TEXT, FOREIGN KEY (equipment_resource_id) REFERENCES ixnotia_resource(_id) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY (fueler_equipment_id) REFERENCES equipment(_id) ON UPDATE NO ACTION ON DELETE CASCADE,FOREIGN KEY (fuel_type_id) REFERENCES fuel_type(ID) ON UPDATE NO ACTION ON DELETE CASCADE)", "CREATE INDEX index_equipment_resource_fuel_equipment_resource_id ON equipment_resource_fuel(equipment_resource_id)", "CREATE INDEX index_equipment_resource_fuel_fueler_equipment_id ON equipment_resource_fuel(fueler_equipment_id)");
        // This third index, on fuel_type_id, gives each of the three foreign key columns its own
        // index.
        db.execSQL("CREATE INDEX index_equipment_resource_fuel_fuel_type_id ON equipment_resource_fuel(fuel_type_id)");
    }

    public CreateEquipmentFuelMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
