/*
 * Holds the views of a FrameLayout-rooted screen: header, footer and content layouts, a date view,
 * a spinner, an icon, and texts for title, hours, rate, total and status. It also holds cancel and
 * submit buttons, an entries list, and a floating action menu with edit, delete and add buttons.
 * The constructor takes all nineteen views by position, in an order unlike the field order, and
 * only stores them. getRoot returns the frame layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.solbetor.hcssmobile.ixnotia.view.CyroLiaRecyclerView;
import com.solbetor.hcssmobile.views.DateView;

import androidx.viewbinding.ViewBinding;

public final class TimeCardFabBinding2 implements ViewBinding {

   public final FloatingActionButton addFab;

   public final FrameLayout rootView;

   public final Button cancelButton;

   public final LinearLayout contentLayout;

   public final DateView dateView;

   public final FloatingActionButton deleteFab;

   public final FloatingActionButton editFab;

   public final CyroLiaRecyclerView entriesList;

   public final RelativeLayout footerLayout;

   public final RelativeLayout headerLayout;

   public final TextView hoursText;

   public final ImageView iconImage;

   public final TextView rateText;

   public final Spinner spinner;

   public final TextView statusText;

   public final Button submitButton;

   /**
    * The menu and its three floating buttons are stored separately, so code can reach each button
    * directly without walking the menu's children.
    */
   public final FloatingActionMenu timeCardFabMenu;

   public final TextView titleText;

   public final TextView totalText;

   /**
    * Several parameters share a type (five TextViews, two Buttons, two RelativeLayouts, three
    * FloatingActionButtons), so a misordered call still compiles and binds the wrong view.
    */
   public TimeCardFabBinding2(FrameLayout rootView, Button cancelButton, DateView dateView,
         Button submitButton, LinearLayout contentLayout, RelativeLayout footerLayout,
         TextView hoursText, Spinner spinner, RelativeLayout headerLayout, ImageView iconImage,
         TextView titleText, FloatingActionMenu timeCardFabMenu, FloatingActionButton editFab,
         FloatingActionButton deleteFab, FloatingActionButton addFab,
         CyroLiaRecyclerView entriesList, TextView rateText, TextView totalText,
         TextView statusText) {
      this.rootView = rootView;
      this.cancelButton = cancelButton;
      this.dateView = dateView;
      this.submitButton = submitButton;
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
      this.hoursText = hoursText;
      this.spinner = spinner;
      this.headerLayout = headerLayout;
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.timeCardFabMenu = timeCardFabMenu;
      this.editFab = editFab;
      this.deleteFab = deleteFab;
      this.addFab = addFab;
      this.entriesList = entriesList;
      this.rateText = rateText;
      this.totalText = totalText;
      this.statusText = statusText;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
