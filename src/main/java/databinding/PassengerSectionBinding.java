/*
 * Inflates the passenger section layout and binds its required mark, empty placeholder, passenger
 * RecyclerView and add button. inflate always goes through bind, which looks up each view in a
 * fixed order. bind either returns a binding with all four views non-null or throws, so code using
 * the fields never has to null-check them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * A passenger question: required mark, the placeholder shown with no passengers, the passenger cards and the add button.
 */
public final class PassengerSectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView requiredIndicator;
    public final TextView emptyGroup;
    public final RecyclerView passengerList;
    public final Button addButton;

    private PassengerSectionBinding(LinearLayout root, TextView requiredIndicator, TextView emptyGroup, RecyclerView passengerList, Button addButton) {
        this.root = root;
        this.requiredIndicator = requiredIndicator;
        this.emptyGroup = emptyGroup;
        this.passengerList = passengerList;
        this.addButton = addButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PassengerSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the section's own root, which bind needs
        // for its LinearLayout cast. The optional attach happens afterwards by hand.
        View rootView = inflater.inflate(R.layout.passenger_section, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private static PassengerSectionBinding bind(View rootView) {
        // id tracks the view currently being looked up. When a lookup fails and control leaves the
        // labelled block, id still names the first missing view.
        int id;
        missingId: {
            id = R.id.required_indicator;
            TextView requiredIndicator = ViewBindings.findChildViewById(rootView, id);
            if (requiredIndicator == null) {
                break missingId;
            }
            id = R.id.empty_group;
            TextView emptyGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptyGroup == null) {
                break missingId;
            }
            id = R.id.passenger_list;
            RecyclerView passengerList = ViewBindings.findChildViewById(rootView, id);
            if (passengerList == null) {
                break missingId;
            }
            id = R.id.add_button;
            Button addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }
            return new PassengerSectionBinding((LinearLayout) rootView, requiredIndicator, emptyGroup, passengerList, addButton);
        }
        // getResourceName turns the numeric id into its full resource name. For example, when the
        // placeholder is absent, the message ends in id/empty_group.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
