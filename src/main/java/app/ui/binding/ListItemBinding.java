/*
 * Inflates a list row rooted at a ConstraintLayout with an icon, a title and a subtitle, and
 * throws if any of the three is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;

public final class ListItemBinding
implements ViewBinding {
	public final ConstraintLayout root;
	public final AppCompatImageView icon;
	public final TextView title;
	public final TextView subtitle;

	public ListItemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, TextView textView, TextView textView2) {
		this.root = constraintLayout;
		this.icon = appCompatImageView;
		this.title = textView;
		this.subtitle = textView2;
	}

	public static ListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		// The row is inflated against viewGroup for layout params but not attached, so adding it
		// to a hierarchy is left to the caller.
		View view = layoutInflater.inflate(2131624322, viewGroup, false);
		// n is the value whose resource name goes into the error message. It is set before each
		// lookup, so on failure the message uses the value set just before the lookup that
		// returned null.
		int n = 2131428839;
		AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
		if (icon != null) {
			n = 2131429873;
			TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
			if (title != null) {
				n = 2131430302;
				TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
				if (subtitle != null) {
					// The cast requires the inflated root to be a ConstraintLayout.
					return new ListItemBinding((ConstraintLayout)view, icon, title, subtitle);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
