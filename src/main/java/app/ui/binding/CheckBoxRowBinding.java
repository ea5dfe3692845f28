/*
 * Holds the views of a row whose root is a LinearLayout, with a check box, three text views, an
 * inner layout and an image; the constructor stores them as given and does no lookup or null
 * check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxRowBinding
implements ViewBinding {
	public final LinearLayout root;
	public final TextView label;
	public final CheckBox checkBox;
	public final TextView detail;
	public final TextView value;
	public final LinearLayout extra;
	public final ImageView icon;

	/**
	 * The three TextViews bind in order to label, detail and value; the first LinearLayout is the
	 * root and the second becomes extra.
	 */
	public CheckBoxRowBinding(LinearLayout linearLayout, TextView textView, CheckBox checkBox, TextView textView2, TextView textView3, LinearLayout linearLayout2, ImageView imageView) {
		this.root = linearLayout;
		this.label = textView;
		this.checkBox = checkBox;
		this.detail = textView2;
		this.value = textView3;
		this.extra = linearLayout2;
		this.icon = imageView;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
