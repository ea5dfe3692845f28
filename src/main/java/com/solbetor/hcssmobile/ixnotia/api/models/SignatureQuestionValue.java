/*
 * Holds one immutable signature question: an id, a number, the question text and a type. All four
 * are set once by the constructor, which rejects a null id or text. Getters override
 * SignatureQuestion and carry the Gson keys "ID", "QuestionNumber", "Question" and "QuestionType".
 * equals accepts any SignatureQuestion and compares all four values through its getters, and
 * hashCode mixes the same four.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

public abstract class SignatureQuestionValue extends SignatureQuestion {

  public final String guid;
  /**
   * No range is checked; any int, including zero or a negative number, is stored.
   */
  public final int questionNumber;
  public final String question;
  /**
   * Stored as a raw int and never interpreted by this class.
   */
  public final int questionType;

  public SignatureQuestionValue(String guid, int questionNumber, String question, int questionType) {
    if (guid == null) throw new NullPointerException("Null guid");
    this.guid = guid;
    this.questionNumber = questionNumber;
    if (question == null) throw new NullPointerException("Null question");
    this.question = question;
    this.questionType = questionType;
  }

  @Override
  @com.google.gson.annotations.SerializedName("ID")
  public final String getId() {
    return guid;
  }

  @Override
  @com.google.gson.annotations.SerializedName("QuestionNumber")
  public final int getQuestionNumber() {
    return questionNumber;
  }

  @Override
  @com.google.gson.annotations.SerializedName("Question")
  public final String getQuestion() {
    return question;
  }

  @Override
  @com.google.gson.annotations.SerializedName("QuestionType")
  public final int getQuestionType() {
    return questionType;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SignatureQuestion) {
      SignatureQuestion that = (SignatureQuestion) o;
      return (this.guid.equals(that.getId()))
           && (this.questionNumber == that.getQuestionNumber())
           && (this.question.equals(that.getQuestion()))
           && (this.questionType == that.getQuestionType());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme as the other models. Ints enter as their
    // own value, so questionNumber 3 XORs in 3.
    int h = 1;
    h *= 1000003;
    h ^= guid.hashCode();
    h *= 1000003;
    h ^= questionNumber;
    h *= 1000003;
    h ^= question.hashCode();
    h *= 1000003;
    h ^= questionType;
    return h;
  }

  /**
   * The labels "number" and "type" differ from both the field names and the JSON keys.
   */
  @Override
  public final String toString() {
    return "SignatureQuestion{"
         + "guid=" + guid + ", "
         + "number=" + questionNumber + ", "
         + "question=" + question + ", "
         + "type=" + questionType
         + "}";
  }

}
