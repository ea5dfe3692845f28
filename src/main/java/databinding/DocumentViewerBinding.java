/*
 * Inflates the document viewer layout and binds its root LinearLayout and its container view into
 * one immutable holder. Both inflate overloads end in bind. bind looks the container up under the
 * root and throws if it is absent, so a returned binding always holds non-null views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * The document viewer: the frame the web view is added to.
 */
public final class DocumentViewerBinding implements ViewBinding {
    public final LinearLayout root;
    public final View container;

    private DocumentViewerBinding(LinearLayout root, View container) {
        this.root = root;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DocumentViewerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocumentViewerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here makes the inflater return the layout's own root rather than the
        // parent, which bind needs for its cast. When asked, the next lines attach the view by
        // hand, and then parent must not be null.
        View rootView = inflater.inflate(R.layout.document_viewer, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private static DocumentViewerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            return new DocumentViewerBinding((LinearLayout) rootView, container);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
