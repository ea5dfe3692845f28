/*
 * Immutable base class for one inspection answer. Nine properties are fixed at construction, read
 * back through final getters, and used for comparing, hashing and printing. Seven of them are
 * required and rejected when null; only isNA and followUp may be null. equals and hashCode use
 * null-safe branches for those two and call the others directly.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public abstract class InspectionAnswerValue extends InspectionAnswer {

  /**
   * Fields are public and final, so callers may read them directly, and the getters return the
   * same references.
   */
  public final String inspectionItemId;
  public final String recordedInspectionItemId;
  public final String inspectionCategoryId;
  public final String answer;
  public final String notes;
  public final Boolean isNA;
  public final String questionType;
  public final InspectionFollowUp followUp;
  public final List<InspectionAttachment> attachments;

  public InspectionAnswerValue(
      String inspectionItemId,
      String recordedInspectionItemId,
      String inspectionCategoryId,
      String answer,
      String notes,
      Boolean isNA,
      String questionType,
      InspectionFollowUp followUp,
      List<InspectionAttachment> attachments) {
    // Checks run in field order, so when several arguments are null the exception names the first
    // one, starting with inspectionItemId.
    if (inspectionItemId == null) {
      throw new NullPointerException("Null inspectionItemId");
    }
    this.inspectionItemId = inspectionItemId;
    if (recordedInspectionItemId == null) {
      throw new NullPointerException("Null recordedInspectionItemId");
    }
    this.recordedInspectionItemId = recordedInspectionItemId;
    if (inspectionCategoryId == null) {
      throw new NullPointerException("Null inspectionCategoryId");
    }
    this.inspectionCategoryId = inspectionCategoryId;
    if (answer == null) {
      throw new NullPointerException("Null answer");
    }
    this.answer = answer;
    if (notes == null) {
      throw new NullPointerException("Null notes");
    }
    this.notes = notes;
    // isNA is stored without a check, so null is accepted as a value distinct from false.
    this.isNA = isNA;
    if (questionType == null) {
      throw new NullPointerException("Null questionType");
    }
    this.questionType = questionType;
    // followUp is likewise optional and may be null.
    this.followUp = followUp;
    if (attachments == null) {
      throw new NullPointerException("Null attachments");
    }
    // The list is stored as the reference passed in.
    this.attachments = attachments;
  }

  /**
   * The annotated key is spelled with "ID" while the Java name ends in "Id"; the two other
   * identifiers below follow the same pattern.
   */
  @SerializedName("inspectionItemID")
  @Override
  public final String getInspectionItemId() {
    return inspectionItemId;
  }

  @SerializedName("recordedInspectionItemID")
  @Override
  public final String getRecordedInspectionItemId() {
    return recordedInspectionItemId;
  }

  @SerializedName("inspectionCategoryID")
  @Override
  public final String getInspectionCategoryId() {
    return inspectionCategoryId;
  }

  @SerializedName("answer")
  @Override
  public final String getAnswer() {
    return answer;
  }

  @SerializedName("notes")
  @Override
  public final String getNotes() {
    return notes;
  }

  @SerializedName("isNA")
  @Override
  public final Boolean isNA() {
    return isNA;
  }

  @SerializedName("questionType")
  @Override
  public final String getQuestionType() {
    return questionType;
  }

  @SerializedName("followUp")
  @Override
  public final InspectionFollowUp getFollowUp() {
    return followUp;
  }

  @SerializedName("attachments")
  @Override
  public final List<InspectionAttachment> getAttachments() {
    return attachments;
  }

  @Override
  public final String toString() {
    return "InspectionAnswer{"
        + "inspectionItemId=" + inspectionItemId + ", "
        + "recordedInspectionItemId=" + recordedInspectionItemId + ", "
        + "inspectionCategoryId=" + inspectionCategoryId + ", "
        + "answer=" + answer + ", "
        + "notes=" + notes + ", "
        + "isNA=" + isNA + ", "
        + "questionType=" + questionType + ", "
        + "followUp=" + followUp + ", "
        + "attachments=" + attachments
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any InspectionAnswer, not only this class, and compares through that object's
    // getters. Two implementations with equal property values are therefore equal.
    if (o instanceof InspectionAnswer) {
      InspectionAnswer that = (InspectionAnswer) o;
      // The constructor guarantees the required fields are non-null, so equals is called on them
      // directly; the two optional fields use the null-safe form.
      return (this.inspectionItemId.equals(that.getInspectionItemId()))
           && (this.recordedInspectionItemId.equals(that.getRecordedInspectionItemId()))
           && (this.inspectionCategoryId.equals(that.getInspectionCategoryId()))
           && (this.answer.equals(that.getAnswer()))
           && (this.notes.equals(that.getNotes()))
           && ((this.isNA == null) ? (that.isNA() == null) : this.isNA.equals(that.isNA()))
           && (this.questionType.equals(that.getQuestionType()))
           && ((this.followUp == null) ? (that.getFollowUp() == null) : this.followUp.equals(that.getFollowUp()))
           && (this.attachments.equals(that.getAttachments()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starting from 1, each step multiplies by 1000003 and XORs in one field's hash, in
    // declaration order. The first step gives 1000003 before inspectionItemId's hash is mixed in.
    // A null optional field contributes 0, which keeps the hash consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= inspectionItemId.hashCode();
    h$ *= 1000003;
    h$ ^= recordedInspectionItemId.hashCode();
    h$ *= 1000003;
    h$ ^= inspectionCategoryId.hashCode();
    h$ *= 1000003;
    h$ ^= answer.hashCode();
    h$ *= 1000003;
    h$ ^= notes.hashCode();
    h$ *= 1000003;
    h$ ^= (isNA == null) ? 0 : isNA.hashCode();
    h$ *= 1000003;
    h$ ^= questionType.hashCode();
    h$ *= 1000003;
    h$ ^= (followUp == null) ? 0 : followUp.hashCode();
    h$ *= 1000003;
    h$ ^= attachments.hashCode();
    return h$;
  }

}
