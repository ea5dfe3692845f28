/*
 * Immutable signature value under JhaRecordedActivity.Signature. It pairs a blob link string,
 * serialized as SignatureImageBlobLink, with a name. The constructor requires both, and equals,
 * hashCode and toString use only these two fields.
 */
package com.solbetor.hcssmobile.api.models.safety;

import com.google.gson.annotations.SerializedName;
import strings.StringAppender;

public abstract class JhaSignature extends JhaRecordedActivity.Signature {

  public JhaSignature(
      String blobLink,
      String name
  ) {
    // Null checks run in parameter order, so if both values are null the message names blobLink.
    if (blobLink == null) {
      throw new NullPointerException("Null blobLink");
    }
    this.blobLink = blobLink;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  public final String blobLink;
  public final String name;


  @SerializedName("SignatureImageBlobLink")
  @Override
  public final String getBlobLink() {
    return blobLink;
  }

  @SerializedName("Name")
  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("JhaSignature{blobLink=").append(blobLink)
        .append(", name=");
    // Passes name and the closing brace to StringAppender.append along with the text built so far,
    // and returns its result.
    return StringAppender.append(name, "}", builder);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Signature implementation with the same link and name is equal, because its values are
    // read through getters.
    if (o instanceof JhaRecordedActivity.Signature) {
      JhaRecordedActivity.Signature that = (JhaRecordedActivity.Signature) o;
      return this.blobLink.equals(that.getBlobLink())
          && this.name.equals(that.getName());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Mixes blobLink first and then name, multiplying by 1000003 before each XOR, in the same
    // order that equals compares them.
    h$ ^= blobLink.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    return h$;
  }
}
