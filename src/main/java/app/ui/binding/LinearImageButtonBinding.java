/*
 * Holds an AppCompatImageButton and two TextViews under a LinearLayout root. It is built only
 * through its constructor, which stores each view without checks, so the caller must look up all
 * four views first; getRoot returns the linear layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

public final class LinearImageButtonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageButton imageButton;

  public final TextView firstText;

  public final TextView secondText;

  public LinearImageButtonBinding(LinearLayout rootView, AppCompatImageButton imageButton,
      TextView firstText, TextView secondText) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
