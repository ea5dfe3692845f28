/*
 * Describes one question asked at signing, read from JSON: its ID, its number, its text and an
 * integer question type. The number and type arrive as JSON numbers and are held as ints.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

abstract public class SignatureQuestion {
    public static TypeAdapter<SignatureQuestion> typeAdapter(Gson gson) {
        return new $AutoValue_SignatureQuestion.GsonTypeAdapter(gson);
    }

    @SerializedName("ID")
    abstract public String getId();

    @SerializedName("QuestionNumber")
    abstract public int getQuestionNumber();

    @SerializedName("Question")
    abstract public String getQuestion();

    @SerializedName("QuestionType")
    abstract public int getQuestionType();
}
