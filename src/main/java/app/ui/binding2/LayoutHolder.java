/*
 * Pairs a root object with a second object, which is either an IconLabelBinding2 or a new
 * AtomicInteger starting at zero, depending on the constructor used.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.concurrent.atomic.AtomicInteger;

import app.ui.binding.IconLabelBinding2;
import items.ListItemSource;
import viewbinding.ViewBinding;

public final class LayoutHolder implements ViewBinding {
	public final Object root;
	public final Object counter;

	public LayoutHolder(final ConstraintLayout layoutItem, final IconLabelBinding2 label) {
		super();
		this.root = layoutItem;
		this.counter = label;
	}

	public LayoutHolder(final ListItemSource layoutItem) {
		super();
		this.root = layoutItem;
		this.counter = new AtomicInteger(0);
	}

	/**
	 * Both fields are typed Object, so root is cast here, and a root that is not a
	 * ConstraintLayout throws ClassCastException.
	 */
	@Override
	public View getRoot() {
		return (ConstraintLayout) root;
	}

}
