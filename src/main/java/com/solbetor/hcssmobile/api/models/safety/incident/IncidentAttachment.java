/*
 * Immutable value for an incident attachment with five string properties, exposed through final
 * getters that override IncidentAttachmentHolder. equals and hashCode use the same fields in the
 * same order, so equal objects hash alike. Equality holds against any IncidentAttachmentHolder
 * with equal getter values, not only against this class.
 */
package com.solbetor.hcssmobile.api.models.safety.incident;

import com.google.gson.annotations.SerializedName;

public abstract class IncidentAttachment extends IncidentAttachmentHolder {
  public IncidentAttachment(
      String attachmentId,
      String mimeType,
      String attachmentUrl,
      String discriminator,
      String attachmentName) {

    this.attachmentId = attachmentId;
    this.mimeType = mimeType;
    this.attachmentUrl = attachmentUrl;
    this.discriminator = discriminator;
    this.attachmentName = attachmentName;
  }

  public final String attachmentId;
  public final String mimeType;
  public final String attachmentUrl;
  public final String discriminator;
  public final String attachmentName;

  @SerializedName("AttachmentID")
  @Override
  public final String getAttachmentId() {
    return attachmentId;
  }

  @SerializedName("MimeType")
  @Override
  public final String getMimeType() {
    return mimeType;
  }

  @SerializedName("AttachmentUrl")
  @Override
  public final String getAttachmentUrl() {
    return attachmentUrl;
  }

  @SerializedName("Discriminator")
  @Override
  public final String getDiscriminator() {
    return discriminator;
  }

  @SerializedName("AttachmentName")
  @Override
  public final String getAttachmentName() {
    return attachmentName;
  }

  /**
   * Every field on this side is dereferenced, so all five must be non-null here and in hashCode.
   * If the other object's getters return null, the result is simply false.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IncidentAttachmentHolder) {
      IncidentAttachmentHolder that = (IncidentAttachmentHolder) o;
      return (this.attachmentId.equals(that.getAttachmentId()))
          && (this.mimeType.equals(that.getMimeType()))
          && (this.attachmentUrl.equals(that.getAttachmentUrl()))
          && (this.discriminator.equals(that.getDiscriminator()))
          && (this.attachmentName.equals(that.getAttachmentName()));
    }
    return false;
  }

  /**
   * Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with int
   * overflow wrapping. For a first field with hash 5, the result is 1000003 ^ 5 = 1000006.
   */
  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= attachmentId.hashCode();
    h$ *= 1000003;
    h$ ^= mimeType.hashCode();
    h$ *= 1000003;
    h$ ^= attachmentUrl.hashCode();
    h$ *= 1000003;
    h$ ^= discriminator.hashCode();
    h$ *= 1000003;
    h$ ^= attachmentName.hashCode();
    return h$;
  }

  /**
   * Uses the holder type name as the label, not this class's name.
   */
  @Override
  public final String toString() {
    return "IncidentAttachmentHolder{"
        + "attachmentId=" + attachmentId + ", "
        + "mimeType=" + mimeType + ", "
        + "attachmentUrl=" + attachmentUrl + ", "
        + "discriminator=" + discriminator + ", "
        + "attachmentName=" + attachmentName
        + "}";
  }
}
