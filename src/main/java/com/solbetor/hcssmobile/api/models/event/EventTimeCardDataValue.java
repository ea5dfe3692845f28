/*
 * Value holder for the time-card payload that stores twelve public final fields and rejects null
 * at construction for every String field. It implements the EventTimeCardData getters, plus
 * equals, hashCode and toString, over the same fields. The adapter in
 * AutoValue_EventTimeCardWrapper_EventTimeCardData reaches it through that subclass's constructor,
 * so these null checks decide which parsed payloads are accepted.
 */
package com.solbetor.hcssmobile.api.models.event;

import strings.StringAppender;
import com.google.gson.annotations.SerializedName;

public abstract class EventTimeCardDataValue extends EventTimeCardWrapper.EventTimeCardData {
    public final int fileVersion;
    public final String serial;
    public final String sendDate;
    public final String jobCode;
    public final String foremanId;
    public final String log;
    public final String sec;
    public final String platform;
    public final EventTimeCardHolder timeCardHolder;
    public final EventMaterialHolder materialHolder;
    public final String isoDate;
    public final String isoDateTime;

    /**
     * Checks run in parameter order and stop at the first null, so the exception message names the
     * earliest missing value and no partly built object is returned. timeCardHolder and
     * materialHolder are stored without a check and may be null.
     */
    public EventTimeCardDataValue(int fileVersion, String serial, String sendDate, String jobCode, String foremanId,
            String log, String sec, String platform, EventTimeCardHolder timeCardHolder,
            EventMaterialHolder materialHolder, String isoDate, String isoDateTime) {
        this.fileVersion = fileVersion;
        if (serial == null) {
            throw new NullPointerException("Null serial");
        }
        this.serial = serial;
        if (sendDate == null) {
            throw new NullPointerException("Null sendDate");
        }
        this.sendDate = sendDate;
        if (jobCode == null) {
            throw new NullPointerException("Null jobCode");
        }
        this.jobCode = jobCode;
        if (foremanId == null) {
            throw new NullPointerException("Null foremanId");
        }
        this.foremanId = foremanId;
        if (log == null) {
            throw new NullPointerException("Null log");
        }
        this.log = log;
        if (sec == null) {
            throw new NullPointerException("Null sec");
        }
        this.sec = sec;
        if (platform == null) {
            throw new NullPointerException("Null platform");
        }
        this.platform = platform;
        this.timeCardHolder = timeCardHolder;
        this.materialHolder = materialHolder;
        if (isoDate == null) {
            throw new NullPointerException("Null isoDate");
        }
        this.isoDate = isoDate;
        if (isoDateTime == null) {
            throw new NullPointerException("Null isoDateTime");
        }
        this.isoDateTime = isoDateTime;
    }

    /**
     * Each getter's SerializedName matches the key the Gson adapter writes for that value.
     */
    @Override
    @SerializedName("file_ver")
    public final int getFileVersion() {
        return fileVersion;
    }

    @Override
    @SerializedName("serial")
    public final String getSerial() {
        return serial;
    }

    @Override
    @SerializedName("send_date")
    public final String getSendDate() {
        return sendDate;
    }

    @Override
    @SerializedName("job_code")
    public final String getJobCode() {
        return jobCode;
    }

    @Override
    @SerializedName("foreman_id")
    public final String getForemanId() {
        return foremanId;
    }

    @Override
    @SerializedName("log")
    public final String getLog() {
        return log;
    }

    @Override
    @SerializedName("sec")
    public final String getSec() {
        return sec;
    }

    @Override
    @SerializedName("platform")
    public final String getPlatform() {
        return platform;
    }

    @Override
    @SerializedName("pt")
    public final EventTimeCardHolder getPt() {
        return timeCardHolder;
    }

    @Override
    @SerializedName("pmt")
    public final EventMaterialHolder getPmt() {
        return materialHolder;
    }

    @Override
    @SerializedName("ISODate")
    public final String getIsoDate() {
        return isoDate;
    }

    /**
     * The ISOSentDate value is stored in isoDateTime; the getter and the field have different
     * names but hold the same value.
     */
    @Override
    @SerializedName("ISOSentDate")
    public final String getIsoSentDate() {
        return isoDateTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any EventTimeCardData and compares through its getters, so an instance
        // of another implementation with the same values is equal to this one.
        if (o instanceof EventTimeCardWrapper.EventTimeCardData) {
            EventTimeCardWrapper.EventTimeCardData that = (EventTimeCardWrapper.EventTimeCardData) o;
            // The nine strings can be compared with equals directly, since the constructor
            // guarantees they are non-null; only pt and pmt need a null-aware comparison.
            return fileVersion == that.getFileVersion()
                    && serial.equals(that.getSerial())
                    && sendDate.equals(that.getSendDate())
                    && jobCode.equals(that.getJobCode())
                    && foremanId.equals(that.getForemanId())
                    && log.equals(that.getLog())
                    && sec.equals(that.getSec())
                    && platform.equals(that.getPlatform())
                    && (timeCardHolder == null ? that.getPt() == null : timeCardHolder.equals(that.getPt()))
                    && (materialHolder == null ? that.getPmt() == null : materialHolder.equals(that.getPmt()))
                    && isoDate.equals(that.getIsoDate())
                    && isoDateTime.equals(that.getIsoSentDate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from 1000003 (written 0xf4243) XOR fileVersion. Then, for each later
        // field, it multiplies by 1000003 and XORs in that field's hash, with int overflow
        // wrapping. For fileVersion 1, the seed is 1000002.
        int h = ((((((((fileVersion ^ 0xf4243) * 1000003 ^ serial.hashCode()) * 1000003 ^ sendDate.hashCode())
                * 1000003 ^ jobCode.hashCode()) * 1000003 ^ foremanId.hashCode()) * 1000003 ^ log.hashCode())
                * 1000003 ^ sec.hashCode()) * 1000003 ^ platform.hashCode()) * 1000003;
        // Null holders contribute 0, which matches equals treating two null holders as equal.
        h = (h ^ (timeCardHolder == null ? 0 : timeCardHolder.hashCode())) * 1000003;
        h = ((h ^ (materialHolder != null ? materialHolder.hashCode() : 0)) * 1000003 ^ isoDate.hashCode()) * 1000003;
        // isoDateTime's hash is XORed in last, without a further multiply.
        return isoDateTime.hashCode() ^ h;
    }

    @Override
    public final String toString() {
        // When absent, the holder fields print as null, because StringBuilder appends null
        // references that way.
        StringBuilder builder = new StringBuilder("EventTimeCardData{fileVersion=").append(fileVersion)
                .append(", serial=").append(serial).append(", sendDate=").append(sendDate).append(", jobCode=")
                .append(jobCode).append(", foremanId=").append(foremanId).append(", log=").append(log)
                .append(", sec=").append(sec).append(", platform=").append(platform).append(", timeCardHolder=")
                .append(timeCardHolder).append(", materialHolder=").append(materialHolder).append(", isoDate=")
                .append(isoDate).append(", isoDateTime=");
        // The final value and the closing brace are handed to StringAppender together with the
        // builder, and its result is returned.
        return StringAppender.append(isoDateTime, "}", builder);
    }
}
