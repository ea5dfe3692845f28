/*
 * Binds the toolbar_list3 layout, whose LinearLayout root holds a MaterialToolbar, a RecyclerView,
 * title and subtitle TextViews and a content ConstraintLayout. Both inflate overloads create the
 * tree and call bind, which finds the five children in a fixed order and builds the binding only
 * if all are present. The first missing id is named in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarListBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialToolbar toolbar;

  public ToolbarListBinding3(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull RecyclerView itemList, @NonNull TextView subtitleView,
      @NonNull TextView titleView, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.itemList = itemList;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the root is neither given container layout params nor
   * attached.
   */
  public static ToolbarListBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  public static ToolbarListBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_list3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarListBinding3 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // The toolbar must be a MaterialToolbar; any other class under this id fails the implicit
      // cast here.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout once all lookups have succeeded; a different root type
      // throws ClassCastException.
      return new ToolbarListBinding3((LinearLayout) rootView, toolbar, itemList, subtitleView, titleView, contentLayout);
    }
    // Example: if toolbar and item_list resolve but subtitle_view does not, id is
    // R.id.subtitle_view and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
