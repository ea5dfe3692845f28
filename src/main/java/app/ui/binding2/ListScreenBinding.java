/*
 * Holds the views of a layout with a title text, a nested IconLabelBinding2 for an empty state, a
 * RecyclerView and a progress bar under a ConstraintLayout root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IconLabelBinding2;
import viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final TextView titleText;
   /**
    * Typed IconLabelBinding2 rather than View, so its views are reached through that object and
    * not directly from this binding.
    */
   public final IconLabelBinding2 emptyStateView;
   public final RecyclerView recyclerView;
   public final ProgressBar progressBar;

   public ListScreenBinding(
         final ConstraintLayout root,
         final TextView titleText,
         final IconLabelBinding2 emptyStateView,
         final RecyclerView recyclerView,
         final ProgressBar progressBar
   ) {
      this.root = root;
      this.titleText = titleText;
      this.emptyStateView = emptyStateView;
      this.recyclerView = recyclerView;
      this.progressBar = progressBar;
   }

   /**
    * Returns the root ConstraintLayout passed first to the constructor.
    */
   @Override
   public View getRoot() {
      return root;
   }

}
