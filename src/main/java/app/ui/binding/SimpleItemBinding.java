/*
 * Holds a single text view and its root, with layoutType telling getRoot whether the root is a
 * ConstraintLayout or a LinearLayout. inflate produces only the LinearLayout form, with layoutType
 * 1.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;

public final class SimpleItemBinding implements ViewBinding {
    public final View labelText;
    public final ViewGroup rootLayout;
    // 0 for a ConstraintLayout root, otherwise a LinearLayout root
    public final int layoutType;

    /**
     * The arguments are layoutType first, then the text view, then the root. The type must match
     * the root, or getRoot's cast throws.
     */
    public SimpleItemBinding(int i, View view, ViewGroup viewGroup) {
        this.layoutType = i;
        this.rootLayout = viewGroup;
        this.labelText = view;
    }

    public static SimpleItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The layout is given as a numeric resource id and inflated against viewGroup for layout
        // params, but never attached.
        View viewInflate = layoutInflater.inflate(2131624343, viewGroup, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.text_view);
        if (textView != null) {
            // Uses layoutType 1 so that getRoot's default branch casts this LinearLayout root.
            return new SimpleItemBinding(1, textView, (LinearLayout) viewInflate);
        }
        // Reached only when the text_view lookup returns null.
        String resourceName = viewInflate.getResources().getResourceName(2131429124);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.layoutType) {
            case 0:
                return (ConstraintLayout) this.rootLayout;
            default:
                return (LinearLayout) this.rootLayout;
        }
    }
}
