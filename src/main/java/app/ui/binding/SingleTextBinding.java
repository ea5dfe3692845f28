/*
 * Inflates a layout whose root is itself a TextView and exposes that one view under two fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {

   public final TextView rootText;

   public final TextView textView;

   public SingleTextBinding(TextView rootText, TextView textView) {
      this.rootText = rootText;
      this.textView = textView;
   }

   /**
    * The inflated root is cast straight to TextView, so the layout's top element must be a
    * TextView or a ClassCastException follows.
    */
   public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      View root = inflater.inflate(2131624262, parent, false);
      if (root == null) {
         throw new NullPointerException("rootView");
      } else {
         TextView textView = (TextView) root;
         return new SingleTextBinding(textView, textView);
      }
   }

   @Override
   public final View getRoot() {
      return rootText;
   }
}
