/*
 * Inflates the multi-select layout, whose root is itself a ComposeView, and wraps it so callers
 * can set Compose content through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.solbetor.hcssmobile.R;

/**
 * A ComposeView that holds the multi-select picker content.
 */
public final class MultiSelectBinding implements ViewBinding {
    public final ComposeView root;

    private MultiSelectBinding(ComposeView root) {
        this.root = root;
    }

    @Override
    public ComposeView getRoot() {
        return root;
    }

    public static MultiSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MultiSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view as the layout root instead of the parent. Attaching is
        // done separately below, and parent must be non-null when attachToParent is true.
        View rootView = inflater.inflate(R.layout.multi_select, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private static MultiSelectBinding bind(View rootView) {
        // No child lookups are needed. The cast fails with ClassCastException if the layout root
        // is not a ComposeView.
        return new MultiSelectBinding((ComposeView) rootView);
    }
}
