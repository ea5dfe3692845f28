/*
 * Holds the views of a RelativeLayout-rooted list screen: the list, a progress bar, empty, toolbar
 * and footer layouts, a message text and a retry button. The constructor only stores what it
 * receives, with no lookup, so each field is exactly the argument at its position. getRoot returns
 * the relative layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ProgressRecyclerBinding implements ViewBinding {

   public final LinearLayout emptyLayout;

   public final LinearLayout footerLayout;

   public final TextView messageText;

   public final ProgressBar progressBar;

   public final RecyclerView recyclerView;

   public final Button retryButton;

   public final RelativeLayout rootView;

   public final LinearLayout toolbarLayout;

   public ProgressRecyclerBinding(RelativeLayout rootView, RecyclerView recyclerView,
         LinearLayout emptyLayout, LinearLayout toolbarLayout, ProgressBar progressBar,
         LinearLayout footerLayout, TextView messageText, Button retryButton) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.emptyLayout = emptyLayout;
      this.toolbarLayout = toolbarLayout;
      this.progressBar = progressBar;
      this.footerLayout = footerLayout;
      this.messageText = messageText;
      this.retryButton = retryButton;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
