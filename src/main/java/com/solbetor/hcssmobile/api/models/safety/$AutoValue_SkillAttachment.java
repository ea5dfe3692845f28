/*
 * Describes one attachment of a skill with five required strings: id, mime type, location,
 * discriminator and name. An instance can come from the constructor, which throws
 * NullPointerException on the first null field. It can also come from the nested Builder, whose
 * setters reject null at once and whose build reports every field still unset. equals and hashCode
 * use all five fields, compared through SkillAttachment's getters.
 */
package com.solbetor.hcssmobile.api.models.safety;

/** The value class AutoValue generates for SkillAttachment: its properties, equals, hashCode and toString. */
abstract class $AutoValue_SkillAttachment extends SkillAttachment {

  private final String attachmentId;
  private final String mimeType;
  private final String attachmentLocation;
  private final String discriminator;
  private final String name;

  $AutoValue_SkillAttachment(
      String attachmentId,
      String mimeType,
      String attachmentLocation,
      String discriminator,
      String name) {
    // The checks run in parameter order, so a null mimeType with everything else set throws "Null
    // mimeType".
    if (attachmentId == null) {
      throw new NullPointerException("Null attachmentId");
    }
    this.attachmentId = attachmentId;
    if (mimeType == null) {
      throw new NullPointerException("Null mimeType");
    }
    this.mimeType = mimeType;
    if (attachmentLocation == null) {
      throw new NullPointerException("Null attachmentLocation");
    }
    this.attachmentLocation = attachmentLocation;
    if (discriminator == null) {
      throw new NullPointerException("Null discriminator");
    }
    this.discriminator = discriminator;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public String getAttachmentId() {
    return attachmentId;
  }

  @Override
  public String getMimeType() {
    return mimeType;
  }

  @Override
  public String getAttachmentLocation() {
    return attachmentLocation;
  }

  @Override
  public String getDiscriminator() {
    return discriminator;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "SkillAttachment{"
        + "attachmentId=" + attachmentId
        + ", mimeType=" + mimeType
        + ", attachmentLocation=" + attachmentLocation
        + ", discriminator=" + discriminator
        + ", name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SkillAttachment) {
      SkillAttachment that = (SkillAttachment) o;
      // Matches any SkillAttachment whose five getters return equal strings, not only instances of
      // this class.
      return this.attachmentId.equals(that.getAttachmentId())
          && this.mimeType.equals(that.getMimeType())
          && this.attachmentLocation.equals(that.getAttachmentLocation())
          && this.discriminator.equals(that.getDiscriminator())
          && this.name.equals(that.getName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes in the five hashes in field order, multiplying by 1000003 before each XOR. As a
    // result, the same strings placed in different fields generally hash differently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= attachmentId.hashCode();
    h$ *= 1000003;
    h$ ^= mimeType.hashCode();
    h$ *= 1000003;
    h$ ^= attachmentLocation.hashCode();
    h$ *= 1000003;
    h$ ^= discriminator.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    return h$;
  }

  /**
   * Starts with every field null. Each setter returns this, so calls can be chained, and setting a
   * field again replaces the earlier value.
   */
  static final class Builder extends SkillAttachment.Builder {
    String attachmentId;
    String mimeType;
    String attachmentLocation;
    String discriminator;
    String name;

    Builder() {
    }

    @Override
    public SkillAttachment.Builder attachmentId(String attachmentId) {
      // Rejects null when the setter is called rather than at build, so the stack trace points at
      // the caller that passed the null.
      if (attachmentId == null) {
        throw new NullPointerException("Null attachmentId");
      }
      this.attachmentId = attachmentId;
      return this;
    }

    @Override
    public SkillAttachment.Builder mimeType(String mimeType) {
      if (mimeType == null) {
        throw new NullPointerException("Null mimeType");
      }
      this.mimeType = mimeType;
      return this;
    }

    @Override
    public SkillAttachment.Builder attachmentLocation(String attachmentLocation) {
      if (attachmentLocation == null) {
        throw new NullPointerException("Null attachmentLocation");
      }
      this.attachmentLocation = attachmentLocation;
      return this;
    }

    @Override
    public SkillAttachment.Builder discriminator(String discriminator) {
      if (discriminator == null) {
        throw new NullPointerException("Null discriminator");
      }
      this.discriminator = discriminator;
      return this;
    }

    @Override
    public SkillAttachment.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public SkillAttachment build() {
      // Collects the name of every unset field before failing, so one call reports all the gaps.
      // For example, with only attachmentId and name set, the message is "Missing required
      // properties: mimeType attachmentLocation discriminator".
      String missing = "";
      if (this.attachmentId == null) {
        missing += " attachmentId";
      }
      if (this.mimeType == null) {
        missing += " mimeType";
      }
      if (this.attachmentLocation == null) {
        missing += " attachmentLocation";
      }
      if (this.discriminator == null) {
        missing += " discriminator";
      }
      if (this.name == null) {
        missing += " name";
      }
      // An empty missing string means every field was set. Because the setters refuse null, a
      // field that was set can never be null here.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SkillAttachment(
          this.attachmentId,
          this.mimeType,
          this.attachmentLocation,
          this.discriminator,
          this.name);
    }
  }
}
