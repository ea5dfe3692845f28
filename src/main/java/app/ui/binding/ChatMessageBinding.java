package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.soldebex.pdf.PDFViewCtrl;

import io.getstream.chat.android.ui.feature.messages.list.options.message.internal.MessageOptionsView;
import io.getstream.chat.android.ui.feature.messages.list.reactions.edit.internal.EditReactionsView;
import io.getstream.chat.android.ui.feature.messages.list.reactions.user.internal.UserReactionsView;
import io.getstream.chat.android.ui.widgets.internal.TouchInterceptingFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Covers two layout shapes. layoutType is 0 for the CoordinatorLayout constructor and 1 for the
 * ScrollView one, and fields use general types so either fits.
 */
public final class ChatMessageBinding implements ViewBinding {

   public final ViewGroup contentGroup;

   public final int layoutType;

   public final View overlayView;

   public final ViewGroup rootGroup;

   public final ViewGroup viewerGroup;

   /**
    * Shape 0: rootGroup and contentGroup are both CoordinatorLayouts, and overlayView is a
    * ProgressBar.
    */
   public ChatMessageBinding(CoordinatorLayout rootGroup, PDFViewCtrl viewerGroup,
         ProgressBar overlayView, CoordinatorLayout contentGroup) {
      this.layoutType = 0;
      this.rootGroup = rootGroup;
      this.viewerGroup = viewerGroup;
      this.overlayView = overlayView;
      this.contentGroup = contentGroup;
   }

   /**
    * Shape 1: rootGroup is a ScrollView and contentGroup a LinearLayout.
    */
   public ChatMessageBinding(ScrollView rootGroup, LinearLayout contentGroup,
         EditReactionsView viewerGroup, TouchInterceptingFrameLayout overlayView,
         MessageOptionsView messageOptionsView, UserReactionsView userReactionsView) {
      this.layoutType = 1;
      this.rootGroup = rootGroup;
      this.contentGroup = contentGroup;
      this.viewerGroup = viewerGroup;
      this.overlayView = overlayView;
   }

   @Override
   public final View getRoot() {
      // Casts rootGroup back to the type its constructor received: CoordinatorLayout for 0,
      // ScrollView for anything else.
      switch (this.layoutType) {
         case 0:
            return (CoordinatorLayout) this.rootGroup;
         default:
            return (ScrollView) this.rootGroup;
      }
   }
}
