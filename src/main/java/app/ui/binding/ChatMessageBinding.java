/*
 * Binds a coordinator-rooted screen that shows a document viewer over a progress bar, and exposes
 * the coordinator both as the root and as the content group.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.soldebex.pdf.PDFViewCtrl;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * The T&M report's layout (fragment_tm_report): the report viewer over a progress bar. layoutType
 * is 0; the second shape (Stream's message options) is taken out.
 */
public final class ChatMessageBinding implements ViewBinding {

   public final ViewGroup contentGroup;

   /**
    * Chooses the cast that getRoot applies to the root; the only constructor fixes it at 0, so
    * getRoot always takes the coordinator branch.
    */
   public final int layoutType;

   public final View overlayView;

   public final ViewGroup rootGroup;

   public final PDFViewCtrl viewerGroup;

   public ChatMessageBinding(CoordinatorLayout rootGroup, PDFViewCtrl viewerGroup,
         ProgressBar overlayView, CoordinatorLayout contentGroup) {
      this.layoutType = 0;
      this.rootGroup = rootGroup;
      this.viewerGroup = viewerGroup;
      this.overlayView = overlayView;
      this.contentGroup = contentGroup;
   }

   /**
    * Looks up the viewer and then the progress bar; the first one missing leaves its ID in id, and
    * the exception names it. rootView must be a CoordinatorLayout because it is cast twice, once
    * as the root group and once as the content group, so both fields hold the same view.
    */
   public static ChatMessageBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.tm_report_viewer;
         PDFViewCtrl viewer = ViewBindings.findChildViewById(rootView, id);
         if (viewer == null) {
            break missingId;
         }

         id = R.id.tm_report_progress;
         ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
         if (progress == null) {
            break missingId;
         }

         return new ChatMessageBinding((CoordinatorLayout) rootView, viewer, progress, (CoordinatorLayout) rootView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public final View getRoot() {
      switch (this.layoutType) {
         case 0:
            return (CoordinatorLayout) this.rootGroup;
         default:
            return (ScrollView) this.rootGroup;
      }
   }
}
