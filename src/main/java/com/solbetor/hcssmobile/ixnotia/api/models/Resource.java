/*
 * Models one resource row of a time card from JSON, with clock strings for start, end, two meal
 * periods and two breaks, plus meters, per diem, entries and pay adjustments. buildValues turns a
 * row into ContentValues: it starts from the subclass's toValues and adds the card, pay class and
 * tag links. It then calls putTimes, which anchors each clock string to the card's date through
 * parseTime.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import app.timecard.TimeCardResource.YesNoOption;

abstract public class Resource {
    public static TypeAdapter<Resource> typeAdapter(Gson gson) {
        return new $AutoValue_Resource.GsonTypeAdapter(gson);
    }

    /**
     * ContentValues.put overwrites a key, so these puts replace any same-named columns from
     * toValues. The employee_id column gets the defaultTagId argument; a null payClassId or
     * defaultTagId is stored as null.
     */
    public final ContentValues buildValues(long timeCardServerId, Long payClassId, Long defaultTagId, LocalDate localDate) {
        ContentValues values = toValues();
        values.put("time_card_id", timeCardServerId);
        values.put("manual_pay_class_id", payClassId);
        values.put("employee_id", defaultTagId);
        // isPerDiem is a boxed Boolean, so a missing JSON value (null) is stored as false instead
        // of failing on unboxing.
        values.put("per_diem", isPerDiem() != null && isPerDiem());

        putTimes(localDate, values);
        return values;
    }

    @SerializedName("ID")
    abstract public String getId();

    @SerializedName("ResourceID")
    abstract public String getResourceId();

    @SerializedName("PayClassID")
    abstract public String getPayClassId();

    @SerializedName("LinkedToID")
    abstract public String getLinkedToId();

    @SerializedName("StartTime")
    abstract public String getStartTime();

    @SerializedName("EndTime")
    abstract public String getEndTime();

    @SerializedName("LunchStart")
    abstract public String getLunchStart();

    @SerializedName("LunchEnd")
    abstract public String getLunchEnd();

    @SerializedName("Break1")
    abstract public String getBreak1();

    @SerializedName("Meal2Start")
    abstract public String getMeal2Start();

    @SerializedName("Meal2End")
    abstract public String getMeal2End();

    @SerializedName("Break2")
    abstract public String getBreak2();

    @SerializedName("Note")
    abstract public String getNote();

    @SerializedName("IsPerDiem")
    abstract public Boolean isPerDiem();

    @SerializedName("IsLabor")
    abstract public boolean isLabor();

    @SerializedName("MeterOn")
    abstract public Double getMeterOn();

    @SerializedName("MeterOff")
    abstract public Double getMeterOff();

    @SerializedName("Subsistence")
    abstract public Double getSubsistence();

    @SerializedName("RowOrder")
    abstract public int getRowOrder();

    @SerializedName("Entries")
    abstract public List<TimeCardEntry> getEntries();

    @SerializedName("PayClassCode")
    abstract public String getPayClassCode();

    @SerializedName("SyncTimeStamp")
    abstract public String getSyncTimeStamp();

    @SerializedName("PayAdjustments")
    abstract public List<PayAdjustment> getPayAdjustments();

    @SerializedName("SortNum")
    abstract public Double getSortNum();

    public abstract ContentValues toValues();

    /**
     * Each clock string must be non-null; an empty one leaves its column unset, and any other is
     * parsed against the card's date. Example: start 22:00 and end 06:00 give start greater than
     * end, so end_time becomes 06:00 on the following day.
     */
    public final void putTimes(LocalDate dateOfTimeCard, ContentValues values) {
        Long startTime = null;
        Long endTime = null;
        if (!getStartTime().isEmpty()) {
            startTime = parseTime(dateOfTimeCard, getStartTime());
            values.put("start_time", startTime);
        }

        if (!getEndTime().isEmpty()) {
            endTime = parseTime(dateOfTimeCard, getEndTime());
            values.put("end_time", endTime);
        }

        // An end before its start is taken to fall on the next day
        if ((startTime != null && endTime != null) && startTime > endTime) {
            values.put("end_time", new DateTime(parseTime(dateOfTimeCard, getEndTime())).plusDays(1).getMillis());
        }

        Long lunchStartTime = null;
        Long lunchEndTime = null;
        if (!getLunchStart().isEmpty()) {
            lunchStartTime = parseTime(dateOfTimeCard, getLunchStart());
            values.put("meal_one_start_time", lunchStartTime);
        }

        if (!getLunchEnd().isEmpty()) {
            lunchEndTime = parseTime(dateOfTimeCard, getLunchEnd());
            values.put("meal_one_end_time", lunchEndTime);
        }

        // Same next-day rule for the first meal period, e.g. lunch 23:30 to 00:15 stores the end a
        // day later.
        if ((lunchStartTime != null && lunchEndTime != null) && lunchStartTime > lunchEndTime) {
            values.put("meal_one_end_time", new DateTime(lunchEndTime).plusDays(1).getMillis());
        }

        Long meal2StartTime = null;
        Long meal2EndTime = null;
        if (!getMeal2Start().isEmpty()) {
            meal2StartTime = parseTime(dateOfTimeCard, getMeal2Start());
            values.put("meal_two_start_time", meal2StartTime);
        }

        if (!getMeal2End().isEmpty()) {
            meal2EndTime = parseTime(dateOfTimeCard, getMeal2End());
            values.put("meal_two_end_time", meal2EndTime);
        }

        // And for the second meal period, so its end stays after its start across midnight.
        if ((meal2StartTime != null && meal2EndTime != null) && meal2StartTime > meal2EndTime) {
            values.put("meal_two_end_time", new DateTime(meal2EndTime).plusDays(1).getMillis());
        }

        // Both break strings go through YesNoOption.fromString and are always written as integers,
        // unlike the time columns, which may be left unset.
        int breakOne = YesNoOption.fromString(getBreak1());
        int breakTwo = YesNoOption.fromString(getBreak2());

        values.put("break_one", breakOne);
        values.put("break_two", breakTwo);
    }

    /**
     * Returns epoch milliseconds for the clock string on the given date, starting from that day's
     * midnight in the default time zone. For "07:30" the hour 7 passes the check and the result is
     * 07:30 that day; "26:15" has hour 26, so 23:59 is used.
     */
    public static long parseTime(LocalDate dateOfTimeCard, String timeOfTimeCard) {
        String[] splitedString = timeOfTimeCard.split(":");

        // A non-numeric first part makes Integer.parseInt throw NumberFormatException.
        if (splitedString.length > 0) {
            int hour = Integer.parseInt(splitedString[0]);

            //NOTE: have to account for times that extend past the end of the day
            //for example: 25:00 should be read as 23:59
            if (hour >= 24) {
                return dateOfTimeCard.toDateTimeAtStartOfDay()
                        .withTime(new LocalTime("23:59"))
                        .getMillis();
            }
        }

        // Hours under 24 hand the whole string, minutes included, to Joda's LocalTime parser.
        return dateOfTimeCard.toDateTimeAtStartOfDay()
                .withTime(new LocalTime(timeOfTimeCard))
                .getMillis();
    }
}
