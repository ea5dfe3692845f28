/*
 * Supplies the SQL text for a shared Room statement, chosen by kind. Kind 0 clears
 * stream_channel_query, while kinds 1, 2 and every other value give statements with one parameter
 * on other tables.
 */
package app.db.chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class DeleteQueryStatement extends SharedSQLiteStatement {
  public final int kind;
  public DeleteQueryStatement(RoomDatabase roomDatabase, int kind) {
    super(roomDatabase);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
    switch(kind) {
      case 0:
        return "DELETE FROM stream_channel_query";
      case 1:
        return "DELETE FROM meeting_topic_selected WHERE _id=?";
      case 2:
        return "UPDATE leading_indicator SET is_active=0 WHERE business_unit_id=?";
      // Any kind other than 0, 1 or 2, including negative values, lands here.
      default:
        return "UPDATE ixnotia_resource SET parent_resource_id = NULL  WHERE parent_resource_id =?";
    }
  }
}
