package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View references for a RelativeLayout root holding a text and an image; getRoot always returns
 * the RelativeLayout.
 */
public final class RelativeImageBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView textView;

  public final ImageView imageView;

  public RelativeImageBinding(RelativeLayout rootView, TextView textView, ImageView imageView) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
