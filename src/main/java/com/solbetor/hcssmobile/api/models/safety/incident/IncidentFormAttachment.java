/*
 * Immutable value for a file attached to a form answer, with five string properties behind final
 * getters that override IncidentFormAttachmentHolder. Of the five fields, only attachmentUrl may
 * be null. equals and hashCode handle a null URL and dereference the other four fields.
 */
package com.solbetor.hcssmobile.api.models.safety.incident;

import com.google.gson.annotations.SerializedName;

public abstract class IncidentFormAttachment extends IncidentFormAttachmentHolder {
  public IncidentFormAttachment(
      String attachmentId,
      String mimeType,
      String attachmentUrl,
      String discriminator,
      String name) {

    this.attachmentId = attachmentId;
    this.mimeType = mimeType;
    this.attachmentUrl = attachmentUrl;
    this.discriminator = discriminator;
    this.name = name;
  }

  public final String attachmentId;
  public final String mimeType;
  public final String attachmentUrl;
  public final String discriminator;
  public final String name;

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

  @SerializedName("Name")
  @Override
  public final String getName() {
    return name;
  }

  /**
   * A null attachmentUrl equals only another null URL. The other four fields must be non-null on
   * this side; if the other object's getters return null, the result is false.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IncidentFormAttachmentHolder) {
      IncidentFormAttachmentHolder that = (IncidentFormAttachmentHolder) o;
      return (this.attachmentId.equals(that.getAttachmentId()))
          && (this.mimeType.equals(that.getMimeType()))
          && (this.attachmentUrl == null ? that.getAttachmentUrl() == null : this.attachmentUrl.equals(that.getAttachmentUrl()))
          && (this.discriminator.equals(that.getDiscriminator()))
          && (this.name.equals(that.getName()));
    }
    return false;
  }

  /**
   * Applies the multiply-by-1000003-then-XOR scheme in the same field order as equals. A null
   * attachmentUrl contributes 0, so two attachments that both lack a URL still hash alike.
   */
  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= attachmentId.hashCode();
    h$ *= 1000003;
    h$ ^= mimeType.hashCode();
    h$ *= 1000003;
    h$ ^= (attachmentUrl == null) ? 0 : attachmentUrl.hashCode();
    h$ *= 1000003;
    h$ ^= discriminator.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    return h$;
  }

  /**
   * Prints a null URL as "null" and uses the holder type name as the label.
   */
  @Override
  public final String toString() {
    return "IncidentFormAttachmentHolder{"
        + "attachmentId=" + attachmentId + ", "
        + "mimeType=" + mimeType + ", "
        + "attachmentUrl=" + attachmentUrl + ", "
        + "discriminator=" + discriminator + ", "
        + "name=" + name
        + "}";
  }
}
