/*
 * Binds the header views placed inside a ChannelListHeaderView: an icon, a progress bar, title and
 * subtitle texts, a container, a divider and a UserAvatarView. inflate builds the layout into the
 * given parent and looks up every child. It then returns a binding holding all of them, or throws
 * with the name of the first child it could not find.
 */
package app.ui.binding2;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.getstream.chat.android.ui.feature.channels.header.ChannelListHeaderView;
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

import viewbinding.ViewBinding;

public final class ChannelListHeaderBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ImageView icon;
   public final ProgressBar progressBar;
   public final TextView titleText;
   public final LinearLayout container;
   public final TextView subtitle;
   public final View divider;
   public final UserAvatarView avatar;

   public ChannelListHeaderBinding(
         final ConstraintLayout root,
         final ImageView icon,
         final ProgressBar progressBar,
         final TextView titleText,
         final LinearLayout container,
         final TextView subtitle,
         final View divider,
         final UserAvatarView avatar
   ) {
      this.root = root;
      this.icon = icon;
      this.progressBar = progressBar;
      this.titleText = titleText;
      this.container = container;
      this.subtitle = subtitle;
      this.divider = divider;
      this.avatar = avatar;
   }

   /**
    * Needs a non-null inflater and parent; the parent keeps the inflated view even when a later
    * lookup fails.
    */
   public static ChannelListHeaderBinding inflate(
         final LayoutInflater inflater,
         final ChannelListHeaderView parent
   ) {
      // Passing false for attachToRoot uses the parent only for layout parameters; the next line
      // attaches the view explicitly.
      View rootView = inflater.inflate(2131624693, parent, false);
      // Runs before the lookups, so the parent already holds the new view if this method throws.
      parent.addView(rootView);
      int id;
      // Each lookup nests inside the previous one, and a null result counts as missing. The first
      // missing child stores its id and breaks out of this labeled block, skipping the rest. For
      // example, if the icon and progress bar are found but the title is not, id becomes the
      // title's id and the divider and avatar are never looked up.
      missingId:
      {
         ImageView iconImageView = (ImageView) ViewFinder.findChildViewById(2131427386, rootView);
         if (iconImageView != null) {
            // The cast assumes the top-level view is a ConstraintLayout; otherwise a
            // ClassCastException is thrown instead of the missing-view error.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            ProgressBar progressBarView = (ProgressBar) ViewFinder.findChildViewById(2131429608, rootView);
            if (progressBarView != null) {
               TextView titleTextView = (TextView) ViewFinder.findChildViewById(2131429610, rootView);
               if (titleTextView != null) {
                  LinearLayout containerLayout = (LinearLayout) ViewFinder.findChildViewById(2131429611, rootView);
                  if (containerLayout != null) {
                     TextView subtitleTextView = (TextView) ViewFinder.findChildViewById(2131429617, rootView);
                     if (subtitleTextView != null) {
                        View dividerView = ViewFinder.findChildViewById(2131430341, rootView);
                        if (dividerView != null) {
                           UserAvatarView avatarView = (UserAvatarView) ViewFinder.findChildViewById(2131430911, rootView);
                           if (avatarView != null) {
                              return new ChannelListHeaderBinding(
                                 rootLayout,
                                 iconImageView,
                                 progressBarView,
                                 titleTextView,
                                 containerLayout,
                                 subtitleTextView,
                                 dividerView,
                                 avatarView
                              );
                           }

                           id = 2131430911;
                           break missingId;
                        }

                        id = 2131430341;
                        break missingId;
                     }

                     id = 2131429617;
                     break missingId;
                  }

                  id = 2131429611;
                  break missingId;
               }

               id = 2131429610;
               break missingId;
            }

            id = 2131429608;
            break missingId;
         }

         id = 2131427386;
      }

      // Converts the failing id to its resource name, so the message reads "Missing required view
      // with ID: " followed by that name. Reusing the label's name for this local is legal,
      // because Java keeps labels and variables in separate namespaces.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public View getRoot() {
      return root;
   }

}
