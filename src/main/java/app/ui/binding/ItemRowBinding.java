/*
 * Serves two row layouts with one class: a ConstraintLayout row with AppCompat texts and a divider
 * View, and a LinearLayout row of three TextViews. Each constructor fixes layoutType, and getRoot
 * uses it to cast the shared rootLayout back to the matching type. bind builds only the
 * LinearLayout form, checking its three children in order and throwing on the first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

public final class ItemRowBinding implements ViewBinding {
    public final View divider;
    /**
     * Typed as ViewGroup so both root kinds fit; getRoot relies on layoutType to know which one it
     * holds.
     */
    public final ViewGroup rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    // 0 for the ConstraintLayout variant, 1 for the LinearLayout variant
    public final int layoutType;

    public ItemRowBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, View view, AppCompatTextView appCompatTextView2) {
        this.layoutType = 0;
        this.rootLayout = constraintLayout;
        this.titleText = appCompatTextView;
        this.divider = view;
        this.subtitleText = appCompatTextView2;
    }

    /**
     * Here divider receives the third TextView, so for this variant the divider field holds a
     * TextView.
     */
    public ItemRowBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.layoutType = 1;
        this.rootLayout = linearLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.divider = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Any layoutType other than 0 takes the LinearLayout branch. Each constructor sets
        // layoutType to match the root it stores, so the casts agree with the field.
        switch (this.layoutType) {
            case 0:
                return (ConstraintLayout) this.rootLayout;
            default:
                return (LinearLayout) this.rootLayout;
        }
    }

    /**
     * Binds layout/item_row, the LinearLayout variant: title, subtitle, then the divider text.
     */
    public static ItemRowBinding bind(View view) {
        // Set before each lookup so that, after a break, it names the absent view. For example, it
        // names subtitle_text when the title exists but the subtitle does not.
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.divider;
            TextView divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }
            // The passed view must be the LinearLayout root itself; the cast throws
            // ClassCastException for a ConstraintLayout row.
            return new ItemRowBinding((LinearLayout) view, titleText, subtitleText, divider);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
