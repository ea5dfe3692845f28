package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchableContainerBinding
implements ViewBinding {
	// 0: the container is a CoordinatorLayout, otherwise a ConstraintLayout
	public final int variant;
	public final ViewGroup container;
	public final TextView title;
	public final View first;
	public final View second;
	public final View third;
	public final View fourth;
	public final View fifth;
	public final View sixth;
	public final View seventh;

	/**
	 * variant is passed last and is not checked against the container's actual type.
	 */
	public SwitchableContainerBinding(ViewGroup viewGroup, TextView textView, View view, View view2, View view3, View view4, View view5, View view6, View view7, int variant) {
		this.variant = variant;
		this.container = viewGroup;
		this.title = textView;
		this.first = view;
		this.second = view2;
		this.third = view3;
		this.fourth = view4;
		this.fifth = view5;
		this.sixth = view6;
		this.seventh = view7;
	}

	@Override
	public final View getRoot() {
		// The cast depends on variant, so the container must match it. Variant 0 with a
		// non-CoordinatorLayout, or any other value with a non-ConstraintLayout, throws
		// ClassCastException here.
		switch (this.variant) {
			case 0:
				return (CoordinatorLayout) this.container;
			default:
				return (ConstraintLayout) this.container;
		}
	}
}
