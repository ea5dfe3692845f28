/*
 * Builds the fixed content URIs that clients use to reach the inspections provider. Each nested
 * class holds a URI made by appending a route path from InspectionsUriType to the shared authority
 * URI. The provider's change notifications are sent on these URIs, so a cursor watching one
 * refreshes after the matching write.
 */
package com.solbetor.hcssmobile.inspections.provider;

import android.net.Uri;

public final class InspectionsContract {

    /** The base content URI of the provider. */
    public static final Uri authorityUri = Uri.parse("content://com.solbetor.hcssmobile.inspections");

    public static final class InspectionUri {
        public static final Uri uri = Uri.withAppendedPath(authorityUri, InspectionsUriType.INSPECTION.path());
    }

    public static final class TemplateUri {
        public static final Uri uri = Uri.withAppendedPath(authorityUri, InspectionsUriType.INSPECTION_TEMPLATE.path());
    }

    public static final class ItemCategoryUri {
        public static final Uri uri = Uri.withAppendedPath(authorityUri, InspectionsUriType.INSPECTION_ITEM_CATEGORY.path());
    }

    public static final class TemplateItemUri {
        public static final Uri uri = Uri.withAppendedPath(authorityUri, InspectionsUriType.INSPECTION_TEMPLATE_ITEM.path());
    }

    public static final class ItemUris {
        public static final Uri itemUri = Uri.withAppendedPath(authorityUri, InspectionsUriType.INSPECTION_ITEM.path());
        /**
         * Query cursors for the item-group route watch this URI instead of their own.
         */
        public static final Uri categoryUri = Uri.withAppendedPath(authorityUri, InspectionsUriType.INSPECTION_CATEGORY.path());
        public static final Uri followUpUri = Uri.withAppendedPath(authorityUri, InspectionsUriType.INSPECTION_ITEM_FOLLOWUP.path());
    }
}
