/*
 * Holds a LinearLayout root with a header layout, a menu button, and texts for date, hours,
 * overtime, regular time, total and status. The constructor only stores the nine views passed in.
 * Six of them are TextViews, so their order in the call alone decides which text shows which
 * value. getRoot returns the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import androidx.viewbinding.ViewBinding;

public final class TimeCardSummaryBinding implements ViewBinding {

   public final TextView dateText;

   public final TextView hoursText;

   public final LinearLayout headerLayout;

   public final AppCompatImageButton menuButton;

   public final TextView overtimeText;

   public final TextView regularText;

   public final LinearLayout rootView;

   public final TextView statusText;

   public final TextView totalText;

   public TimeCardSummaryBinding(LinearLayout rootView, LinearLayout headerLayout,
         AppCompatImageButton menuButton, TextView dateText, TextView hoursText,
         TextView overtimeText, TextView regularText, TextView totalText, TextView statusText) {
      this.rootView = rootView;
      this.headerLayout = headerLayout;
      this.menuButton = menuButton;
      this.dateText = dateText;
      this.hoursText = hoursText;
      this.overtimeText = overtimeText;
      this.regularText = regularText;
      this.totalText = totalText;
      this.statusText = statusText;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
