/*
 * Reads pay-adjustment rows from a Cursor into a list of TimeCardPayAdjustment objects, finding
 * each column by the names held in PROJECTION.
 */
package app.timecard;

import android.database.Cursor;
import android.provider.BaseColumns;

import java.util.ArrayList;

public abstract class PayAdjustmentValue {
  public interface PayAdjustmentColumns {
    /**
     * fromCursor reads columns by index into this array, so entries 0 to 3 must keep this order
     * and match the names the query returns.
     */
    String[] PROJECTION = new String[] {
            BaseColumns._ID,
            "resource_id",
            "pay_adjustment_id",
            "value"
    };
  }

  public abstract long getId();

  public abstract long getResourceId();

  public abstract long getPayAdjustmentId();

  public abstract String getValue();

  public static ArrayList<TimeCardPayAdjustment> fromCursor(Cursor timeCardPayAdjustmentCursor) {
    ArrayList<TimeCardPayAdjustment> payAdjustments = new ArrayList<>();

    // Rewinding to before the first row means every row is read wherever the caller left the
    // cursor; afterwards the cursor sits past the last row.
    timeCardPayAdjustmentCursor.moveToPosition(-1);
    while (timeCardPayAdjustmentCursor.moveToNext()) {
      // The three ids are required, and getColumnIndexOrThrow throws IllegalArgumentException if
      // one is missing; value becomes null when its column is absent or SQL NULL.
      payAdjustments.add(new TimeCardPayAdjustment(
              timeCardPayAdjustmentCursor.getLong(
                      timeCardPayAdjustmentCursor.getColumnIndexOrThrow(PayAdjustmentColumns.PROJECTION[0])),
              timeCardPayAdjustmentCursor.getLong(
                      timeCardPayAdjustmentCursor.getColumnIndexOrThrow(PayAdjustmentColumns.PROJECTION[1])),
              timeCardPayAdjustmentCursor.getLong(
                      timeCardPayAdjustmentCursor.getColumnIndexOrThrow(PayAdjustmentColumns.PROJECTION[2])),
              timeCardPayAdjustmentCursor.getColumnIndex(PayAdjustmentColumns.PROJECTION[3]) != -1 &&
                      !timeCardPayAdjustmentCursor.isNull(timeCardPayAdjustmentCursor.getColumnIndex(PayAdjustmentColumns.PROJECTION[3])) ?
                      timeCardPayAdjustmentCursor.getString(timeCardPayAdjustmentCursor.getColumnIndex(PayAdjustmentColumns.PROJECTION[3])) : null));
    }

    // An empty cursor gives an empty list.
    return payAdjustments;
  }
}
