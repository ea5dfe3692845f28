/*
 * Holds a value card's views under a ConstraintLayout root: two ImageViews and three TextViews.
 * Only the constructor fills it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ValueCardBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView iconView;
    public final ImageView secondIcon;
    public final TextView valueText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments of the same type map by position: iconView second and secondIcon fourth; titleText
     * third, subtitleText fifth and valueText sixth.
     */
    public ValueCardBinding(ConstraintLayout rootLayout, ImageView iconView,
            TextView titleText, ImageView secondIcon, TextView subtitleText, TextView valueText) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.secondIcon = secondIcon;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
