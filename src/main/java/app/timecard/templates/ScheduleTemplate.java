/*
 * Immutable set of schedule values for one time card: six millisecond timestamps, two meal
 * worked-through flags, two break ints and a break duration. It overrides TimeCardRow's getters to
 * return its fields, turns them into ContentValues for provider insert and update calls, and
 * defines equality and hashing over all eleven values. ApplyTemplateTask builds one with times
 * shifted to a new date; the save and update tasks get one from TimeCardRow.fromCursor.
 */
package app.timecard.templates;


import android.content.ContentValues;

import com.solbetor.hcssmobile.ixnotia.templates.TimeCardRow;

public final class ScheduleTemplate extends TimeCardRow {
    public final long startTime;
    public final long endTime;
    public final long mealOneStartTime;
    public final long mealOneEndTime;
    public final boolean mealOneWorkedThrough;
    public final long mealTwoStartTime;
    public final long mealTwoEndTime;
    public final boolean mealTwoWorkedThrough;
    public final int breakOne;
    public final int breakTwo;
    public final long breakDuration;

    /**
     * Stores the values as given; there is no check that an end follows its start or that any
     * value is positive.
     */
    public ScheduleTemplate(long startTime, long endTime, long mealOneStartTime, long mealOneEndTime,
            boolean mealOneWorkedThrough, long mealTwoStartTime, long mealTwoEndTime, boolean mealTwoWorkedThrough,
            int breakOne, int breakTwo, long breakDuration) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.mealOneStartTime = mealOneStartTime;
        this.mealOneEndTime = mealOneEndTime;
        this.mealOneWorkedThrough = mealOneWorkedThrough;
        this.mealTwoStartTime = mealTwoStartTime;
        this.mealTwoEndTime = mealTwoEndTime;
        this.mealTwoWorkedThrough = mealTwoWorkedThrough;
        this.breakOne = breakOne;
        this.breakTwo = breakTwo;
        this.breakDuration = breakDuration;
    }

    @Override
    public final long getStartTime() {
        return startTime;
    }

    @Override
    public final long getEndTime() {
        return endTime;
    }

    @Override
    public final long getMealOneStartTime() {
        return mealOneStartTime;
    }

    @Override
    public final long getMealOneEndTime() {
        return mealOneEndTime;
    }

    @Override
    public final boolean isMealOneWorkedThrough() {
        return mealOneWorkedThrough;
    }

    @Override
    public final long getMealTwoStartTime() {
        return mealTwoStartTime;
    }

    @Override
    public final long getMealTwoEndTime() {
        return mealTwoEndTime;
    }

    @Override
    public final boolean isMealTwoWorkedThrough() {
        return mealTwoWorkedThrough;
    }

    @Override
    public final int getBreakOne() {
        return breakOne;
    }

    @Override
    public final int getBreakTwo() {
        return breakTwo;
    }

    @Override
    public final long getBreakDuration() {
        return breakDuration;
    }

    @Override
    public final ContentValues toContentValues() {
        // Capacity 11 matches the eleven keys put below, so the map need not grow.
        ContentValues values = new ContentValues(11);

        // These keys are the column names the provider receives on insert and update; renaming one
        // here changes which column the value lands in.
        values.put("start_time", startTime);
        values.put("end_time", endTime);
        values.put("meal_one_start_time", mealOneStartTime);
        values.put("meal_one_end_time", mealOneEndTime);
        values.put("meal_one_worked_through", mealOneWorkedThrough);
        values.put("meal_two_start_time", mealTwoStartTime);
        values.put("meal_two_end_time", mealTwoEndTime);
        values.put("meal_two_worked_through", mealTwoWorkedThrough);
        values.put("break_one", breakOne);
        values.put("break_two", breakTwo);
        values.put("break_duration", breakDuration);

        return values;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TimeCardRow is compared through its getters, so another subtype holding the same
        // eleven values counts as equal.
        if (o instanceof TimeCardRow) {
            TimeCardRow that = (TimeCardRow) o;
            return startTime == that.getStartTime()
                    && endTime == that.getEndTime()
                    && mealOneStartTime == that.getMealOneStartTime()
                    && mealOneEndTime == that.getMealOneEndTime()
                    && mealOneWorkedThrough == that.isMealOneWorkedThrough()
                    && mealTwoStartTime == that.getMealTwoStartTime()
                    && mealTwoEndTime == that.getMealTwoEndTime()
                    && mealTwoWorkedThrough == that.isMealTwoWorkedThrough()
                    && breakOne == that.getBreakOne()
                    && breakTwo == that.getBreakTwo()
                    && breakDuration == that.getBreakDuration();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field, in field order, so reordering the
        // steps changes every hash; int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        // A long is folded by XORing its high and low 32-bit halves: 0x1_00000002 gives 1 ^ 2 = 3.
        h ^= (int) ((startTime >>> 32) ^ startTime);
        h *= 1000003;
        h ^= (int) ((endTime >>> 32) ^ endTime);
        h *= 1000003;
        h ^= (int) ((mealOneStartTime >>> 32) ^ mealOneStartTime);
        h *= 1000003;
        h ^= (int) ((mealOneEndTime >>> 32) ^ mealOneEndTime);
        h *= 1000003;
        // Booleans map to 1231 and 1237, the same constants Boolean.hashCode uses.
        h ^= mealOneWorkedThrough ? 1231 : 1237;
        h *= 1000003;
        h ^= (int) ((mealTwoStartTime >>> 32) ^ mealTwoStartTime);
        h *= 1000003;
        h ^= (int) ((mealTwoEndTime >>> 32) ^ mealTwoEndTime);
        h *= 1000003;
        h ^= mealTwoWorkedThrough ? 1231 : 1237;
        h *= 1000003;
        // The int fields are mixed in as is, with no folding needed.
        h ^= breakOne;
        h *= 1000003;
        h ^= breakTwo;
        h *= 1000003;
        h ^= (int) ((breakDuration >>> 32) ^ breakDuration);
        return h;
    }

    @Override
    public final String toString() {
        // The labels are shorter than the field names (mealOneStart for mealOneStartTime), so
        // searches of logged output must use these labels.
        StringBuilder builder = new StringBuilder("ScheduleTemplate{startTime=").append(startTime).append(", endTime=")
                .append(endTime).append(", mealOneStart=").append(mealOneStartTime).append(", mealOneEnd=")
                .append(mealOneEndTime).append(", workedThroughMealOne=").append(mealOneWorkedThrough)
                .append(", mealTwoStart=").append(mealTwoStartTime).append(", mealTwoEnd=").append(mealTwoEndTime)
                .append(", workedThroughMealTwo=").append(mealTwoWorkedThrough).append(", breakOne=").append(breakOne)
                .append(", breakTwo=").append(breakTwo).append(", breakDuration=");
        // The last field is appended here and closed with a brace, giving one line with no
        // separator after it.
        return builder.append(breakDuration).append("}").toString();
    }
}
