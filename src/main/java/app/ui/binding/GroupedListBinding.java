/*
 * Holds the views of a section rooted at a ConstraintLayout: a title and a footer text, a
 * constraint group, a list and four plain views. The constructor stores them as given, with no
 * lookup or null check.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class GroupedListBinding
implements ViewBinding {
	public final ConstraintLayout root;
	public final AppCompatTextView title;
	public final View divider;
	public final View topDivider;
	public final Group group;
	public final RecyclerView list;
	public final View bottomDivider;
	public final AppCompatTextView footerText;
	public final View spacer;

	/**
	 * The four plain Views bind in order to divider, topDivider, bottomDivider and spacer; the
	 * first AppCompatTextView is title and the second footerText.
	 */
	public GroupedListBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, View view, View view2, Group group, RecyclerView recyclerView, View view3, AppCompatTextView appCompatTextView2, View view4) {
		this.root = constraintLayout;
		this.title = appCompatTextView;
		this.divider = view;
		this.topDivider = view2;
		this.group = group;
		this.list = recyclerView;
		this.bottomDivider = view3;
		this.footerText = appCompatTextView2;
		this.spacer = view4;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
