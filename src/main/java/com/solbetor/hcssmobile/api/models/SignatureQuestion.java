/*
 * Holds a numbered question and its type and turns it into a three-entry ContentValues row, with
 * the number stored under Slot.
 */
package com.solbetor.hcssmobile.api.models;

import android.content.ContentValues;

public final class SignatureQuestion extends $AutoValue_SignatureQuestion {

    public SignatureQuestion(int questionNumber, String question, int questionType){
        super(questionNumber, question, questionType);
    }

    @Override
    public final ContentValues toContentValues() {

        // Any questionType other than 0, for example 2, stores isYesNo as false.
        ContentValues values = new ContentValues(3);

        values.put("Slot",       questionNumber);
        values.put("Question",   question);
        // questionType 0 is a yes/no question, as the time card sync stores it.
        values.put("isYesNo",    questionType == 0);

        return values;
    }
}
