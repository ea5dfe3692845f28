package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns firstText, and there is no separate container field.
 */
public final class TwoTextBinding implements ViewBinding {

   public final TextView firstText;

   public final TextView secondText;

   public TwoTextBinding(TextView firstText, TextView secondText) {
      this.firstText = firstText;
      this.secondText = secondText;
   }

   @Override
   public final View getRoot() {
      return firstText;
   }
}
