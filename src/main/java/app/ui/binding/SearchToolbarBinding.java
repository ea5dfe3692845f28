/*
 * Collects a LinearLayout root, an action Button, a Toolbar, a title TextView, a
 * SwipeRefreshLayout, a RecyclerView and an app-specific SearchEditText. It has no inflate or
 * bind, so the constructor is the only way to build it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.solbetor.hcssmobile.views.SearchEditText;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SearchEditText searchInput;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * rootView is the second parameter, not the first: callers must pass actionButton first, then
   * the root, then the remaining views in this order.
   */
  public SearchToolbarBinding(@NonNull Button actionButton, @NonNull LinearLayout rootView,
      @NonNull TextView titleView, @NonNull Toolbar toolbar, @NonNull RecyclerView itemList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SearchEditText searchInput) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.itemList = itemList;
    this.titleView = titleView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
