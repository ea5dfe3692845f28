/*
 * Inflates a ConstraintLayout holding a title, a hint and a radio group with two material radio
 * buttons. Each child is found with findViewById and passed straight to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;

import com.solbetor.hcssmobile.R;

public final class RadioGroupBinding
implements ViewBinding {
	public final ConstraintLayout root;
	public final MaterialRadioButton optionOne;
	public final TextView title;
	public final RadioGroup optionGroup;
	public final TextView hint;
	public final MaterialRadioButton optionTwo;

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

	/**
	 * attachToParent true needs a non-null parent, because attaching is done by addView and not by
	 * the inflater.
	 */
	public static RadioGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.radio_group, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// No result is checked, so a view missing from the layout is stored as null instead of
		// raising an error. The view with id no_button becomes optionOne and the one with id
		// yes_button becomes optionTwo.
		return new RadioGroupBinding((ConstraintLayout) root, (MaterialRadioButton) root.findViewById(R.id.no_button),
			(TextView) root.findViewById(R.id.title), (RadioGroup) root.findViewById(R.id.radio_group),
			(TextView) root.findViewById(R.id.hint_text), (MaterialRadioButton) root.findViewById(R.id.yes_button));
	}
}
