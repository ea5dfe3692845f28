/*
 * Binds a form whose ScrollView root holds twelve children: several text views, two dividers, a
 * ConstraintLayout Group, a ProgressBar and an EditText. Only bind is offered, so the caller
 * inflates the layout and passes its root. bind looks the children up in a fixed order and
 * constructs the binding only when every one is present. The first missing id is named in a
 * NullPointerException.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView messageView;

  /**
   * A constraint Group is a helper view rather than visible content, but it is looked up by id
   * like the others and must exist for bind to succeed.
   */
  @NonNull
  public final Group groupView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Most parameters are TextView, so their order is not checked by the compiler. buttonView,
   * captionView, detailView, messageView, statusView, titleView and hintView must be passed
   * exactly in this sequence or texts land in the wrong widgets.
   */
  public ScrollFormBinding(@NonNull ScrollView rootView, @NonNull TextView buttonView,
      @NonNull TextView captionView, @NonNull Group groupView, @NonNull TextView detailView,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull TextView messageView,
      @NonNull TextView statusView, @NonNull ProgressBar progressBar,
      @NonNull TextView titleView, @NonNull TextView hintView, @NonNull EditText inputField) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.captionView = captionView;
    this.groupView = groupView;
    this.detailView = detailView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.messageView = messageView;
    this.statusView = statusView;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.hintView = hintView;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public static ScrollFormBinding bind(View rootView) {
    int id;
    // A break from any check below leaves id at the lookup that returned null and skips the
    // constructor.
    missingId: {
      id = R.id.button_view;
      TextView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.caption_view;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.group_view;
      // The Group is matched by id like a normal child; if another view type holds group_view, the
      // implicit cast fails here.
      Group groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.detail_view;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The ProgressBar is only referenced; bind does not change its visibility or progress.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout with another top-level element throws
      // ClassCastException here.
      return new ScrollFormBinding((ScrollView) rootView, buttonView, captionView, groupView, detailView, dividerOne, dividerTwo, messageView, statusView, progressBar, titleView, hintView, inputField);
    }
    // Example: if everything up to divider_one resolves but divider_two is absent, id holds
    // R.id.divider_two and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
