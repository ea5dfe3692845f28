/*
 * Holds a reusable UPDATE that sets InspectionStatus and FollowUpStatus on every item of one
 * inspection whose form item belongs to a named category.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class InspectionItemStatusUpdate extends SharedSQLiteStatement {
    public InspectionItemStatusUpdate(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Callers bind four values in order: inspection status, follow-up status, inspection ID,
        // category name. The subquery links items to categories through their form items.
        return "\n        UPDATE InspectionItem\n        SET InspectionStatus = ?, \n            FollowUpStatus = ?\n        WHERE ID IN (\n            SELECT InspectionItem.ID  \n            FROM InspectionItem \n            JOIN InspectionFormItem \n                ON InspectionFormItemId = InspectionFormItem.ID \n            JOIN InspectionFormCategory \n                ON InspectionCategoryId = InspectionFormCategory.ID\n            WHERE InspectionItem.InspectionId = ?\n                AND InspectionFormCategory.Name = ?\n        )\n    ";
    }
}
