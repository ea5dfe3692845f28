package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout with a search field, a RecyclerView and a SwipeRefreshLayout.
 */
public final class SwipeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The search field comes first and the root second, unlike the other bindings here.
   */
  public SwipeListBinding(@NonNull EditText searchInput, @NonNull LinearLayout rootView,
      @NonNull RecyclerView itemList, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.searchInput = searchInput;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
