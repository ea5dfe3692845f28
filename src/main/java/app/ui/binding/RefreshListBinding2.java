/*
 * Holds the views of a list screen rooted at a CoordinatorLayout: a floating action button, a text
 * view, a RecyclerView, a switch and a swipe-to-refresh container. The constructor stores each
 * argument as given; there is no lookup, null check or inflate method, so another class must build
 * it from views it already holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding2
implements ViewBinding {
	public final CoordinatorLayout root;
	public final FloatingActionButton addButton;
	public final TextView emptyText;
	public final RecyclerView list;
	public final SwitchCompat toggle;
	public final SwipeRefreshLayout refreshLayout;

	public RefreshListBinding2(CoordinatorLayout coordinatorLayout, FloatingActionButton floatingActionButton, TextView textView, RecyclerView recyclerView, SwitchCompat switchCompat, SwipeRefreshLayout swipeRefreshLayout) {
		this.root = coordinatorLayout;
		this.addButton = floatingActionButton;
		this.emptyText = textView;
		this.list = recyclerView;
		this.toggle = switchCompat;
		this.refreshLayout = swipeRefreshLayout;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
