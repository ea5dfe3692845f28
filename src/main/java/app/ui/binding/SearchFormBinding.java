package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.solbetor.hcssmobile.views.InstantAutoCompleteTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with a ScrollView root for a form with a query input, a toggle, two autocomplete inputs
 * and a suggestion list.
 */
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

	/**
	 * The two InstantAutoCompleteTextView arguments bind by position: the first becomes
	 * categoryInput and the second locationInput. Swapping them compiles but binds each field to
	 * the other view.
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
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
