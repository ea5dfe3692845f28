/*
 * Holds the material entries for one foreman and date, and turns database rows into those entries.
 * MaterialQueryColumns lists the projection whose column names and aliases readRecords expects.
 * readRecords walks a Cursor built with that projection and makes one EventMaterialRecordValue per
 * row. Each record serializes under short keys such as "rev", "mse" and "cctag", with its two flag
 * fields typed as EventBoolean. The holder places the list under "record", beside "foreman_id",
 * "date" and "foreman".
 */
package com.solbetor.hcssmobile.api.models.event;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public abstract class EventMaterialHolder
{
    public static TypeAdapter<EventMaterialHolder> createTypeAdapter(Gson gson)
    {
        return new AutoValue_EventMaterialHolder.GsonTypeAdapter(gson);
    }

    // Projection for reading material entries together with their joined codes
    public interface MaterialQueryColumns
    {
        /**
         * The aliased entries supply the names readRecords looks up: cost_code_code,
         * material_code, vendor_code and cost_code_tag_code. The other entries are looked up by
         * bare column name, such as "stamp" or "loads". Renaming any entry here needs the same
         * change in readRecords.
         */
        String[] columns = new String[]{
            "MaterialEntry.stamp",
            "MaterialEntry.revision",
            "CostCode.Code AS cost_code_code",
            "MaterialTemplate.material_code AS material_code",
            "MaterialEntry.received",
            "MaterialEntry.installed",
            "MaterialEntry.t_and_m",
            "Vendor.code AS vendor_code",
            "MaterialEntry.note",
            "MaterialEntry.purchase_order",
            "MaterialEntry.loads",
            "MaterialEntry.reference_number",
            "NoteIndex_Phrases.Code AS cost_code_tag_code",
            "MaterialEntry.on_site",
            "MaterialEntry.on_site_hours",
            "MaterialEntry.number_of_people"
        };
    }

    public abstract static class EventMaterialRecord
    {
        /**
         * Returns an empty list for a null or empty cursor. The cursor is left open and positioned
         * after its last row, and closing it stays with the caller.
         */
        public static ArrayList<EventMaterialRecord> readRecords(Cursor cursor)
        {
            ArrayList<EventMaterialRecord> records = new ArrayList<>();

            if (cursor == null) {
                return records;
            }

            // Rewinds to before the first row, so every row is read even if the cursor had already
            // been moved.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                int columnIndex;
                String stamp = null;
                // Every text column follows this pattern: the value stays null when the column is
                // absent from the cursor (index -1) or holds SQL NULL, which makes these fields
                // optional.
                columnIndex = cursor.getColumnIndex("stamp");
                if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
                    stamp = cursor.getString(columnIndex);
                }

                // The numeric columns use getColumnIndexOrThrow. A cursor lacking revision,
                // received, installed, loads, on_site_hours or number_of_people therefore fails
                // with IllegalArgumentException instead of using a default.
                int revision = cursor.getInt(cursor.getColumnIndexOrThrow("revision"));

                String costCodeCode = null;
                columnIndex = cursor.getColumnIndex("cost_code_code");
                if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
                    costCodeCode = cursor.getString(columnIndex);
                }

                String msecode = null;
                columnIndex = cursor.getColumnIndex("material_code");
                if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
                    msecode = cursor.getString(columnIndex);
                }

                double received = cursor.getDouble(cursor.getColumnIndexOrThrow("received"));
                double installed = cursor.getDouble(cursor.getColumnIndexOrThrow("installed"));
                // The flag is true only for a stored 1; 0 or any other integer gives false. For
                // example, 1 becomes EventBoolean(true), which its adapter writes as "Y".
                EventBoolean tMStrip = new EventBoolean(cursor.getInt(cursor.getColumnIndex("t_and_m")) == 1);

                String vendorCode = null;
                columnIndex = cursor.getColumnIndex("vendor_code");
                if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
                    vendorCode = cursor.getString(columnIndex);
                }

                String note = null;
                columnIndex = cursor.getColumnIndex("note");
                if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
                    note = cursor.getString(columnIndex);
                }

                String purchaseOrder = null;
                columnIndex = cursor.getColumnIndex("purchase_order");
                if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
                    purchaseOrder = cursor.getString(columnIndex);
                }

                int loads = cursor.getInt(cursor.getColumnIndexOrThrow("loads"));

                String referenceNumber = null;
                columnIndex = cursor.getColumnIndex("reference_number");
                if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
                    referenceNumber = cursor.getString(columnIndex);
                }

                String costCodeTag = null;
                columnIndex = cursor.getColumnIndex("cost_code_tag_code");
                if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
                    costCodeTag = cursor.getString(columnIndex);
                }

                // Follows the same rule as t_and_m, where only 1 means true.
                EventBoolean isOnSite = new EventBoolean(cursor.getInt(cursor.getColumnIndex("on_site")) == 1);
                double onSiteHours = cursor.getDouble(cursor.getColumnIndexOrThrow("on_site_hours"));
                int numberOfPeople = cursor.getInt(cursor.getColumnIndexOrThrow("number_of_people"));

                // The arguments must follow the order of EventMaterialRecordValue's constructor.
                // Because several Strings and doubles sit side by side, swapping two of them would
                // still compile.
                records.add(new EventMaterialRecordValue(
                    stamp,
                    revision,
                    costCodeCode,
                    msecode,
                    received,
                    installed,
                    tMStrip,
                    vendorCode,
                    note,
                    purchaseOrder,
                    loads,
                    referenceNumber,
                    costCodeTag,
                    isOnSite,
                    onSiteHours,
                    numberOfPeople));

            }

            return records;
        }

        /**
         * Supplies the Gson adapter used for each element of the "record" list.
         */
        public static TypeAdapter<EventMaterialRecord> createTypeAdapter(Gson gson)
        {
            return new $AutoValue_EventMaterialHolder_MaterialRecord.GsonTypeAdapter(gson);
        }

        @SerializedName("stamp")
        public abstract String stamp();

        /**
         * Serialized as "rev", although it is read from the revision column. The JSON keys below
         * are also shorter than the database names; for example, material_code becomes "mse".
         */
        @SerializedName("rev")
        public abstract int revision();

        @SerializedName("costcode")
        public abstract String costCode();

        @SerializedName("mse")
        public abstract String materialCode();

        @SerializedName("receive")
        public abstract double received();

        @SerializedName("install")
        public abstract double installed();

        /**
         * Typed as EventBoolean, whose adapter writes the flag as "Y" or as an empty string.
         */
        @SerializedName("tm")
        public abstract EventBoolean tAndM();

        @SerializedName("vendor")
        public abstract String vendor();

        @SerializedName("note")
        public abstract String note();

        @SerializedName("purchaseorder")
        public abstract String purchaseOrder();

        @SerializedName("loads")
        public abstract int loads();

        @SerializedName("refnumber")
        public abstract String referenceNumber();

        @SerializedName("cctag")
        public abstract String costCodeTag();

        @SerializedName("isonsite")
        public abstract EventBoolean onSite();

        @SerializedName("onsitehours")
        public abstract double onSiteHours();

        @SerializedName("numpeople")
        public abstract int numberOfPeople();
    }

    @SerializedName("foreman_id")
    public abstract String foremanId();

    @SerializedName("date")
    public abstract String date();

    @SerializedName("foreman")
    public abstract String foreman();

    /**
     * Holds the rows built by readRecords; an empty cursor gives an empty list here.
     */
    @SerializedName("record")
    public abstract List<EventMaterialRecord> records();
}
