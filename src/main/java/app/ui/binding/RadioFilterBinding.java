/*
 * Binds a LinearLayout the caller already has, holding a title, a menu ImageButton, a FrameLayout
 * and a RadioGroup with three RadioButtons. bind checks the seven children in a nested chain and
 * builds the holder only when all are present. Otherwise it throws a NullPointerException whose
 * message is built from i. getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;

public final class RadioFilterBinding implements ViewBinding {
    public final RadioButton optionOne;
    public final RadioButton optionThree;
    public final RadioButton optionTwo;
    /**
     * optionGroup is found by its own ID, and bind never checks that the three option buttons sit
     * inside it.
     */
    public final RadioGroup optionGroup;
    public final ImageButton menuButton;
    public final TextView titleView;
    public final LinearLayout root;
    public final FrameLayout frameContainer;

    public RadioFilterBinding(LinearLayout root, RadioButton optionOne, RadioButton optionTwo, TextView titleView, ImageButton menuButton, FrameLayout frameContainer, RadioButton optionThree, RadioGroup optionGroup) {
        this.root = root;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.titleView = titleView;
        this.menuButton = menuButton;
        this.frameContainer = frameContainer;
        this.optionThree = optionThree;
        this.optionGroup = optionGroup;
    }

    public static RadioFilterBinding bind(View rootView) {
        // i starts with one value and changes only in the else branches after a lookup fails, so
        // the value that reaches getResourceName depends on which branch ran.
        int i = 2131427831;
        RadioButton optionOne = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.option_one);
        if (optionOne != null) {
            RadioButton optionTwo = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.option_two);
            if (optionTwo != null) {
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_view_radio);
                if (titleView != null) {
                    ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.menu_button_radio);
                    if (menuButton != null) {
                        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_container);
                        if (frameContainer != null) {
                            RadioButton optionThree = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.option_three);
                            if (optionThree != null) {
                                RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.option_group);
                                if (optionGroup != null) {
                                    // Reached only when all seven lookups succeeded; arguments
                                    // follow lookup order, so optionThree comes after
                                    // frameContainer rather than after optionTwo.
                                    return new RadioFilterBinding((LinearLayout) rootView, optionOne, optionTwo, titleView, menuButton, frameContainer, optionThree, optionGroup);
                                }
                                i = 2131430005;
                            } else {
                                i = 2131429536;
                            }
                        } else {
                            i = 2131428945;
                        }
                    } else {
                        i = 2131428944;
                    }
                } else {
                    i = 2131428920;
                }
            } else {
                i = 2131428625;
            }
        }
        // Thrown from every failure path; getResourceName throws Resources.NotFoundException
        // instead if i is not a known ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
