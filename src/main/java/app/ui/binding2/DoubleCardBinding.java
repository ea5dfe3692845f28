/*
 * Holds a CardView root together with a second CardView and a LinearLayout of content. Two
 * CardView references exist here: rootView is what getRoot returns, while firstCard is a separate
 * field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import viewbinding.ViewBinding;

public final class DoubleCardBinding implements ViewBinding {
    public final CardView rootView;

    public final LinearLayout contentLayout;
    public final CardView firstCard;

    public DoubleCardBinding(
            CardView rootView,
            CardView firstCard,
            LinearLayout contentLayout) {
        this.rootView = rootView;
        this.firstCard = firstCard;
        this.contentLayout = contentLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
