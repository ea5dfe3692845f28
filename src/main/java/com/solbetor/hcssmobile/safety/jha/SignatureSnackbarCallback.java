/*
 * Snackbar callback that finishes removing one signature by deleting its image file once the
 * Snackbar times out or is replaced by another; other dismissals, such as the undo action, leave
 * the file in place.
 */
package com.solbetor.hcssmobile.safety.jha;

import android.content.ContentValues;
import android.os.Environment;
import android.util.Log;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;

public final class SignatureSnackbarCallback extends Snackbar.Callback {
  public final SignatureJhaFragment.SignatureAdapter adapter;
  public final ContentValues values;

  public SignatureSnackbarCallback(SignatureJhaFragment.SignatureAdapter adapter, ContentValues values) {
    this.adapter = adapter;
    this.values = values;
  }

  public void onDismissed(Snackbar snackbar, int event) {

    Log.d("snackBar", "" + event);
    final boolean deleted;
    switch (event) {
      case BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT:
      case BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE:

        // PhotoURI holds a file name relative to the app's JHASignatures folder on external
        // storage.
        String relativeFileName = values.getAsString("PhotoURI");
        String absoluteFileName = Environment.getExternalStorageDirectory()
            + "/Android/data/"
            + adapter.fragment.getActivity().getPackageName()
            + "/JHASignatures"
            + File.separator + relativeFileName;

        File photoFile = new File(absoluteFileName);

        deleted = photoFile.delete();
        Log.d("snackBar", "Delete successful? = " + deleted);

    }
  }
}
