/*
 * Inflates a layout given by a raw resource number and binds an ImageView, three TextViews, a
 * MaterialProgressBar and a SwitchCompat under a RelativeLayout root. inflate never attaches the
 * view to parent. It checks six IDs in a fixed order and throws a NullPointerException naming the
 * first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.solbetor.hcssmobile.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

public final class RelativeProgressBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView imageView;

  public final TextView textView;

  public final RelativeLayout secondLayout;

  public final TextView secondTextView;

  public final MaterialProgressBar progressBar;

  public final SwitchCompat switchView;

  public final TextView thirdTextView;

  public RelativeProgressBinding(RelativeLayout rootView, ImageView imageView,
      TextView textView, RelativeLayout secondLayout, TextView secondTextView,
      MaterialProgressBar progressBar, SwitchCompat switchView, TextView thirdTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.secondLayout = secondLayout;
    this.secondTextView = secondTextView;
    this.progressBar = progressBar;
    this.switchView = switchView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RelativeProgressBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent is passed with attachToRoot false, so it only supplies layout parameters; the caller
    // must add the returned root itself, and parent may be null.
    View rootView = inflater.inflate(2131624338, parent, false);
    int id;
    missingId: {
      id = R.id.button_picture;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.button_take_photo;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // secondLayout is the root itself cast to RelativeLayout, not a child that was looked up, so
      // it and rootView are the same view. A root that is not a RelativeLayout throws
      // ClassCastException here, before name is checked.
      RelativeLayout secondLayout = (RelativeLayout) rootView;

      id = R.id.name;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar =
          (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.switch_delayed_action;
      SwitchCompat switchView = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // If every ID through switch_delayed_action is found but textView10 is absent, id holds
      // textView10 when the block breaks, so the message names it.
      id = R.id.textView10;
      TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      return new RelativeProgressBinding((RelativeLayout) rootView, imageView, textView,
          secondLayout, secondTextView, progressBar, switchView, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
