package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a CoordinatorLayout holding a TextView and a RecyclerView. The constructor takes the
 * TextView first.
 */
public final class RecyclerCoordinatorBinding
implements ViewBinding {
	public final CoordinatorLayout root;
	public final TextView emptyText;
	public final RecyclerView recyclerView;

	public RecyclerCoordinatorBinding(CoordinatorLayout coordinatorLayout, TextView textView, RecyclerView recyclerView) {
		this.root = coordinatorLayout;
		this.emptyText = textView;
		this.recyclerView = recyclerView;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
