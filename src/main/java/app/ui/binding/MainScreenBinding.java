/*
 * Binds the main_screen layout, whose CoordinatorLayout root holds a RecyclerView, a
 * MaterialToolbar, a menu icon, a search field, an empty-state ConstraintLayout and a logo image.
 * Both inflate overloads create the tree and call bind, which looks up the six children in a fixed
 * order. bind returns the binding only when all six are found; otherwise it reports the first
 * missing id in a NullPointerException. The binding holds references only and sets no adapter,
 * listener or visibility on the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A ConstraintLayout found by id below the root, so bind fails if the layout omits it, even
   * though callers may keep it hidden.
   */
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

  /**
   * This overload has no parent, so the root is neither given container layout params nor
   * attached.
   */
  public static MainScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and then added by hand when attachToParent is true; parent must
   * be non-null in that case or addView throws.
   */
  public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainScreenBinding bind(View rootView) {
    int id;
    // A break from any check below skips the constructor and falls through to the exception, with
    // id naming the failed lookup.
    missingId: {
      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar must be a MaterialToolbar; any other type under this id fails the implicit
      // cast on assignment.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.search_input;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.empty_state_layout;
      ConstraintLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.logo_view;
      AppCompatImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout once all children are found; a layout with another
      // root type throws ClassCastException here.
      return new MainScreenBinding((CoordinatorLayout) rootView, recyclerList, toolbar, menuIcon, searchInput, emptyStateLayout, logoView);
    }
    // Example: with recycler_list, toolbar and menu_icon present but search_input missing, id is
    // R.id.search_input and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
