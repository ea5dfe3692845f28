/*
 * Binds the pdf_viewer layout: a CoordinatorLayout holding two MaterialToolbars, a PDFViewCtrl, a
 * linear progress indicator and a RecyclerView. The one-argument inflate delegates to the
 * three-argument form with no parent, which inflates, optionally attaches and passes the root to
 * bind. bind resolves all five children in a fixed order. A missing child ends bind with a
 * NullPointerException naming it, so bind never returns a binding with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.soldebex.pdf.PDFViewCtrl;

import androidx.viewbinding.ViewBinding;

public final class PdfViewerBinding implements ViewBinding {
    public final LinearProgressIndicator progressIndicator;
    public final MaterialToolbar searchToolbar;
    public final RecyclerView thumbnailList;
    public final MaterialToolbar toolbar;
    public final PDFViewCtrl pdfViewer;
    public final CoordinatorLayout root;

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

    public static PdfViewerBinding inflate(LayoutInflater inflater) {
        // With no parent, no LayoutParams are generated for the root, and passing false keeps the
        // null parent away from addView.
        return inflate(inflater, null, false);
    }

    public static PdfViewerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachToParent true needs a non-null parent because
        // addView is called on it.
        View root = inflater.inflate(R.layout.pdf_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PdfViewerBinding bind(View rootView) {
        int id;
        // Lookups run toolbar, search toolbar, viewer, progress indicator, then thumbnail list,
        // and id tracks the current one. If both the viewer and the list are missing, the error
        // names pdf_viewer, the earlier of the two.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
            if (materialToolbar == null) {
                break missingId;
            }

            id = R.id.search_toolbar;
            MaterialToolbar materialToolbar2 = ViewBindings.findChildViewById(rootView, id);
            if (materialToolbar2 == null) {
                break missingId;
            }

            id = R.id.pdf_viewer;
            PDFViewCtrl pDFViewCtrl = ViewBindings.findChildViewById(rootView, id);
            if (pDFViewCtrl == null) {
                break missingId;
            }

            id = R.id.progress_indicator;
            LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (linearProgressIndicator == null) {
                break missingId;
            }

            id = R.id.thumbnail_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the passed view to be this layout's CoordinatorLayout root.
            return new PdfViewerBinding((CoordinatorLayout) rootView, materialToolbar, materialToolbar2, pDFViewCtrl, linearProgressIndicator, recyclerView);
        }
        // Reached only through a break, with id still naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
