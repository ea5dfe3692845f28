/*
 * Holds a CoordinatorLayout root with its RecyclerView and MaterialToolbar, all passed in already
 * found by the caller. getRoot returns the CoordinatorLayout, and nothing here looks up views or
 * checks for null.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarListBinding4 implements ViewBinding {
    public final RecyclerView recyclerView;
    public final CoordinatorLayout root;
    public final MaterialToolbar toolbar;

    public ToolbarListBinding4(CoordinatorLayout root, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
