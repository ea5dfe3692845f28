/*
 * Holds the views of a form screen whose root is a RelativeLayout: texts, buttons, images, two
 * scroll views, a list, two switches, a card, a spinner and one nested binding. The constructor
 * only stores its twenty-nine arguments and does no lookup or null check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DetailFormBinding
implements ViewBinding {
	public final RelativeLayout root;
	public final TextView titleText;
	public final TextView subtitleText;
	public final Button saveButton;
	public final TextView hintText;
	public final ImageView avatar;
	public final ScrollView scrollView;
	public final RecyclerView list;
	public final Button actionButton;
	public final DualVariantBinding dualVariant;
	public final TextView footerText;
	public final Button footerButton;
	public final ScrollView secondaryScroll;
	public final ImageView secondaryIcon;
	public final TextView labelOne;
	public final TextView labelTwo;
	public final TextView labelThree;
	public final ImageView iconTwo;
	public final SwitchCompat switchOne;
	public final Button buttonTwo;
	public final TextView valueOne;
	public final ImageView iconThree;
	public final TextView valueTwo;
	public final ImageView iconFour;
	public final SwitchCompat switchTwo;
	public final Button buttonThree;
	public final TextView valueThree;
	public final CardView card;
	public final Spinner spinner;

	/**
	 * Same-type arguments bind in order of appearance. The ten TextViews go to titleText,
	 * subtitleText, hintText, footerText, labelOne, labelTwo, labelThree, valueOne, valueTwo and
	 * valueThree. The five Buttons go to saveButton, actionButton, footerButton, buttonTwo and
	 * buttonThree, and the five ImageViews to avatar, secondaryIcon, iconTwo, iconThree and
	 * iconFour. For the two ScrollViews and the two SwitchCompats, the first becomes scrollView or
	 * switchOne and the second secondaryScroll or switchTwo. Reordering arguments of one type
	 * still compiles but swaps the views.
	 */
	public DetailFormBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2, Button button, TextView textView3, ImageView imageView, ScrollView scrollView, RecyclerView recyclerView, Button button2, DualVariantBinding dualVariantBinding, TextView textView4, Button button3, ScrollView scrollView2, ImageView imageView2, TextView textView5, TextView textView6, TextView textView7, ImageView imageView3, SwitchCompat switchCompat, Button button4, TextView textView8, ImageView imageView4, TextView textView9, ImageView imageView5, SwitchCompat switchCompat2, Button button5, TextView textView10, CardView cardView, Spinner spinner) {
		this.root = relativeLayout;
		this.titleText = textView;
		this.subtitleText = textView2;
		this.saveButton = button;
		this.hintText = textView3;
		this.avatar = imageView;
		this.scrollView = scrollView;
		this.list = recyclerView;
		this.actionButton = button2;
		this.dualVariant = dualVariantBinding;
		this.footerText = textView4;
		this.footerButton = button3;
		this.secondaryScroll = scrollView2;
		this.secondaryIcon = imageView2;
		this.labelOne = textView5;
		this.labelTwo = textView6;
		this.labelThree = textView7;
		this.iconTwo = imageView3;
		this.switchOne = switchCompat;
		this.buttonTwo = button4;
		this.valueOne = textView8;
		this.iconThree = imageView4;
		this.valueTwo = textView9;
		this.iconFour = imageView5;
		this.switchTwo = switchCompat2;
		this.buttonThree = button5;
		this.valueThree = textView10;
		this.card = cardView;
		this.spinner = spinner;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
