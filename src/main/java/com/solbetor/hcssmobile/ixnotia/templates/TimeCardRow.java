package com.solbetor.hcssmobile.ixnotia.templates;

import app.injection2.ContentValuesSource;
import app.timecard.templates.ScheduleTemplate;

import android.database.Cursor;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.LocalDate;

/**
 * This model is for a value representing time card date, time, and duration values.
 */
public abstract class TimeCardRow implements ContentValuesSource {

    /**
     * Column names match the ones fromCursor reads. Each one is required.
     */
    public interface TimeCardRowColumns {
        String[] COLUMNS = {
                "start_time",
                "end_time",
                "meal_one_start_time",
                "meal_one_end_time",
                "meal_one_worked_through",
                "meal_two_start_time",
                "meal_two_end_time",
                "meal_two_worked_through",
                "break_one",
                "break_two",
                "break_duration"
        };
    }

    /**
     * Moves a time onto the given date, keeping its offset from zeroTime.
     *
     * @param zeroTime time reference to calculate the difference from
     * @param date     the expected date of the result
     * @param time     the time to convert
     * @return the converted time in milliseconds, or 0 when time is 0
     */
    public static long toMillisOnDate(DateTime zeroTime, LocalDate date, long time) {
        // 0 marks an unset time and is returned as is, instead of being moved onto the date.
        if (time == 0) {
            return 0;
        }
        // The offset is an exact number of milliseconds. A time 27,000,000 ms after zeroTime
        // therefore lands 7.5 h after the start of date in the default zone. Across a
        // daylight-saving change, the wall-clock time can differ by an hour.
        Duration timeDuration = new Duration(zeroTime, new DateTime(time));
        return date.toDateTimeAtStartOfDay().plus(timeDuration).getMillis();
    }

    /**
     * Converts a cursor with start time, meal start time, meal break column values to
     * a template.
     *
     * @param cursor cursor of templates, initialized to the position of a template to get
     * @return new ScheduleTemplate initialized with column values
     */
    public static ScheduleTemplate fromCursor(Cursor cursor) {
        // The cursor must already be on a row. A missing column makes getColumnIndexOrThrow throw
        // IllegalArgumentException.
        long startTime = cursor.getLong(
                cursor.getColumnIndexOrThrow("start_time"));
        long endTime = cursor.getLong(
                cursor.getColumnIndexOrThrow("end_time"));
        long mealOneStartTime = cursor.getLong(
                cursor.getColumnIndexOrThrow("meal_one_start_time"));
        long mealOneEndTime = cursor.getLong(
                cursor.getColumnIndexOrThrow("meal_one_end_time"));
        // Only a stored 1 reads as true. Any other integer reads as false.
        boolean mealOneWorkedThrough = cursor.getInt(
                cursor.getColumnIndexOrThrow("meal_one_worked_through")) == 1;
        long mealTwoStartTime = cursor.getLong(
                cursor.getColumnIndexOrThrow("meal_two_start_time"));
        long mealTwoEndTime = cursor.getLong(
                cursor.getColumnIndexOrThrow("meal_two_end_time"));
        boolean mealTwoWorkedThrough = cursor.getInt(
                cursor.getColumnIndexOrThrow("meal_two_worked_through")) == 1;
        int breakOne = cursor.getInt(
                cursor.getColumnIndexOrThrow("break_one"));
        int breakTwo = cursor.getInt(
                cursor.getColumnIndexOrThrow("break_two"));
        long breakDuration = cursor.getLong(
                cursor.getColumnIndexOrThrow("break_duration"));

        return new ScheduleTemplate(
                startTime,
                endTime,
                mealOneStartTime,
                mealOneEndTime,
                mealOneWorkedThrough,
                mealTwoStartTime,
                mealTwoEndTime,
                mealTwoWorkedThrough,
                breakOne,
                breakTwo,
                breakDuration
        );
    }

    /**
     * @return time card start time
     */
    public abstract long getStartTime();

    /**
     * @return time card end time
     */
    public abstract long getEndTime();

    /**
     * @return time card meal one start time
     */
    public abstract long getMealOneStartTime();

    /**
     * @return time card meal one end time
     */
    public abstract long getMealOneEndTime();

    /**
     * @return whether the employee worked through meal period one
     */
    public abstract boolean isMealOneWorkedThrough();

    /**
     * @return time card meal two start time
     */
    public abstract long getMealTwoStartTime();

    /**
     * @return time card meal two end time
     */
    public abstract long getMealTwoEndTime();

    /**
     * @return whether the employee worked through meal period two
     */
    public abstract boolean isMealTwoWorkedThrough();

    /**
     * @return the first break
     */
    public abstract int getBreakOne();

    /**
     * @return the second break
     */
    public abstract int getBreakTwo();

    /**
     * @return the break duration
     */
    public abstract long getBreakDuration();

}
