/*
 * Holds a card root together with the action button and list it contains; the constructor only
 * stores the views it is given, with no lookup or check, and getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {

   public final Button actionButton;

   public final RecyclerView listView;

   public final CardView rootView;

   public CardListBinding(CardView rootView, Button actionButton, RecyclerView listView) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.listView = listView;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
