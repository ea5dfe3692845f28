/*
 * Inflates a list screen with an edit field, a RecyclerView and a SwipeRefreshLayout, checking
 * each child by id in turn. The first missing child raises a NullPointerException that names it.
 * kind records which root type the instance was built with, and getRoot casts root according to
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class InflatedListBinding implements ViewBinding {
    public final ViewGroup root;

    /**
     * 0 means root is a LinearLayout; any other value makes getRoot cast root to ConstraintLayout,
     * so kind must match the real root type.
     */
    public final int kind;

    public final TextView label;
    public final RecyclerView list;
    public final SwipeRefreshLayout refresh;

    public InflatedListBinding(ViewGroup root, TextView label, RecyclerView list, SwipeRefreshLayout refresh, int kind) {
        this.kind = kind;

        this.root = root;
        this.label = label;
        this.list = list;
        this.refresh = refresh;
    }

    public static InflatedListBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a container.
        View view = inflater.inflate(2131624125, null, false);
        int id = 2131429542;
        // An EditText is a TextView, so it can fill the label field.
        EditText label = (EditText) ViewBindings.findChildViewById(view, id);

        if (label != null) {
            id = 2131429545;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);

            if (list != null) {
                id = 2131430535;
                SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);

                if (refresh != null) {
                    // inflate always yields kind 0 with a LinearLayout root, matching the first
                    // branch of getRoot.
                    return new InflatedListBinding((LinearLayout) view, label, list, refresh, 0);
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {

        // Kind 0 returns the LinearLayout. Any other kind falls through to the ConstraintLayout
        // cast, which throws if root is actually a LinearLayout.
        switch(kind) {
            case 0: return (LinearLayout) root;
            default:
        }

        return (ConstraintLayout) root;
    }
}
