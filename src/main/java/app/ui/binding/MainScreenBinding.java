package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for a CoordinatorLayout screen with a toolbar, search field, list, menu icon, logo and
 * an empty-state layout.
 */
public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout emptyStateLayout;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatImageView logoView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Order differs from the fields. menuIcon and logoView share a type and sit apart in the list,
   * so swapping them compiles but binds the wrong image.
   */
  public MainScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerList, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatImageView menuIcon, @NonNull AppCompatEditText searchInput,
      @NonNull ConstraintLayout emptyStateLayout, @NonNull AppCompatImageView logoView) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.toolbar = toolbar;
    this.menuIcon = menuIcon;
    this.searchInput = searchInput;
    this.emptyStateLayout = emptyStateLayout;
    this.logoView = logoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
