/*
 * Maps a joined query over MaterialEntry, ixnotia_quantity, MaterialTemplate, CostCode and Vendor
 * into MaterialEntry objects. MaterialEntryColumns supplies the projection and its aliases.
 * fromCursor reads each column by its bare or aliased name, treating some columns as optional and
 * the rest as required. The abstract getters form the contract that MaterialEntry implements and
 * that its equals reads from the compared object.
 */
package app.material.db;

import android.database.Cursor;

import java.util.ArrayList;

public abstract class MaterialEntryModel {

    public interface MaterialEntryColumns {
        String MATERIAL_ENTRY_TABLE = "MaterialEntry";
        String IXNOTIA_QUANTITY_TABLE = "ixnotia_quantity";
        String MATERIAL_TEMPLATE_TABLE = "MaterialTemplate";
        String COST_CODE_TABLE = "CostCode";
        String VENDOR_TABLE = "Vendor";
        /**
         * Aliases keep the _id columns of MaterialEntry and ixnotia_quantity apart. They also
         * rename Vendor's code and description so these do not collide with the template's
         * description. The remaining entries are read back under their bare column names; for
         * example, fromCursor reads CostCode.Code as Code.
         */
        String[] columns = {
                MATERIAL_ENTRY_TABLE + "._id as material_entry_id",
                IXNOTIA_QUANTITY_TABLE + "._id as ixnotia_quantity_id",
                "CostCode.Code",
                MATERIAL_TEMPLATE_TABLE + ".description",
                "material_code",
                "unit",
                MATERIAL_ENTRY_TABLE + ".job_id",
                MATERIAL_ENTRY_TABLE + ".cost_code_id",
                MATERIAL_ENTRY_TABLE + ".cost_code_tag_guid",
                MATERIAL_ENTRY_TABLE + ".loads",
                MATERIAL_ENTRY_TABLE + ".received",
                MATERIAL_ENTRY_TABLE + ".installed",
                MATERIAL_ENTRY_TABLE + ".purchase_order",
                MATERIAL_ENTRY_TABLE + ".reference_number",
                MATERIAL_ENTRY_TABLE + ".note",
                MATERIAL_ENTRY_TABLE + ".t_and_m",
                MATERIAL_ENTRY_TABLE + ".on_site",
                MATERIAL_ENTRY_TABLE + ".on_site_hours",
                MATERIAL_ENTRY_TABLE + ".number_of_people",
                MATERIAL_ENTRY_TABLE + ".stamp",
                MATERIAL_ENTRY_TABLE + ".revision",
                VENDOR_TABLE + ".code as vendor_code",
                VENDOR_TABLE + ".description as vendor_description",
                "last_edit_time_stamp",
                "last_sync_time_stamp"
        };
    }

    public static ArrayList<MaterialEntry> fromCursor(Cursor cursor) {
        ArrayList<MaterialEntry> result = new ArrayList<>();
        // Reused for every optional lookup, and each use assigns it again before reading.
        int columnIndex;
        // Rewinds to before the first row, so reading starts at row one whatever the cursor's
        // earlier position. No rows yields an empty list, and the cursor is left open for the
        // caller.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("material_entry_id"));
            // Optional columns use getColumnIndex, which returns -1 when the projection lacks the
            // column. Both that case and a SQL NULL yield null: a row whose purchase_order is NULL
            // gets a null purchaseOrder, not an empty string.
            columnIndex = cursor.getColumnIndex("ixnotia_quantity_id");
            Long quantityId = columnIndex != -1 && !cursor.isNull(columnIndex)
                    ? Long.valueOf(cursor.getLong(columnIndex)) : null;
            columnIndex = cursor.getColumnIndex("Code");
            String costCodeCode = columnIndex != -1 && !cursor.isNull(columnIndex)
                    ? cursor.getString(columnIndex) : null;
            // Required columns use getColumnIndexOrThrow, so a projection without one of them
            // throws IllegalArgumentException. A NULL in description, material_code, unit or note
            // then fails in the MaterialEntry constructor.
            String templateDescription = cursor.getString(cursor.getColumnIndexOrThrow("description"));
            String templateCode = cursor.getString(cursor.getColumnIndexOrThrow("material_code"));
            String unit = cursor.getString(cursor.getColumnIndexOrThrow("unit"));
            long jobId = cursor.getLong(cursor.getColumnIndexOrThrow("job_id"));
            columnIndex = cursor.getColumnIndex("cost_code_id");
            Long costCodeId = columnIndex != -1 && !cursor.isNull(columnIndex)
                    ? Long.valueOf(cursor.getLong(columnIndex)) : null;
            columnIndex = cursor.getColumnIndex("cost_code_tag_guid");
            String costCodeTagGuid = columnIndex != -1 && !cursor.isNull(columnIndex)
                    ? cursor.getString(columnIndex) : null;
            int loads = cursor.getInt(cursor.getColumnIndexOrThrow("loads"));
            double received = cursor.getDouble(cursor.getColumnIndexOrThrow("received"));
            double installed = cursor.getDouble(cursor.getColumnIndexOrThrow("installed"));
            columnIndex = cursor.getColumnIndex("purchase_order");
            String purchaseOrder = columnIndex != -1 && !cursor.isNull(columnIndex)
                    ? cursor.getString(columnIndex) : null;
            columnIndex = cursor.getColumnIndex("reference_number");
            String referenceNumber = columnIndex != -1 && !cursor.isNull(columnIndex)
                    ? cursor.getString(columnIndex) : null;
            String note = cursor.getString(cursor.getColumnIndexOrThrow("note"));
            // Only the integer 1 counts as true; 0, 2 or any other stored value reads as false.
            boolean isTAndM = cursor.getInt(cursor.getColumnIndexOrThrow("t_and_m")) == 1;
            boolean isOnSite = cursor.getInt(cursor.getColumnIndexOrThrow("on_site")) == 1;
            int onSiteHours = cursor.getInt(cursor.getColumnIndexOrThrow("on_site_hours"));
            int numberOfPeople = cursor.getInt(cursor.getColumnIndexOrThrow("number_of_people"));
            columnIndex = cursor.getColumnIndex("stamp");
            String stamp = columnIndex != -1 && !cursor.isNull(columnIndex)
                    ? cursor.getString(columnIndex) : null;
            int revision = cursor.getInt(cursor.getColumnIndexOrThrow("revision"));
            columnIndex = cursor.getColumnIndex("vendor_code");
            String vendorCode = columnIndex != -1 && !cursor.isNull(columnIndex)
                    ? cursor.getString(columnIndex) : null;
            columnIndex = cursor.getColumnIndex("vendor_description");
            String vendorDescription = columnIndex != -1 && !cursor.isNull(columnIndex)
                    ? cursor.getString(columnIndex) : null;
            // Both timestamps are required and are read as raw longs.
            long lastEditTimeStamp = cursor.getLong(cursor.getColumnIndexOrThrow("last_edit_time_stamp"));
            long lastSyncTimeStamp = cursor.getLong(cursor.getColumnIndexOrThrow("last_sync_time_stamp"));
            // The arguments must follow the constructor's parameter order exactly. Swapping two
            // values of the same type, such as received and installed, would still compile but
            // would store the wrong values.
            result.add(new MaterialEntry(id, quantityId, costCodeCode, templateDescription, templateCode, unit,
                    jobId, costCodeId, costCodeTagGuid, loads, received, installed, purchaseOrder,
                    referenceNumber, note, isTAndM, isOnSite, onSiteHours, numberOfPeople, stamp, revision,
                    vendorCode, vendorDescription, lastEditTimeStamp, lastSyncTimeStamp));
        }
        return result;
    }

    /**
     * These getters return what MaterialEntry stores. The boxed Long getters and most String
     * getters can return null, as fromCursor shows.
     */
    public abstract long getId();

    public abstract Long getQuantityId();

    public abstract String getCostCodeCode();

    public abstract String getTemplateDescription();

    public abstract String getTemplateCode();

    public abstract String getUnit();

    public abstract long getJobId();

    public abstract Long getCostCodeId();

    public abstract String getCostCodeTagGuid();

    public abstract int getLoads();

    public abstract double getReceived();

    public abstract double getInstalled();

    public abstract String getPurchaseOrder();

    public abstract String getReferenceNumber();

    public abstract String getNote();

    public abstract boolean isTAndM();

    public abstract boolean isOnSite();

    public abstract int getOnSiteHours();

    public abstract int getNumberOfPeople();

    public abstract String getStamp();

    public abstract int getRevision();

    public abstract String getVendorCode();

    public abstract String getVendorDescription();

    public abstract long getLastEditTimeStamp();

    public abstract long getLastSyncTimeStamp();
}
