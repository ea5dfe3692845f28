/*
 * Binds an already-inflated LinearLayout holding an edit field, a RecyclerView, a SwitchCompat
 * toggle and a SwipeRefreshLayout. bind fetches input, list, toggle and refresh by id in that
 * order and stops at the first one absent, throwing a NullPointerException with that view's
 * resource name. When all four exist, they are wrapped with the root, and getRoot returns the
 * LinearLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerSwitchBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText input;
    public final RecyclerView list;
    public final SwitchCompat toggle;
    public final SwipeRefreshLayout refresh;

    public LinearRecyclerSwitchBinding(LinearLayout root,
                                       EditText input,
                                       RecyclerView list,
                                       SwitchCompat toggle,
                                       SwipeRefreshLayout refresh) {
        this.root = root;
        this.input = input;
        this.list = list;
        this.toggle = toggle;
        this.refresh = refresh;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * rootView must be the layout's top element, since children are searched from it and it
     * becomes root through a cast.
     */
    public static LinearRecyclerSwitchBinding bind(View rootView) {
        int id;
        // Each failed check breaks out of the labeled block with id left on the view that was
        // missing.
        missingId: {
            // Lookup order decides which view the message names. If input and list are present but
            // toggle is missing, the error reports R.id.toggle even if refresh is also missing.
            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.toggle;
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new LinearRecyclerSwitchBinding((LinearLayout) rootView, input, list, toggle, refresh);
        }
        // getResourceName maps the id back to a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
