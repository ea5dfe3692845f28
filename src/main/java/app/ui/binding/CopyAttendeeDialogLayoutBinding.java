/*
 * Holds the swipe-to-refresh wrapper and the attendee list from a layout that is inflated
 * elsewhere and handed to bind. bind looks up refresh_layout and then list, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * Refreshable list of the attendees to copy from another meeting.
 */
public final class CopyAttendeeDialogLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * The view found under refresh_layout; the field name does not follow the id.
     */
    public final SwipeRefreshLayout handler;
    public final RecyclerView list;

    private CopyAttendeeDialogLayoutBinding(LinearLayout root, SwipeRefreshLayout handler, RecyclerView list) {
        this.root = root;
        this.handler = handler;
        this.list = list;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Takes an already inflated view. It casts rootView to LinearLayout, so a layout with another
     * top view fails with a ClassCastException at the return.
     */
    public static CopyAttendeeDialogLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.refresh_layout;
            SwipeRefreshLayout handler = ViewBindings.findChildViewById(rootView, id);
            if (handler == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            return new CopyAttendeeDialogLayoutBinding((LinearLayout) rootView, handler, list);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
