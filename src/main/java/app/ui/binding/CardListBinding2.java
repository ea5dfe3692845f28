/*
 * Groups the views of a screen whose root is a ScrollView: two card views, two plain views and
 * three nested bindings for sub-sections. The class only stores what its constructor receives and
 * looks nothing up, so a caller must build each nested binding first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardListBinding2
implements ViewBinding {
	public final ScrollView root;
	public final View header;
	public final CardView primaryCard;
	public final FormEditBinding form;
	public final RadioFilterBinding filter;
	public final ExpenseFormBinding expense;
	public final CardView secondaryCard;
	public final View footer;

	/**
	 * Arguments bind by position. Of the two CardViews, the first becomes primaryCard and the
	 * second secondaryCard. Of the two plain Views, the first becomes header and the second
	 * footer.
	 */
	public CardListBinding2(ScrollView scrollView, View view, CardView cardView, FormEditBinding formEditBinding, RadioFilterBinding radioFilterBinding, ExpenseFormBinding expenseFormBinding, CardView cardView2, View view2) {
		this.root = scrollView;
		this.header = view;
		this.primaryCard = cardView;
		this.form = formEditBinding;
		this.filter = radioFilterBinding;
		this.expense = expenseFormBinding;
		this.secondaryCard = cardView2;
		this.footer = view2;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
