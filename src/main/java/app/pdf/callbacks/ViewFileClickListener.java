/*
 * Handles a dialog button click by opening filePath through PdfUtils.viewFile with the fragment's
 * context; the button index is ignored.
 */
package app.pdf.callbacks;

import android.content.Context;
import android.content.DialogInterface;

import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;

import support.PdfUtils;

public final class ViewFileClickListener implements DialogInterface.OnClickListener {

    public final PdfViewCtrlTabBaseFragment fragment;
    public final String filePath;

    public ViewFileClickListener(PdfViewCtrlTabBaseFragment fragment, String filePath) {
        this.fragment = fragment;
        this.filePath = filePath;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = fragment.getContext();
        // getContext() returns null once the fragment is detached, so a late click does nothing.
        if (context == null) {
            return;
        }
        PdfUtils.viewFile(context, filePath);
    }
}
