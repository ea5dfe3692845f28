package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a RelativeLayout-rooted row. detailLayout is a second RelativeLayout, separate from
 * root.
 */
public final class ItemRowBinding2 implements ViewBinding {
    public final RelativeLayout detailLayout;
    public final ImageView iconView;
    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final ImageButton menuButton;
    public final RelativeLayout root;
    public final TextView titleView;

    /**
     * Labels one to four follow menuButton, and iconView comes last. root and detailLayout share a
     * type, so swapping them still compiles.
     */
    public ItemRowBinding2(RelativeLayout root, TextView titleView, RelativeLayout detailLayout, ImageButton menuButton, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, ImageView iconView) {
        this.root = root;
        this.titleView = titleView;
        this.detailLayout = detailLayout;
        this.menuButton = menuButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.iconView = iconView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
