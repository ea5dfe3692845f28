package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout holding a RadioGroup with two MaterialRadioButtons, a title and a
 * hint.
 */
public final class RadioGroupBinding
implements ViewBinding {
	public final ConstraintLayout root;
	public final MaterialRadioButton optionOne;
	public final TextView title;
	public final RadioGroup optionGroup;
	public final TextView hint;
	public final MaterialRadioButton optionTwo;

	/**
	 * optionOne comes first and optionTwo last, with title, optionGroup and hint between them.
	 * Both buttons share a type, so swapping them still compiles.
	 */
	public RadioGroupBinding(ConstraintLayout constraintLayout, MaterialRadioButton materialRadioButton, TextView textView, RadioGroup radioGroup, TextView textView2, MaterialRadioButton materialRadioButton2) {
		this.root = constraintLayout;
		this.optionOne = materialRadioButton;
		this.title = textView;
		this.optionGroup = radioGroup;
		this.hint = textView2;
		this.optionTwo = materialRadioButton2;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
