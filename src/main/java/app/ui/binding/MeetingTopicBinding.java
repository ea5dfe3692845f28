/*
 * Provides typed access to the list in the topic layout, under a linear root. inflate creates the
 * layout and hands its root to bind, which finds recycler_view and throws a NullPointerException
 * naming it if absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * The list of meeting topics to pick from.
 */
public final class MeetingTopicBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    private MeetingTopicBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent true, parent must be non-null, because the root is added to it after
     * inflation, as its last child.
     */
    public static MeetingTopicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.meeting_topic, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Keeps the labeled-block pattern of the larger bindings even with one view: a missing
     * recycler_view breaks out, and the value left in id names it.
     */
    private static MeetingTopicBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Casts the top view to LinearLayout, which throws ClassCastException for any other
            // root type.
            return new MeetingTopicBinding((LinearLayout) rootView, recyclerView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
