/*
 * Inflates a LinearLayout holding an EditText and a title TextView, and returns typed references
 * to both. The layout and the id variable are given as literal numbers, while each lookup uses an
 * R.id constant. When a lookup returns null, the number last stored in id is the one the exception
 * resolves by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;

public final class EditTextTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView titleView;

  public EditTextTitleBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.editText = editText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike most inflate methods in this package, this one has no attach flag: the root is never
   * added to parent. parent only supplies layout params, so null is accepted.
   */
  @NonNull
  public static EditTextTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(2131624393, parent, false);
    int id;
    missingId: {
      id = 2131427595;
      EditText editText = (EditText) ViewBindings.findChildViewById(root, R.id.edit_text);
      if (editText == null) {
        break missingId;
      }

      id = 2131430006;
      TextView titleView = (TextView) ViewBindings.findChildViewById(root, R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a different root type throws ClassCastException
      // once both lookups have succeeded.
      return new EditTextTitleBinding((LinearLayout) root, editText, titleView);
    }
    // id holds the literal assigned just before the lookup that failed, and getResourceName
    // resolves that number for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
