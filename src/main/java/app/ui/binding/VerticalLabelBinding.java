/*
 * Holds a label row's views under a RelativeLayout root: text views, an icon, a nested
 * RelativeLayout and a VerticalTextView. Only the constructor fills it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbetor.hcssmobile.views.VerticalTextView;

public final class VerticalLabelBinding implements androidx.viewbinding.ViewBinding {
    public final TextView footerText;
    public final ImageView iconView;
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    public final RelativeLayout badgeLayout;
    public final TextView valueText;
    public final VerticalTextView verticalLabel;
    public final TextView detailText;

    /**
     * The four TextView arguments map by position to titleText, detailText, valueText and
     * footerText. The second RelativeLayout becomes badgeLayout, and the VerticalTextView becomes
     * verticalLabel.
     */
    public VerticalLabelBinding(RelativeLayout rootLayout, TextView titleText,
            TextView detailText, ImageView iconView, TextView valueText, RelativeLayout relativeLayout,
            TextView footerText, VerticalTextView verticalTextView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.detailText = detailText;

        this.iconView = iconView;
        this.valueText = valueText;
        this.badgeLayout = relativeLayout;
        this.footerText = footerText;
        this.verticalLabel = verticalTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
