/*
 * Groups a card with its list and four buttons (cancel, save, delete, confirm) so callers can
 * reach them as fields. No lookup happens here: the caller builds the views and passes them in, so
 * each field is non-null only if its argument was. getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CardRecyclerBinding implements ViewBinding {

   public final Button cancelButton;

   public final Button confirmButton;

   public final Button deleteButton;

   public final RecyclerView recyclerView;

   public final CardView rootView;

   public final Button saveButton;

   public CardRecyclerBinding(CardView rootView, RecyclerView recyclerView,
         Button cancelButton, Button saveButton, Button deleteButton,
         Button confirmButton) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.cancelButton = cancelButton;
      this.saveButton = saveButton;
      this.deleteButton = deleteButton;
      this.confirmButton = confirmButton;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
