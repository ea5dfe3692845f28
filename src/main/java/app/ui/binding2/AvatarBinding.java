/*
 * Keeps references to an avatar layout: its ConstraintLayout root, a ShapeableImageView and a
 * FrameLayout container.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import viewbinding.ViewBinding;

public final class AvatarBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final ShapeableImageView avatar;
	public final FrameLayout container;

	/**
	 * Stores only the root, avatar and container as fields, and getRoot hands back the root
	 * ConstraintLayout.
	 */
	public AvatarBinding(
			ConstraintLayout rootView,
			ImageView checkmark,
			ShapeableImageView avatar,
			FrameLayout container, ProgressBar progressBar) {
		this.root = rootView;
		this.avatar = avatar;
		this.container = container;
	}

	@Override
	public View getRoot() {
		return root;
	}

}
