/*
 * Holds one immutable time card: the job and foreman ids, the date, approval, review, acceptance
 * and rejection records, status flags, revision and shift numbers, and lists of cost-code
 * quantities and resources. All 27 fields are public final and set once by the constructor. The
 * constructor rejects null for the card id, the four status date-times, the date, the foreman id
 * and the job id. Each getter overrides TimeCard, returns one field and carries a Gson key such as
 * "TCOrder" or "ForemanID". equals, hashCode and toString cover all 27 fields, and the resources
 * list compares through each Resource's own equals.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import java.util.List;

/**
 * Every overriding method is final, so subclasses keep these equality, hashing and getter rules.
 */
public abstract class TimeCardValue extends TimeCard {

  public final String timeCardGuid;
  /**
   * The "by" ids may be null while their matching date-times are required. A card can therefore
   * carry an approvedDateTime alongside a null approvedById, and nothing here ties the two
   * together.
   */
  public final String approvedById;
  public final String approvedDateTime;
  public final String reviewedById;
  public final String reviewedDateTime;
  public final String acceptedById;
  public final String acceptedDateTime;
  public final String rejectedById;
  public final String rejectedDateTime;
  public final String rejectionNote;
  /**
   * Text that is never parsed, so equality is an exact string match.
   */
  public final String date;
  public final String foremanGuid;
  public final String jobGuid;
  public final boolean isFromMobileDevice;
  /**
   * The five flags are independent booleans. Nothing here checks them against each other or
   * against the date-time fields, so isApproved and isRejected can both be true.
   */
  public final boolean isApproved;
  public final boolean isRejected;
  public final boolean isReviewed;
  public final boolean isAccepted;
  public final String lastChangedById;
  public final String lastPreparedById;
  /**
   * revision and shift accept any int, with no range check.
   */
  public final int revision;
  public final int shift;
  /**
   * Exposed as getTcLinkId under key "TCLinkID"; may be null.
   */
  public final String multiJobTimeCardGuid;
  /**
   * Exposed as getTcOrder under key "TCOrder".
   */
  public final int timeCardOrder;
  /**
   * Exposed as getSyncTimestamp under key "SyncTimestamp"; may be null.
   */
  public final String syncTimeStamp;
  /**
   * Both lists are stored as passed, with no copy here, and may be null. Later changes made
   * through the caller's lists change equals and hashCode results.
   */
  public final List<Quantity> costCodes;
  public final List<Resource> resources;

  /**
   * The 27 positional parameters follow field order. Many neighbours share the type String or
   * boolean, so a swapped pair compiles without warning.
   */
  public TimeCardValue(String timeCardGuid, String approvedById, String approvedDateTime, String reviewedById, String reviewedDateTime, String acceptedById, String acceptedDateTime, String rejectedById, String rejectedDateTime, String rejectionNote, String date, String foremanGuid, String jobGuid, boolean isFromMobileDevice, boolean isApproved, boolean isRejected, boolean isReviewed, boolean isAccepted, String lastChangedById, String lastPreparedById, int revision, int shift, String multiJobTimeCardGuid, int timeCardOrder, String syncTimeStamp, List<Quantity> costCodes, List<Resource> resources) {
    // Checks run in parameter order, so when both the card id and the date are null the message is
    // "Null timeCardGuid".
    if (timeCardGuid == null) throw new NullPointerException("Null timeCardGuid");
    this.timeCardGuid = timeCardGuid;
    // approvedById is not checked, unlike approvedDateTime just below it.
    this.approvedById = approvedById;
    if (approvedDateTime == null) throw new NullPointerException("Null approvedDateTime");
    this.approvedDateTime = approvedDateTime;
    this.reviewedById = reviewedById;
    if (reviewedDateTime == null) throw new NullPointerException("Null reviewedDateTime");
    this.reviewedDateTime = reviewedDateTime;
    this.acceptedById = acceptedById;
    if (acceptedDateTime == null) throw new NullPointerException("Null acceptedDateTime");
    this.acceptedDateTime = acceptedDateTime;
    this.rejectedById = rejectedById;
    if (rejectedDateTime == null) throw new NullPointerException("Null rejectedDateTime");
    this.rejectedDateTime = rejectedDateTime;
    this.rejectionNote = rejectionNote;
    if (date == null) throw new NullPointerException("Null date");
    this.date = date;
    if (foremanGuid == null) throw new NullPointerException("Null foremanGuid");
    this.foremanGuid = foremanGuid;
    if (jobGuid == null) throw new NullPointerException("Null jobGuid");
    this.jobGuid = jobGuid;
    this.isFromMobileDevice = isFromMobileDevice;
    this.isApproved = isApproved;
    this.isRejected = isRejected;
    this.isReviewed = isReviewed;
    this.isAccepted = isAccepted;
    this.lastChangedById = lastChangedById;
    this.lastPreparedById = lastPreparedById;
    this.revision = revision;
    this.shift = shift;
    this.multiJobTimeCardGuid = multiJobTimeCardGuid;
    this.timeCardOrder = timeCardOrder;
    this.syncTimeStamp = syncTimeStamp;
    this.costCodes = costCodes;
    this.resources = resources;
  }

  @Override
  @com.google.gson.annotations.SerializedName("TCOrder")
  public final int getTcOrder() {
    return timeCardOrder;
  }

  @Override
  @com.google.gson.annotations.SerializedName("AcceptedByID")
  public final String getAcceptedById() {
    return acceptedById;
  }

  @Override
  @com.google.gson.annotations.SerializedName("AcceptedDateTime")
  public final String getAcceptedDateTime() {
    return acceptedDateTime;
  }

  @Override
  @com.google.gson.annotations.SerializedName("ApprovedByID")
  public final String getApprovedById() {
    return approvedById;
  }

  @Override
  @com.google.gson.annotations.SerializedName("ApprovedDateTime")
  public final String getApprovedDateTime() {
    return approvedDateTime;
  }

  @Override
  @com.google.gson.annotations.SerializedName("Date")
  public final String getDate() {
    return date;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TimeCard and reads it only through getters. timeCardGuid is matched against
    // getId, foremanGuid against getForemanId, and multiJobTimeCardGuid against getTcLinkId.
    if (o instanceof TimeCard) {
      TimeCard that = (TimeCard) o;
      // Required fields use a direct equals, and nullable ones use the null-safe form so two nulls
      // match. The lists use List.equals, so two cards holding the same resources in a different
      // order are unequal.
      return (this.timeCardGuid.equals(that.getId()))
           && (this.approvedById == null ? that.getApprovedById() == null : this.approvedById.equals(that.getApprovedById()))
           && (this.approvedDateTime.equals(that.getApprovedDateTime()))
           && (this.reviewedById == null ? that.getReviewedById() == null : this.reviewedById.equals(that.getReviewedById()))
           && (this.reviewedDateTime.equals(that.getReviewedDateTime()))
           && (this.acceptedById == null ? that.getAcceptedById() == null : this.acceptedById.equals(that.getAcceptedById()))
           && (this.acceptedDateTime.equals(that.getAcceptedDateTime()))
           && (this.rejectedById == null ? that.getRejectedById() == null : this.rejectedById.equals(that.getRejectedById()))
           && (this.rejectedDateTime.equals(that.getRejectedDateTime()))
           && (this.rejectionNote == null ? that.getRejectionNote() == null : this.rejectionNote.equals(that.getRejectionNote()))
           && (this.date.equals(that.getDate()))
           && (this.foremanGuid.equals(that.getForemanId()))
           && (this.jobGuid.equals(that.getJobId()))
           && (this.isFromMobileDevice == that.isFromMobileDevice())
           && (this.isApproved == that.isApproved())
           && (this.isRejected == that.isRejected())
           && (this.isReviewed == that.isReviewed())
           && (this.isAccepted == that.isAccepted())
           && (this.lastChangedById == null ? that.getLastChangedById() == null : this.lastChangedById.equals(that.getLastChangedById()))
           && (this.lastPreparedById == null ? that.getLastPreparedById() == null : this.lastPreparedById.equals(that.getLastPreparedById()))
           && (this.revision == that.getRevision())
           && (this.shift == that.getShift())
           && (this.multiJobTimeCardGuid == null ? that.getTcLinkId() == null : this.multiJobTimeCardGuid.equals(that.getTcLinkId()))
           && (this.timeCardOrder == that.getTcOrder())
           && (this.syncTimeStamp == null ? that.getSyncTimestamp() == null : this.syncTimeStamp.equals(that.getSyncTimestamp()))
           && (this.costCodes == null ? that.getCostCodes() == null : this.costCodes.equals(that.getCostCodes()))
           && (this.resources == null ? that.getResources() == null : this.resources.equals(that.getResources()));
    }
    // Reached for null and for any object that is not a TimeCard.
    return false;
  }

  @Override
  @com.google.gson.annotations.SerializedName("ForemanID")
  public final String getForemanId() {
    return foremanGuid;
  }

  @Override
  @com.google.gson.annotations.SerializedName("IsAccepted")
  public final boolean isAccepted() {
    return isAccepted;
  }

  @Override
  @com.google.gson.annotations.SerializedName("IsApproved")
  public final boolean isApproved() {
    return isApproved;
  }

  @Override
  public final int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme, in declaration order. It must cover
    // exactly the fields that equals compares so that equal cards hash alike.
    int h = 1;
    h *= 1000003;
    h ^= timeCardGuid.hashCode();
    h *= 1000003;
    h ^= (approvedById == null) ? 0 : approvedById.hashCode();
    h *= 1000003;
    h ^= approvedDateTime.hashCode();
    h *= 1000003;
    h ^= (reviewedById == null) ? 0 : reviewedById.hashCode();
    h *= 1000003;
    h ^= reviewedDateTime.hashCode();
    h *= 1000003;
    h ^= (acceptedById == null) ? 0 : acceptedById.hashCode();
    h *= 1000003;
    h ^= acceptedDateTime.hashCode();
    h *= 1000003;
    h ^= (rejectedById == null) ? 0 : rejectedById.hashCode();
    h *= 1000003;
    h ^= rejectedDateTime.hashCode();
    h *= 1000003;
    h ^= (rejectionNote == null) ? 0 : rejectionNote.hashCode();
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    h ^= foremanGuid.hashCode();
    h *= 1000003;
    h ^= jobGuid.hashCode();
    h *= 1000003;
    // Each flag adds 1231 for true or 1237 for false, the values Boolean.hashCode uses.
    h ^= isFromMobileDevice ? 1231 : 1237;
    h *= 1000003;
    h ^= isApproved ? 1231 : 1237;
    h *= 1000003;
    h ^= isRejected ? 1231 : 1237;
    h *= 1000003;
    h ^= isReviewed ? 1231 : 1237;
    h *= 1000003;
    h ^= isAccepted ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastChangedById == null) ? 0 : lastChangedById.hashCode();
    h *= 1000003;
    h ^= (lastPreparedById == null) ? 0 : lastPreparedById.hashCode();
    h *= 1000003;
    // revision and shift enter as raw ints, so revision 2 XORs in 2.
    h ^= revision;
    h *= 1000003;
    h ^= shift;
    h *= 1000003;
    h ^= (multiJobTimeCardGuid == null) ? 0 : multiJobTimeCardGuid.hashCode();
    h *= 1000003;
    h ^= timeCardOrder;
    h *= 1000003;
    h ^= (syncTimeStamp == null) ? 0 : syncTimeStamp.hashCode();
    h *= 1000003;
    h ^= (costCodes == null) ? 0 : costCodes.hashCode();
    h *= 1000003;
    // Hashing resources calls List.hashCode, which hashes every Resource. For a ResourceValue
    // element that includes its entry list, so the cost grows with the whole nested tree.
    h ^= (resources == null) ? 0 : resources.hashCode();
    return h;
  }

  @Override
  @com.google.gson.annotations.SerializedName("IsFromMobileDevice")
  public final boolean isFromMobileDevice() {
    return isFromMobileDevice;
  }

  @Override
  @com.google.gson.annotations.SerializedName("IsRejected")
  public final boolean isRejected() {
    return isRejected;
  }

  @Override
  @com.google.gson.annotations.SerializedName("IsReviewed")
  public final boolean isReviewed() {
    return isReviewed;
  }

  @Override
  @com.google.gson.annotations.SerializedName("JobID")
  public final String getJobId() {
    return jobGuid;
  }

  @Override
  @com.google.gson.annotations.SerializedName("LastChangedByID")
  public final String getLastChangedById() {
    return lastChangedById;
  }

  @Override
  @com.google.gson.annotations.SerializedName("LastPreparedByID")
  public final String getLastPreparedById() {
    return lastPreparedById;
  }

  /**
   * Returns the nullable multiJobTimeCardGuid, matched in equals against the other card's
   * getTcLinkId.
   */
  @Override
  @com.google.gson.annotations.SerializedName("TCLinkID")
  public final String getTcLinkId() {
    return multiJobTimeCardGuid;
  }

  @Override
  @com.google.gson.annotations.SerializedName("CostCodes")
  public final List<Quantity> getCostCodes() {
    return costCodes;
  }

  @Override
  @com.google.gson.annotations.SerializedName("RejectedByID")
  public final String getRejectedById() {
    return rejectedById;
  }

  @Override
  @com.google.gson.annotations.SerializedName("RejectedDateTime")
  public final String getRejectedDateTime() {
    return rejectedDateTime;
  }

  @Override
  @com.google.gson.annotations.SerializedName("RejectionNote")
  public final String getRejectionNote() {
    return rejectionNote;
  }

  @Override
  @com.google.gson.annotations.SerializedName("Resources")
  public final List<Resource> getResources() {
    return resources;
  }

  @Override
  public final String toString() {
    // The labels quantityList and resourceList print costCodes and resources. Nested elements
    // print through their own toString, so a ResourceValue element shows its fields and entries.
    return "TimeCard{"
         + "timeCardGuid=" + timeCardGuid + ", "
         + "approvedById=" + approvedById + ", "
         + "approvedDateTime=" + approvedDateTime + ", "
         + "reviewedById=" + reviewedById + ", "
         + "reviewedDateTime=" + reviewedDateTime + ", "
         + "acceptedById=" + acceptedById + ", "
         + "acceptedDateTime=" + acceptedDateTime + ", "
         + "rejectedById=" + rejectedById + ", "
         + "rejectedDateTime=" + rejectedDateTime + ", "
         + "rejectionNote=" + rejectionNote + ", "
         + "date=" + date + ", "
         + "foremanGuid=" + foremanGuid + ", "
         + "jobGuid=" + jobGuid + ", "
         + "isFromMobileDevice=" + isFromMobileDevice + ", "
         + "isApproved=" + isApproved + ", "
         + "isRejected=" + isRejected + ", "
         + "isReviewed=" + isReviewed + ", "
         + "isAccepted=" + isAccepted + ", "
         + "lastChangedById=" + lastChangedById + ", "
         + "lastPreparedById=" + lastPreparedById + ", "
         + "revision=" + revision + ", "
         + "shift=" + shift + ", "
         + "multiJobTimeCardGuid=" + multiJobTimeCardGuid + ", "
         + "timeCardOrder=" + timeCardOrder + ", "
         + "syncTimeStamp=" + syncTimeStamp + ", "
         + "quantityList=" + costCodes + ", "
         + "resourceList=" + resources
         + "}";
  }

  @Override
  @com.google.gson.annotations.SerializedName("ReviewedByID")
  public final String getReviewedById() {
    return reviewedById;
  }

  @Override
  @com.google.gson.annotations.SerializedName("ReviewedDateTime")
  public final String getReviewedDateTime() {
    return reviewedDateTime;
  }

  @Override
  @com.google.gson.annotations.SerializedName("Revision")
  public final int getRevision() {
    return revision;
  }

  @Override
  @com.google.gson.annotations.SerializedName("Shift")
  public final int getShift() {
    return shift;
  }

  /**
   * Returns syncTimeStamp, which may be null, under the lowercase-s key.
   */
  @Override
  @com.google.gson.annotations.SerializedName("SyncTimestamp")
  public final String getSyncTimestamp() {
    return syncTimeStamp;
  }

  /**
   * Returns the required timeCardGuid under key "ID"; equals matches this value against the other
   * card's getId.
   */
  @Override
  @com.google.gson.annotations.SerializedName("ID")
  public final String getId() {
    return timeCardGuid;
  }

}
