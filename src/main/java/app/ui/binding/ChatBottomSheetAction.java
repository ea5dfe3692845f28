/*
 * Holds the views of a screen built on a CoordinatorLayout: a floating action button, a text label
 * and a RecyclerView. The caller finds these views itself and passes them in, and getRoot returns
 * the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class ChatBottomSheetAction implements ViewBinding {
    public final FloatingActionButton fab;
    public final TextView label;
    public final RecyclerView list;
    public final CoordinatorLayout root;

    public ChatBottomSheetAction(CoordinatorLayout root, FloatingActionButton fab, TextView label, RecyclerView recyclerView) {
        this.root = root;
        this.fab = fab;
        this.label = label;
        this.list = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
