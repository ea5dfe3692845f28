package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.soldebex.pdf.PDFViewCtrl;

import androidx.viewbinding.ViewBinding;

/**
 * PDF viewer screen: main toolbar, search toolbar, the PDFViewCtrl, a linear progress indicator
 * and a thumbnail list.
 */
public final class PdfViewerBinding implements ViewBinding {
    public final LinearProgressIndicator progressIndicator;
    public final MaterialToolbar searchToolbar;
    public final RecyclerView thumbnailList;
    public final MaterialToolbar toolbar;
    public final PDFViewCtrl pdfViewer;
    public final CoordinatorLayout root;

    /**
     * Both MaterialToolbars share a type. The first argument is the main toolbar and the second
     * the search toolbar; swapping them compiles silently.
     */
    public PdfViewerBinding(CoordinatorLayout coordinatorLayout, MaterialToolbar materialToolbar, MaterialToolbar materialToolbar2, PDFViewCtrl pDFViewCtrl, LinearProgressIndicator linearProgressIndicator, RecyclerView recyclerView) {
        this.root = coordinatorLayout;
        this.toolbar = materialToolbar;
        this.searchToolbar = materialToolbar2;
        this.pdfViewer = pDFViewCtrl;
        this.progressIndicator = linearProgressIndicator;
        this.thumbnailList = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
