/*
 * Models a time card event made of a business unit, job code, foreman, a public flag and a sent
 * time, plus a data wrapper that nests the time card data under "HJMobile". The outer class keeps
 * its values in final fields, which the constructor checks, and exposes them through final
 * accessors annotated with JSON names. equals and hashCode both use those same six values. The
 * static build method derives three date strings from a LocalDate and a DateTime and assembles the
 * whole nested chain in one call, and each level supplies its Gson adapter through a static
 * createTypeAdapter.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

/**
 * A time card event: the wrapper that carries a time card and its materials to the events service.
 * Every reference property is required.
 */
@AutoValue
public abstract class EventTimeCardWrapper {
    /**
     * Field names differ from the accessors that expose them: businessUnitGuid is read through
     * getBusinessUnitId, and sentTime through getEventDateTime.
     */
    public final String businessUnitGuid;
    public final String jobCode;
    public final String foremanId;
    public final boolean makePublic;
    public final String sentTime;
    public final EventTimeCardDataWrapper data;

    /**
     * The checks run in parameter order, so the first null argument decides the exception message.
     * makePublic is a primitive and needs no check.
     */
    public EventTimeCardWrapper(String businessUnitGuid, String jobCode, String foremanId, boolean makePublic, String sentTime, EventTimeCardDataWrapper data) {
        if (businessUnitGuid == null) {
            throw new NullPointerException("Null businessUnitGuid");
        }
        this.businessUnitGuid = businessUnitGuid;
        if (jobCode == null) {
            throw new NullPointerException("Null jobCode");
        }
        this.jobCode = jobCode;
        if (foremanId == null) {
            throw new NullPointerException("Null foremanId");
        }
        this.foremanId = foremanId;
        this.makePublic = makePublic;
        if (sentTime == null) {
            throw new NullPointerException("Null sentTime");
        }
        this.sentTime = sentTime;
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
    }

    @SerializedName("BusinessUnitId")
    public final String getBusinessUnitId() {
        return businessUnitGuid;
    }

    @SerializedName("Data")
    public final EventTimeCardDataWrapper getData() {
        return data;
    }

    @SerializedName("foreman_id")
    public final String getForemanId() {
        return foremanId;
    }

    @SerializedName("JobCode")
    public final String getJobCode() {
        return jobCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any EventTimeCardWrapper and compares through its accessors, so another
        // subclass holding equal values is equal to this one.
        if (o instanceof EventTimeCardWrapper) {
            EventTimeCardWrapper that = (EventTimeCardWrapper) o;
            // The constructor rejects nulls, so none of these equals calls can throw. The
            // accessors are final, so another instance's values are its fields as well.
            return businessUnitGuid.equals(that.getBusinessUnitId())
                    && jobCode.equals(that.getJobCode())
                    && foremanId.equals(that.getForemanId())
                    && makePublic == that.isMakePublic()
                    && sentTime.equals(that.getEventDateTime())
                    && data.equals(that.getData());
        }
        return false;
    }

    @SerializedName("MakePublic")
    public final boolean isMakePublic() {
        return makePublic;
    }

    @SerializedName("EventDateTime")
    public final String getEventDateTime() {
        return sentTime;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and, for each field in equals order, multiplies by 1000003 and then XORs in
        // that field's hash, so the first step gives 1000003 before any XOR. The boolean
        // contributes 1231 for true and 1237 for false, the same values Boolean.hashCode uses, so
        // equal objects always hash alike.
        int h = 1;
        h *= 1000003;
        h ^= businessUnitGuid.hashCode();
        h *= 1000003;
        h ^= jobCode.hashCode();
        h *= 1000003;
        h ^= foremanId.hashCode();
        h *= 1000003;
        h ^= makePublic ? 1231 : 1237;
        h *= 1000003;
        h ^= sentTime.hashCode();
        h *= 1000003;
        h ^= data.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "EventTimeCardWrapper{businessUnitGuid=" + businessUnitGuid + ", jobCode=" + jobCode + ", foremanId=" + foremanId + ", makePublic="
                + makePublic + ", sentTime=" + sentTime + ", data=" + data + "}";
    }

    /**
     * Returns a new adapter bound to gson, which it uses to look up the adapters for nested types.
     */
    public static TypeAdapter<EventTimeCardWrapper> createTypeAdapter(Gson gson) {
        return new AutoValue_EventTimeCardWrapper.GsonTypeAdapter(gson);
    }

    /**
     * date and dateTime are dereferenced immediately and must be non-null. businessUnit, jobCode
     * and foremanId must also be non-null, because the wrapper constructor rejects nulls.
     * makePublic is always passed as false.
     */
    public static AutoValue_EventTimeCardWrapper build(String businessUnit,
                                                       String jobCode,
                                                       String foremanId,
                                                       int fileVersion,
                                                       String platformId,
                                                       AutoValue_EventTimeCardHolder pt,
                                                       AutoValue_EventMaterialHolder pmt,
                                                       LocalDate date,
                                                       DateTime dateTime) {
        // serial, log and sec are always passed on as empty strings.
        String serial = "";
        String log = "";
        String sec = "";

        // The start of the given day in UTC, printed in Joda's default DateTime form, which
        // includes milliseconds and the offset. Anchoring the day in UTC makes the result
        // independent of the default time zone, and it is passed to the wrapper right after the
        // false flag.
        String isoSentDate = date.toDateTimeAtStartOfDay(DateTimeZone.UTC).toString();
        // A date-only string in month/day/year order, used as sendDate.
        String sendDate = date.toString("MM/dd/yyyy");
        // The same calendar day with a literal midnight time and no zone or conversion, so it
        // always shows the date exactly as given.
        String isoDate = date.toString("yyyy-MM-dd'T'00:00:00");
        // dateTime is converted to UTC first, so its clock time, and possibly its day, can differ
        // from both the caller's zone and date. The pattern prints no offset and no milliseconds.
        String isoEventDate = dateTime.withZone(DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss");

        // jobCode and foremanId are stored both on the wrapper and inside the nested data. pt and
        // pmt pass straight through as the time card and material holders.
        return new AutoValue_EventTimeCardWrapper(
                businessUnit, jobCode, foremanId, false, isoSentDate,
                new AutoValue_EventTimeCardWrapper_EventTimeCardDataWrapper(
                        new AutoValue_EventTimeCardWrapper_EventTimeCardData(
                                fileVersion, serial, sendDate, jobCode, foremanId,
                                log, sec, platformId, pt, pmt,
                                isoDate, isoEventDate
                        )
                )
        );
    }

    @AutoValue
    public abstract static class EventTimeCardDataWrapper {
        /**
         * This is the only value of the data wrapper, so the time card data appears in JSON nested
         * under "HJMobile".
         */
        @SerializedName("HJMobile")
        public abstract EventTimeCardData getHjMobile();

        public static TypeAdapter<EventTimeCardDataWrapper> createTypeAdapter(Gson gson) {
            return new AutoValue_EventTimeCardWrapper_EventTimeCardDataWrapper.GsonTypeAdapter(gson);
        }
    }

    @AutoValue
    public abstract static class EventTimeCardData {
        /**
         * The data keys are mostly lower case with underscores, while the two ISO date keys keep
         * their mixed case.
         */
        @SerializedName("job_code")
        public abstract String getJobCode();

        @SerializedName("foreman_id")
        public abstract String getForemanId();

        /**
         * A primitive int, so unlike the string values it cannot be null.
         */
        @SerializedName("file_ver")
        public abstract int getFileVersion();

        @SerializedName("serial")
        public abstract String getSerial();

        @SerializedName("send_date")
        public abstract String getSendDate();

        @SerializedName("platform")
        public abstract String getPlatform();

        @SerializedName("log")
        public abstract String getLog();

        @SerializedName("sec")
        public abstract String getSec();

        /**
         * "pt" and "pmt" hold nested objects whose JSON layout comes from the adapters for their
         * own types.
         */
        @SerializedName("pt")
        public abstract EventTimeCardHolder getPt();

        @SerializedName("pmt")
        public abstract EventMaterialHolder getPmt();

        @SerializedName("ISOSentDate")
        public abstract String getIsoSentDate();

        @SerializedName("ISODate")
        public abstract String getIsoDate();

        public static TypeAdapter<EventTimeCardData> createTypeAdapter(Gson gson) {
            return new AutoValue_EventTimeCardWrapper_EventTimeCardData.GsonTypeAdapter(gson);
        }
    }
}
