package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds one of two row layouts. layoutType records which constructor ran, so getRoot can cast
 * rootLayout back.
 */
public final class ItemRowBinding implements ViewBinding {
    public final View divider;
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
     * Argument order differs from the ConstraintLayout constructor: subtitle comes second and
     * divider third.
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
        // Any layoutType other than 0 is treated as the LinearLayout variant.
        switch (this.layoutType) {
            case 0:
                return (ConstraintLayout) this.rootLayout;
            default:
                return (LinearLayout) this.rootLayout;
        }
    }
}
