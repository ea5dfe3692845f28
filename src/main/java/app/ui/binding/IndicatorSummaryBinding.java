/*
 * Holds the views of a summary row under a LinearLayout root returned by getRoot. These are a
 * FlexboxLayout, three IndicatorTextViews, primary, secondary and detail texts, three AppCompat
 * icons and two inner LinearLayouts. The class does no lookup of its own; a caller passes the
 * thirteen views to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.flexbox.FlexboxLayout;
import com.solbetor.hcssmobile.ixnotia.view.IndicatorTextView;

import androidx.viewbinding.ViewBinding;

public final class IndicatorSummaryBinding implements ViewBinding {
    public final AppCompatImageView arrowIcon;
    public final AppCompatImageView chevronIcon;
    public final TextView detailText;
    public final LinearLayout detailLayout;
    public final FlexboxLayout flexbox;
    public final IndicatorTextView firstIndicator;
    public final AppCompatImageView iconImage;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final IndicatorTextView secondIndicator;
    public final LinearLayout summaryLayout;
    public final IndicatorTextView thirdIndicator;
    public final LinearLayout root;

    /**
     * Same-typed arguments map by position. The icons in ninth, eleventh and thirteenth place go
     * to iconImage, arrowIcon and chevronIcon. The texts in seventh, eighth and twelfth place go
     * to primaryText, secondaryText and detailText. The inner layouts in sixth and tenth place go
     * to summaryLayout and detailLayout.
     */
    public IndicatorSummaryBinding(LinearLayout linearLayout, FlexboxLayout flexboxLayout, IndicatorTextView indicatorTextView, IndicatorTextView indicatorTextView2, IndicatorTextView indicatorTextView3, LinearLayout linearLayout2, TextView textView, TextView textView2, AppCompatImageView appCompatImageView, LinearLayout linearLayout3, AppCompatImageView appCompatImageView2, TextView textView3, AppCompatImageView appCompatImageView3) {
        this.root = linearLayout;
        this.flexbox = flexboxLayout;
        this.firstIndicator = indicatorTextView;
        this.secondIndicator = indicatorTextView2;
        this.thirdIndicator = indicatorTextView3;
        this.summaryLayout = linearLayout2;
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.iconImage = appCompatImageView;
        this.detailLayout = linearLayout3;
        this.arrowIcon = appCompatImageView2;
        this.detailText = textView3;
        this.chevronIcon = appCompatImageView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
