/*
 * Holds the views of an action row in one of two shapes, told apart by kind. Kind 0 is the shape
 * with a text view, two buttons, a SignatureView and a Toolbar. Kind 1 is the shape built from
 * image buttons and nested layouts. Both constructors fill the same View-typed fields, so a caller
 * checks kind and casts a field to the type that shape stored. inflate builds only the kind 0
 * shape, looking up each child by id and throwing with the name of the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

import com.solbetor.hcssmobile.views.SignatureView;

public final class ActionRowBinding implements androidx.viewbinding.ViewBinding {
    public final View closeView;
    /**
     * Set only by the constructor that was called: 0 for the SignatureView shape, 1 for the image
     * button shape.
     */
    public final int kind;
    public final TextView labelText;
    /**
     * Typed as View because kind 0 stores an AppCompatTextView here and kind 1 an ImageButton; the
     * other View fields below vary by kind in the same way.
     */
    public final View primaryView;
    public final View secondaryView;
    public final View signatureOrLayout;
    public final TextView titleText;
    public final View tertiaryView;
    public final LinearLayout rootLayout;

    public ActionRowBinding(LinearLayout linearLayout, AppCompatTextView primaryView, Button secondaryView,
            TextView titleText, TextView labelText, Button tertiaryView, SignatureView signatureOrLayout,
            Toolbar closeView) {
        this.kind = 0;
        this.rootLayout = linearLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.titleText = titleText;
        this.labelText = labelText;
        this.tertiaryView = tertiaryView;
        this.signatureOrLayout = signatureOrLayout;
        this.closeView = closeView;
    }

    /**
     * Parameter order does not follow the field names: the LinearLayout passed fourth becomes
     * tertiaryView, and the RelativeLayout passed sixth becomes signatureOrLayout.
     */
    public ActionRowBinding(LinearLayout linearLayout, ImageButton imageButton,
            AppCompatImageButton appCompatImageButton, LinearLayout linearLayout2,
            TextView mTitle, RelativeLayout relativeLayout2, TextView label,
            ImageButton imageButton2) {
        this.kind = 1;
        this.rootLayout = linearLayout;
        this.primaryView = imageButton;
        this.secondaryView = appCompatImageButton;
        this.titleText = mTitle;
        this.labelText = label;
        this.tertiaryView = linearLayout2;
        this.signatureOrLayout = relativeLayout2;
        this.closeView = imageButton2;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            default:
                return this.rootLayout;
            case 0:
                return this.rootLayout;
        }
    }

    /** Inflates the kind 0 layout: the signer's name, the buttons, the counts, the pad and the toolbar. */
    public static ActionRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters from it; attaching is done
        // by hand below, so attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.action_row, parent, false);
        if (attachToParent) {
            // The root is added before any lookup runs, so a failed lookup throws while the root
            // is already inside parent.
            parent.addView(root);
        }
        // id always holds the id of the lookup in progress, so the throw reports that one. For
        // example, if title_text is absent, the primary_view and secondary_view lookups pass and
        // the message ends with the resource name of title_text.
        int id = R.id.primary_view;
        AppCompatTextView primaryView = ViewBindings.findChildViewById(root, id);
        if (primaryView != null) {
            id = R.id.secondary_view;
            Button secondaryView = ViewBindings.findChildViewById(root, id);
            if (secondaryView != null) {
                id = R.id.title_text;
                TextView titleText = ViewBindings.findChildViewById(root, id);
                if (titleText != null) {
                    id = R.id.label_text;
                    TextView labelText = ViewBindings.findChildViewById(root, id);
                    if (labelText != null) {
                        id = R.id.tertiary_view;
                        Button tertiaryView = ViewBindings.findChildViewById(root, id);
                        if (tertiaryView != null) {
                            id = R.id.signature_view;
                            SignatureView signatureView = ViewBindings.findChildViewById(root, id);
                            if (signatureView != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = ViewBindings.findChildViewById(root, id);
                                if (toolbar != null) {
                                    // Reached only when all seven lookups succeed; the root is
                                    // cast to LinearLayout, so any other root type throws
                                    // ClassCastException here.
                                    return new ActionRowBinding((LinearLayout) root, primaryView, secondaryView,
                                            titleText, labelText, tertiaryView, signatureView, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
