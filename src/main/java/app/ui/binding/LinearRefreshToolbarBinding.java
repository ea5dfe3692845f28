/*
 * Holds a LinearLayout root with a toolbar, a title, an edit field, a RecyclerView, a
 * SwipeRefreshLayout and a button, each stored once by the constructor. getRoot returns the
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearRefreshToolbarBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final EditText input;
    public final RecyclerView list;
    public final SwipeRefreshLayout refresh;
    public final Toolbar toolbar;
    public final Button action;

    /**
     * Arguments are stored unchanged with no null check, so a missing view shows up only when its
     * field is used.
     */
    public LinearRefreshToolbarBinding(LinearLayout root,
                                        TextView title,
                                        EditText input,
                                        RecyclerView list,
                                        SwipeRefreshLayout refresh,
                                        Toolbar toolbar,
                                        Button action) {
        this.root = root;
        this.title = title;
        this.input = input;
        this.list = list;
        this.refresh = refresh;
        this.toolbar = toolbar;
        this.action = action;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
