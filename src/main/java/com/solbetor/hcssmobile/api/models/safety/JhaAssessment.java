/*
 * Holds an assessment's category and its list of items as an immutable value beneath
 * JhaRecordedActivity.JhaAssessment. Getters expose the two fields under the serialized names
 * Category and Items, and equals, hashCode and toString are all derived from those two fields.
 */
package com.solbetor.hcssmobile.api.models.safety;

import com.google.gson.annotations.SerializedName;
import strings.StringAppender;

import java.util.List;

public abstract class JhaAssessment extends JhaRecordedActivity.JhaAssessment {
  /**
   * Neither value is checked for null here, yet equals and hashCode call methods on both fields,
   * so callers must pass non-null values.
   */
  public JhaAssessment(String category, List<JhaRecordedActivity.JhaAssessmentItem> items) {
    this.category = category;
    this.items = items;
  }

  public final String category;
  public final List<JhaRecordedActivity.JhaAssessmentItem> items;

  @SerializedName("Category")
  @Override
  public final String getCategory() {
    return category;
  }

  @SerializedName("Items")
  @Override
  public final List<JhaRecordedActivity.JhaAssessmentItem> getItems() {
    return items;
  }

  @Override
  public final String toString() {
    return StringAppender.append(items, "}", new StringBuilder("JhaAssessment{category=").append(category)
        .append(", items="));
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any JhaRecordedActivity.JhaAssessment and compares through its getters, so a
    // different subclass holding equal values counts as equal.
    if (o instanceof JhaRecordedActivity.JhaAssessment) {
      JhaRecordedActivity.JhaAssessment that = (JhaRecordedActivity.JhaAssessment) o;
      return this.category.equals(that.getCategory())
          && this.items.equals(that.getItems());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    // Computes ((1 * 1000003) ^ category hash) * 1000003 ^ items hash, so the field order matters
    // and swapping the two values changes the result.
    h$ *= 1000003;
    h$ ^= category.hashCode();
    h$ *= 1000003;
    h$ ^= items.hashCode();
    return h$;
  }
}
