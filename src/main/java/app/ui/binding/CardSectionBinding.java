/*
 * Groups the views of a card section: a CardView root, two inner LinearLayouts, a title and value
 * text, and a nested DetailRowBinding. It is built only by its constructor, and getRoot returns
 * the CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardSectionBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final LinearLayout detailsLayout;
    /**
     * A nested binding, so the row's own views are reached through it, as in
     * headerBinding.labelText.
     */
    public final DetailRowBinding headerBinding;
    public final CardView root;
    public final TextView titleText;
    public final TextView valueText;

    public CardSectionBinding(CardView cardView, LinearLayout linearLayout, DetailRowBinding detailRowBinding, TextView textView, LinearLayout linearLayout2, TextView textView2) {
        this.root = cardView;
        this.contentLayout = linearLayout;
        this.headerBinding = detailRowBinding;
        this.titleText = textView;
        this.detailsLayout = linearLayout2;
        this.valueText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
