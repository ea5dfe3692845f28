/*
 * Holds one step detail: two longs, order and riskAssessmentCode, plus the hazard and control
 * texts. equals and hashCode cover all four. The nested Builder is filled field by field and
 * creates AutoValue_JhaRecordedActivityHolder_JhaStepDetail only after it confirms that each of
 * the four was given.
 */
package com.solbetor.hcssmobile.api.models.safety;

/**
 * Value base of one detail of a step: the hazard, its control, the risk assessment code and the
 * detail's order. Both texts must be non-null.
 */
abstract class $AutoValue_JhaRecordedActivityHolder_JhaStepDetail extends JhaRecordedActivity.StepDetail {

  private final long order;
  private final long riskAssessmentCode;
  private final String controlText;
  private final String hazardText;

  $AutoValue_JhaRecordedActivityHolder_JhaStepDetail(
      long order,
      long riskAssessmentCode,
      String controlText,
      String hazardText) {
    // The long fields need no null check. A null controlText throws before hazardText is looked
    // at.
    this.order = order;
    this.riskAssessmentCode = riskAssessmentCode;
    if (controlText == null) {
      throw new NullPointerException("Null controlText");
    }
    this.controlText = controlText;
    if (hazardText == null) {
      throw new NullPointerException("Null hazardText");
    }
    this.hazardText = hazardText;
  }

  @Override
  public String getHazardText() {
    return hazardText;
  }

  @Override
  public String getControlText() {
    return controlText;
  }

  @Override
  public long getRiskAssessmentCode() {
    return riskAssessmentCode;
  }

  @Override
  public long getOrder() {
    return order;
  }

  @Override
  public String toString() {
    return "JhaStepDetail{"
        + "hazardText=" + hazardText + ", "
        + "controlText=" + controlText + ", "
        + "riskAssessmentCode=" + riskAssessmentCode + ", "
        + "order=" + order
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JhaRecordedActivity.StepDetail) {
      JhaRecordedActivity.StepDetail that = (JhaRecordedActivity.StepDetail) o;
      // Compares through the StepDetail getters, so any implementation holding equal values
      // matches.
      return this.hazardText.equals(that.getHazardText())
          && this.controlText.equals(that.getControlText())
          && this.riskAssessmentCode == that.getRiskAssessmentCode()
          && this.order == that.getOrder();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= hazardText.hashCode();
    h$ *= 1000003;
    h$ ^= controlText.hashCode();
    h$ *= 1000003;
    // Folds each long into an int by XORing its high 32 bits with its low 32 bits. For example, 5
    // gives 5, and -1 gives 0 because both halves are all ones.
    h$ ^= (int) ((riskAssessmentCode >>> 32) ^ riskAssessmentCode);
    h$ *= 1000003;
    h$ ^= (int) ((order >>> 32) ^ order);
    return h$;
  }

  /**
   * Collects the values read from JSON. Bit 0 of setFlags marks riskAssessmentCode as set, bit 1
   * marks order.
   */
  static final class Builder {
    long order;
    long riskAssessmentCode;
    String controlText;
    String hazardText;
    /**
     * setFlags records which long fields were assigned. A long left at 0 looks the same as one set
     * to 0, so the field alone cannot show this.
     */
    byte setFlags;

    JhaRecordedActivity.StepDetail build() {
      // Requires setFlags to equal exactly 3, with both bits set, and both texts to be non-null.
      // Otherwise it lists each missing property in this order: order, riskAssessmentCode,
      // controlText, hazardText.
      if (setFlags != 3 || controlText == null || hazardText == null) {
        StringBuilder missing = new StringBuilder();
        if ((setFlags & 2) == 0) {
          missing.append(" order");
        }
        if ((setFlags & 1) == 0) {
          missing.append(" riskAssessmentCode");
        }
        if (controlText == null) {
          missing.append(" controlText");
        }
        if (hazardText == null) {
          missing.append(" hazardText");
        }
        // For example, with setFlags at 1 and both texts set, the message is "Missing required
        // properties: order".
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_JhaRecordedActivityHolder_JhaStepDetail(
          this.order,
          this.riskAssessmentCode,
          this.controlText,
          this.hazardText);
    }
  }
}
