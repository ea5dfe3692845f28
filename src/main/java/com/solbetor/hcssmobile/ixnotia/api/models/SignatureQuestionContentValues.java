/*
 * Concrete signature question that only forwards its id, position, question text and question type
 * to the AutoValue parent.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import androidx.annotation.NonNull;

public final class SignatureQuestionContentValues extends $AutoValue_SignatureQuestion {

  public SignatureQuestionContentValues(@NonNull String id,
      int position, @NonNull String question, int questionType) {
    super(id, position, question, questionType);
  }
}
