/*
 * Immutable form answer holding ids, a numeric answer type, the answer text and lists of
 * selections, attachments and passengers, exposed through final getters that override
 * IncidentRecFormAnswerHolder. The adapter in AutoValue_IncidentRecFormAnswerHolder builds an
 * answer only after confirming that every reference is non-null, and equals and hashCode rely on
 * that. The lists are stored and returned as the same references that were passed in. Any change
 * made to one of those lists therefore alters this answer's equality and hash.
 */
package com.solbetor.hcssmobile.api.models.safety.incident;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class IncidentRecFormAnswer extends IncidentRecFormAnswerHolder {
  public IncidentRecFormAnswer(
      String answerId,
      String questionId,
      long answerTypeEnum,
      String formSectionId,
      String answerText,
      List<IncidentMultiLevelSelectionHolder> multiLevelSelections,
      List<IncidentFormAttachmentHolder> formAttachments,
      List<IncidentPassengerHolder> passengers) {

    this.answerId = answerId;
    this.questionId = questionId;
    this.answerTypeEnum = answerTypeEnum;
    this.formSectionId = formSectionId;
    this.answerText = answerText;
    this.multiLevelSelections = multiLevelSelections;
    this.formAttachments = formAttachments;
    this.passengers = passengers;
  }

  public final String answerId;
  public final String questionId;
  public final long answerTypeEnum;
  public final String formSectionId;
  public final String answerText;
  public final List<IncidentMultiLevelSelectionHolder> multiLevelSelections;
  public final List<IncidentFormAttachmentHolder> formAttachments;
  public final List<IncidentPassengerHolder> passengers;

  @SerializedName("AnswerID")
  @Override
  public final String getAnswerId() {
    return answerId;
  }

  @SerializedName("QuestionID")
  @Override
  public final String getQuestionId() {
    return questionId;
  }

  @SerializedName("AnswerTypeEnum")
  @Override
  public final long getAnswerTypeEnum() {
    return answerTypeEnum;
  }

  @SerializedName("FormSectionID")
  @Override
  public final String getFormSectionId() {
    return formSectionId;
  }

  @SerializedName("AnswerText")
  @Override
  public final String getAnswerText() {
    return answerText;
  }

  @SerializedName("MultiLevelSelections")
  @Override
  public final List<IncidentMultiLevelSelectionHolder> getMultiLevelSelections() {
    return multiLevelSelections;
  }

  /**
   * The JSON key is M_FormAttachments, while the getter is getAttachments and the field is
   * formAttachments. The adapter uses the same key.
   */
  @SerializedName("M_FormAttachments")
  @Override
  public final List<IncidentFormAttachmentHolder> getAttachments() {
    return formAttachments;
  }

  @SerializedName("SF_Passengers")
  @Override
  public final List<IncidentPassengerHolder> getPassengers() {
    return passengers;
  }

  /**
   * answerTypeEnum is compared by value and each list by its own equals, so for standard List
   * implementations the lists match only with equal elements in the same order.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IncidentRecFormAnswerHolder) {
      IncidentRecFormAnswerHolder that = (IncidentRecFormAnswerHolder) o;
      return (this.answerId.equals(that.getAnswerId()))
          && (this.questionId.equals(that.getQuestionId()))
          && (this.answerTypeEnum == that.getAnswerTypeEnum())
          && (this.formSectionId.equals(that.getFormSectionId()))
          && (this.answerText.equals(that.getAnswerText()))
          && (this.multiLevelSelections.equals(that.getMultiLevelSelections()))
          && (this.formAttachments.equals(that.getAttachments()))
          && (this.passengers.equals(that.getPassengers()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= answerId.hashCode();
    h$ *= 1000003;
    h$ ^= questionId.hashCode();
    h$ *= 1000003;
    // Folds the long into an int by XORing its high and low 32 bits. For 3 this gives 3, and for
    // 4294967296 (1L << 32) it gives 1.
    h$ ^= (int)((answerTypeEnum >>> 32) ^ answerTypeEnum);
    h$ *= 1000003;
    h$ ^= formSectionId.hashCode();
    h$ *= 1000003;
    h$ ^= answerText.hashCode();
    h$ *= 1000003;
    h$ ^= multiLevelSelections.hashCode();
    h$ *= 1000003;
    h$ ^= formAttachments.hashCode();
    h$ *= 1000003;
    h$ ^= passengers.hashCode();
    return h$;
  }

  /**
   * Each list is printed with its own toString, so the nested selections, attachments and
   * passengers appear element by element.
   */
  @Override
  public final String toString() {
    return "IncidentRecFormAnswerHolder{"
        + "answerId=" + answerId + ", "
        + "questionId=" + questionId + ", "
        + "answerTypeEnum=" + answerTypeEnum + ", "
        + "formSectionId=" + formSectionId + ", "
        + "answerText=" + answerText + ", "
        + "multiLevelSelections=" + multiLevelSelections + ", "
        + "formAttachments=" + formAttachments + ", "
        + "passengers=" + passengers
        + "}";
  }
}
