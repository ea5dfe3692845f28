/*
 * Pairs a RecyclerView root with a second RecyclerView, rightList. There is no inflate or bind, so
 * callers must find both views themselves and pass them to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rightList;

  public DualListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rightList) {
    this.rootView = rootView;
    this.rightList = rightList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
