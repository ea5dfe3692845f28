/*
 * Inflates or binds a layout whose root is a CoordinatorLayout holding a second CoordinatorLayout
 * and a RecyclerView. Both inflate methods end in bind, which throws naming the first absent
 * child, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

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

	/**
	 * No parent and no attaching; the caller places getRoot in the hierarchy.
	 */
	public static DualCoordinatorBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static DualCoordinatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Attaching is done only by the addView below, never by the inflater, so attachToParent
		// true needs a non-null parent.
		View root = inflater.inflate(R.layout.dual_coordinator, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static DualCoordinatorBinding bind(View rootView) {
		int id;
		missingId: {
			// secondary_root is checked before list, so if both are absent the message names
			// secondary_root; id keeps the last id tried for that message.
			id = R.id.secondary_root;
			CoordinatorLayout coordinatorLayout2 = ViewBindings.findChildViewById(rootView, id);
			if (coordinatorLayout2 == null) {
				break missingId;
			}

			id = R.id.list;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			// The cast requires the root itself to be a CoordinatorLayout, in addition to the
			// inner one found by id.
			return new DualCoordinatorBinding((CoordinatorLayout) rootView, coordinatorLayout2, recyclerView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
