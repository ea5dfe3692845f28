/*
 * Holds a LinearLayout root with two RecyclerViews, a search EditText, a TabHost, a Toolbar and a
 * SwitchCompat. It has no inflate or bind, so the constructor is the only way to build it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TabHost;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TabFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TabHost tabHost;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwitchCompat toggleSwitch;

  /**
   * firstList and secondList share a type and sit on either side of searchInput; swapping them
   * compiles and binds each list to the other's field.
   */
  public TabFormBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView firstList,
      @NonNull EditText searchInput, @NonNull RecyclerView secondList, @NonNull TabHost tabHost,
      @NonNull Toolbar toolbar, @NonNull SwitchCompat toggleSwitch) {
    this.rootView = rootView;
    this.firstList = firstList;
    this.searchInput = searchInput;
    this.secondList = secondList;
    this.tabHost = tabHost;
    this.toolbar = toolbar;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
