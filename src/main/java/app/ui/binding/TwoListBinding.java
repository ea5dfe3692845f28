/*
 * Binds the two_list layout, whose LinearLayout root holds two ListViews, a footer TextView and a
 * title TextView. Both inflate overloads create the tree and call bind. bind looks up first_list,
 * footer_view, second_list and title_view in that order and constructs the binding only when all
 * four exist; otherwise the first missing id is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
   * footerView sits between the two lists in the parameter order. firstList and secondList share a
   * type, so swapping them compiles and binds each list to the other's field.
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

  /**
   * Without a parent, the root gets no container layout params and stays unattached.
   */
  public static TwoListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and then added by hand when attachToParent is true; parent must
   * be non-null in that case.
   */
  public static TwoListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TwoListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.first_list;
      ListView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.footer_view;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.second_list;
      ListView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all four lookups succeed; a different root type
      // throws ClassCastException here.
      return new TwoListBinding((LinearLayout) rootView, firstList, footerView, secondList, titleView);
    }
    // Example: if first_list and footer_view resolve but second_list does not, id holds
    // R.id.second_list and its full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
