/*
 * Holds a LinearLayout root with two lists, a nested card, a title, and primary and secondary
 * buttons. Nothing is looked up here; the constructor stores its arguments. Because listView and
 * secondList share a type, only their positions in the call decide which list is which. getRoot
 * returns the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPairBinding implements ViewBinding {

   public final RecyclerView listView;

   public final LinearLayout rootView;

   public final RecyclerView secondList;

   public final Button primaryButton;

   public final Button secondaryButton;

   public final TextView titleText;

   public final CardView cardView;

   public RecyclerPairBinding(LinearLayout rootView, RecyclerView listView, CardView cardView,
         Button primaryButton, TextView titleText, RecyclerView secondList,
         Button secondaryButton) {
      this.rootView = rootView;
      this.listView = listView;
      this.cardView = cardView;
      this.primaryButton = primaryButton;
      this.titleText = titleText;
      this.secondList = secondList;
      this.secondaryButton = secondaryButton;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
