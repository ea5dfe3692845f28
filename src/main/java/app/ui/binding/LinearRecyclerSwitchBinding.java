package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a LinearLayout with an input field, a list, a SwitchCompat toggle and a
 * SwipeRefreshLayout.
 */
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

    /**
     * The LinearLayout passed to the constructor is the root.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
