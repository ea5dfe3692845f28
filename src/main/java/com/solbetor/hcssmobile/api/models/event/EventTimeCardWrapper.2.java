package com.solbetor.hcssmobile.api.models.event;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

@AutoValue
public abstract class EventTimeCardWrapper {
  @SerializedName("BusinessUnitId")
  public abstract String getBusinessUnitId();

  @SerializedName("JobCode")
  public abstract String getJobCode();

  @SerializedName("foreman_id")
  public abstract String getForemanId();

  @SerializedName("MakePublic")
  public abstract boolean isMakePublic();

  @SerializedName("EventDateTime")
  public abstract String getEventDateTime();

  @SerializedName("Data")
  public abstract EventTimeCardDataWrapper getData();

  public static TypeAdapter<EventTimeCardWrapper> createTypeAdapter(Gson gson) {
    return new AutoValue_EventTimeCardWrapper.GsonTypeAdapter(gson);
  }

  /**
   * Wraps a time card holder and a material holder into one payload. Serial, log and sec are
   * always empty, and MakePublic is always false.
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
    String serial = "";
    String log = "";
    String sec = "";

    // This is midnight of the date in UTC, in Joda's default ISO form with milliseconds and a Z
    // suffix. It becomes the wrapper's EventDateTime; the dateTime argument does not.
    String isoSentDate = date.toDateTimeAtStartOfDay(DateTimeZone.UTC).toString();
    // Month first, slash separated, four-digit year.
    String sendDate = date.toString("MM/dd/yyyy");
    // Midnight as literal text, with no zone and no milliseconds.
    String isoDate = date.toString("yyyy-MM-dd'T'00:00:00");
    // The event time is converted to UTC but written without a zone suffix or milliseconds, so the
    // text alone does not show it is UTC.
    String isoEventDate = dateTime.withZone(DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss");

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
     * The card data sits one level deeper than the wrapper, under the HJMobile key.
     */
    @SerializedName("HJMobile")
    public abstract EventTimeCardData getHjMobile();

    public static TypeAdapter<EventTimeCardDataWrapper> createTypeAdapter(Gson gson) {
      return new AutoValue_EventTimeCardWrapper_EventTimeCardDataWrapper.GsonTypeAdapter(gson);
    }
  }

  @AutoValue
  public abstract static class EventTimeCardData {
    @SerializedName("job_code")
    public abstract String getJobCode();

    @SerializedName("foreman_id")
    public abstract String getForemanId();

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
