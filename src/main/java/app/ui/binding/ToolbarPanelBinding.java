/*
 * Holds a LinearLayout root with back and close ImageButtons, an AppCompatImageButton action, an
 * inner LinearLayout panel, a RelativeLayout overlay, three labels and a title. It has no inflate
 * or bind, so the constructor is the only way to build it, and callers must find every view
 * themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

public final class ToolbarPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView titleView;

  /**
   * closeButton comes last, after the text views, while backButton comes first. labelOne,
   * labelTwo, labelThree and titleView share a type, so their order is not checked by the
   * compiler.
   */
  public ToolbarPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull AppCompatImageButton actionButton, @NonNull LinearLayout panelLayout,
      @NonNull TextView labelOne, @NonNull RelativeLayout overlayLayout,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView titleView,
      @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.panelLayout = panelLayout;
    this.labelOne = labelOne;
    this.overlayLayout = overlayLayout;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.titleView = titleView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
