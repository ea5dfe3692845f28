/*
 * Builds the content URIs for the material provider: each one appends a path from a MaterialUri
 * route to the shared authority in BASE_URI. The nested classes group those URIs by table, and
 * each implements BaseColumns, so it also carries the standard _id and _count column names.
 */
package com.solbetor.hcssmobile.material.provider;

import android.net.Uri;
import android.provider.BaseColumns;

import routing.MaterialUri;

@SuppressWarnings("unused")
public final class MaterialContract {
    /**
     * Root of every URI below; the provider registers its query cursors on this URI, so a change
     * notified on any child URI reaches them.
     */
    public static final Uri BASE_URI = Uri.parse("content://com.solbetor.hcssmobile.material");

    public static final class MaterialEntryContract implements BaseColumns {
        public static final Uri contentUri =
                Uri.withAppendedPath(BASE_URI, MaterialUri.MATERIAL_ENTRY.path());
        public static final Uri mjQuantityUri =
                Uri.withAppendedPath(BASE_URI, MaterialUri.MATERIAL_ENTRY_MJ_QUANTITY.path());
        public static final Uri allEntriesUri =
                Uri.withAppendedPath(BASE_URI, MaterialUri.MATERIAL_ENTRY_ALL_ENTRIES.path());
        public static final Uri forEventsUri =
                Uri.withAppendedPath(BASE_URI, MaterialUri.MATERIAL_ENTRY_FOR_EVENTS.path());
        public static final Uri withJobUri =
                Uri.withAppendedPath(BASE_URI, MaterialUri.MATERIAL_ENTRY_WITH_JOB.path());

        static {
            Uri.withAppendedPath(BASE_URI, MaterialUri.MATERIAL_ENTRY_FOR_MJ_TIME_CARD.path());
        }
    }

    /**
     * Rows written through these URIs without an _id are matched on cost code, code, job and
     * business unit when upserted.
     */
    public static final class CostCodeMaterialContract implements BaseColumns {
        public static final Uri contentUri =
                Uri.withAppendedPath(BASE_URI, MaterialUri.COST_CODE_MATERIAL.path());

        public static final Uri mjQuantityUri =
            Uri.withAppendedPath(BASE_URI, MaterialUri.COST_CODE_MATERIAL_FOR_MJ_QUANTITY.path());

        public static final Uri mjTimeCardUri = Uri.withAppendedPath(BASE_URI,
                MaterialUri.COST_CODE_MATERIAL_FOR_MJ_TIME_CARD.path());
    }

    public static final class MaterialTemplateContract implements BaseColumns {
        public static final Uri contentUri =
                Uri.withAppendedPath(BASE_URI, MaterialUri.MATERIAL_TEMPLATE.path());
    }

    public static final class VendorContract implements BaseColumns {
        public static final Uri contentUri =
                Uri.withAppendedPath(BASE_URI, MaterialUri.VENDOR.path());
    }
}
