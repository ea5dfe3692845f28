/*
 * Groups the views of a LinearLayout-rooted screen: header, content and footer layouts; title,
 * subtitle, date and total texts; an icon, a toggle, a spinner, an action button, two lists and a
 * custom week view. The constructor stores the fifteen views in the order given, which differs
 * from the order the fields are declared in. getRoot returns the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.hcssmobile.ixnotia.view.HourWeekView;

import androidx.viewbinding.ViewBinding;

public final class HourWeekBinding implements ViewBinding {

   public final Button actionButton;

   public final TextView dateText;

   public final LinearLayout footerLayout;

   public final LinearLayout headerLayout;

   public final AppCompatImageView iconImage;

   /**
    * listView and entriesList are both RecyclerViews, so only their positions in the constructor
    * call keep them apart; swapping them still compiles.
    */
   public final RecyclerView listView;

   public final TextView subtitleText;

   public final TextView totalText;

   public final TextView titleText;

   public final ToggleButton toggle;

   public final LinearLayout rootView;

   public final Spinner spinner;

   public final LinearLayout contentLayout;

   public final RecyclerView entriesList;

   public final HourWeekView hourWeekView;

   /**
    * Several parameters share a type (five TextViews, three LinearLayouts, two RecyclerViews), so
    * callers must match this exact order.
    */
   public HourWeekBinding(LinearLayout rootView, Button actionButton, TextView titleText,
         ToggleButton toggle, RecyclerView listView, Spinner spinner, TextView dateText,
         LinearLayout headerLayout, LinearLayout footerLayout, AppCompatImageView iconImage,
         TextView subtitleText, TextView totalText, LinearLayout contentLayout,
         RecyclerView entriesList, HourWeekView hourWeekView) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.titleText = titleText;
      this.toggle = toggle;
      this.listView = listView;
      this.spinner = spinner;
      this.dateText = dateText;
      this.headerLayout = headerLayout;
      this.footerLayout = footerLayout;
      this.iconImage = iconImage;
      this.subtitleText = subtitleText;
      this.totalText = totalText;
      this.contentLayout = contentLayout;
      this.entriesList = entriesList;
      this.hourWeekView = hourWeekView;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
