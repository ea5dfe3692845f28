/*
 * Holds a layout with a title text, an icon, a nested IconLabelBinding2 state view, a progress
 * bar, a RecyclerView and an empty-state text, all under a ConstraintLayout root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IconLabelBinding2;
import viewbinding.ViewBinding;

public final class RecyclerScreenBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final TextView titleText;
	public final ImageView icon;
	/**
	 * Typed IconLabelBinding2 rather than View, so its views are reached through that object.
	 */
	public final IconLabelBinding2 stateView;
	public final ProgressBar progressBar;
	public final RecyclerView recyclerView;
	public final TextView emptyText;

	/**
	 * Parameter names differ from the fields: iconBinding is stored as stateView, and each other
	 * name loses its suffix, for example recyclerViewView becomes recyclerView. titleTextView and
	 * emptyTextView are both TextViews, so their order must be kept.
	 */
	public RecyclerScreenBinding(final ConstraintLayout rootLayout,
	                              final TextView titleTextView,
	                              final ImageView iconImageView,
	                              final IconLabelBinding2 iconBinding,
	                              final ProgressBar progressBarView,
	                              final RecyclerView recyclerViewView,
	                              final TextView emptyTextView) {
		this.root = rootLayout;
		this.titleText = titleTextView;
		this.icon = iconImageView;
		this.stateView = iconBinding;
		this.progressBar = progressBarView;
		this.recyclerView = recyclerViewView;
		this.emptyText = emptyTextView;

	}

	/**
	 * Returns the root ConstraintLayout, not the RecyclerView.
	 */
	@Override
	public View getRoot() {
		return root;
	}

}
