package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable value implementation of {@link EventTimeCardWrapper2}; every reference property is required.
 */
public abstract class EventTimeCardWrapper extends EventTimeCardWrapper2 {
    public final String businessUnitGuid;
    public final String jobCode;
    public final String foremanId;
    public final boolean makePublic;
    public final String sentTime;
    public final EventTimeCardWrapper2.EventTimeCardDataWrapper data;

    /**
     * Each reference argument is checked before its field is set, so a null throws
     * NullPointerException naming the first null argument in parameter order. makePublic is
     * primitive and needs no check.
     */
    public EventTimeCardWrapper(String businessUnitGuid, String jobCode, String foremanId, boolean makePublic, String sentTime, EventTimeCardWrapper2.EventTimeCardDataWrapper data) {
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

    @Override
    @SerializedName("BusinessUnitId")
    public final String businessUnitGuid() {
        return businessUnitGuid;
    }

    @Override
    @SerializedName("Data")
    public final EventTimeCardWrapper2.EventTimeCardDataWrapper data() {
        return data;
    }

    @Override
    @SerializedName("foreman_id")
    public final String foremanId() {
        return foremanId;
    }

    @Override
    @SerializedName("JobCode")
    public final String jobCode() {
        return jobCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any EventTimeCardWrapper2 and compares through its accessors, so another
        // implementation holding equal values is equal to this one.
        if (o instanceof EventTimeCardWrapper2) {
            EventTimeCardWrapper2 that = (EventTimeCardWrapper2) o;
            return businessUnitGuid.equals(that.businessUnitGuid())
                    && jobCode.equals(that.jobCode())
                    && foremanId.equals(that.foremanId())
                    && makePublic == that.makePublic()
                    && sentTime.equals(that.sentTime())
                    && data.equals(that.data());
        }
        return false;
    }

    @Override
    @SerializedName("MakePublic")
    public final boolean makePublic() {
        return makePublic;
    }

    @Override
    @SerializedName("EventDateTime")
    public final String sentTime() {
        return sentTime;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and multiplies by 1000003 before each field, wrapping on int overflow. After
        // the first step h is 1000003, which is then XORed with businessUnitGuid's hash. The field
        // set must stay in step with equals.
        int h = 1;
        h *= 1000003;
        h ^= businessUnitGuid.hashCode();
        h *= 1000003;
        h ^= jobCode.hashCode();
        h *= 1000003;
        h ^= foremanId.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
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
}
