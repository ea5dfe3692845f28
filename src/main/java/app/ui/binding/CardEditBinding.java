/*
 * Pairs a card root with the edit field inside it; the constructor only stores both views, and
 * getRoot returns the card so it can be attached to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardEditBinding implements ViewBinding {

   public final EditText editText;

   public final CardView rootView;

   public CardEditBinding(CardView rootView, EditText editText) {
      this.rootView = rootView;
      this.editText = editText;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
