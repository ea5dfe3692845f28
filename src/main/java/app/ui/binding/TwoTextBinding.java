/*
 * Inflates a layout whose root is a single TextView and binds it under two fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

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

   /**
    * Precondition: parent must be non-null when attachToParent is true, since addView is called on
    * it.
    */
   public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.two_text, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Throws NullPointerException for a null root. Otherwise it casts the root to TextView and
    * passes the same view as both fields, so firstText, secondText and getRoot all refer to one
    * view.
    */
   public static TwoTextBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      TextView secondText = (TextView) rootView;
      return new TwoTextBinding(secondText, secondText);
   }
}
