/*
 * Binds an inflated filter row to its two text views and its toggle icon. bind looks up all three
 * before checking any, then either throws a NullPointerException naming one missing view or wraps
 * them in a new binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * A summary row of the form filter screen: what a filter holds, in two lines, and the chevron
 * that shows or hides its details.
 */
public final class FilterRowBinding implements ViewBinding {
	public final LinearLayout root;
	public final TextView primaryText;
	public final TextView secondaryText;
	public final AppCompatImageView toggleIcon;

	/**
	 * Public constructor, so a binding can also be made from views already at hand, without bind's
	 * checks.
	 */
	public FilterRowBinding(LinearLayout root, TextView primaryText, TextView secondaryText, AppCompatImageView toggleIcon) {
		this.root = root;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
		this.toggleIcon = toggleIcon;
	}

	public static FilterRowBinding bind(View rootView) {
		TextView primaryText = ViewBindings.findChildViewById(rootView, R.id.primary_text);
		TextView secondaryText = ViewBindings.findChildViewById(rootView, R.id.secondary_text);
		AppCompatImageView toggleIcon = ViewBindings.findChildViewById(rootView, R.id.toggle_icon);
		// Each lookup runs even when an earlier one failed, so bind does all three searches before
		// deciding.
		if (primaryText == null || secondaryText == null || toggleIcon == null) {
			// The nested conditional names the first missing view in the order primary, secondary,
			// icon; with both secondary_text and toggle_icon missing, it names secondary_text.
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(
				primaryText == null ? R.id.primary_text : secondaryText == null ? R.id.secondary_text : R.id.toggle_icon));
		}
		// The cast to LinearLayout throws ClassCastException if the row's top view is another
		// type.
		return new FilterRowBinding((LinearLayout) rootView, primaryText, secondaryText, toggleIcon);
	}

	@Override
	public LinearLayout getRoot() {
		return root;
	}
}
