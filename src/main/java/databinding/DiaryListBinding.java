/*
 * Inflates diary_list and binds thirteen required views, stopping at the first missing one with a
 * NullPointerException that names it. Six fields are second names for views already bound: each
 * pair is one object, so text, listeners or visibility set through either name show through both.
 * bind checks the views in a fixed order, and the constructor copies the aliases from the views it
 * receives.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.solbetor.hcssmobile.R;

/**
 * The diary screen: weather icon, search and filter fields, the entries list, counts and the send buttons.
 * The diary's observers name the same views by their use: the working-conditions and note inputs,
 * the weather, phrase, date and note-index buttons; they also set the date and status lines and
 * the loading shimmer.
 */
public final class DiaryListBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final EditText queryField;
    public final EditText searchField;
    public final ImageButton filterButton;
    public final ImageButton sortButton;
    public final TextView messageText;
    public final TextView countText;
    public final RecyclerView list;
    public final Button clearButton;
    public final Button submitButton;
    /**
     * The alias fields get no lookup of their own; the constructor fills them from the views bound
     * above.
     */
    public final EditText workingConditionsInput;
    public final EditText noteInput;
    public final ImageButton weatherButton;
    public final ImageButton phraseButton;
    public final Button dateButton;
    public final Button noteIndexButton;
    public final TextView dateText;
    public final TextView statusText;
    public final ShimmerFrameLayout shimmerLayout;

    private DiaryListBinding(LinearLayout root, ImageView icon, EditText queryField, EditText searchField, ImageButton filterButton, ImageButton sortButton, TextView messageText, TextView countText, RecyclerView list, Button clearButton, Button submitButton, TextView dateText, TextView statusText, ShimmerFrameLayout shimmerLayout) {
        this.root = root;
        this.icon = icon;
        this.queryField = queryField;
        this.searchField = searchField;
        this.filterButton = filterButton;
        this.sortButton = sortButton;
        this.messageText = messageText;
        this.countText = countText;
        this.list = list;
        this.clearButton = clearButton;
        this.submitButton = submitButton;
        // Aliases by assignment: workingConditionsInput is queryField, noteInput is searchField,
        // weatherButton is filterButton, phraseButton is sortButton, dateButton is clearButton and
        // noteIndexButton is submitButton.
        this.workingConditionsInput = queryField;
        this.noteInput = searchField;
        this.weatherButton = filterButton;
        this.phraseButton = sortButton;
        this.dateButton = clearButton;
        this.noteIndexButton = submitButton;
        this.dateText = dateText;
        this.statusText = statusText;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DiaryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DiaryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and then added by hand when asked, so the returned root is
        // the layout's own root; parent must be non-null when attachToParent is true.
        View rootView = inflater.inflate(R.layout.diary_list, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private static DiaryListBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view for the
        // error below.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.query_field;
            EditText queryField = ViewBindings.findChildViewById(rootView, id);
            if (queryField == null) {
                break missingId;
            }
            id = R.id.search_field;
            EditText searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }
            id = R.id.filter_button;
            ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }
            id = R.id.sort_button;
            ImageButton sortButton = ViewBindings.findChildViewById(rootView, id);
            if (sortButton == null) {
                break missingId;
            }
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.clear_button;
            Button clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // Checked last: if only the shimmer is missing, the error names shimmer_layout even
            // though every earlier view was found.
            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new DiaryListBinding((LinearLayout) rootView, icon, queryField, searchField, filterButton, sortButton, messageText, countText, list, clearButton, submitButton, dateText, statusText, shimmerLayout);
        }
        // getResourceName returns the full "package:type/name" form of the missing ID for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
