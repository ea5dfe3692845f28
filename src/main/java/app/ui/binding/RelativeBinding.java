package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class RelativeBinding implements ViewBinding {
  public final Object rootView;

  public final Object secondView;

  public final Object thirdView;

  public RelativeBinding(Object rootView, Object secondView, Object thirdView) {
    this.rootView = rootView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  /**
   * Fields are typed Object, so rootView must be a RelativeLayout or this cast throws
   * ClassCastException.
   */
  @Override
  public View getRoot() {
    return (RelativeLayout) rootView;
  }

}
