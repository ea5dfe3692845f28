/*
 * Holds references to a list row under a LinearLayout root that getRoot returns. The row has six
 * IndicatorTextViews, primary and secondary texts, an action button, two icons, and tag and footer
 * containers that include a FlexboxLayout. It is created only through its constructor, which
 * receives views already found, so the caller owns the lookup and any null checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.flexbox.FlexboxLayout;
import com.solbetor.hcssmobile.ixnotia.view.IndicatorTextView;

import androidx.viewbinding.ViewBinding;

public final class IndicatorRowBinding implements ViewBinding {
    public final Button actionButton;
    public final AppCompatImageView badgeIcon;
    public final IndicatorTextView fifthIndicator;
    public final IndicatorTextView firstIndicator;
    public final IndicatorTextView fourthIndicator;
    public final LinearLayout footerLayout;
    public final AppCompatImageView iconImage;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final IndicatorTextView secondIndicator;
    public final IndicatorTextView sixthIndicator;
    public final LinearLayout tagContainer;
    public final FlexboxLayout tagFlexbox;
    public final IndicatorTextView thirdIndicator;
    public final LinearLayout root;

    /**
     * The indicator arguments are scattered: the first, second and third come right after the
     * root, the fourth is the twelfth argument, and the fifth and sixth are the last two. The
     * AppCompatImageViews also map by position, the eighth to iconImage and the eleventh to
     * badgeIcon. The LinearLayouts in ninth and thirteenth place go to tagContainer and
     * footerLayout.
     */
    public IndicatorRowBinding(LinearLayout linearLayout, IndicatorTextView indicatorTextView, IndicatorTextView indicatorTextView2, IndicatorTextView indicatorTextView3, Button button, TextView textView, TextView textView2, AppCompatImageView appCompatImageView, LinearLayout linearLayout2, FlexboxLayout flexboxLayout, AppCompatImageView appCompatImageView2, IndicatorTextView indicatorTextView4, LinearLayout linearLayout3, IndicatorTextView indicatorTextView5, IndicatorTextView indicatorTextView6) {
        this.root = linearLayout;
        this.firstIndicator = indicatorTextView;
        this.secondIndicator = indicatorTextView2;
        this.thirdIndicator = indicatorTextView3;
        this.actionButton = button;
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.iconImage = appCompatImageView;
        this.tagContainer = linearLayout2;
        this.tagFlexbox = flexboxLayout;
        this.badgeIcon = appCompatImageView2;
        this.fourthIndicator = indicatorTextView4;
        this.footerLayout = linearLayout3;
        this.fifthIndicator = indicatorTextView5;
        this.sixthIndicator = indicatorTextView6;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
