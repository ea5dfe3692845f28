/*
 * Serves two row layouts through shared fields. One holds an inner LinearLayout, an AppCompat icon
 * and a label; the other holds a label, a RecyclerView and a trailing text. Each constructor sets
 * layoutType, and the same fields hold different view types depending on it, so callers must cast
 * iconView and trailingView according to layoutType. inflate builds only the type 0 form.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

public final class SwitchableRowBinding implements ViewBinding {
    public final TextView labelText;
    /**
     * Typed View because it holds an AppCompatImageView when layoutType is 1 and a RecyclerView
     * when it is 0.
     */
    public final View iconView;
    /**
     * Holds an inner LinearLayout when layoutType is 1 and a TextView when it is 0.
     */
    public final View trailingView;
    public final LinearLayout rootLayout;
    public final int layoutType;

    public SwitchableRowBinding(LinearLayout linearLayout, LinearLayout linearLayout2, AppCompatImageView appCompatImageView, TextView textView) {
        this.layoutType = 1;
        this.rootLayout = linearLayout;
        this.trailingView = linearLayout2;
        this.iconView = appCompatImageView;
        this.labelText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Both branches return rootLayout, which is a LinearLayout in either variant.
        switch (this.layoutType) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    public SwitchableRowBinding(LinearLayout linearLayout, TextView textView, RecyclerView recyclerView, TextView textView2) {
        this.layoutType = 0;
        this.rootLayout = linearLayout;
        this.labelText = textView;
        this.iconView = recyclerView;
        this.trailingView = textView2;
    }

    /** Inflates the layoutType 0 variant: a label, the list in iconView and a trailing text. */
    public static SwitchableRowBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no LayoutParams and is not attached; the
        // caller attaches it.
        View root = inflater.inflate(R.layout.switchable_row, null, false);
        // The checks nest in the order label, list, trailing text, and id is updated before each
        // one. On failure it names the first absent view, for example icon_view when the label
        // exists but the list does not.
        int id = R.id.label_text;
        TextView labelText = (TextView) ViewBindings.findChildViewById(root, id);
        if (labelText != null) {
            id = R.id.icon_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                id = R.id.trailing_view;
                TextView trailingText = (TextView) ViewBindings.findChildViewById(root, id);
                if (trailingText != null) {
                    return new SwitchableRowBinding((LinearLayout) root, labelText, recyclerView, trailingText);
                }
            }
        }
        // Reached when any of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
