/*
 * Works as a one-shot canvas size listener. On the next canvas size change it scrolls to the
 * stored offsets, then removes itself from the fragment's v1.Y3 list, so later size changes leave
 * the scroll position alone.
 */
package app.pdf.callbacks;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CanvasSizeScrollRestorer implements PDFViewCtrl.OnCanvasSizeChangeListener {

    public final PdfViewCtrlTabBaseFragment fragment;
    public final int scrollX;
    public final int scrollY;

    public CanvasSizeScrollRestorer(PdfViewCtrlTabBaseFragment fragment, int scrollX, int scrollY) {
        this.fragment = fragment;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    @Override
    public void onCanvasSizeChanged() {
        // An offset of (0, 0) skips the scroll, while (-5, 10) still scrolls because only one axis
        // has to be positive.
        if (scrollX > 0 || scrollY > 0) {
            fragment.v1.scrollTo(scrollX, scrollY);
        }
        CopyOnWriteArrayList<PDFViewCtrl.OnCanvasSizeChangeListener> listeners = fragment.v1.Y3;
        if (listeners != null) {
            listeners.remove(this);
        }
    }
}
