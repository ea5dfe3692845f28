package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * The photos screen: the photo list and the photo pager. linearLayout is only in the two-pane
 * layout, so it is null in one pane.
 */
public final class CoordinatorLayoutBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final LinearLayout linearLayout;

    private CoordinatorLayoutBinding(CoordinatorLayout root, LinearLayout linearLayout) {
        this.root = root;
        this.linearLayout = linearLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static CoordinatorLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoordinatorLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.activity_photo, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private static CoordinatorLayoutBinding bind(View rootView) {
        // only the two-pane layout holds linearLayout
        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linear_layout);
        return new CoordinatorLayoutBinding((CoordinatorLayout) rootView, linearLayout);
    }
}
