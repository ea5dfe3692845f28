/*
 * Immutable signature question record with an int number, a required question text and an int
 * type, implementing the SignatureQuestion2 getters. Only the question text is null-checked
 * because the other two are primitives; equals accepts any SignatureQuestion2 with matching
 * values.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class SignatureQuestionValue extends SignatureQuestion2 {
	public SignatureQuestionValue(int questionNumber, String question, int questionType) {
		this.questionNumber = questionNumber;
		if (question == null) {
			throw new NullPointerException("Null question");
		}
		this.question = question;
		this.questionType = questionType;
	}
	
	@Override
	@SerializedName("QuestionNumber")
	public final int getQuestionNumber() {
		return questionNumber;
	}
	
	@Override
	@SerializedName("Question")
	public final String getQuestion() {
		return question;
	}
	
	@Override
	@SerializedName("QuestionType")
	public final int getQuestionType() {
		return questionType;
	}
	
	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof SignatureQuestion2) {
			SignatureQuestion2 that = (SignatureQuestion2) o;
			return (this.questionNumber == that.getQuestionNumber())
					&& (this.question.equals(that.getQuestion()))
					&& (this.questionType == that.getQuestionType());
		}
		return false;
	}
	
	@Override
	public final int hashCode() {
		int h$ = 1;
		h$ *= 1000003;
		// Int fields are XORed in as their own value, so question number 0 leaves the running hash
		// at 1000003 for this step.
		h$ ^= this.questionNumber;
		h$ *= 1000003;
		h$ ^= this.question.hashCode();
		h$ *= 1000003;
		h$ ^= this.questionType;
		return h$;
	}
	
	@Override
	public final String toString() {
		// toString uses the short labels number and type rather than the field names.
		return "SignatureQuestion{"
				+ "number=" + questionNumber + ", "
				+ "question=" + question + ", "
				+ "type=" + questionType
				+ "}";
	}
	
	public final int questionNumber;
	public final String question;
	public final int questionType;
}
