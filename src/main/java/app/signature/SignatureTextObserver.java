/*
 * Casts each value to String; a non-null one passes true to dialog.b.f.l and is set as the text of
 * dialog.a.d, while null passes false and keeps the old text.
 */
package app.signature;

import com.soldebex.pdf.dialog.digitalsignature.a_2;

import l3.s_2;

public final class SignatureTextObserver implements s_2 {
  public final a_2 dialog;

  public SignatureTextObserver(final a_2 dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onChanged(Object o) {
    String s = (String) o;
    if (s != null) {
      dialog.b.f.l(true);
      dialog.a.d.setText(s);
    } else {
      dialog.b.f.l(false);
    }
  }
}
