/*
 * Holds the views of the yes/no question layout, looked up once by id so callers reach the label,
 * both radio buttons and their group as fields. inflate builds the layout without attaching it and
 * passes its root to bind. bind checks each required child in turn, and the first one missing
 * stops the lookup with an error naming that id. A returned binding therefore has all four views.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * A question label over a yes/no radio group.
 */
public final class YesNoQuestionBinding implements ViewBinding {
    /**
     * The layout's root, which bind casts to LinearLayout; a root of any other type fails there
     * with a cast error.
     */
    public final LinearLayout root;
    public final TextView label;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioGroup radioGroup;

    private YesNoQuestionBinding(LinearLayout root, TextView label, RadioButton firstRadio, RadioButton secondRadio, RadioGroup radioGroup) {
        this.root = root;
        this.label = label;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * parent only supplies layout parameters; the caller adds the root itself.
     */
    public static YesNoQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.yes_no_question, parent, false));
    }

    private static YesNoQuestionBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it still names the child that was
        // missing, which the error message below reports.
        int id;
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.radio_answer_yes;
            RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }
            id = R.id.radio_answer_no;
            RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }
            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }
            // Reached only when all four lookups found a view.
            return new YesNoQuestionBinding((LinearLayout) rootView, label, firstRadio, secondRadio, radioGroup);
        }
        // Turns the missing child's numeric id into its resource name so the error says which view
        // the layout lacks.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
