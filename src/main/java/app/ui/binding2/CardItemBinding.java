/*
 * Wraps a card layout whose root is a CardView, keeping only that root and its title text.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
   public final CardView root;
   public final TextView title;

   public CardItemBinding(final CardView root, final RecyclerView recyclerView, final CardView cardView, final TextView title) {
      this.root = root;
      this.title = title;
   }

   /**
    * Returns the CardView passed first to the constructor.
    */
   @Override
   public View getRoot() {
      return root;
   }

}
