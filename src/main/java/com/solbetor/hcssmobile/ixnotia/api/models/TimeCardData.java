/*
 * Concrete time card built from its 27 field values in one constructor call. Its toValues writes
 * only part of them as a local row: the GUID, rejection note, four state flags, revision, shift
 * and the multi-job link.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import android.content.ContentValues;

import java.util.List;

public final class TimeCardData extends $AutoValue_TimeCard {
    /**
     * Arguments go to the superclass in the same order, so any reordering there must be matched
     * here.
     */
    public TimeCardData(String timeCardGuid, String approvedById, String approvedDateTime, String reviewedById, String reviewedDateTime, String acceptedById, String acceptedDateTime, String rejectedById, String rejectedDateTime, String rejectionNote, String date, String foremanId, String jobId, boolean isFromMobileDevice, boolean isApproved, boolean isRejected, boolean isReviewed, boolean isAccepted, String lastChangedById, String lastPreparedById, int revision, int shift, String tcLinkId, int tcOrder, String syncTimestamp, List<Quantity> costCodes, List<Resource> resources) {
        super(timeCardGuid, approvedById, approvedDateTime, reviewedById, reviewedDateTime, acceptedById, acceptedDateTime, rejectedById, rejectedDateTime, rejectionNote, date, foremanId, jobId, isFromMobileDevice, isApproved, isRejected, isReviewed, isAccepted, lastChangedById, lastPreparedById, revision, shift, tcLinkId, tcOrder, syncTimestamp, costCodes, resources);
    }

    @Override
    public final ContentValues toValues() {
        ContentValues values = new ContentValues(27);
        values.put("local_only_guid", timeCardGuid);
        values.put("rejection_note", rejectionNote);

        values.put("is_approved", isApproved);
        values.put("is_rejected", isRejected);
        values.put("is_reviewed", isReviewed);
        values.put("is_accepted", isAccepted);
        values.put("revision", revision);
        values.put("shift", shift);
        // The multi-job link is stored under multijob_link_guid; resources and cost codes are not
        // written by this method.
        values.put("multijob_link_guid", multiJobTimeCardGuid);

        return values;
    }
}
