/*
 * Declares a signature question with a number, text and integer type, read from JSON. It adds a
 * static factory for its Gson type adapter and a toContentValues conversion to Android
 * ContentValues, the key-value form used for database rows.
 */
package com.solbetor.hcssmobile.api.models;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class SignatureQuestion2 {
    public static TypeAdapter<SignatureQuestion2> typeAdapter(Gson gson) {
        return new $AutoValue_SignatureQuestion.GsonTypeAdapter(gson);
    }

    @SerializedName("QuestionNumber")
    public abstract int getQuestionNumber();

    @SerializedName("Question")
    public abstract String getQuestion();

    @SerializedName("QuestionType")
    public abstract int getQuestionType();

    public abstract ContentValues toContentValues();
}
