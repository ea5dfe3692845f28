/*
 * Inflates a search bar's content into an existing SearchEditText container and binds its icon,
 * clear button and text field. The container itself becomes the root, so the binding wraps a view
 * the caller already owns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.solbetor.hcssmobile.views.SearchEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;

public final class SearchBarBinding
implements ViewBinding {
	public final ViewGroup root;
	public final AppCompatImageView searchIcon;
	public final AppCompatImageView clearButton;
	public final AppCompatEditText searchEditText;

	public SearchBarBinding(ViewGroup viewGroup, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatEditText appCompatEditText) {
		this.root = viewGroup;
		this.searchIcon = appCompatImageView;
		this.clearButton = appCompatImageView2;
		this.searchEditText = appCompatEditText;
	}

	public static SearchBarBinding inflate(LayoutInflater layoutInflater, SearchEditText searchEditText) {
		// The two-argument inflate attaches the inflated content to searchEditText. The lookups
		// below therefore search the container's children, and the binding's root is the container
		// rather than the inflated view.
		layoutInflater.inflate(2131624662, searchEditText);
		// n holds the value whose resource name the error message reports. It is set before each
		// lookup, so on failure the message uses the value set just before the lookup that
		// returned null.
		int n = 2131430274;
		AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(searchEditText, R.id.search_icon);
		if (searchIcon != null) {
			n = 2131430276;
			AppCompatImageView clearIcon = (AppCompatImageView) ViewBindings.findChildViewById(searchEditText, R.id.clear_button);
			if (clearIcon != null) {
				n = 2131430277;
				AppCompatEditText input = (AppCompatEditText) ViewBindings.findChildViewById(searchEditText, R.id.search_edit_text);
				if (input != null) {
					return new SearchBarBinding(searchEditText, searchIcon, clearIcon, input);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(searchEditText.getResources().getResourceName(n)));
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
