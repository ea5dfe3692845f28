/*
 * Binds a filter form rooted at a ScrollView with three sections, each pairing a nested header
 * binding with a LinearLayout panel, plus a category list, check boxes, preset radio buttons and
 * two date inputs with their layouts. bind first looks up every required child. It then checks
 * them in a fixed order and throws naming the first absent one, and finally builds the binding
 * through the positional constructor. Four further fields are filled only after construction and
 * fall outside that check, unlike the final fields, each of which is checked before construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solbetor.hcssmobile.views.checkbox.TriStateCheckbox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * Binding for a ScrollView form. categoriesHeader, dateHeader and statusesHeader are nested bindings,
 * not views. Each is passed just before a LinearLayout panel.
 */
public final class OptionsFormBinding
implements ViewBinding {
	public final ScrollView root;
	public final TriStateCheckbox allCategoriesCheckbox;
	public final AppCompatRadioButton allDatesRadio;
	public final TriStateCheckbox allStatusesCheckbox;
	public final OverlayListBinding categoriesHeader;
	public final LinearLayout categoriesLayout;
	public final RecyclerView categoryList;
	public final AppCompatRadioButton customDateRadio;
	public final OverlayListBinding dateHeader;
	public final LinearLayout dateLayout;
	public final TextInputEditText fromDateInput;
	public final TextInputLayout fromDateLayout;
	public final AppCompatRadioButton last30DaysRadio;
	public final AppCompatRadioButton last7DaysRadio;
	public final AppCompatRadioButton lastWeekRadio;
	public final AppCompatCheckBox sentCheckbox;
	public final AppCompatCheckBox signedCheckbox;
	public final OverlayListBinding statusesHeader;
	public final LinearLayout statusesLayout;
	public final AppCompatRadioButton thisWeekRadio;
	public final TextInputEditText toDateInput;
	public final TextInputLayout toDateLayout;
	public final AppCompatRadioButton todayRadio;
	public final AppCompatCheckBox unsentCheckbox;
	public final AppCompatRadioButton yesterdayRadio;
	/** The summary row of the categories left out, above the category list. */
	public FilterRowBinding categoryRow;
	/** The summary row of the date range, above the presets. */
	public FilterRowBinding rangeRow;
	/**
	 * Like categoryRow and rangeRow, this field and lastMonthRadio are not final and the
	 * constructor does not set them. Only bind assigns them, after construction and without a null
	 * check, so a binding made with the constructor alone leaves all four null.
	 */
	public AppCompatRadioButton thisMonthRadio;
	public AppCompatRadioButton lastMonthRadio;

	/**
	 * Twenty-five arguments bind by position: eight AppCompatRadioButtons, three
	 * AppCompatCheckBoxes, two TriStateCheckboxes, two edit-text and layout pairs, and three
	 * OverlayListBindings. Arguments of the same type bind in order of appearance. For example,
	 * the first TriStateCheckbox becomes allCategoriesCheckbox and the second allStatusesCheckbox, so a swap compiles
	 * but binds the wrong views.
	 */
	public OptionsFormBinding(ScrollView scrollView, TriStateCheckbox triStateCheckbox, AppCompatRadioButton appCompatRadioButton, TriStateCheckbox triStateCheckbox2, OverlayListBinding overlayListBinding, LinearLayout linearLayout, RecyclerView recyclerView, AppCompatRadioButton appCompatRadioButton2, OverlayListBinding overlayListBinding2, LinearLayout linearLayout2, TextInputEditText textInputEditText, TextInputLayout textInputLayout, AppCompatRadioButton appCompatRadioButton3, AppCompatRadioButton appCompatRadioButton4, AppCompatRadioButton appCompatRadioButton5, AppCompatCheckBox appCompatCheckBox, AppCompatCheckBox appCompatCheckBox2, OverlayListBinding overlayListBinding3, LinearLayout linearLayout3, AppCompatRadioButton appCompatRadioButton6, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, AppCompatRadioButton appCompatRadioButton7, AppCompatCheckBox appCompatCheckBox3, AppCompatRadioButton appCompatRadioButton8) {
		// Fields are assigned in the same order as they are declared and as the parameters appear,
		// so the nth parameter sets the nth final field. A new view must be added at the same
		// position in the field list, the parameter list and the constructor call in bind.
		this.root = scrollView;
		this.allCategoriesCheckbox = triStateCheckbox;
		this.allDatesRadio = appCompatRadioButton;
		this.allStatusesCheckbox = triStateCheckbox2;
		this.categoriesHeader = overlayListBinding;
		this.categoriesLayout = linearLayout;
		this.categoryList = recyclerView;
		this.customDateRadio = appCompatRadioButton2;
		this.dateHeader = overlayListBinding2;
		this.dateLayout = linearLayout2;
		// fromDateInput comes before fromDateLayout. toDateInput and toDateLayout follow the same order
		// further on.
		this.fromDateInput = textInputEditText;
		this.fromDateLayout = textInputLayout;
		this.last30DaysRadio = appCompatRadioButton3;
		this.last7DaysRadio = appCompatRadioButton4;
		this.lastWeekRadio = appCompatRadioButton5;
		this.sentCheckbox = appCompatCheckBox;
		this.signedCheckbox = appCompatCheckBox2;
		this.statusesHeader = overlayListBinding3;
		this.statusesLayout = linearLayout3;
		this.thisWeekRadio = appCompatRadioButton6;
		this.toDateInput = textInputEditText2;
		this.toDateLayout = textInputLayout2;
		this.todayRadio = appCompatRadioButton7;
		this.unsentCheckbox = appCompatCheckBox3;
		this.yesterdayRadio = appCompatRadioButton8;
	}

	public static OptionsFormBinding bind(View rootView) {
		// Every lookup runs before any check, so each child is searched for even when an earlier
		// one is already missing.
		TriStateCheckbox allCategoriesCheckbox = ViewBindings.findChildViewById(rootView, R.id.all_categories_checkbox);
		AppCompatRadioButton allDatesRadio = ViewBindings.findChildViewById(rootView, R.id.all_dates_radio);
		TriStateCheckbox allStatusesCheckbox = ViewBindings.findChildViewById(rootView, R.id.all_statuses_checkbox);
		// A header is found as a plain View and then wrapped by OverlayListBinding.bind. When the
		// view is absent, the nested binding stays null, and the checks below report that as
		// categories_header, and likewise for the date and status headers.
		View categoriesHeaderView = ViewBindings.findChildViewById(rootView, R.id.categories_header);
		OverlayListBinding categoriesHeader = categoriesHeaderView == null ? null : OverlayListBinding.bind(categoriesHeaderView);
		LinearLayout categoriesLayout = ViewBindings.findChildViewById(rootView, R.id.categories_layout);
		RecyclerView categoryList = ViewBindings.findChildViewById(rootView, R.id.category_list);
		AppCompatRadioButton customDateRadio = ViewBindings.findChildViewById(rootView, R.id.custom_date_radio);
		View dateHeaderView = ViewBindings.findChildViewById(rootView, R.id.date_header);
		OverlayListBinding dateHeader = dateHeaderView == null ? null : OverlayListBinding.bind(dateHeaderView);
		LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, R.id.date_layout);
		TextInputEditText fromDateInput = ViewBindings.findChildViewById(rootView, R.id.from_date_input);
		TextInputLayout fromDateLayout = ViewBindings.findChildViewById(rootView, R.id.from_date_layout);
		AppCompatRadioButton last30DaysRadio = ViewBindings.findChildViewById(rootView, R.id.last_30_days_radio);
		AppCompatRadioButton last7DaysRadio = ViewBindings.findChildViewById(rootView, R.id.last_7_days_radio);
		AppCompatRadioButton lastWeekRadio = ViewBindings.findChildViewById(rootView, R.id.last_week_radio);
		AppCompatCheckBox sentCheckbox = ViewBindings.findChildViewById(rootView, R.id.sent_checkbox);
		AppCompatCheckBox signedCheckbox = ViewBindings.findChildViewById(rootView, R.id.signed_checkbox);
		View statusesHeaderView = ViewBindings.findChildViewById(rootView, R.id.statuses_header);
		OverlayListBinding statusesHeader = statusesHeaderView == null ? null : OverlayListBinding.bind(statusesHeaderView);
		LinearLayout statusesLayout = ViewBindings.findChildViewById(rootView, R.id.statuses_layout);
		AppCompatRadioButton thisWeekRadio = ViewBindings.findChildViewById(rootView, R.id.this_week_radio);
		TextInputEditText toDateInput = ViewBindings.findChildViewById(rootView, R.id.to_date_input);
		TextInputLayout toDateLayout = ViewBindings.findChildViewById(rootView, R.id.to_date_layout);
		AppCompatRadioButton todayRadio = ViewBindings.findChildViewById(rootView, R.id.today_radio);
		AppCompatCheckBox unsentCheckbox = ViewBindings.findChildViewById(rootView, R.id.unsent_checkbox);
		AppCompatRadioButton yesterdayRadio = ViewBindings.findChildViewById(rootView, R.id.yesterday_radio);
		// Each test also requires missing to still be null, so only the first absent item in check
		// order is recorded. The order matches the constructor's parameters. For example, with
		// both sent_checkbox and today_radio absent, the message names sent_checkbox because its
		// check comes earlier.
		String missing = null;
		if (missing == null && allCategoriesCheckbox == null) missing = "all_categories_checkbox";
		if (missing == null && allDatesRadio == null) missing = "all_dates_radio";
		if (missing == null && allStatusesCheckbox == null) missing = "all_statuses_checkbox";
		if (missing == null && categoriesHeader == null) missing = "categories_header";
		if (missing == null && categoriesLayout == null) missing = "categories_layout";
		if (missing == null && categoryList == null) missing = "category_list";
		if (missing == null && customDateRadio == null) missing = "custom_date_radio";
		if (missing == null && dateHeader == null) missing = "date_header";
		if (missing == null && dateLayout == null) missing = "date_layout";
		if (missing == null && fromDateInput == null) missing = "from_date_input";
		if (missing == null && fromDateLayout == null) missing = "from_date_layout";
		if (missing == null && last30DaysRadio == null) missing = "last_30_days_radio";
		if (missing == null && last7DaysRadio == null) missing = "last_7_days_radio";
		if (missing == null && lastWeekRadio == null) missing = "last_week_radio";
		if (missing == null && sentCheckbox == null) missing = "sent_checkbox";
		if (missing == null && signedCheckbox == null) missing = "signed_checkbox";
		if (missing == null && statusesHeader == null) missing = "statuses_header";
		if (missing == null && statusesLayout == null) missing = "statuses_layout";
		if (missing == null && thisWeekRadio == null) missing = "this_week_radio";
		if (missing == null && toDateInput == null) missing = "to_date_input";
		if (missing == null && toDateLayout == null) missing = "to_date_layout";
		if (missing == null && todayRadio == null) missing = "today_radio";
		if (missing == null && unsentCheckbox == null) missing = "unsent_checkbox";
		if (missing == null && yesterdayRadio == null) missing = "yesterday_radio";
		// The reported name is a string written in this method, not one read from resources, so
		// each string must be kept in step with the id it stands for.
		if (missing != null) {
			throw new NullPointerException("Missing required view with ID: ".concat(missing));
		}
		// Arguments follow the constructor's positional order, and the cast requires the root view
		// to be a ScrollView.
		OptionsFormBinding binding = new OptionsFormBinding((ScrollView) rootView, allCategoriesCheckbox, allDatesRadio, allStatusesCheckbox, categoriesHeader, categoriesLayout, categoryList, customDateRadio, dateHeader, dateLayout, fromDateInput, fromDateLayout, last30DaysRadio, last7DaysRadio, lastWeekRadio, sentCheckbox, signedCheckbox, statusesHeader, statusesLayout, thisWeekRadio, toDateInput, toDateLayout, todayRadio, unsentCheckbox, yesterdayRadio);
		// The two filter rows and the two month radios are looked up after construction and are
		// not in the missing-view checks, so their absence never triggers the message thrown
		// above.
		binding.categoryRow = FilterRowBinding.bind(ViewBindings.findChildViewById(rootView, R.id.category_row));
		binding.rangeRow = FilterRowBinding.bind(ViewBindings.findChildViewById(rootView, R.id.range_row));
		// findChildViewById returns null when the layout lacks the id, and that null is stored as
		// is.
		binding.thisMonthRadio = ViewBindings.findChildViewById(rootView, R.id.this_month_radio);
		binding.lastMonthRadio = ViewBindings.findChildViewById(rootView, R.id.last_month_radio);
		return binding;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
