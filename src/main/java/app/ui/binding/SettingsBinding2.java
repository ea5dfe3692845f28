/*
 * Inflates and binds a LinearLayout screen with a search field, a list, an empty text, an enabled
 * switch and a toolbar. Both inflate overloads end in bind, which looks up the five required
 * children in order and throws naming the first one absent. The one-argument overload builds the
 * view with no parent and never attaches it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SettingsBinding2 implements ViewBinding {

   public final TextView emptyText;

   public final SwitchCompat enabledSwitch;

   public final RecyclerView listView;

   public final EditText searchEdit;

   public final LinearLayout rootView;

   public final Toolbar toolbar;

   public SettingsBinding2(LinearLayout rootView, EditText searchEdit, RecyclerView listView,
         TextView emptyText, SwitchCompat enabledSwitch, Toolbar toolbar) {
      this.rootView = rootView;
      this.searchEdit = searchEdit;
      this.listView = listView;
      this.emptyText = emptyText;
      this.enabledSwitch = enabledSwitch;
      this.toolbar = toolbar;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }

   public static SettingsBinding2 inflate(LayoutInflater inflater) {
      // Delegates with a null parent and attach set to false, so addView is never reached with the
      // null parent.
      return inflate(inflater, null, false);
   }

   /**
    * Precondition: parent must be non-null when attachToParent is true. The root is added to
    * parent before bind runs, so if bind throws for a missing child, the view is already in
    * parent.
    */
   public static SettingsBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.settings2, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Checks search_edit, list_view, empty_text, enabled_switch and toolbar in that order; rootView
    * must be a LinearLayout for the final cast.
    */
   public static SettingsBinding2 bind(View rootView) {
      int id;
      missingId: {
         id = R.id.search_edit;
         EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
         if (searchEdit == null) {
            break missingId;
         }

         id = R.id.list_view;
         RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
         if (listView == null) {
            break missingId;
         }

         id = R.id.empty_text;
         TextView emptyText = ViewBindings.findChildViewById(rootView, id);
         if (emptyText == null) {
            break missingId;
         }

         id = R.id.enabled_switch;
         SwitchCompat enabledSwitch = ViewBindings.findChildViewById(rootView, id);
         if (enabledSwitch == null) {
            break missingId;
         }

         id = R.id.toolbar;
         Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }

         return new SettingsBinding2((LinearLayout) rootView, searchEdit, listView, emptyText, enabledSwitch, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
