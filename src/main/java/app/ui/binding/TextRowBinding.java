/*
 * Inflates a ConstraintLayout row holding one text label and stores both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.solbetor.hcssmobile.R;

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

	public static TextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The inflater is not asked to attach; the addView below does, so attachToParent true
		// needs a non-null parent.
		View root = inflater.inflate(R.layout.text_row, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// findViewById is used with no check, so a layout without the label id yields a binding
		// whose label is null; the root must be a ConstraintLayout or the cast throws.
		return new TextRowBinding((ConstraintLayout) root, (AppCompatTextView) root.findViewById(R.id.label));
	}
}
