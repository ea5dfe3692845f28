/*
 * Pairs a hazard category with its list of item strings as an immutable JhaRecordedActivity.Hazard
 * value, exposed under the serialized names Category and Items. equals, hashCode and toString are
 * derived from those two fields.
 */
package com.solbetor.hcssmobile.api.models.safety;

import com.google.gson.annotations.SerializedName;
import strings.StringAppender;

import java.util.List;

public abstract class JhaCategoryAndItems extends JhaRecordedActivity.Hazard {
  public JhaCategoryAndItems(
      String category,
      List<String> items
  ) {
    // Only category is rejected when null; items is stored as given, although equals and hashCode
    // later call methods on it.
    if (category == null) {
      throw new NullPointerException("Null category");
    }
    this.category = category;
    this.items = items;
  }

  public final String category;
  public final List<String> items;


  @SerializedName("Category")
  @Override
  public final String getCategory() {
    return category;
  }

  @SerializedName("Items")
  @Override
  public final List<String> getItems() {
    return items;
  }

  @Override
  public final String toString() {
    return StringAppender.append(items, "}", new StringBuilder("JhaCategoryAndItems{category=").append(category)
        .append(", items="));
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Hazard implementation with an equal category and equal items compares equal, because its
    // values are read through its getters.
    if (o instanceof JhaRecordedActivity.Hazard) {
      JhaRecordedActivity.Hazard that = (JhaRecordedActivity.Hazard) o;
      return this.category.equals(that.getCategory())
          && this.items.equals(that.getItems());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Mixes category first and then items, each time multiplying by 1000003 before the XOR, so the
    // same two values in swapped fields hash differently.
    h$ ^= category.hashCode();
    h$ *= 1000003;
    h$ ^= items.hashCode();
    return h$;
  }
}
