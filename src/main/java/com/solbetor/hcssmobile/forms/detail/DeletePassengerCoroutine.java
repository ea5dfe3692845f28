package com.solbetor.hcssmobile.forms.detail;

import Ki.H_2;

import app.model3.FormPassenger;

import pk.F_2;

@Qi.e_2(c = "com.solbetor.hcssmobile.forms.detail.FormDetailViewModel$deletePassenger$1", f = "FormDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeletePassengerCoroutine extends Qi.i_2 implements Xi.p_2 {
   public final FormDetailViewModel viewModel;
   public final FormPassenger passenger;

   public DeletePassengerCoroutine(FormDetailViewModel viewModel, FormPassenger passenger, Oi.d_2<? super DeletePassengerCoroutine> completion) {
      super(2, (Oi.d_2) completion);
      this.viewModel = viewModel;
      this.passenger = passenger;
   }

   // Returns a fresh instance holding the same view model and passenger, so each launch starts
   // from a clean state.
   @Override
   public final Oi.d_2<H_2> create(Object value, Oi.d_2<?> completion) {
      return (Oi.d_2<H_2>) (Oi.d_2) new DeletePassengerCoroutine(viewModel, passenger, (Oi.d_2) completion);
   }

   // Creates a new instance and runs its body once, passing H_2.a as the result.
   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DeletePassengerCoroutine) (Object) create((F_2) scope, (Oi.d_2) completion)).invokeSuspend(H_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Runs before the delete, so the repository is only reached after this check on result.
      Ki.s_2.b(result);
      viewModel.repository.deletePassenger(passenger);
      return H_2.a;
   }
}
