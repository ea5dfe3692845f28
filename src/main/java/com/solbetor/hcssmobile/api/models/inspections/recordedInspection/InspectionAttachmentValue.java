/*
 * Immutable base class for an inspection attachment with four string properties. The constructor
 * rejects null for the name, MIME type and discriminator; attachmentUrl alone may be null. equals,
 * hashCode and toString cover all four properties, with null-safe handling only for the URL.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import com.google.gson.annotations.SerializedName;

public abstract class InspectionAttachmentValue extends InspectionAttachment {

  public final String attachmentName;
  public final String mimeType;
  public final String attachmentUrl;
  public final String discriminator;

  public InspectionAttachmentValue(
      String attachmentName,
      String mimeType,
      String attachmentUrl,
      String discriminator) {
    // Checks run in parameter order, so the first null argument is the one named in the exception.
    if (attachmentName == null) {
      throw new NullPointerException("Null attachmentName");
    }
    this.attachmentName = attachmentName;
    if (mimeType == null) {
      throw new NullPointerException("Null mimeType");
    }
    this.mimeType = mimeType;
    // Stored without a check, so an attachment can exist without a URL.
    this.attachmentUrl = attachmentUrl;
    if (discriminator == null) {
      throw new NullPointerException("Null discriminator");
    }
    this.discriminator = discriminator;
  }

  @SerializedName("attachmentName")
  @Override
  public final String getAttachmentName() {
    return attachmentName;
  }

  @SerializedName("mimeType")
  @Override
  public final String getMimeType() {
    return mimeType;
  }

  @SerializedName("attachmentUrl")
  @Override
  public final String getAttachmentUrl() {
    return attachmentUrl;
  }

  @SerializedName("discriminator")
  @Override
  public final String getDiscriminator() {
    return discriminator;
  }

  @Override
  public final String toString() {
    return "InspectionAttachment{"
        + "attachmentName=" + attachmentName + ", "
        + "mimeType=" + mimeType + ", "
        + "attachmentUrl=" + attachmentUrl + ", "
        + "discriminator=" + discriminator
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any InspectionAttachment through its getters, not only instances of this
    // class.
    if (o instanceof InspectionAttachment) {
      InspectionAttachment that = (InspectionAttachment) o;
      return (this.attachmentName.equals(that.getAttachmentName()))
           && (this.mimeType.equals(that.getMimeType()))
           && ((this.attachmentUrl == null) ? (that.getAttachmentUrl() == null) : this.attachmentUrl.equals(that.getAttachmentUrl()))
           && (this.discriminator.equals(that.getDiscriminator()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= attachmentName.hashCode();
    h$ *= 1000003;
    h$ ^= mimeType.hashCode();
    h$ *= 1000003;
    // A null URL contributes 0 to the hash, matching equals, where two null URLs compare equal.
    h$ ^= (attachmentUrl == null) ? 0 : attachmentUrl.hashCode();
    h$ *= 1000003;
    h$ ^= discriminator.hashCode();
    return h$;
  }

}
