/*
 * Inflates or binds a CoordinatorLayout holding a RecyclerView and a text view. bind throws naming
 * the first absent child, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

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

	public static RecyclerCoordinatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The inflater does not attach; the addView below does when asked, so attachToParent true
		// needs a non-null parent.
		View root = inflater.inflate(R.layout.recycler_coordinator, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static RecyclerCoordinatorBinding bind(View rootView) {
		int id;
		missingId: {
			// empty_text is looked up before recycler_view, so when both are missing the message
			// names empty_text; id keeps the id last tried for that message.
			id = R.id.empty_text;
			TextView textView = ViewBindings.findChildViewById(rootView, id);
			if (textView == null) {
				break missingId;
			}

			id = R.id.recycler_view;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			// The root must be a CoordinatorLayout, or the cast throws ClassCastException.
			return new RecyclerCoordinatorBinding((CoordinatorLayout) rootView, textView, recyclerView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
