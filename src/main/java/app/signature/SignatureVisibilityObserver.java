/*
 * Switches two views of the held dialog from a Boolean: true hides dialog.a.a and shows
 * dialog.a.b, and false does the reverse.
 */
package app.signature;

import android.view.View;

import com.soldebex.pdf.dialog.digitalsignature.a_2;

import l3.s_2;

public final class SignatureVisibilityObserver implements s_2 {

  public final a_2 dialog;

  public SignatureVisibilityObserver(final a_2 dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onChanged(Object o) {
    Boolean isImageReady = (Boolean) o;
    // A null value leaves both views as they were; GONE also takes the hidden view out of layout.
    if (isImageReady != null) {
      if (isImageReady) {
        dialog.a.a.setVisibility(View.GONE);
        dialog.a.b.setVisibility(View.VISIBLE);
      } else {
        dialog.a.a.setVisibility(View.VISIBLE);
        dialog.a.b.setVisibility(View.GONE);
      }
    }
  }
}
