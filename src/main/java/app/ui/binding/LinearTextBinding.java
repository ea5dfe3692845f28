/*
 * Holds an inner LinearLayout and three TextViews under a LinearLayout root, all passed to the
 * constructor and kept as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * A second linear layout besides rootView; getRoot never returns it.
   */
  public final LinearLayout secondLayout;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public LinearTextBinding(LinearLayout rootView, LinearLayout secondLayout, TextView firstText,
      TextView secondText, TextView thirdText) {
    this.rootView = rootView;
    this.secondLayout = secondLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
