/*
 * Holds a frame root and an untyped card object, with an int type code that getRoot branches on to
 * decide how it hands back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class FrameCardBinding implements ViewBinding {
  public final int type;
  public final FrameLayout frame;

  /**
   * Typed as Object, so each user must cast it to the view class it expects.
   */
  public final Object card;

  public FrameCardBinding(FrameLayout frame, Object card, int type) {
    this.type = type;
    this.frame = frame;
    this.card = card;
  }

  @Override
  public View getRoot() {
    // any type other than 0 has a CardView as its root
    switch (type) {
      case 0:
        return frame;
      default:
        return (CardView) frame;
    }
  }

}
