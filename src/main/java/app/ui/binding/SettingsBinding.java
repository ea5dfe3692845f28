/*
 * Binds the settings layout. inflate creates its root from a layout resource and may add it to a
 * parent. bind then looks up thirty child views by id, in the order the constructor takes them,
 * and wraps them with the LinearLayout root. The first lookup that returns null stops binding and
 * throws a NullPointerException naming that id, so a binding is never built with a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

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
     * Thirty-one arguments are matched only by position, and many share a type: eleven Buttons,
     * nine TextViews, four LinearLayouts counting the root, three Spinners and two switches. The
     * order must therefore follow bind's call exactly. The fields are declared in a different
     * order from the parameters; for example, secondButton comes from the fifth argument and
     * firstButton from the seventh.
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

    /**
     * As in the other inflate methods here, the root is inflated detached so it gets layout
     * parameters from parent, then added only when attachToParent is true; true with a null parent
     * throws.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a failed lookup throws while the root is
        // already in parent.
        return bind(root);
    }

    public static SettingsBinding bind(View rootView) {
        // id always holds the id of the lookup being tried. Each failure breaks out of the labeled
        // block with that id still set, and the code after the block turns it into a resource name
        // for the message.
        int id;
        missingId: {
            // Lookups run in constructor argument order, and one absent view stops the scan, so
            // later ids are never checked and only the first missing one is reported.
            id = R.id.title_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            // findChildViewById is generic, so assigning its result casts the found view to the
            // local's type; a view of another class with this id throws ClassCastException rather
            // than reaching the null check.
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // second_button is looked up before first_button because the constructor takes
            // secondButton first, so the local named button holds second_button and button2 holds
            // first_button.
            id = R.id.second_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.first_button;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.first_spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.second_spinner;
            Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
            if (spinner2 == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.detail_layout;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            // This local is typed AppCompatTextView rather than TextView, so the view with
            // chip_text must be an AppCompatTextView or a subclass; a plain TextView fails the
            // cast.
            id = R.id.chip_text;
            AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView == null) {
                break missingId;
            }

            // The action buttons are found in order from one to nine, with the switches,
            // period_spinner, the ScrollView and three note texts in between; the constructor
            // takes them in the same sequence.
            id = R.id.action_one_button;
            Button button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.action_two_button;
            Button button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.enabled_switch;
            SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
            if (switchCompat == null) {
                break missingId;
            }

            id = R.id.action_three_button;
            Button button5 = ViewBindings.findChildViewById(rootView, id);
            if (button5 == null) {
                break missingId;
            }

            id = R.id.action_four_button;
            Button button6 = ViewBindings.findChildViewById(rootView, id);
            if (button6 == null) {
                break missingId;
            }

            id = R.id.visible_switch;
            SwitchCompat switchCompat2 = ViewBindings.findChildViewById(rootView, id);
            if (switchCompat2 == null) {
                break missingId;
            }

            id = R.id.period_spinner;
            Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
            if (spinner3 == null) {
                break missingId;
            }

            id = R.id.action_five_button;
            Button button7 = ViewBindings.findChildViewById(rootView, id);
            if (button7 == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.action_six_button;
            Button button8 = ViewBindings.findChildViewById(rootView, id);
            if (button8 == null) {
                break missingId;
            }

            id = R.id.action_seven_button;
            Button button9 = ViewBindings.findChildViewById(rootView, id);
            if (button9 == null) {
                break missingId;
            }

            id = R.id.action_eight_button;
            Button button10 = ViewBindings.findChildViewById(rootView, id);
            if (button10 == null) {
                break missingId;
            }

            // The four note texts go to noteOneText through noteFourText, with action_nine_button
            // between the third and the fourth, as in the constructor's parameter list.
            id = R.id.note_one_text;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.note_two_text;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.note_three_text;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.action_nine_button;
            Button button11 = ViewBindings.findChildViewById(rootView, id);
            if (button11 == null) {
                break missingId;
            }

            id = R.id.note_four_text;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only after all thirty lookups pass, so a different
            // root type throws ClassCastException at this point.
            return new SettingsBinding((LinearLayout) rootView, textView, linearLayout2, textView2, button, textView3, button2, spinner, spinner2, textView4, linearLayout3, textView5, linearLayout4, appCompatTextView, button3, button4, switchCompat, button5, button6, switchCompat2, spinner3, button7, scrollView, button8, button9, button10, textView6, textView7, textView8, button11, textView9);
        }
        // getResourceName gives the full name of the id, in the form package:id/entry, so the
        // message shows which entry is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
