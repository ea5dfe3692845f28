/*
 * Pairs an ordering number with a list of strings as a time-card warning component, with
 * value-based equality and hashing.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Equality holds against any TimeCardWarning.WarningComponent with the same ordering and an equal values
 * list, not only against other OrderedValues.
 */
public abstract class OrderedValues extends TimeCardWarning.WarningComponent {

  public final int order;
  public final List<String> values;

  /**
   * A null list throws NullPointerException, so getValues never returns null; the order is
   * accepted as given.
   */
  public OrderedValues(int order, List<String> values) {
    this.order = order;
    if (values == null) {
      throw new NullPointerException("Null values");
    }
    this.values = values;
  }

  @Override
  @SerializedName("Ordering")
  public final int getOrdering() {
    return order;
  }

  @Override
  @SerializedName("Values")
  public final List<String> getValues() {
    return values;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TimeCardWarning.WarningComponent) {
      TimeCardWarning.WarningComponent that = (TimeCardWarning.WarningComponent) o;
      return order == that.getOrdering() && values.equals(that.getValues());
    }
    return false;
  }

  /**
   * Mixes order into h before combining it with the list hash, so two instances with equal order
   * and equal lists get the same hash.
   */
  @Override
  public final int hashCode() {
    int h = (order ^ 0xf4243) * 1000003;
    return values.hashCode() ^ h;
  }

  /**
   * Prints the fields as Component{order=..., values=...}.
   */
  @Override
  public final String toString() {
    return new StringBuilder("Component{order=").append(order).append(", values=").append(values)
        .append("}").toString();
  }

}
