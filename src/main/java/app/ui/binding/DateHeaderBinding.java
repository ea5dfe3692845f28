/*
 * Binds the date header layout: inflate creates the row, finds its date and count text views, and
 * returns a binding only when both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * A date section header: the date and the text shown when the date has no rows.
 */
public final class DateHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView dateText;
    public final TextView countText;

    /**
     * Public, unlike most bindings here, so code can build an instance from views it already has,
     * with no lookup or null check.
     */
    public DateHeaderBinding(LinearLayout rootView, TextView dateText, TextView countText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.countText = countText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DateHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Never attaches to parent; parent only supplies layout parameters, and the caller adds
        // the root itself.
        View root = inflater.inflate(R.layout.date_header, parent, false);
        // id is updated before each lookup, so after a failure it holds the missing id: date_text
        // if the first lookup fails, count_text if only the second does.
        int id = R.id.date_text;
        TextView dateText = ViewBindings.findChildViewById(root, id);
        if (dateText != null) {
            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(root, id);
            if (countText != null) {
                return new DateHeaderBinding((LinearLayout) root, dateText, countText);
            }
        }
        // Reached when either view is null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
