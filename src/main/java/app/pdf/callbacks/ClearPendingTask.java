/*
 * Runs the fragment's l0() and then sets its O2 field to null, in that order.
 */
package app.pdf.callbacks;

import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;

public final class ClearPendingTask implements pi.a_2 {

    public final PdfViewCtrlTabBaseFragment fragment;

    public ClearPendingTask(PdfViewCtrlTabBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.l0();
        fragment.O2 = null;
    }
}
