/*
 * Holds one tools-and-equipment line: a long order and three required texts. equals and hashCode
 * cover all four. The nested Builder is filled field by field and creates
 * AutoValue_JhaRecordedActivityHolder_JhaToolsAndEquipment only after every value is present; a
 * partly filled line fails with IllegalStateException.
 */
package com.solbetor.hcssmobile.api.models.safety;

/**
 * Value base of one tools-and-equipment line of an activity: its order and the equipment,
 * inspection and training texts, all three non-null.
 */
abstract class $AutoValue_JhaRecordedActivityHolder_JhaToolsAndEquipment extends JhaRecordedActivity.ToolOrEquipment {

  private final long order;
  private final String equipmentText;
  private final String inspectionText;
  private final String trainingText;

  $AutoValue_JhaRecordedActivityHolder_JhaToolsAndEquipment(
      long order,
      String equipmentText,
      String inspectionText,
      String trainingText) {
    // order is a long, so only the three texts are checked for null, in this order: equipment,
    // inspection, training.
    this.order = order;
    if (equipmentText == null) {
      throw new NullPointerException("Null equipmentText");
    }
    this.equipmentText = equipmentText;
    if (inspectionText == null) {
      throw new NullPointerException("Null inspectionText");
    }
    this.inspectionText = inspectionText;
    if (trainingText == null) {
      throw new NullPointerException("Null trainingText");
    }
    this.trainingText = trainingText;
  }

  @Override
  public String getEquipmentText() {
    return equipmentText;
  }

  @Override
  public String getInspectionText() {
    return inspectionText;
  }

  @Override
  public String getTrainingText() {
    return trainingText;
  }

  @Override
  public long getOrder() {
    return order;
  }

  @Override
  public String toString() {
    return "JhaToolsAndEquipment{"
        + "equipmentText=" + equipmentText + ", "
        + "inspectionText=" + inspectionText + ", "
        + "trainingText=" + trainingText + ", "
        + "order=" + order
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JhaRecordedActivity.ToolOrEquipment) {
      JhaRecordedActivity.ToolOrEquipment that = (JhaRecordedActivity.ToolOrEquipment) o;
      // The texts are compared with String.equals, so texts that differ only in case make
      // different lines.
      return this.equipmentText.equals(that.getEquipmentText())
          && this.inspectionText.equals(that.getInspectionText())
          && this.trainingText.equals(that.getTrainingText())
          && this.order == that.getOrder();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= equipmentText.hashCode();
    h$ *= 1000003;
    h$ ^= inspectionText.hashCode();
    h$ *= 1000003;
    h$ ^= trainingText.hashCode();
    h$ *= 1000003;
    // Folds in order by XORing its high and low 32 bits. An order of 1 adds 1, while 4294967297
    // (2^32 + 1) adds 0 because both halves are 1.
    h$ ^= (int) ((order >>> 32) ^ order);
    return h$;
  }

  /**
   * Collects the values read from JSON. Bit 0 of setFlags marks order as set.
   */
  static final class Builder {
    long order;
    String equipmentText;
    String inspectionText;
    String trainingText;
    /**
     * An order of 0 is a valid value and is also the field's default, so the order field alone
     * cannot show whether it was filled.
     */
    byte setFlags;

    JhaRecordedActivity.ToolOrEquipment build() {
      // Builds only when setFlags is exactly 1 and all three texts are non-null. Otherwise the
      // error names each gap in this order: order, equipmentText, inspectionText, trainingText.
      if (setFlags != 1 || equipmentText == null || inspectionText == null || trainingText == null) {
        StringBuilder missing = new StringBuilder();
        if ((setFlags & 1) == 0) {
          missing.append(" order");
        }
        if (equipmentText == null) {
          missing.append(" equipmentText");
        }
        if (inspectionText == null) {
          missing.append(" inspectionText");
        }
        if (trainingText == null) {
          missing.append(" trainingText");
        }
        // For example, with order set and only trainingText null, the message is "Missing required
        // properties: trainingText".
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_JhaRecordedActivityHolder_JhaToolsAndEquipment(
          this.order,
          this.equipmentText,
          this.inspectionText,
          this.trainingText);
    }
  }
}
