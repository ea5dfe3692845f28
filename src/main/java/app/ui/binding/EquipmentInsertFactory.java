/*
 * Holds the views of a layout with a PDF viewer, a page label, a linear progress indicator and an
 * action button, plus an int variant that decides how getRoot casts the root. inflate creates the
 * layout detached, checks a frame child and then each of the four views in a nested chain, and
 * returns variant 0 on success. Any missing view raises a NullPointerException, and getRoot treats
 * every non-zero variant as a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.soldebex.pdf.PDFViewCtrl;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;

public final class EquipmentInsertFactory implements ViewBinding {
    // 0: layout rooted at a FrameLayout, otherwise at a ConstraintLayout
    public final int variant;
    /**
     * Fields are typed as plain View or ViewGroup, so using the viewer, indicator or button API
     * needs a cast back to the concrete type.
     */
    public final View pageLabel;
    public final View progressIndicator;
    public final View actionButton;
    public final ViewGroup pdfViewer;
    public final ViewGroup root;

    public EquipmentInsertFactory(ViewGroup root, ViewGroup pdfViewer, View pageLabel, View progressIndicator, View actionButton, int variant) {
        this.variant = variant;
        this.root = root;
        this.pdfViewer = pdfViewer;
        this.pageLabel = pageLabel;
        this.progressIndicator = progressIndicator;
        this.actionButton = actionButton;
    }

    public static EquipmentInsertFactory inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root is not attached and gets no parent layout params;
        // the caller must add it to a hierarchy.
        View rootView = inflater.inflate(2131623994, null, false);
        // i is reassigned before each lookup and is the value passed to getResourceName if that
        // lookup fails.
        int i = 2131427736;
        // The frame child is only checked for presence and is not kept in any field.
        if ((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.equipment_insert_frame) != null) {
            i = 2131429736;
            PDFViewCtrl pdfViewer = (PDFViewCtrl) ViewBindings.findChildViewById(rootView, R.id.equipment_insert_pdf_view);
            if (pdfViewer != null) {
                i = 2131429737;
                TextView pageLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.equipment_insert_page_label);
                if (pageLabel != null) {
                    i = 2131429877;
                    LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.hours_report_progress);
                    if (progressIndicator != null) {
                        i = 2131430163;
                        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.equipment_insert_action_button);
                        if (actionButton != null) {
                            // Stores the root cast to FrameLayout with variant 0, and getRoot
                            // reads variant to choose the same cast.
                            return new EquipmentInsertFactory((FrameLayout) rootView, pdfViewer, pageLabel, progressIndicator, actionButton, 0);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // For variant 0 the FrameLayout cast holds whenever the object came from inflate; for any
        // other value, the ConstraintLayout cast throws ClassCastException if root is some other
        // ViewGroup.
        switch (variant) {
            case 0:
                return (FrameLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
