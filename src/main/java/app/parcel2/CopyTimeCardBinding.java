/*
 * Holds the views of an inflated copy-time-card form: bind finds the job code field and both
 * buttons under the given root, and the root itself serves as the form's LinearLayout.
 */
package app.parcel2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * Copy-time-card form: the date picker container, the job code field and the two buttons.
 */
public final class CopyTimeCardBinding implements ViewBinding {
    public final LinearLayout copyTimeCardLayout;
    public final AutoCompleteTextView jobCodeInput;
    public final Button firstButton;
    public final Button secondButton;

    private CopyTimeCardBinding(LinearLayout copyTimeCardLayout, AutoCompleteTextView jobCodeInput, Button firstButton, Button secondButton) {
        this.copyTimeCardLayout = copyTimeCardLayout;
        this.jobCodeInput = jobCodeInput;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public LinearLayout getRoot() {
        return copyTimeCardLayout;
    }

    /**
     * Precondition: rootView must be a LinearLayout holding all three ids; the cast runs only
     * after every child is found.
     */
    public static CopyTimeCardBinding bind(View rootView) {
        int id;
        // Views are looked up in the order job code, first button, second button; a null breaks
        // out of the block with id still naming that view, so the exception reports the first one
        // missing.
        missingId: {
            id = R.id.job_code_input;
            AutoCompleteTextView jobCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (jobCodeInput == null) {
                break missingId;
            }
            id = R.id.first_button;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            return new CopyTimeCardBinding((LinearLayout) rootView, jobCodeInput, firstButton, secondButton);
        }
        // getResourceName gives the full package:type/name form of the missing id for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
