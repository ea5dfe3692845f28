/*
 * Inflates a LinearLayout holding an icon view and a TextView, and returns typed references to
 * both. The layout and the id variable are given as literal numbers, while the lookups use R.id
 * constants. On failure, the number last stored in id is the one resolved into the exception
 * message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View iconView;

  @NonNull
  public final TextView textView;

  public SimpleTextBinding(@NonNull LinearLayout rootView, @NonNull View iconView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag: parent only supplies the root's layout params and the root is never
   * added to it, so a null parent is accepted.
   */
  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(2131624399, parent, false);
    int id;
    missingId: {
      id = 2131430344;
      // iconView stays typed as plain View, so this lookup accepts any view type under icon_view.
      View iconView = ViewBindings.findChildViewById(root, R.id.icon_view);
      if (iconView == null) {
        break missingId;
      }

      id = 2131430345;
      TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.simple_text_text_view);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; another root type throws
      // ClassCastException here.
      return new SimpleTextBinding((LinearLayout) root, iconView, textView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
