/*
 * Casts each changed value to File and ignores null; otherwise it passes the file through a call
 * chain on r_2, together with a value taken from the held dialog.
 */
package app.signature;

import Bc.r_2;

import com.soldebex.pdf.dialog.digitalsignature.a_2;

import java.io.File;

import l3.s_2;

public final class SignatureFileObserver implements s_2 {

  public final a_2 dialog;

  public SignatureFileObserver(final a_2 dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onChanged(Object o) {
    File file = (File) o;
    if (file != null) {
      r_2.d().f(file).c(dialog.a.c);
    }
  }
}
