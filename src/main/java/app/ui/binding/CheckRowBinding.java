/*
 * Inflates and binds a list row rooted in a LinearLayout that carries two checkboxes, title and
 * subtitle texts, a menu button and an action button. inflate creates the row under parent without
 * attaching it, then checks each required child in a fixed order through nested null tests. The
 * first missing child ends the chain, and the thrown exception reports its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;

import com.solbetor.hcssmobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckRowBinding implements ViewBinding {

   public final Button actionButton;

   public final AppCompatCheckBox firstCheckBox;

   public final AppCompatCheckBox secondCheckBox;

   public final AppCompatImageButton menuButton;

   public final LinearLayout rootView;

   public final TextView subtitleText;

   public final TextView titleText;

   public CheckRowBinding(LinearLayout rootView, AppCompatCheckBox firstCheckBox,
         TextView subtitleText, AppCompatImageButton menuButton, TextView titleText,
         AppCompatCheckBox secondCheckBox, Button actionButton) {
      this.rootView = rootView;
      this.firstCheckBox = firstCheckBox;
      this.subtitleText = subtitleText;
      this.menuButton = menuButton;
      this.titleText = titleText;
      this.secondCheckBox = secondCheckBox;
      this.actionButton = actionButton;
   }

   /**
    * Passing false keeps the row detached from parent; parent only supplies layout parameters for
    * the root, so the caller must add the row itself.
    */
   public static CheckRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      View root = inflater.inflate(2131624366, parent, false);
      // id is updated before each lookup so it always names the view being checked. For example,
      // if menu_button is absent, id holds menu_button when the nested ifs fall through to the
      // throw.
      int id = R.id.first_check_box;
      AppCompatCheckBox firstCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(root, R.id.first_check_box);
      if (firstCheckBox != null) {
         id = R.id.subtitle_text;
         TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, R.id.subtitle_text);
         if (subtitleText != null) {
            id = R.id.menu_button;
            AppCompatImageButton menuButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.menu_button);
            if (menuButton != null) {
               id = R.id.title_text;
               TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.title_text);
               if (titleText != null) {
                  id = R.id.second_check_box;
                  AppCompatCheckBox secondCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(root, R.id.second_check_box);
                  if (secondCheckBox != null) {
                     id = R.id.action_button;
                     Button actionButton = (Button) ViewBindings.findChildViewById(root, R.id.action_button);
                     if (actionButton != null) {
                        // The root is cast to LinearLayout only after all six children are found;
                        // a root of any other type throws ClassCastException here.
                        return new CheckRowBinding((LinearLayout) root, firstCheckBox, subtitleText, menuButton, titleText, secondCheckBox, actionButton);
                     }
                  }
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
