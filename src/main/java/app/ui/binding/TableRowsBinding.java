/*
 * Holds the views of a TableLayout with seven numbered entries, each having a divider, an icon,
 * two row layouts and two texts. The constructor stores its forty-three arguments as given and
 * does no lookup or null check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TableRowsBinding
implements ViewBinding {
	public final TableLayout root;
	public final TextView textA1;
	public final TextView textB1;
	public final TextView textA2;
	public final TextView textB2;
	public final TextView textA3;
	public final TextView textB3;
	public final TextView textA4;
	public final TextView textB4;
	public final TextView textA5;
	public final TextView textB5;
	public final TextView textA6;
	public final TextView textB6;
	public final TextView textA7;
	public final TextView textB7;
	/**
	 * divider k, icon k, rowAk, rowBk, textAk and textBk all come from the same group of
	 * constructor arguments, so index k names one entry across every field family.
	 */
	public final View divider1;
	public final View divider2;
	public final View divider3;
	public final View divider4;
	public final View divider5;
	public final View divider6;
	public final View divider7;
	public final ImageView icon1;
	public final ImageView icon2;
	public final ImageView icon3;
	public final ImageView icon4;
	public final ImageView icon5;
	public final ImageView icon6;
	public final ImageView icon7;
	public final LinearLayout rowA1;
	public final LinearLayout rowB1;
	public final LinearLayout rowA2;
	public final LinearLayout rowB2;
	public final LinearLayout rowA3;
	public final LinearLayout rowB3;
	public final LinearLayout rowA4;
	public final LinearLayout rowB4;
	public final LinearLayout rowA5;
	public final LinearLayout rowB5;
	public final LinearLayout rowA6;
	public final LinearLayout rowB6;
	public final LinearLayout rowA7;
	public final LinearLayout rowB7;

	/**
	 * After the root, arguments come in seven groups of six, one per entry k: divider, icon, A row
	 * layout, A text, B row layout, B text. Entry k uses linearLayout and textView suffix 2k-1 for
	 * A and 2k for B, unsuffixed for 1. For example, entry 3 is view3, imageView3, linearLayout5,
	 * textView5, linearLayout6 and textView6, which become divider3, icon3, rowA3, textA3, rowB3
	 * and textB3. The body assigns fields by kind, not in parameter order.
	 */
	public TableRowsBinding(TableLayout tableLayout, View view, ImageView imageView, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, TextView textView2, View view2, ImageView imageView2, LinearLayout linearLayout3, TextView textView3, LinearLayout linearLayout4, TextView textView4, View view3, ImageView imageView3, LinearLayout linearLayout5, TextView textView5, LinearLayout linearLayout6, TextView textView6, View view4, ImageView imageView4, LinearLayout linearLayout7, TextView textView7, LinearLayout linearLayout8, TextView textView8, View view5, ImageView imageView5, LinearLayout linearLayout9, TextView textView9, LinearLayout linearLayout10, TextView textView10, View view6, ImageView imageView6, LinearLayout linearLayout11, TextView textView11, LinearLayout linearLayout12, TextView textView12, View view7, ImageView imageView7, LinearLayout linearLayout13, TextView textView13, LinearLayout linearLayout14, TextView textView14) {
		this.root = tableLayout;
		this.textA1 = textView;
		this.textB1 = textView2;
		this.textA2 = textView3;
		this.textB2 = textView4;
		this.textA3 = textView5;
		this.textB3 = textView6;
		this.textA4 = textView7;
		this.textB4 = textView8;
		this.textA5 = textView9;
		this.textB5 = textView10;
		this.textA6 = textView11;
		this.textB6 = textView12;
		this.textA7 = textView13;
		this.textB7 = textView14;
		this.divider1 = view;
		this.divider2 = view2;
		this.divider3 = view3;
		this.divider4 = view4;
		this.divider5 = view5;
		this.divider6 = view6;
		this.divider7 = view7;
		this.icon1 = imageView;
		this.icon2 = imageView2;
		this.icon3 = imageView3;
		this.icon4 = imageView4;
		this.icon5 = imageView5;
		this.icon6 = imageView6;
		this.icon7 = imageView7;
		this.rowA1 = linearLayout;
		this.rowB1 = linearLayout2;
		this.rowA2 = linearLayout3;
		this.rowB2 = linearLayout4;
		this.rowA3 = linearLayout5;
		this.rowB3 = linearLayout6;
		this.rowA4 = linearLayout7;
		this.rowB4 = linearLayout8;
		this.rowA5 = linearLayout9;
		this.rowB5 = linearLayout10;
		this.rowA6 = linearLayout11;
		this.rowB6 = linearLayout12;
		this.rowA7 = linearLayout13;
		this.rowB7 = linearLayout14;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
