/*
 * Holds a step indicator screen's views under a root LinearLayout: six IndicatorTextViews, title
 * and subtitle texts, an action Button, a nested LinearLayout and a Toolbar. Only the constructor
 * fills it, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.solbetor.hcssmobile.ixnotia.view.IndicatorTextView;

public final class StepIndicatorBinding implements androidx.viewbinding.ViewBinding {
    public final IndicatorTextView endIndicator;
    public final IndicatorTextView firstStepIndicator;
    public final TextView titleText;

    public final IndicatorTextView startIndicator;
    public final TextView subtitleText;
    public final Button actionButton;

    public final IndicatorTextView thirdStepIndicator;
    public final LinearLayout rootLayout;
    public final IndicatorTextView secondStepIndicator;

    public final IndicatorTextView midIndicator;
    public final LinearLayout indicatorLayout;
    public final Toolbar toolbar;

    /**
     * The six IndicatorTextView arguments map by position. The first three become startIndicator,
     * endIndicator and midIndicator, in that order; the last three become firstStepIndicator,
     * secondStepIndicator and thirdStepIndicator. The second LinearLayout becomes indicatorLayout.
     * Because the types match, the compiler cannot catch a swapped pair.
     */
    public StepIndicatorBinding(LinearLayout linearLayout, IndicatorTextView indicatorTextView,
            IndicatorTextView indicatorTextView2, IndicatorTextView indicatorTextView3,
            TextView textView, TextView textView2, Button button,
            LinearLayout linearLayout2, IndicatorTextView indicatorTextView4,
            IndicatorTextView indicatorTextView5, IndicatorTextView indicatorTextView6,
            Toolbar toolbar) {
        this.rootLayout = linearLayout;
        this.startIndicator = indicatorTextView;
        this.endIndicator = indicatorTextView2;
        this.midIndicator = indicatorTextView3;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.actionButton = button;
        this.indicatorLayout = linearLayout2;
        this.firstStepIndicator = indicatorTextView4;
        this.secondStepIndicator = indicatorTextView5;
        this.thirdStepIndicator = indicatorTextView6;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
