/*
 * Binds the swipe_list layout, whose LinearLayout root holds a search EditText, a RecyclerView and
 * a SwipeRefreshLayout. Both inflate overloads create the tree and call bind, which looks up
 * search_input, item_list and refresh_layout in that order. The binding is built only when all
 * three exist; otherwise the first missing id is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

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
   * searchInput comes before rootView in the parameter list, unlike most bindings in this package,
   * and bind follows this order.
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

  /**
   * With no parent, the root receives no container layout params and is never attached.
   */
  public static SwipeListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added by hand only when attachToParent is true; parent must
   * then be non-null.
   */
  public static SwipeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.swipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwipeListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout once all three children are found; another root type
      // throws ClassCastException here.
      return new SwipeListBinding(searchInput, (LinearLayout) rootView, itemList, refreshLayout);
    }
    // Example: if search_input and item_list resolve but refresh_layout does not, id holds
    // R.id.refresh_layout and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
