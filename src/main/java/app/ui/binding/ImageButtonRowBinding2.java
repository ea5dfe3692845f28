/*
 * Holds a row rooted at a ConstraintLayout with two images, a button and a label, storing each
 * constructor argument without any lookup or check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageButtonRowBinding2
implements ViewBinding {
	public final ConstraintLayout root;
	public final ImageView icon;
	public final ImageView badge;
	public final Button button;
	public final TextView label;

	/**
	 * The first ImageView becomes icon and the second badge; swapping them compiles but crosses
	 * the fields.
	 */
	public ImageButtonRowBinding2(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, Button button, TextView textView) {
		this.root = constraintLayout;
		this.icon = imageView;
		this.badge = imageView2;
		this.button = button;
		this.label = textView;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
