/*
 * Handles a time picked for one column of the selected time card entry on the schedule screen. The
 * hour and minute are placed on the time card's date and checked against the entry's other times.
 * The pick is then either rejected with a snackbar or written through the fragment's query
 * handler. Meal and end times may roll over to the next day to fit an overnight shift. Setting a
 * start or end time also clears meal times, and possibly the end time, that no longer fit, and
 * warns the user when it did so.
 */
package app.listeners3;

import android.app.TimePickerDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.view.View;
import android.widget.TimePicker;

import app.timecard.TimeCard;
import app.timecard.TimeCard2;
import app.timecard.TimeCardResource;
import com.google.android.material.snackbar.Snackbar;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.ixnotia.ScheduleFragment;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public final class ScheduleTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final String fieldKey;
    public final ScheduleFragment scheduleFragment;

    public ScheduleTimeSetListener(ScheduleFragment scheduleFragment, String str) {
        this.scheduleFragment = scheduleFragment;
        this.fieldKey = str;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        boolean z4;
        ScheduleFragment scheduleFragment2 = this.scheduleFragment;
        TimeCardResource selectedEntry = scheduleFragment2.getSelectedEntry();
        TimeCard timeCard = scheduleFragment2.timeCard;
        // Built in the default time zone on the time card header's date. With no time card the
        // value is 0, which the check below treats as nothing to do. On a day without a clock
        // change, picking 13:45 gives that date's midnight plus 49,500,000 ms.
        long j = timeCard == null ? 0 : timeCard.getHeader().getEntity().getLocalDate().toDateTimeAtStartOfDay().withTime(i, i2, 0, 0).getMillis();
        boolean z5 = false;
        // With no selected entry or no time card, the pick is dropped without any message.
        if (!(selectedEntry == null || j == 0)) {
            String str = this.fieldKey;
            int c = -1;
            // An unknown key stays at -1 and reaches the default branch, so its value is saved
            // with no checks.
            switch (str) {
                case "meal_one_start_time":
                    c = 0;
                    break;
                case "meal_two_start_time":
                    c = 1;
                    break;
                case "start_time":
                    c = 2;
                    break;
                case "meal_two_end_time":
                    c = 3;
                    break;
                case "meal_one_end_time":
                    c = 4;
                    break;
                case "end_time":
                    c = 5;
                    break;
                default:
                    break;
            }
            // Meal times outside the shift are retried on the following day before being rejected
            switch (c) {
                case 0:
                    // Out of range means before getStartTime(), or after
                    // getEndTime() when that is nonzero. A zero getEndTime() sets no
                    // upper limit. plusDays keeps the wall-clock time, so 01:00 on one day becomes
                    // 01:00 on the next.
                    boolean z6 = j < selectedEntry.getStartTime() || !(j <= selectedEntry.getEndTime() || selectedEntry.getEndTime() == 0);
                    // Example: the shift runs 22:00 to 06:00 the next day and the meal is picked
                    // at 01:00. 01:00 on the card's date is before the start, so it moves to 01:00
                    // the next day, which fits.
                    if (z6) {
                        j = new DateTime(j).plusDays(1).getMillis();
                        z6 = j < selectedEntry.getStartTime() || !(j <= selectedEntry.getEndTime() || selectedEntry.getEndTime() == 0);
                    }
                    // z4 marks an order error, here meal one starting after its recorded end. It
                    // uses j after any next-day shift.
                    z4 = selectedEntry.getMealOneEndTime() != 0 && j > selectedEntry.getMealOneEndTime();
                    z5 = z6;
                    break;
                case 1:
                    // Same range check as meal one; the order check compares against meal two's
                    // end.
                    boolean z7 = j < selectedEntry.getStartTime() || !(j <= selectedEntry.getEndTime() || selectedEntry.getEndTime() == 0);
                    if (z7) {
                        j = new DateTime(j).plusDays(1).getMillis();
                        z7 = j < selectedEntry.getStartTime() || !(j <= selectedEntry.getEndTime() || selectedEntry.getEndTime() == 0);
                    }
                    z4 = selectedEntry.getMealTwoEndTime() != 0 && j > selectedEntry.getMealTwoEndTime();
                    z5 = z7;
                    break;
                case 2:
                    // A start time is neither range-checked nor moved a day; only a start after a
                    // set end is refused.
                    z4 = selectedEntry.getEndTime() != 0 && j > selectedEntry.getEndTime();
                    break;
                case 3:
                    boolean z8 = j < selectedEntry.getStartTime() || !(j <= selectedEntry.getEndTime() || selectedEntry.getEndTime() == 0);
                    if (z8) {
                        j = new DateTime(j).plusDays(1).getMillis();
                        z8 = j < selectedEntry.getStartTime() || !(j <= selectedEntry.getEndTime() || selectedEntry.getEndTime() == 0);
                    }
                    // Here the order flag means an end before its own recorded start. z5 holds it
                    // briefly before it is swapped into z4.
                    if (selectedEntry.getMealTwoStartTime() != 0 && j < selectedEntry.getMealTwoStartTime()) {
                        z5 = true;
                    }
                    boolean z9 = z5;
                    z5 = z8;
                    z4 = z9;
                    break;
                case 4:
                    boolean z10 = j < selectedEntry.getStartTime() || !(j <= selectedEntry.getEndTime() || selectedEntry.getEndTime() == 0);
                    if (z10) {
                        j = new DateTime(j).plusDays(1).getMillis();
                        z10 = j < selectedEntry.getStartTime() || !(j <= selectedEntry.getEndTime() || selectedEntry.getEndTime() == 0);
                    }
                    // Mirrors case 3 for meal one.
                    if (selectedEntry.getMealOneStartTime() != 0 && j < selectedEntry.getMealOneStartTime()) {
                        z5 = true;
                    }
                    boolean z11 = z5;
                    z5 = z10;
                    z4 = z11;
                    break;
                case 5:
                    // An end before a set start is first retried a day later. Example: start 22:00
                    // and end picked at 06:00. 06:00 on the card's date is earlier, so it becomes
                    // 06:00 the next day, which passes.
                    z4 = selectedEntry.getStartTime() != 0 && j < selectedEntry.getStartTime();
                    if (z4) {
                        j = new DateTime(j).plusDays(1).getMillis();
                        z4 = selectedEntry.getStartTime() != 0 && j < selectedEntry.getStartTime();
                        break;
                    }
                    break;
                default:
                    z4 = false;
                    break;
            }
            // The range error is reported ahead of the order error; either one leaves the row
            // untouched.
            if (z5) {
                View view = scheduleFragment2.binding.rootLayout;
                Snackbar.make(view, view.getResources().getText(R.string.incorrect_clock_time), Snackbar.LENGTH_LONG).show();
            } else if (z4) {
                View view = scheduleFragment2.binding.rootLayout;
                Snackbar.make(view, view.getResources().getText(R.string.time_large_warning), Snackbar.LENGTH_LONG).show();
            } else {
                // The entry is read again and a context is required, so nothing is written once
                // the fragment has no context.
                TimeCardResource entry = scheduleFragment2.getSelectedEntry();
                if (scheduleFragment2.getContext() != null && entry != null) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(this.fieldKey, Long.valueOf(j));
                    String str2 = this.fieldKey;
                    int c2 = -1;
                    switch (str2) {
                        case "start_time":
                            c2 = 0;
                            break;
                        case "end_time":
                            c2 = 1;
                            break;
                        default:
                            break;
                    }
                    if (c2 == 0) {
                        // Case 2 already refused a start after a set end, so this gap is never
                        // negative. Example: end 06:00 the next day and start 22:00 give 8 hours,
                        // within the 86,400,000 ms day, so only earlier meal times are cleared. A
                        // gap over a day clears the end time and all four meal times.
                        if (entry.getEndTime() == 0 || entry.getEndTime() - j <= Duration.standardDays(1).getMillis()) {
                            if (entry.getMealOneStartTime() != 0 && entry.getMealOneStartTime() < j) {
                                contentValues.putNull("meal_one_start_time");
                            }
                            if (entry.getMealOneEndTime() != 0 && entry.getMealOneEndTime() < j) {
                                contentValues.putNull("meal_one_end_time");
                            }
                            if (entry.getMealTwoStartTime() != 0 && entry.getMealTwoStartTime() < j) {
                                contentValues.putNull("meal_two_start_time");
                            }
                            if (entry.getMealTwoEndTime() != 0 && entry.getMealTwoEndTime() < j) {
                                contentValues.putNull("meal_two_end_time");
                            }
                        } else {
                            contentValues.putNull("end_time");
                            contentValues.putNull("meal_one_start_time");
                            contentValues.putNull("meal_one_end_time");
                            contentValues.putNull("meal_two_start_time");
                            contentValues.putNull("meal_two_end_time");
                        }
                    } else if (c2 == 1) {
                        // Meal times after the new end are cleared; unset ones are 0 and so stay
                        // unset.
                        if (entry.getMealOneStartTime() > j) {
                            contentValues.putNull("meal_one_start_time");
                        }
                        if (entry.getMealOneEndTime() > j) {
                            contentValues.putNull("meal_one_end_time");
                        }
                        if (entry.getMealTwoStartTime() > j) {
                            contentValues.putNull("meal_two_start_time");
                        }
                        if (entry.getMealTwoEndTime() > j) {
                            contentValues.putNull("meal_two_end_time");
                        }
                    }
                    // The picked column is the first entry, and break_duration is added only after
                    // this check. A size over 1 therefore means some column was cleared.
                    if (contentValues.size() > 1) {
                        View view = scheduleFragment2.binding.rootLayout;
                        Snackbar.make(view, view.getResources().getText(R.string.sign_off_time_reset), Snackbar.LENGTH_LONG).show();
                    }
                    // getMealTwoEndTime() minus the picked time. For example, 12:30 and 12:00 give
                    // 1,800,000 ms.
                    if ("meal_two_start_time".equals(this.fieldKey) && entry.hasEquipment() && entry.getMealTwoEndTime() != 0) {
                        // Case 1 already refused a start after a set meal two end, so this
                        // difference is zero or more.
                        contentValues.put("break_duration", Long.valueOf(entry.getMealTwoEndTime() - j));
                    }
                    // Picked time minus getMealTwoStartTime(), in millis.
                    if ("meal_two_end_time".equals(this.fieldKey) && entry.hasEquipment() && entry.getMealTwoStartTime() != 0) {
                        // Case 3 refused an end before a set meal two start, so this difference is
                        // zero or more as well.
                        contentValues.put("break_duration", Long.valueOf(j - entry.getMealTwoStartTime()));
                    }
                    // Every collected value goes into a single update of the row whose id comes
                    // from getId(), with token 1.
                    scheduleFragment2.queryHandler.startUpdate(1, null, ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, entry.getId()), contentValues, null, null);
                }
            }
        }
    }
}
