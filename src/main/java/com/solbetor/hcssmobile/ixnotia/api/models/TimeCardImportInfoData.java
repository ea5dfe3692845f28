/*
 * Concrete import record that passes the card GUID, rejection flag, revision, date, shift, job
 * GUID, multi-job GUID and sync timestamp straight to its superclass.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

public final class TimeCardImportInfoData extends $AutoValue_TimeCardImportInfo {
    public TimeCardImportInfoData(String timeCardGuid, boolean isRejected, int revision, String timeCardDate, int shift, String jobGuid, String multiJobTimeCardGuid, String syncTimestamp) {
        super(timeCardGuid, isRejected, revision, timeCardDate, shift, jobGuid, multiJobTimeCardGuid, syncTimestamp);
    }
}
