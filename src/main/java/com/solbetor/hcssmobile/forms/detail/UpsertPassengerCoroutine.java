package com.solbetor.hcssmobile.forms.detail;

import Ki.H_2;

import app.model3.FormAnswer;
import app.model3.FormPassenger;
import app.forms2.RecordedFormDetail;

import pk.F_2;

@Qi.e_2(c = "com.solbetor.hcssmobile.forms.detail.FormDetailViewModel$upsertPassenger$1", f = "FormDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpsertPassengerCoroutine extends Qi.i_2 implements Xi.p_2 {
   public final FormDetailViewModel viewModel;
   public final long questionId;
   public final Long passengerId;
   public final String firstName;
   public final String lastName;
   public final String company;
   public final String phone;

   public UpsertPassengerCoroutine(FormDetailViewModel viewModel, long questionId, Long passengerId, String firstName, String lastName, String company, String phone, Oi.d_2<? super UpsertPassengerCoroutine> completion) {
      super(2, (Oi.d_2) completion);
      this.viewModel = viewModel;
      this.questionId = questionId;
      this.passengerId = passengerId;
      this.firstName = firstName;
      this.lastName = lastName;
      this.company = company;
      this.phone = phone;
   }

   @Override
   public final Oi.d_2<H_2> create(Object value, Oi.d_2<?> completion) {
      return (Oi.d_2<H_2>) (Oi.d_2) new UpsertPassengerCoroutine(viewModel, questionId, passengerId, firstName, lastName, company, phone, (Oi.d_2) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UpsertPassengerCoroutine) (Object) create((F_2) scope, (Oi.d_2) completion)).invokeSuspend(H_2.a);
   }

   // Saves an answer first and then the passenger; the id returned by saveAnswer links the two.
   @Override
   public final Object invokeSuspend(Object result) {
      Ki.s_2.b(result);
      FormDetailViewModel viewModel = this.viewModel;
      RecordedFormDetail detail = (RecordedFormDetail) viewModel.formState.d();
      Long formId;
      if (detail != null) {
         formId = detail.recordedForm.id;
      } else {
         formId = null;
      }

      // If formState holds no detail, nothing is saved and no error is raised.
      if (formId != null) {
         long formIdValue = formId;
         // The answer carries the text "passenger attachments" and is tied to formIdValue and
         // questionId.
         long answerId = viewModel.saveAnswer(new FormAnswer(formIdValue, questionId, null, "passenger attachments", null));
         // passengerId is passed through unchanged, so it may be null here.
         FormPassenger passenger = new FormPassenger(passengerId, answerId, firstName, lastName, company, phone);
         viewModel.repository.upsertPassenger(passenger);
      }
      return H_2.a;
   }
}
