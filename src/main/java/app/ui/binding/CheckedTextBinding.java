/*
 * Wraps the checked_text layout, whose root is itself a CheckedTextView, so inflate and bind
 * produce a binding in which both fields point at that one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.viewbinding.ViewBinding;

public final class CheckedTextBinding implements ViewBinding {
  public final CheckedTextView rootView;

  public final CheckedTextView secondTextView;

  public CheckedTextBinding(CheckedTextView rootView, CheckedTextView secondTextView) {
    this.rootView = rootView;
    this.secondTextView = secondTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CheckedTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checked_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckedTextBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup happens here: the root is cast directly, so a root of any other type throws
    // ClassCastException, and rootView and secondTextView end up as the same object.
    CheckedTextView secondTextView = (CheckedTextView) rootView;
    return new CheckedTextBinding(secondTextView, secondTextView);
  }
}
