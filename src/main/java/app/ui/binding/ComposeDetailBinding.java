/*
 * Binds the compose_detail layout to typed fields. Its LinearLayout root holds a ComposeView, a
 * custom DateView, two image views, several text views, a RecyclerView and a Toolbar. Both inflate
 * overloads end in bind, which looks up the eleven children in a fixed order and builds the
 * binding only if every one exists. The first missing id ends the lookups and is named in a
 * NullPointerException. The binding only collects references; it sets no content, adapter or
 * listener on any view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbetor.hcssmobile.views.DateView;

public final class ComposeDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final DateView dateView;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  public ComposeDetailBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
      @NonNull TextView labelOne, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull DateView dateView,
      @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView subtitleView, @NonNull RecyclerView recyclerList,
      @NonNull Toolbar toolbar, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.labelOne = labelOne;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.dateView = dateView;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.subtitleView = subtitleView;
    this.recyclerList = recyclerList;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent: the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static ComposeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, and parent must be non-null in
   * that case. With attachToParent false, parent only shapes the root's layout params.
   */
  public static ComposeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.compose_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComposeDetailBinding bind(View rootView) {
    int id;
    // A break anywhere inside this labeled block skips the return and falls through to the
    // exception, with id still set to the view that was not found.
    missingId: {
      id = R.id.compose_view;
      // The ComposeView is matched by id like any other child; binding it does not set any
      // composable content.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.image_one;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.date_view;
      // DateView is an app-specific class. The generic lookup returns whatever view carries
      // date_view, and the assignment casts it, so a view of another type there throws
      // ClassCastException.
      DateView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This Toolbar is the androidx.appcompat type. A layout that declares a different toolbar
      // class under this id fails the implicit cast at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new ComposeDetailBinding((LinearLayout) rootView, composeView, labelOne, imageOne, imageTwo, dateView, labelTwo, labelThree, subtitleView, recyclerList, toolbar, titleView);
    }
    // Example: with compose_view and label_one present but image_one missing, id holds
    // R.id.image_one, and getResourceName turns it into the name shown at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
