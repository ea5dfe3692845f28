/*
 * Pairs a LinearLayout root with an ImageButton and a TextView. Only the constructor builds it, so
 * the caller must find both children itself and pass the root already typed as LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton iconButton;

  @NonNull
  public final TextView textView;

  public ImageButtonTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton iconButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconButton = iconButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
