package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root holding a single AppCompatTextView label. Both references
 * are final.
 */
public final class TextRowBinding
implements ViewBinding {
	public final ConstraintLayout root;
	public final AppCompatTextView label;

	public TextRowBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
		this.root = constraintLayout;
		this.label = appCompatTextView;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
