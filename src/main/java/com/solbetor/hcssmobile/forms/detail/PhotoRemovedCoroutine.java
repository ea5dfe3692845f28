/*
 * Coroutine body that removes one photo in three steps. It deletes the content-provider row behind
 * the URI, then the app-private file named by the URI's last segment, then the data source record
 * keyed by the full URI string. create and invoke copy the captured view model and URI into a
 * fresh instance and run it once.
 */
package com.solbetor.hcssmobile.forms.detail;

import kotlin.Unit;

import android.content.Context;
import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.solbetor.hcssmobile.forms.detail.FormDetailViewModel$photoRemoved$1", f = "FormDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhotoRemovedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final FormDetailViewModel viewModel;
   public final String photoUri;

   public PhotoRemovedCoroutine(FormDetailViewModel viewModel, String photoUri, kotlin.coroutines.Continuation<? super PhotoRemovedCoroutine> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.viewModel = viewModel;
      this.photoUri = photoUri;
   }

   @Override
   public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new PhotoRemovedCoroutine(viewModel, photoUri, (kotlin.coroutines.Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((PhotoRemovedCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      FormDetailViewModel viewModel = this.viewModel;
      Context context = viewModel.context();
      String photoUri = this.photoUri;
      // For a URI ending in /photos/img1.jpg, the file deleted is img1.jpg in the app's private
      // files directory. deleteFile returns false without throwing if that file is absent.
      Uri uri = Uri.parse(photoUri);
      context.getContentResolver().delete(uri, null, null);
      context.deleteFile(uri.getLastPathSegment());
      viewModel.dataSource.deleteByGuid(photoUri);
      return Unit.INSTANCE;
   }
}
