/*
 * Reacts to a boolean save result and shows a message only when it is true. If the fragment's N1
 * file exists and sits directly in the app's external Downloads folder, the message names that
 * folder. Any other case gets the generic save error string.
 */
package app.pdf.callbacks;

import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;
import com.soldebex.pdf.tools.R;

import java.io.File;

public final class SaveCommitResultHandler implements pi.b_2 {

    public final PdfViewCtrlTabBaseFragment fragment;
    public final FragmentActivity activity;

    public SaveCommitResultHandler(PdfViewCtrlTabBaseFragment fragment,
                                   FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void accept(Object result) {
        if ((Boolean) result) {
            // getExternalFilesDir returns null when external storage is unavailable, which leads
            // to the generic message.
            File defaultDownloadFolder = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // The parent path is compared as a string, so a file one folder deeper than Downloads
            // does not match.
            if (defaultDownloadFolder != null && fragment.N1 != null && fragment.N1.exists() &&
                    fragment.N1.getParent() != null &&
                    fragment.N1.getParent().equals(defaultDownloadFolder.getPath())) {
                String message = activity.getString(R.string.document_notify_failed_commit_message,
                        defaultDownloadFolder.getName());
                Pb.t_2.g(activity, message);
            } else {
                // For any other file, still use the regular save error
                Pb.t_2.d(activity, R.string.document_save_error_toast_message);
            }
        }
    }
}
