package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout with two ListViews, a title and a footer.
 */
public final class TwoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView firstList;

  @NonNull
  public final ListView secondList;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments run firstList, footerView, secondList, titleView. The lists share a type and so do
   * the texts, so a misordered call still compiles.
   */
  public TwoListBinding(@NonNull LinearLayout rootView, @NonNull ListView firstList,
      @NonNull TextView footerView, @NonNull ListView secondList, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.firstList = firstList;
    this.footerView = footerView;
    this.secondList = secondList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
