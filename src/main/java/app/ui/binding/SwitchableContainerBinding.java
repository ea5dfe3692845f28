/*
 * Binds a screen whose root type depends on a variant number, exposing the root as a ViewGroup and
 * its children as plain Views. getRoot casts the container back according to the variant. The one
 * inflate method builds variant 0 from a CoordinatorLayout after checking eight required children
 * in order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.solbetor.hcssmobile.R;

public final class SwitchableContainerBinding
implements ViewBinding {
	// 0: the container is a CoordinatorLayout, otherwise a ConstraintLayout
	public final int variant;
	/**
	 * Typed as ViewGroup so either root type fits; getRoot decides which cast applies.
	 */
	public final ViewGroup container;
	public final TextView title;
	/**
	 * The seven children are stored as View, so callers must cast each one to its real widget
	 * type.
	 */
	public final View first;
	public final View second;
	public final View third;
	public final View fourth;
	public final View fifth;
	public final View sixth;
	public final View seventh;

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
		// Any variant other than 0 takes the ConstraintLayout cast, so a container of another type
		// throws ClassCastException here.
		switch (this.variant) {
			case 0:
				return (CoordinatorLayout) this.container;
			default:
				return (ConstraintLayout) this.container;
		}
	}

	/**
	 * Inflates the variant 0 screen: first is the toolbar, second the pager, third its tabs, title,
	 * fourth and fifth the three action texts, sixth the fab and seventh the overlay behind it.
	 */
	public static SwitchableContainerBinding inflate(LayoutInflater inflater) {
		// Inflated with no parent and never attached; the caller adds getRoot to a hierarchy.
		View root = inflater.inflate(R.layout.switchable_container, null, false);
		// id is updated before each lookup, so on failure it names the first child not found, in
		// the order toolbar, view_pager, tab_layout, action_text, secondary_action_text,
		// primary_action_text, fab, overlay.
		int id = R.id.toolbar;
		Toolbar toolbar = ViewBindings.findChildViewById(root, id);
		if (toolbar != null) {
			id = R.id.view_pager;
			ViewPager viewPager = ViewBindings.findChildViewById(root, id);
			if (viewPager != null) {
				id = R.id.tab_layout;
				TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
				if (tabLayout != null) {
					id = R.id.action_text;
					TextView actionText = ViewBindings.findChildViewById(root, id);
					if (actionText != null) {
						id = R.id.secondary_action_text;
						TextView secondaryActionText = ViewBindings.findChildViewById(root, id);
						if (secondaryActionText != null) {
							id = R.id.primary_action_text;
							TextView primaryActionText = ViewBindings.findChildViewById(root, id);
							if (primaryActionText != null) {
								id = R.id.fab;
								FloatingActionButton fab = ViewBindings.findChildViewById(root, id);
								if (fab != null) {
									id = R.id.overlay;
									View overlay = ViewBindings.findChildViewById(root, id);
									if (overlay != null) {
										// The last argument fixes variant 0, which matches the
										// CoordinatorLayout cast in getRoot. Lookup order and
										// argument order differ: action_text is found fourth but
										// passed second.
										return new SwitchableContainerBinding((CoordinatorLayout) root, actionText, toolbar, viewPager, tabLayout, secondaryActionText, primaryActionText, fab, overlay, 0);
									}
								}
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
}
