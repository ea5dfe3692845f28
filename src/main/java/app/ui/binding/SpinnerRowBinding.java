/*
 * Groups a LinearLayout root, two AppCompatImageButtons, four Spinners and an inner LinearLayout
 * holding them. It has no inflate or bind, so callers must find the views and pass them in the
 * constructor's order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

public final class SpinnerRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final Spinner spinnerFour;

  @NonNull
  public final Spinner spinnerOne;

  @NonNull
  public final Spinner spinnerThree;

  @NonNull
  public final Spinner spinnerTwo;

  @NonNull
  public final LinearLayout spinnerLayout;

  /**
   * spinnerLayout sits between spinnerThree and spinnerFour in the parameter list. All four
   * spinners share a type, so a misordered call compiles and binds the wrong spinner.
   */
  public SpinnerRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton actionButton, @NonNull AppCompatImageButton backButton,
      @NonNull Spinner spinnerOne, @NonNull Spinner spinnerTwo, @NonNull Spinner spinnerThree,
      @NonNull LinearLayout spinnerLayout, @NonNull Spinner spinnerFour) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
    this.spinnerThree = spinnerThree;
    this.spinnerLayout = spinnerLayout;
    this.spinnerFour = spinnerFour;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
