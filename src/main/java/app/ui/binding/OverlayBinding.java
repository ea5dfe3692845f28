package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a RelativeLayout root with an image, a title, two labels and a nested RelativeLayout
 * container.
 */
public final class OverlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView titleView;

  /**
   * layoutContainer has the root's type and the three TextViews are interleaved, so misordered
   * arguments still compile.
   */
  public OverlayBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelOne,
      @NonNull RelativeLayout layoutContainer, @NonNull TextView labelTwo,
      @NonNull TextView titleView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.layoutContainer = layoutContainer;
    this.labelTwo = labelTwo;
    this.titleView = titleView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
