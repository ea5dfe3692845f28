/*
 * Binds the inflated schedule cell layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to the parent only when asked, and hands it to bind, which looks up the
 * two text views and the icon by id under that root. The root layout is passed for both root and
 * timeCardScheduleCell, so the two fields hold the same view. The lookups run in order and stop at
 * the first absent id, and the thrown error names that resource.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * One cell of the schedule grid: start and end times and a status icon. The cell is the root.
 */
public final class ScheduleCellBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout timeCardScheduleCell;
    public final TextView startText;
    public final TextView endText;
    public final ImageView icon;

    private ScheduleCellBinding(ConstraintLayout root, ConstraintLayout timeCardScheduleCell, TextView startText, TextView endText, ImageView icon) {
        this.root = root;
        this.timeCardScheduleCell = timeCardScheduleCell;
        this.startText = startText;
        this.endText = endText;
        this.icon = icon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ScheduleCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView afterwards makes inflate return the cell itself
        // rather than the parent, so bind always receives the cell's own root. parent must be
        // non-null when attachToParent is true.
        View rootView = inflater.inflate(R.layout.schedule_cell, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private static ScheduleCellBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the id that failed. For
        // example, if start_text is found but end_text is not, the message below names end_text.
        missingId: {
            id = R.id.start_text;
            TextView startText = ViewBindings.findChildViewById(rootView, id);
            if (startText == null) {
                break missingId;
            }
            id = R.id.end_text;
            TextView endText = ViewBindings.findChildViewById(rootView, id);
            if (endText == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            // Both casts assume the layout's root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new ScheduleCellBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, startText, endText, icon);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
