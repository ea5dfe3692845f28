/*
 * Holds the views of a keypad screen rooted at a ScrollView: a display and two inputs, digit and
 * command buttons, a history list, a status text and several containers. The constructor only
 * stores its twenty-five arguments; nothing is looked up or checked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class KeypadBinding
implements ViewBinding {
	public final ScrollView root;
	public final Button backButton;
	public final EditText display;
	public final View divider;
	public final Button clearButton;
	public final FrameLayout padFrame;
	public final Button submitButton;
	public final ListView history;
	public final TextView statusText;
	public final Button key1;
	public final Button key2;
	public final Button key3;
	public final LinearLayout keyRow;
	public final ScrollView secondaryScroll;
	public final FrameLayout secondaryFrame;
	public final Button key4;
	public final Button key5;
	public final Button key6;
	public final Button key7;
	public final Button key8;
	public final Button key9;
	public final Button key0;
	public final Button keyDot;
	public final EditText amountInput;
	public final EditText noteInput;

	/**
	 * Same-type arguments bind by position. The fourteen Buttons go, in order, to backButton,
	 * clearButton, submitButton, key1 to key3, key4 to key9, key0 and keyDot. The three EditTexts
	 * go to display, amountInput and noteInput. The second ScrollView becomes secondaryScroll and
	 * the second FrameLayout secondaryFrame. A swap between same-type arguments compiles but binds
	 * the wrong view.
	 */
	public KeypadBinding(ScrollView scrollView, Button button, EditText editText, View view, Button button2, FrameLayout frameLayout, Button button3, ListView listView, TextView textView, Button button4, Button button5, Button button6, LinearLayout linearLayout, ScrollView scrollView2, FrameLayout frameLayout2, Button button7, Button button8, Button button9, Button button10, Button button11, Button button12, Button button13, Button button14, EditText editText2, EditText editText3) {
		this.root = scrollView;
		this.backButton = button;
		this.display = editText;
		this.divider = view;
		this.clearButton = button2;
		this.padFrame = frameLayout;
		this.submitButton = button3;
		this.history = listView;
		this.statusText = textView;
		this.key1 = button4;
		this.key2 = button5;
		this.key3 = button6;
		this.keyRow = linearLayout;
		this.secondaryScroll = scrollView2;
		this.secondaryFrame = frameLayout2;
		this.key4 = button7;
		this.key5 = button8;
		this.key6 = button9;
		this.key7 = button10;
		this.key8 = button11;
		this.key9 = button12;
		this.key0 = button13;
		this.keyDot = button14;
		this.amountInput = editText2;
		this.noteInput = editText3;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
