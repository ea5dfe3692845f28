package com.solbetor.hcssmobile.api.models.safety;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

/**
 * A safety meeting recorded on the device, sent to the schedule service so that its training
 * counts: only the recorded meeting's id.
 */
@AutoValue
public abstract class SafetyTrainingMeeting {

    @SerializedName("RecordedMeetingId")
    public abstract String getRecordedMeetingId();
}
