/*
 * Inflates or binds a FrameLayout holding one required TextView; bind throws when the text view is
 * absent, so a returned binding always has both fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding
implements ViewBinding {
	public final FrameLayout root;
	public final TextView text;

	public FrameTextBinding(FrameLayout frameLayout, TextView textView) {
		this.root = frameLayout;
		this.text = textView;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}

	/**
	 * This three-argument form is the only inflate; attachToParent true needs a non-null parent,
	 * because the root is added with addView rather than by the inflater.
	 */
	public static FrameTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.frame_text, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static FrameTextBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.text;
			TextView textView = ViewBindings.findChildViewById(rootView, id);
			if (textView == null) {
				break missingId;
			}

			// The cast requires the root to be a FrameLayout, or it throws ClassCastException.
			return new FrameTextBinding((FrameLayout) rootView, textView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
