/*
 * Reacts to the end of an asynchronous file load in a viewer fragment. onSuccess expects a File
 * result: it sets Q1 and opens the file with h2 and false, or opens fallbackPath with true when
 * the result is null or missing. onError maps FileNotFoundException to N0(7) and SecurityException
 * to N0(11). Any other Exception is reported with the fragment's G0 value as context.
 */
package app.pdf.callbacks;

import android.app.Dialog;

import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;

import java.io.File;
import java.io.FileNotFoundException;

import observers.ResultCallback;
import support.ErrorReporter;

/** Opens the resulting file on success, or falls back to the original path. */
public final class FileLoadCallback extends ResultCallback {

    public final PdfViewCtrlTabBaseFragment fragment;
    public final String fallbackPath;

    public FileLoadCallback(PdfViewCtrlTabBaseFragment fragment, String fallbackPath) {
        this.fragment = fragment;
        this.fallbackPath = fallbackPath;
    }

    @Override
    public void onError(Throwable t) {
        PdfViewCtrlTabBaseFragment fragment = this.fragment;
        Dialog dialog = fragment.K1;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Throwables that are not Exceptions, such as Errors, only dismiss the dialog.
        if (t instanceof Exception) {
            if (t instanceof FileNotFoundException) {
                fragment.N0(7);
            } else if (t instanceof SecurityException) {
                fragment.N0(11);
            } else {
                ErrorReporter reporter = ErrorReporter.getInstance();
                String context = "title: " + fragment.G0;
                reporter.getClass();
                ErrorReporter.reportWithMessage((Exception) t, context);
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        File file = (File) o;
        PdfViewCtrlTabBaseFragment fragment = this.fragment;
        // Unlike onError, success dismisses the dialog only while the fragment is visible.
        if (fragment.K1 != null && fragment.isVisible()) {
            fragment.K1.dismiss();
        }
        // A null result or a missing file falls back to the original path, so the user still gets
        // a document.
        if (file == null || !file.exists()) {
            fragment.h2(fallbackPath, true);
            return;
        }
        fragment.Q1 = true;
        fragment.h2(file.getAbsolutePath(), false);
    }
}
