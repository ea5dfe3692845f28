/*
 * Holds a LinearLayout root with a search EditText, a title TextView and a RecyclerView of items.
 * It has no inflate or bind, so whoever constructs it must locate the views and pass them in the
 * order search, title, list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class EditListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView titleView;

  public EditListBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput,
      @NonNull TextView titleView, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.titleView = titleView;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
