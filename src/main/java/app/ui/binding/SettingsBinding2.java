package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Root is a LinearLayout with a search field, list, empty-state text, switch and toolbar.
 */
public final class SettingsBinding2 implements ViewBinding {

   public final TextView emptyText;

   public final SwitchCompat enabledSwitch;

   public final RecyclerView listView;

   public final EditText searchEdit;

   public final LinearLayout rootView;

   public final Toolbar toolbar;

   /**
    * searchEdit, emptyText and enabledSwitch all extend TextView, so passing them out of order can
    * still compile.
    */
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
}
