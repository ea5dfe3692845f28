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

/**
 * Binding for a ScrollView form. firstOverlay, secondOverlay and thirdOverlay are nested bindings,
 * not views. Each is passed just before a LinearLayout panel.
 */
public final class OptionsFormBinding
implements ViewBinding {
	public final ScrollView root;
	public final TriStateCheckbox selectAll;
	public final AppCompatRadioButton optionOne;
	public final TriStateCheckbox selectNone;
	public final OverlayListBinding firstOverlay;
	public final LinearLayout firstPanel;
	public final RecyclerView list;
	public final AppCompatRadioButton optionTwo;
	public final OverlayListBinding secondOverlay;
	public final LinearLayout secondPanel;
	public final TextInputEditText searchInput;
	public final TextInputLayout searchLayout;
	public final AppCompatRadioButton optionThree;
	public final AppCompatRadioButton optionFour;
	public final AppCompatRadioButton optionFive;
	public final AppCompatCheckBox checkOne;
	public final AppCompatCheckBox checkTwo;
	public final OverlayListBinding thirdOverlay;
	public final LinearLayout thirdPanel;
	public final AppCompatRadioButton optionSix;
	public final TextInputEditText noteInput;
	public final TextInputLayout noteLayout;
	public final AppCompatRadioButton optionSeven;
	public final AppCompatCheckBox checkThree;
	public final AppCompatRadioButton optionEight;

	/**
	 * Twenty-five arguments bind by position: eight AppCompatRadioButtons, three
	 * AppCompatCheckBoxes, two TriStateCheckboxes, two edit-text and layout pairs, and three
	 * OverlayListBindings. Arguments of the same type bind in order of appearance. For example,
	 * the first TriStateCheckbox becomes selectAll and the second selectNone, so a swap compiles
	 * but binds the wrong views.
	 */
	public OptionsFormBinding(ScrollView scrollView, TriStateCheckbox triStateCheckbox, AppCompatRadioButton appCompatRadioButton, TriStateCheckbox triStateCheckbox2, OverlayListBinding overlayListBinding, LinearLayout linearLayout, RecyclerView recyclerView, AppCompatRadioButton appCompatRadioButton2, OverlayListBinding overlayListBinding2, LinearLayout linearLayout2, TextInputEditText textInputEditText, TextInputLayout textInputLayout, AppCompatRadioButton appCompatRadioButton3, AppCompatRadioButton appCompatRadioButton4, AppCompatRadioButton appCompatRadioButton5, AppCompatCheckBox appCompatCheckBox, AppCompatCheckBox appCompatCheckBox2, OverlayListBinding overlayListBinding3, LinearLayout linearLayout3, AppCompatRadioButton appCompatRadioButton6, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, AppCompatRadioButton appCompatRadioButton7, AppCompatCheckBox appCompatCheckBox3, AppCompatRadioButton appCompatRadioButton8) {
		this.root = scrollView;
		this.selectAll = triStateCheckbox;
		this.optionOne = appCompatRadioButton;
		this.selectNone = triStateCheckbox2;
		this.firstOverlay = overlayListBinding;
		this.firstPanel = linearLayout;
		this.list = recyclerView;
		this.optionTwo = appCompatRadioButton2;
		this.secondOverlay = overlayListBinding2;
		this.secondPanel = linearLayout2;
		// searchInput comes before searchLayout. noteInput and noteLayout follow the same order
		// further on.
		this.searchInput = textInputEditText;
		this.searchLayout = textInputLayout;
		this.optionThree = appCompatRadioButton3;
		this.optionFour = appCompatRadioButton4;
		this.optionFive = appCompatRadioButton5;
		this.checkOne = appCompatCheckBox;
		this.checkTwo = appCompatCheckBox2;
		this.thirdOverlay = overlayListBinding3;
		this.thirdPanel = linearLayout3;
		this.optionSix = appCompatRadioButton6;
		this.noteInput = textInputEditText2;
		this.noteLayout = textInputLayout2;
		this.optionSeven = appCompatRadioButton7;
		this.checkThree = appCompatCheckBox3;
		this.optionEight = appCompatRadioButton8;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
