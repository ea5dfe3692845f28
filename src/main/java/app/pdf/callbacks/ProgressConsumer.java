/*
 * Configures and shows a progress dialog each time accept runs, ignoring the value passed in. The
 * message is the fragment's please-wait string. The dialog is made non-cancelable with an
 * indeterminate spinner, so back presses do not close it.
 */
package app.pdf.callbacks;

import android.app.ProgressDialog;

import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;
import com.soldebex.pdf.tools.R;

import functions.Consumer;

/** Shows an indeterminate progress dialog ("please wait"). */
public final class ProgressConsumer implements Consumer {

    public final PdfViewCtrlTabBaseFragment fragment;
    public final ProgressDialog dialog;

    public ProgressConsumer(PdfViewCtrlTabBaseFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        String message = fragment.getString(R.string.tools_misc_please_wait);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setIndeterminate(true);
        dialog.show();
    }
}
