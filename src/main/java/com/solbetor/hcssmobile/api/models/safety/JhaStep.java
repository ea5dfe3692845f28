/*
 * Immutable value for one step of an activity, under JhaRecordedActivity.Step: a name, a long
 * order and a list of step details. The constructor requires name and stepDetail, while order is a
 * primitive and needs no check. equals, hashCode and toString cover all three fields.
 */
package com.solbetor.hcssmobile.api.models.safety;

import com.google.gson.annotations.SerializedName;
import strings.StringAppender;

import java.util.List;

public abstract class JhaStep extends JhaRecordedActivity.Step {
  public JhaStep(
      String name,
      long order,
      List<JhaRecordedActivity.StepDetail> stepDetail
  ) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.order = order;
    if (stepDetail == null) {
      throw new NullPointerException("Null stepDetail");
    }
    this.stepDetail = stepDetail;
  }

  public final String name;
  /**
   * A plain long with no range check; nothing here enforces uniqueness or ordering among steps.
   */
  public final long order;
  public final List<JhaRecordedActivity.StepDetail> stepDetail;


  @SerializedName("Name")
  @Override
  public final String getName() {
    return name;
  }

  @SerializedName("Order")
  @Override
  public final long getOrder() {
    return order;
  }

  @SerializedName("StepDetail")
  @Override
  public final List<JhaRecordedActivity.StepDetail> getStepDetail() {
    return stepDetail;
  }

  @Override
  public final String toString() {
    return StringAppender.append(stepDetail, "}", new StringBuilder("JhaStep{name=").append(name)
        .append(", order=").append(order)
        .append(", stepDetail="));
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JhaRecordedActivity.Step) {
      JhaRecordedActivity.Step that = (JhaRecordedActivity.Step) o;
      // order is compared with == as a primitive, while the other two fields use equals through
      // the getters of any Step implementation.
      return this.name.equals(that.getName())
          && this.order == (that.getOrder())
          && this.stepDetail.equals(that.getStepDetail());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit order into 32 bits by XORing its halves. For order 5 the high half is 0, so
    // it contributes 5; for -1 the shifted value XOR -1 leaves only high bits, which the int cast
    // drops, giving 0.
    h$ ^= (int) ((order >>> 32) ^ order);
    h$ *= 1000003;
    h$ ^= stepDetail.hashCode();
    return h$;
  }
}
