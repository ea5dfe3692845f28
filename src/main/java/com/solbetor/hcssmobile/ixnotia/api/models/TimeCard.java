/*
 * Models a whole time card as read from JSON: IDs, date and foreman, order and link fields, and a
 * revision and shift. It also carries four review-state flags, each with who set it and when, and
 * the lists of resources and cost-code quantities. toValues is left to the implementing subclass;
 * resources and quantities have their own toValues for their rows.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract public class TimeCard {
    public static TypeAdapter<TimeCard> typeAdapter(Gson gson) {
        return new $AutoValue_TimeCard.GsonTypeAdapter(gson);
    }

    @SerializedName("ID")
    abstract public String getId();

    @SerializedName("JobID")
    abstract public String getJobId();

    @SerializedName("TCLinkID")
    abstract public String getTcLinkId();

    /**
     * The date stays a string here, while Resource.buildValues takes a LocalDate, so it must be
     * parsed before card rows and resource rows are built together.
     */
    @SerializedName("Date")
    abstract public String getDate();

    @SerializedName("ForemanID")
    abstract public String getForemanId();

    @SerializedName("TCOrder")
    abstract public int getTcOrder();

    @SerializedName("IsFromMobileDevice")
    abstract public boolean isFromMobileDevice();

    /**
     * Approval, rejection, review and acceptance are separate booleans, each paired with a by-ID
     * and a date-time string further down.
     */
    @SerializedName("IsApproved")
    abstract public boolean isApproved();

    @SerializedName("IsRejected")
    abstract public boolean isRejected();

    @SerializedName("IsReviewed")
    abstract public boolean isReviewed();

    @SerializedName("IsAccepted")
    abstract public boolean isAccepted();

    @SerializedName("LastChangedByID")
    abstract public String getLastChangedById();

    @SerializedName("LastPreparedByID")
    abstract public String getLastPreparedById();

    @SerializedName("Revision")
    abstract public int getRevision();

    @SerializedName("Shift")
    abstract public int getShift();

    @SerializedName("SyncTimestamp")
    abstract public String getSyncTimestamp();

    /**
     * Each resource brings its own entries and pay adjustments.
     */
    @SerializedName("Resources")
    abstract public List<Resource> getResources();

    @SerializedName("CostCodes")
    abstract public List<Quantity> getCostCodes();

    @SerializedName("ApprovedByID")
    abstract public String getApprovedById();

    @SerializedName("ApprovedDateTime")
    abstract public String getApprovedDateTime();

    @SerializedName("RejectedByID")
    abstract public String getRejectedById();

    @SerializedName("RejectedDateTime")
    abstract public String getRejectedDateTime();

    @SerializedName("ReviewedByID")
    abstract public String getReviewedById();

    @SerializedName("ReviewedDateTime")
    abstract public String getReviewedDateTime();

    @SerializedName("AcceptedByID")
    abstract public String getAcceptedById();

    @SerializedName("AcceptedDateTime")
    abstract public String getAcceptedDateTime();

    @SerializedName("RejectionNote")
    abstract public String getRejectionNote();

    abstract public ContentValues toValues();
}
