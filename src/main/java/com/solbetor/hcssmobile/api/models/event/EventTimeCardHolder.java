/*
 * Describes a time card event as AutoValue types whose abstract getters carry Gson key names, with
 * each type's createTypeAdapter handing Gson an adapter for reading and writing it. A card holds
 * resource lines, each with pay adjustments and per-slot hour entries, plus cost codes with tags
 * and optional multi-job link data. Resource.fromCursor builds a line from a database row in two
 * passes: it first reads columns by name, then overrides most display values from fixed column
 * positions, formatting epoch-millisecond times as HH:mm and break codes as Yes or No.
 */
package com.solbetor.hcssmobile.api.models.event;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Duration;

@AutoValue
public abstract class EventTimeCardHolder {
  @SerializedName("tc_shift")
  public abstract int getTcShift();

  @SerializedName("tc_rev")
  public abstract int getTcRev();

  @SerializedName("date")
  public abstract String getDate();

  @SerializedName("foreman")
  public abstract String getForeman();

  @SerializedName("id")
  public abstract String getId();

  @SerializedName("foreman_id")
  public abstract String getForemanId();

  /**
   * May be null when the card has no multi-job data; none of the other getters here carries this
   * marking.
   */
  @Nullable
  @SerializedName("multijob")
  public abstract MultiJobData getMultiJob();

  @SerializedName("line")
  public abstract List<Resource> getLines();

  @SerializedName("cc")
  public abstract List<CostCode> getCostCodes();

  /**
   * One cost code on the card; its adapter comes from EventTimeCardCostCodeValue.GsonTypeAdapter
   * rather than an AutoValue_-prefixed class, so renaming that class means changing this factory.
   */
  @AutoValue
  public abstract static class CostCode {
    public abstract static class CostCodePlaceholder {}

    public static TypeAdapter<CostCode> createTypeAdapter(Gson gson) {
      return new EventTimeCardCostCodeValue.GsonTypeAdapter(gson);
    }

    @SerializedName("code")
    public abstract String getCode();

    @SerializedName("id")
    public abstract String getId();

    @SerializedName("inspnote")
    public abstract String getInspNote();

    @SerializedName("rework")
    public abstract EventBoolean getRework();

    @SerializedName("tm")
    public abstract EventBoolean getTm();

    @SerializedName("note")
    public abstract String getNote();

    @SerializedName("quan")
    public abstract double getQuantity();

    /**
     * Boxed, so a cost code can hold a null slot, unlike ResourceEntry whose slot is a primitive
     * int.
     */
    @SerializedName("slot")
    public abstract Integer getSlot();

    @SerializedName("tag")
    public abstract List<Tag> getTags();

    @SerializedName("cctag")
    public abstract String getCcTag();

    @AutoValue
    public static abstract class Tag {
      public static TypeAdapter<Tag> createTypeAdapter(Gson gson) {
        return new EventTimeCardCostCodeTagValue.GsonTypeAdapter(gson);
      }

      @SerializedName("ind")
      public abstract String getInd();

      @SerializedName("id")
      public abstract String getId();

      @SerializedName("note")
      public abstract String getNote();
    }
  }

  public static TypeAdapter<EventTimeCardHolder> createTypeAdapter(Gson gson) {
    return new AutoValue_EventTimeCardHolder.GsonTypeAdapter(gson);
  }

  /**
   * One resource line, an employee or equipment row, with all times stored as display strings;
   * fromCursor returns the EventTimeCardResourceValue type rather than Resource.
   */
  @AutoValue
  public abstract static class Resource {
    public static TypeAdapter<Resource> createTypeAdapter(Gson gson) {
      return new EventTimeCardResourceValue.GsonTypeAdapter(gson);
    }

    @SerializedName("type")
    public abstract String getType();

    @SerializedName("rescode")
    public abstract String getResourceCode();

    @SerializedName("sortid")
    public abstract String getSortId();

    @SerializedName("payclass")
    public abstract String getPayClass();

    @SerializedName("begmet")
    public abstract double getBegMet();

    @SerializedName("endmet")
    public abstract double getEndMet();

    @SerializedName("starttime")
    public abstract String getStartTime();

    @SerializedName("endtime")
    public abstract String getEndTime();

    @SerializedName("break1")
    public abstract String getBreak1();

    @SerializedName("lunch")
    public abstract String getLunch();

    @SerializedName("break2")
    public abstract String getBreak2();

    @SerializedName("meal2")
    public abstract String getMeal2();

    @SerializedName("perdiem")
    public abstract EventBoolean getPerDiem();

    /**
     * Boxed so it can be null; fromCursor leaves it null when the subsistence column is absent or
     * holds NULL.
     */
    @SerializedName("subsistence")
    public abstract Double getSubsistence();

    @SerializedName("note")
    public abstract String getNote();

    @SerializedName("payadj")
    public abstract List<PayAdjustment> getPayAdjustments();

    @SerializedName("cc")
    public abstract List<ResourceEntry> getEntries();

    /**
     * Maps a stored break code to display text: 0 gives an empty string, 1 gives Yes, 2 gives No,
     * and any other value throws IllegalArgumentException, which aborts fromCursor for that row.
     */
    public static String breakLabel(int value) {
      switch (value) {
        case 0:
          return "";
        case 1:
          return "Yes";
        case 2:
          return "No";
        default:
          throw new IllegalArgumentException("Unknown break value" + value);
      }
    }

    /**
     * Treats 0 as no time and returns an empty string; any other value is read as epoch
     * milliseconds in the default time zone and printed on a 24-hour clock, so a moment at 2:05 pm
     * local time gives 14:05.
     */
    public static String formatTime(long value) {
      if (value == 0) {
        return "";
      } else {
        return new DateTime(value).toString("HH:mm");
      }
    }

    @AutoValue
    public static abstract class PayAdjustment {
      public static TypeAdapter<PayAdjustment> createTypeAdapter(Gson gson) {
        return new AutoValue_EventTimeCardHolder_Resource_PayAdjustment.GsonTypeAdapter(gson);
      }

      @SerializedName("code")
      public abstract String getCode();

      @SerializedName("value")
      public abstract String getValue();
    }

    @AutoValue
    public static abstract class ResourceEntry {
      public static TypeAdapter<ResourceEntry> createTypeAdapter(Gson gson) {
        return new AutoValue_EventTimeCardHolder_Resource_ResourceEntry.GsonTypeAdapter(gson);
      }

      @SerializedName("slot")
      public abstract int getSlot();

      @SerializedName("hours")
      public abstract String getHours();
    }

    /**
     * Builds a resource line from the cursor's current row, which must already be positioned and
     * must expose the named columns plus positional columns up to index 42, since those are read
     * directly. The two lists are passed to the result as given, and cardId is used only when
     * position is null.
     */
    public static EventTimeCardResourceValue fromCursor(Cursor cursor,
                                                        ArrayList<PayAdjustment> payAdjustments,
                                                        ArrayList<ResourceEntry> entries,
                                                        long cardId,
                                                        Integer position) {
      String type;
      {
        int idx = cursor.getColumnIndex("type");
        // A missing column (index -1) or SQL NULL yields null; every optional column read by name
        // follows this pattern.
        type = idx != -1 && !cursor.isNull(idx) ? cursor.getString(idx) : null;
      }

      String resourceCode;
      {
        int idx = cursor.getColumnIndex("resourceCode");
        resourceCode = idx != -1 && !cursor.isNull(idx) ? cursor.getString(idx) : null;
      }

      String sortId;
      {
        int idx = cursor.getColumnIndex("sortId");
        sortId = idx != -1 && !cursor.isNull(idx) ? cursor.getString(idx) : null;
      }

      String payClass;
      {
        int idx = cursor.getColumnIndex("payClassCode");
        payClass = idx != -1 && !cursor.isNull(idx) ? cursor.getString(idx) : null;
      }

      double begMet;
      {
        // The meter columns are required: getColumnIndexOrThrow throws IllegalArgumentException
        // when either is missing.
        int idx = cursor.getColumnIndexOrThrow("meter_on");
        begMet = cursor.getDouble(idx);
      }

      double endMet;
      {
        int idx = cursor.getColumnIndexOrThrow("meter_off");
        endMet = cursor.getDouble(idx);
      }

      String startTime;
      {
        int idx = cursor.getColumnIndex("shiftStart");
        startTime = idx != -1 && !cursor.isNull(idx) ? cursor.getString(idx) : null;
      }

      String endTime;
      {
        int idx = cursor.getColumnIndex("shiftEnd");
        endTime = idx != -1 && !cursor.isNull(idx) ? cursor.getString(idx) : null;
      }

      String break1;
      {
        int idx = cursor.getColumnIndex("breakOne");
        break1 = idx != -1 && !cursor.isNull(idx) ? cursor.getString(idx) : null;
      }

      String lunch;
      {
        int idx = cursor.getColumnIndex("lunch");
        lunch = idx != -1 && !cursor.isNull(idx) ? cursor.getString(idx) : null;
      }

      String break2;
      {
        int idx = cursor.getColumnIndex("breakTwo");
        break2 = idx != -1 && !cursor.isNull(idx) ? cursor.getString(idx) : null;
      }

      String meal2;
      {
        int idx = cursor.getColumnIndex("mealTwo");
        meal2 = idx != -1 && !cursor.isNull(idx) ? cursor.getString(idx) : null;
      }

      EventBoolean perDiem;
      {
        // Only a stored 1 counts as per diem; 0, 2 or any other number gives false.
        int dbValue = cursor.getInt(cursor.getColumnIndex("per_diem"));

        perDiem = new EventBoolean(dbValue == 1);
      }

      Double subsistence;
      {
        int idx = cursor.getColumnIndex("subsistence");
        subsistence = idx != -1 && !cursor.isNull(idx) ? cursor.getDouble(idx) : null;
      }

      String note;
      {
        int idx = cursor.getColumnIndex("note");
        note = idx != -1 && !cursor.isNull(idx) ? cursor.getString(idx) : null;
      }

      // Values as read by column name; several of them are replaced below.
      EventTimeCardResourceValue dbValue = new EventTimeCardResourceValue(type, resourceCode, sortId, payClass,
          begMet, endMet, startTime, endTime, break1, lunch, break2, meal2, perDiem, subsistence, note, null, null);

      // prefer column 29, then column 25, then the pay class read by name
      String entryPayClass;
      {
        String v1 = !cursor.isNull(29) ? cursor.getString(29) : null;
        String v2 = !cursor.isNull(25) ? cursor.getString(25) : null;

        entryPayClass = v1 != null
            ? v1
            : v2 != null ? v2 : dbValue.getPayClass();
      }

      // Column 2 decides the row kind: any non-zero value marks an employee, whose code comes from
      // column 5, while equipment takes its code from column 11.
      boolean isEmployee = cursor.getLong(2) != 0;
      String entryType;
      String entryResourceCode;
      if (isEmployee) {
        entryType = "emp";
        entryResourceCode = cursor.getString(5);
      } else {
        entryType = "eqp";
        entryResourceCode = cursor.getString(11);
      }

      String entrySortId;
      if (position != null) {
        // Column 18 plus one, times ten, becomes the whole part and the position the fraction:
        // column 18 = 2 with position 3 gives "30.3", printed as 30.3, while position 10 gives
        // "30.10", which prints as 30.1. Without a position, cardId 4 gives "50".
        entrySortId = String.valueOf(Double.parseDouble((cursor.getInt(18) + 1) * 10 + "." + position));
      } else {
        entrySortId = String.valueOf((cardId + 1) * 10);
      }

      // shiftStart
      String entryStartTime;
      {
        long dbValue1 = cursor.getLong(32);

        // A zero in column 32 means no time is stored there, so the shiftStart value read by name
        // is kept; otherwise the formatted time wins.
        entryStartTime = dbValue1 != 0 ? formatTime(dbValue1) : dbValue.getStartTime();
      }

      // shiftEnd
      String entryEndTime;
      {
        long dbValue1 = cursor.getLong(33);
        String v1 = dbValue1 != 0 ? formatTime(dbValue1) : null;
        String v2 = dbValue.getEndTime();

        // Same rule as the start time: column 33 wins over the shiftEnd column unless it holds
        // zero.
        entryEndTime = v1 != null ? v1 : v2;
      }

      // lunch: start and end from columns 34 and 35
      String entryLunch;
      {
        String breakStart = cursor.getString(34);
        String breakEnd = cursor.getString(35);

        // Both columns must be non-null to form a range; each end is formatted on its own, so a
        // stored 0 prints as empty and the result can read like -12:30.
        entryLunch = breakStart != null && breakEnd != null
            ? formatTime(cursor.getLong(34)) + "-" + formatTime(cursor.getLong(35))
            : "";
      }

      // meal2: a time range for employees, hours for equipment
      String entryMealTwo;
      {
        String mealTwoStart = cursor.getString(37);
        String mealTwoEnd = cursor.getString(38);

        String val = "";
        // Employees need both ends for a time range; equipment needs only the start and then shows
        // column 42 as decimal hours, or stays empty if that column is zero.
        if (mealTwoStart != null && (mealTwoEnd != null || !isEmployee)) {
          if (isEmployee) {
            val = formatTime(cursor.getLong(37)) + "-" + formatTime(cursor.getLong(38));
          } else if (cursor.getLong(42) != 0) {
            // The duration is cut to whole minutes before dividing, so 5,430,000 ms (90.5 minutes)
            // becomes 90 minutes and prints as 1.500000; the default locale may use a comma as the
            // decimal mark.
            val = String.format(Locale.getDefault(), "%.6f", new Duration(cursor.getLong(42)).getStandardMinutes() / 60.0);
          }
        }

        entryMealTwo = val;
      }

      // break1
      String entryBreakOne;
      {
        int breakStart = cursor.getInt(40);

        // Column 40 holds a break code, not a time, so it goes through breakLabel rather than
        // formatTime.
        entryBreakOne = breakLabel(breakStart);
      }

      // break2
      String entryBreakTwo;
      {
        int breakEnd = cursor.getInt(41);

        entryBreakTwo = breakLabel(breakEnd);
      }

      // Meters, per diem, subsistence and note come unchanged from the name-based pass; every
      // other display field is the positional value or its fallback.
      return new EventTimeCardResourceValue(entryType, entryResourceCode, entrySortId, entryPayClass,
          dbValue.getBegMet(), dbValue.getEndMet(), entryStartTime, entryEndTime, entryBreakOne, entryLunch,
          entryBreakTwo, entryMealTwo, dbValue.getPerDiem(), dbValue.getSubsistence(), dbValue.getNote(),
          payAdjustments, entries);
    }
  }

  @AutoValue
  public static abstract class MultiJobData {
    @SerializedName("jobs")
    public abstract MultiJobJob getJobs();

    public static TypeAdapter<MultiJobData> createTypeAdapter(Gson gson) {
      return new AutoValue_EventTimeCardHolder_MultiJobData.GsonTypeAdapter(gson);
    }

    @SerializedName("linkorder")
    public abstract int getLinkOrder();

    @SerializedName("linkid")
    public abstract String getLinkId();

    @AutoValue
    public static abstract class MultiJobJob {
      @SerializedName("job")
      public abstract List<String> getJob();

      public static TypeAdapter<MultiJobJob> createTypeAdapter(Gson gson) {
        return new AutoValue_EventTimeCardHolder_MultiJobData_MultiJobJob.GsonTypeAdapter(gson);
      }
    }
  }
}
