package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a CoordinatorLayout. The two Group fields are ConstraintLayout groups,
 * which set visibility on the views they reference rather than containing them.
 */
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
}
