package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two CoordinatorLayouts. getRoot returns the first one; secondaryRoot is reachable only
 * through its field.
 */
public final class DualCoordinatorBinding
implements ViewBinding {
	public final CoordinatorLayout root;
	public final CoordinatorLayout secondaryRoot;
	public final RecyclerView list;

	public DualCoordinatorBinding(CoordinatorLayout coordinatorLayout, CoordinatorLayout coordinatorLayout2, RecyclerView recyclerView) {
		this.root = coordinatorLayout;
		this.secondaryRoot = coordinatorLayout2;
		this.list = recyclerView;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
