/*
 * Holds a ConstraintLayout root with two texts and an image: a title, a subtitle and an icon.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class TextImageBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final TextView titleText;
	public final TextView subtitleText;
	public final ImageView icon;

	/**
	 * Parameter names differ from the fields: nameText is stored as titleText, usernameText as
	 * subtitleText, and userImage as icon.
	 */
	public TextImageBinding(ConstraintLayout rootView, TextView nameText,
	                         TextView usernameText, ImageView userImage) {
		this.root = rootView;
		this.titleText = nameText;
		this.subtitleText = usernameText;
		this.icon = userImage;
	}

	@Override
	public View getRoot() {
		return root;
	}

}
