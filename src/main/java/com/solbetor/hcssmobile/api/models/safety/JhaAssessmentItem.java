/*
 * Stores one answered assessment entry as an immutable value under
 * JhaRecordedActivity.JhaAssessmentItem: a name, an answer and the id of the activity section item
 * it belongs to. Getters carry the serialized names Name, Answer and ActivitySectionItemId, and
 * equality and hashing use all three fields.
 */
package com.solbetor.hcssmobile.api.models.safety;

import com.google.gson.annotations.SerializedName;
import strings.StringAppender;

public abstract class JhaAssessmentItem extends JhaRecordedActivity.JhaAssessmentItem {

  /**
   * None of the three values is checked for null, but equals and hashCode call methods on each
   * one, so all three must be non-null for those methods to work.
   */
  public JhaAssessmentItem(
      String name,
      String answer,
      String activitySectionItemId
  ) {
    this.name = name;
    this.answer = answer;
    this.activitySectionItemId = activitySectionItemId;
  }

  public final String name;
  public final String answer;
  public final String activitySectionItemId;

  @SerializedName("Name")
  @Override
  public final String getName() {
    return name;
  }

  @SerializedName("Answer")
  @Override
  public final String getAnswer() {
    return answer;
  }

  @SerializedName("ActivitySectionItemId")
  @Override
  public final String getActivitySectionItemId() {
    return activitySectionItemId;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("JhaAssessmentItem{name=").append(name)
        .append(", answer=").append(answer)
        .append(", activitySectionItemId=");
    // Passes the last field, the closing brace and the partly built text to StringAppender.append,
    // and returns its result.
    return StringAppender.append(activitySectionItemId, "}", builder);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the parent type's getters, so any JhaRecordedActivity.JhaAssessmentItem
    // holding the same three strings is equal.
    if (o instanceof JhaRecordedActivity.JhaAssessmentItem) {
      JhaRecordedActivity.JhaAssessmentItem that = (JhaRecordedActivity.JhaAssessmentItem) o;
      return this.name.equals(that.getName())
          && this.answer.equals(that.getAnswer())
          && this.activitySectionItemId.equals(that.getActivitySectionItemId());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, in the same order that
    // equals compares the fields.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= answer.hashCode();
    h$ *= 1000003;
    h$ ^= activitySectionItemId.hashCode();
    return h$;
  }
}
