/*
 * Holds two checkboxes with no container view; getRoot returns the first checkbox, so that is the
 * view a caller attaches, and the second is only stored as given.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxPairBinding implements ViewBinding {

   public final AppCompatCheckBox firstCheckBox;

   public final AppCompatCheckBox secondCheckBox;

   public CheckBoxPairBinding(AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox) {
      this.firstCheckBox = firstCheckBox;
      this.secondCheckBox = secondCheckBox;
   }

   @Override
   public final View getRoot() {
      return firstCheckBox;
   }
}
