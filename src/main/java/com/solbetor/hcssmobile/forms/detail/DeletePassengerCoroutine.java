/*
 * Coroutine body that deletes one form passenger through the view model's repository. create
 * copies the captured view model and passenger into a fresh instance for each run, and
 * invokeSuspend finishes in a single pass.
 */
package com.solbetor.hcssmobile.forms.detail;

import kotlin.Unit;

import app.model3.FormPassenger;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.solbetor.hcssmobile.forms.detail.FormDetailViewModel$deletePassenger$1", f = "FormDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeletePassengerCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final FormDetailViewModel viewModel;
   public final FormPassenger passenger;

   public DeletePassengerCoroutine(FormDetailViewModel viewModel, FormPassenger passenger, kotlin.coroutines.Continuation<? super DeletePassengerCoroutine> completion) {
      // Arity 2 matches the (scope, continuation) pair that invoke receives.
      super(2, (kotlin.coroutines.Continuation) completion);
      this.viewModel = viewModel;
      this.passenger = passenger;
   }

   @Override
   public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // The value argument is ignored; only the completion is passed on.
      return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new DeletePassengerCoroutine(viewModel, passenger, (kotlin.coroutines.Continuation) completion);
   }

   // Creates a new instance and runs its body once, passing Unit.INSTANCE as the result.
   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DeletePassengerCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result holds a failure, before any deletion is attempted.
      kotlin.ResultKt.throwOnFailure(result);
      viewModel.repository.deletePassenger(passenger);
      return Unit.INSTANCE;
   }
}
