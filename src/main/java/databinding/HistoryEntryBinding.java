package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * One entry of the history bottom sheet: the job's code, the job's name and the entry's status,
 * three text views on a ConstraintLayout (the history screen bound them through
 * InflatedListBinding, whose own layout is the note index list).
 */
public final class HistoryEntryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView label;
    public final TextView list;
    public final TextView refresh;

    public HistoryEntryBinding(ConstraintLayout root, TextView label, TextView list, TextView refresh) {
        this.root = root;
        this.label = label;
        this.list = list;
        this.refresh = refresh;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static HistoryEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.history_entry, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int id = R.id.history_entry_code;
        TextView label = ViewBindings.findChildViewById(view, id);
        if (label != null) {
            id = R.id.history_entry_job;
            TextView list = ViewBindings.findChildViewById(view, id);
            if (list != null) {
                id = R.id.history_entry_status;
                TextView refresh = ViewBindings.findChildViewById(view, id);
                if (refresh != null) {
                    return new HistoryEntryBinding((ConstraintLayout) view, label, list, refresh);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
