/*
 * Holds the views of a screen under a CoordinatorLayout root: a ComposeView, a NestedScrollView,
 * two buttons, two icons, a RelativeLayout, a FingerPaintView, an edit field and a text view, plus
 * a LinearSeekBarBinding kept as helper. It is built only through its constructor, and getRoot
 * returns the coordinator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.solbetor.hcssmobile.views.FingerPaintView;

public final class ComposeScrollBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final ComposeView composeView;

  public final NestedScrollView scrollView;

  public final LinearSeekBarBinding helper;

  public final Button firstButton;

  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  public final RelativeLayout layout;

  public final FingerPaintView paintView;

  public final EditText editText;

  public final Button secondButton;

  public final TextView textView;

  /**
   * No argument is checked for null or type, so a null passed here only shows up later, when a
   * caller uses that field.
   */
  public ComposeScrollBinding(CoordinatorLayout rootView, ComposeView composeView,
      NestedScrollView scrollView, LinearSeekBarBinding helper, Button firstButton,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon, RelativeLayout layout,
      FingerPaintView paintView, EditText editText, Button secondButton, TextView textView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.scrollView = scrollView;
    this.helper = helper;
    this.firstButton = firstButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.layout = layout;
    this.paintView = paintView;
    this.editText = editText;
    this.secondButton = secondButton;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
