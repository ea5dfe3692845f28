package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for a LinearLayout screen with a toolbar, item list, title and subtitle, and a
 * ConstraintLayout content area.
 */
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

  /**
   * subtitleView comes before titleView. Both are TextView, so the compiler does not catch them
   * reversed.
   */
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

}
