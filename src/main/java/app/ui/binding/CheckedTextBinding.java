package app.ui.binding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Here the root itself is a CheckedTextView; secondTextView is a separate field of the same type.
 */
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

}
