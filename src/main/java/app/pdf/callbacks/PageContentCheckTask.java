/*
 * Scans the fragment's pages and returns true at the first page whose c() result differs from its
 * b(5) result, and false otherwise. The scan runs between v1.j0() and v1.o0(). Any exception is
 * sent to Analytics, and the flag found so far is returned.
 */
package app.pdf.callbacks;

import app.annot.Analytics;

import com.soldebex.common.PDFNetIterator;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.PageIterator;
import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;

import java.util.concurrent.Callable;

public final class PageContentCheckTask implements Callable {

    public final PdfViewCtrlTabBaseFragment fragment;

    public PageContentCheckTask(PdfViewCtrlTabBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call() {
        boolean pageDiffers = false;
        boolean hasBegun = false;
        try {
            fragment.v1.U();
            fragment.v1.j0();
            // This is set only after j0 returns normally, so a failure in U or j0 skips the o0
            // call in finally.
            hasBegun = true;
            PageIterator itr = fragment.x1.p();
            while (PDFNetIterator.HasNext(itr.f)) {
                Page page = itr.next();
                if (!page.c().equals(page.b(5))) {
                    pageDiffers = true;
                    break;
                }
            }
        } catch (Exception ex) {
            Analytics.getInstance().sendException(ex);
        } finally {
            if (hasBegun) {
                fragment.v1.o0();
            }
        }
        return pageDiffers;
    }
}
