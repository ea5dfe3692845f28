/*
 * Coroutine body that saves a passenger for one question of the current recorded form. It first
 * saves a FormAnswer for the form and question, then stores the passenger against the id that save
 * returns. create copies all captured values into a fresh instance, and invoke runs it once.
 */
package com.solbetor.hcssmobile.forms.detail;

import kotlin.Unit;

import app.model3.FormAnswer;
import app.model3.FormPassenger;
import app.forms2.RecordedFormDetail;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.solbetor.hcssmobile.forms.detail.FormDetailViewModel$upsertPassenger$1", f = "FormDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpsertPassengerCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final FormDetailViewModel viewModel;
   public final long questionId;
   public final Long passengerId;
   public final String firstName;
   public final String lastName;
   public final String company;
   public final String phone;

   public UpsertPassengerCoroutine(FormDetailViewModel viewModel, long questionId, Long passengerId, String firstName, String lastName, String company, String phone, kotlin.coroutines.Continuation<? super UpsertPassengerCoroutine> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.viewModel = viewModel;
      this.questionId = questionId;
      this.passengerId = passengerId;
      this.firstName = firstName;
      this.lastName = lastName;
      this.company = company;
      this.phone = phone;
   }

   @Override
   public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new UpsertPassengerCoroutine(viewModel, questionId, passengerId, firstName, lastName, company, phone, (kotlin.coroutines.Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UpsertPassengerCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      FormDetailViewModel viewModel = this.viewModel;
      // When no form detail is loaded, or the form has no id, the body returns without saving
      // anything.
      RecordedFormDetail detail = viewModel.formState.getValue();
      Long formId;
      if (detail != null) {
         formId = detail.getRecordedForm().getId();
      } else {
         formId = null;
      }

      if (formId != null) {
         long formIdValue = formId;
         // For example, form 7 and question 3 save the answer (7, 3, "passenger attachments"). If
         // that save returns 15, the passenger is written with answer id 15.
         long answerId = viewModel.saveAnswer(new FormAnswer(formIdValue, questionId, "passenger attachments"));
         // passengerId is passed through unchanged and may be null.
         FormPassenger passenger = new FormPassenger(passengerId, answerId, firstName, lastName, company, phone);
         viewModel.repository.upsertPassenger(passenger);
      }
      return Unit.INSTANCE;
   }
}
