package bindings;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A dialog body that is a list with a progress spinner over it (layout dialog_base_recyclerview).
 */
public final class DialogBaseRecyclerviewBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final View recyclerView;
    public final View progressBar;

    public DialogBaseRecyclerviewBinding(CoordinatorLayout root, View recyclerView, View progressBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
