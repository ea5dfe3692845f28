/*
 * Inflates the transmission layout, whose root is a SwipeRefreshLayout, and binds its one
 * RecyclerView child. bind throws if that child is absent, so both fields are non-null in any
 * returned binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * Refreshable list of transmissions; the refresh layout is the root.
 */
public final class TransmissionBinding implements ViewBinding {
    public final SwipeRefreshLayout root;
    public final RecyclerView recyclerView;

    private TransmissionBinding(SwipeRefreshLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    public static TransmissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the SwipeRefreshLayout itself. When asked,
        // the view is attached to a non-null parent by hand below.
        View rootView = inflater.inflate(R.layout.transmission, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private static TransmissionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new TransmissionBinding((SwipeRefreshLayout) rootView, recyclerView);
        }
        // Reached only when the recycler_view lookup returns null, so the message always names
        // that id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
