/*
 * Handles a string path result. It dismisses the progress dialog and, if Pb.x0_2.w0 returns false
 * for the path, routes the path based on a check of M2. The path either goes into the fragment
 * through p1 or r1, or goes to Pb.x0_2.N0 as a uri. M2 is cleared afterwards on every path.
 */
package app.pdf.callbacks;

import android.app.ProgressDialog;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;

import java.io.File;

public final class ShareFileConsumer implements pi.b_2 {

    public final PdfViewCtrlTabBaseFragment fragment;
    public final ProgressDialog progressDialog;
    public final File outputFile;
    public final com.soldebex.pdf.model.g_2 item;
    public final FragmentActivity activity;

    public ShareFileConsumer(PdfViewCtrlTabBaseFragment fragment, ProgressDialog progressDialog,
                             File outputFile, com.soldebex.pdf.model.g_2 item,
                             FragmentActivity activity) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.outputFile = outputFile;
        this.item = item;
        this.activity = activity;
    }

    @Override
    public void accept(Object result) {
        String filePath = (String) result;
        // Dismissing first means the dialog closes even when the path is rejected.
        progressDialog.dismiss();
        if (!Pb.x0_2.w0(filePath)) {
            // M2 is read here before it is set to null at the end.
            boolean isIntegratedPDFViewer = Pb.x0_2.m0(Pb.x0_2.G(fragment.M2));
            if (isIntegratedPDFViewer) {
                // outputFile takes precedence when both are set, and with both null no call is
                // made.
                if (outputFile != null) {
                    fragment.p1(new File(filePath));
                } else if (item != null) {
                    fragment.r1(Uri.parse(filePath));
                }
            } else {
                if (outputFile != null) {
                    // Pb.x0_2.X converts the path to a uri, and a null uri skips the N0 call.
                    Uri uri = Pb.x0_2.X(activity, new File(filePath));
                    if (uri != null) {
                        Pb.x0_2.N0(activity, uri);
                    }
                } else if (item != null) {
                    Pb.x0_2.N0(activity, Uri.parse(filePath));
                }
            }
        }
        fragment.M2 = null;
    }
}
