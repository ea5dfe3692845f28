package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binds a settings screen with many views of the same type. Field order and constructor order
 * differ, so each view's name comes only from the assignments below.
 */
public final class SettingsBinding implements androidx.viewbinding.ViewBinding {
    public final TextView footerText;
    public final LinearLayout contentLayout;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView noteThreeText;
    public final TextView hintText;
    public final TextView noteOneText;
    public final TextView titleText;
    public final TextView noteTwoText;
    public final TextView noteFourText;
    public final Button firstButton;
    public final Button secondButton;
    public final Button actionOneButton;
    public final Button actionFourButton;
    public final Button actionFiveButton;
    public final Button actionSixButton;
    public final Button actionTwoButton;
    public final Button actionThreeButton;
    public final Button actionEightButton;
    public final Button actionNineButton;
    public final Button actionSevenButton;
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;
    public final Spinner periodSpinner;
    public final LinearLayout rootLayout;

    public final SwitchCompat enabledSwitch;
    public final SwitchCompat visibleSwitch;
    public final ScrollView scrollView;
    public final LinearLayout detailLayout;
    public final LinearLayout footerLayout;
    public final AppCompatTextView chipText;

    /**
     * Thirty-one arguments, many of the same type. Passing them in another order still compiles
     * but binds the wrong views. button becomes secondButton, button2 becomes firstButton, and
     * button3 through button11 become actionOne through actionNine. The TextViews fill titleText,
     * labelText, valueText, hintText and footerText, then noteOne to noteFour.
     */
    public SettingsBinding(LinearLayout linearLayout, TextView textView,
            LinearLayout linearLayout2, TextView textView2,
            Button button, TextView textView3, Button button2, Spinner spinner,
            Spinner spinner2, TextView textView4,
            LinearLayout linearLayout3, TextView textView5, LinearLayout linearLayout4,
            AppCompatTextView appCompatTextView, Button button3, Button button4, SwitchCompat switchCompat,
            Button button5, Button button6, SwitchCompat switchCompat2, Spinner spinner3, Button button7,
            ScrollView scrollView, Button button8, Button button9, Button button10, TextView textView6,
            TextView textView7, TextView textView8, Button button11, TextView textView9) {
        this.rootLayout = linearLayout;
        this.titleText = textView;
        this.contentLayout = linearLayout2;
        this.labelText = textView2;
        this.secondButton = button;
        this.valueText = textView3;
        this.firstButton = button2;
        this.firstSpinner = spinner;
        this.secondSpinner = spinner2;
        this.hintText = textView4;
        this.detailLayout = linearLayout3;
        this.footerText = textView5;
        this.footerLayout = linearLayout4;
        this.chipText = appCompatTextView;
        this.actionOneButton = button3;
        this.actionTwoButton = button4;
        this.enabledSwitch = switchCompat;
        this.actionThreeButton = button5;
        this.actionFourButton = button6;
        this.visibleSwitch = switchCompat2;
        this.periodSpinner = spinner3;
        this.actionFiveButton = button7;
        this.scrollView = scrollView;
        this.actionSixButton = button8;
        this.actionSevenButton = button9;
        this.actionEightButton = button10;
        this.noteOneText = textView6;
        this.noteTwoText = textView7;
        this.noteThreeText = textView8;
        this.actionNineButton = button11;
        this.noteFourText = textView9;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
