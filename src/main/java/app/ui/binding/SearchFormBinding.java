/*
 * Inflates or binds a search form rooted at a ScrollView with a button, a query input, a switch,
 * two auto-complete inputs, a suggestion list, a text view and a photos section. bind checks seven
 * children in a fixed order and throws naming the first absent one. The photos section is the
 * exception: it is found inside the constructor and never checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.solbetor.hcssmobile.views.InstantAutoCompleteTextView;

import androidx.viewbinding.ViewBinding;

public final class SearchFormBinding
implements ViewBinding {
	public final ScrollView root;
	public final Button searchButton;
	public final TextInputEditText queryInput;
	public final SwitchCompat toggle;
	public final InstantAutoCompleteTextView categoryInput;
	public final InstantAutoCompleteTextView locationInput;
	public final RecyclerView suggestions;
	public final TextView emptyText;
	/** The photo button and count, hidden once the request is ready to send. */
	public final LinearLayout photosSection;

	/**
	 * photosSection is not a parameter; it is searched for under the root here, so a binding built
	 * by hand still fills it, with null when the layout has no photos_section.
	 */
	public SearchFormBinding(ScrollView scrollView, Button button, TextInputEditText textInputEditText, SwitchCompat switchCompat, InstantAutoCompleteTextView instantAutoCompleteTextView, InstantAutoCompleteTextView instantAutoCompleteTextView2, RecyclerView recyclerView, TextView textView) {
		this.root = scrollView;
		this.searchButton = button;
		this.queryInput = textInputEditText;
		this.toggle = switchCompat;
		this.categoryInput = instantAutoCompleteTextView;
		this.locationInput = instantAutoCompleteTextView2;
		this.suggestions = recyclerView;
		this.emptyText = textView;
		this.photosSection = scrollView.findViewById(R.id.photos_section);
	}

	@Override
	public final View getRoot() {
		return this.root;
	}

	/**
	 * No parent and no attaching; the caller places getRoot itself.
	 */
	public static SearchFormBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static SearchFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Attaching happens only through the addView below, so attachToParent true needs a
		// non-null parent.
		View root = inflater.inflate(R.layout.search_form, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static SearchFormBinding bind(View rootView) {
		int id;
		// id keeps the id tried last, so breaking out reports the first missing view in this
		// order: search_button, query_input, toggle, category_input, location_input, suggestions,
		// empty_text. With both toggle and suggestions absent, the message names toggle.
		missingId: {
			id = R.id.search_button;
			Button button = ViewBindings.findChildViewById(rootView, id);
			if (button == null) {
				break missingId;
			}

			id = R.id.query_input;
			TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
			if (textInputEditText == null) {
				break missingId;
			}

			id = R.id.toggle;
			SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
			if (switchCompat == null) {
				break missingId;
			}

			id = R.id.category_input;
			// The two auto-complete inputs share a type and bind by order, category_input before
			// location_input, so swapping them in the constructor call compiles but crosses the
			// fields.
			InstantAutoCompleteTextView instantAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
			if (instantAutoCompleteTextView == null) {
				break missingId;
			}

			id = R.id.location_input;
			InstantAutoCompleteTextView instantAutoCompleteTextView2 = ViewBindings.findChildViewById(rootView, id);
			if (instantAutoCompleteTextView2 == null) {
				break missingId;
			}

			id = R.id.suggestions;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.empty_text;
			TextView textView = ViewBindings.findChildViewById(rootView, id);
			if (textView == null) {
				break missingId;
			}

			// The root must be a ScrollView, or the cast throws ClassCastException.
			return new SearchFormBinding((ScrollView) rootView, button, textInputEditText, switchCompat, instantAutoCompleteTextView, instantAutoCompleteTextView2, recyclerView, textView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
