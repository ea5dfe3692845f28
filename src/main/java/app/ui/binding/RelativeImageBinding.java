/*
 * Binds a view that is already inflated, with a RelativeLayout root, to its TextView and ImageView
 * children. bind is the only factory, so the caller must inflate or supply the view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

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

  public static RelativeImageBinding bind(View rootView) {
    int id;
    // text_view is searched before image_view, and a miss on either leaves id pointing at that
    // view, so the exception names exactly the one not found.
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a wrong root type fails with
      // ClassCastException, not the missing-ID message.
      return new RelativeImageBinding((RelativeLayout) rootView, textView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
