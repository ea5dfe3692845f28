/*
 * Inflates or binds a layout rooted at a CoordinatorLayout that holds two constraint groups and a
 * button. Both inflate methods end in bind, which finds each required child by id and throws when
 * one is absent, so all three children of a returned binding are non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorGroupBinding
implements ViewBinding {
	public final CoordinatorLayout root;
	public final Group primaryGroup;
	public final MaterialButton actionButton;
	public final Group secondaryGroup;

	public CoordinatorGroupBinding(CoordinatorLayout coordinatorLayout, Group group, MaterialButton materialButton, Group group2) {
		this.root = coordinatorLayout;
		this.primaryGroup = group;
		this.actionButton = materialButton;
		this.secondaryGroup = group2;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}

	/**
	 * Inflates with no parent and without attaching, so the caller adds getRoot to a hierarchy
	 * itself.
	 */
	public static CoordinatorGroupBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static CoordinatorGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The inflater is never asked to attach; passing parent lets it build layout params for
		// the root, and the addView below does the attaching. attachToParent true therefore needs
		// a non-null parent.
		View root = inflater.inflate(R.layout.coordinator_group, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static CoordinatorGroupBinding bind(View rootView) {
		int id;
		// id always holds the id tried last, so a break out of this block leaves it naming the
		// view that was not found, which the message below reports by resource name.
		missingId: {
			id = R.id.primary_group;
			Group group = ViewBindings.findChildViewById(rootView, id);
			if (group == null) {
				break missingId;
			}

			id = R.id.action_button;
			MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
			if (materialButton == null) {
				break missingId;
			}

			id = R.id.secondary_group;
			Group group2 = ViewBindings.findChildViewById(rootView, id);
			if (group2 == null) {
				break missingId;
			}

			// The cast requires the inflated root to be a CoordinatorLayout; any other root type
			// throws ClassCastException.
			return new CoordinatorGroupBinding((CoordinatorLayout) rootView, group, materialButton, group2);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
