package com.solbetor.hcssmobile.forms.detail;

import Ki.H_2;

import android.content.Context;
import android.net.Uri;

import pk.F_2;

@Qi.e_2(c = "com.solbetor.hcssmobile.forms.detail.FormDetailViewModel$photoRemoved$1", f = "FormDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class PhotoRemovedCoroutine extends Qi.i_2 implements Xi.p_2 {
   public final FormDetailViewModel viewModel;
   public final String photoUri;

   public PhotoRemovedCoroutine(FormDetailViewModel viewModel, String photoUri, Oi.d_2<? super PhotoRemovedCoroutine> completion) {
      super(2, (Oi.d_2) completion);
      this.viewModel = viewModel;
      this.photoUri = photoUri;
   }

   @Override
   public final Oi.d_2<H_2> create(Object value, Oi.d_2<?> completion) {
      return (Oi.d_2<H_2>) (Oi.d_2) new PhotoRemovedCoroutine(viewModel, photoUri, (Oi.d_2) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((PhotoRemovedCoroutine) (Object) create((F_2) scope, (Oi.d_2) completion)).invokeSuspend(H_2.a);
   }

   // Removes the photo in three steps: the content URI through the resolver, then the private file
   // named by its last path segment, then the data source entry.
   @Override
   public final Object invokeSuspend(Object result) {
      Ki.s_2.b(result);
      FormDetailViewModel viewModel = this.viewModel;
      Context context = viewModel.getContext();
      String photoUri = this.photoUri;
      Uri uri = Uri.parse(photoUri);
      context.getContentResolver().delete(uri, null, null);
      // deleteFile takes only the last segment and treats it as a file name in the app's private
      // files directory.
      context.deleteFile(uri.getLastPathSegment());
      viewModel.dataSource.removePhoto(photoUri);
      return H_2.a;
   }
}
