package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a FrameLayout root wrapping a single TextView. Both references are final.
 */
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
}
