/*
 * Holds a BottomNavigationView, an inner ConstraintLayout and a TextView under a ConstraintLayout
 * root, and is built only through its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ConstraintNavBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BottomNavigationView navigation;

  /**
   * getRoot returns rootView, never this inner layout.
   */
  public final ConstraintLayout layout;

  public final TextView textView;

  /**
   * Arguments are stored as given, with no checks.
   */
  public ConstraintNavBinding(ConstraintLayout rootView, BottomNavigationView navigation,
      ConstraintLayout layout, TextView textView) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.layout = layout;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
