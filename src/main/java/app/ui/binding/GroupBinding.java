/*
 * Lets several layouts with different root classes share one binding class. The root is stored as
 * a plain ViewGroup and the five children as plain Views, with an int type recording which root
 * class applies. bind serves only the entry-row layout: it looks up five IDs in nested order and
 * stamps type 1, so getRoot returns that root as a LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

public final class GroupBinding implements ViewBinding {
  public final int type;
  public final ViewGroup group;

  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public final View fourthView;

  public final View fifthView;

  public GroupBinding(ViewGroup group, View firstView, View secondView, View thirdView,
      View fourthView, View fifthView, int type) {
    // type must match the real root class (0 for CoordinatorLayout, 1 for LinearLayout, anything
    // else for FrameLayout), or getRoot throws ClassCastException.
    this.type = type;
    this.group = group;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.fifthView = fifthView;
  }

  @Override
  public View getRoot() {
    // the type tells which layout class the shared root group is
    switch (type) {
      case 0:
        return (CoordinatorLayout) group;
      case 1:
        return (LinearLayout) group;
      default:
        return (FrameLayout) group;
    }
  }

  /**
   * Binds an entry row (type 1): the label, the three hour inputs from last to first, and the
   * row's action view.
   */
  public static GroupBinding bind(View rootView) {
    // Each lookup sets id before searching, so on any failure the throw below names the first ID
    // not found; for example, a row lacking entry_second_input reports that ID, and
    // entry_first_input and entry_action are never searched.
    int id = R.id.entry_label;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label != null) {
      id = R.id.entry_third_input;
      EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput != null) {
        id = R.id.entry_second_input;
        EditText secondInput = ViewBindings.findChildViewById(rootView, id);
        if (secondInput != null) {
          id = R.id.entry_first_input;
          EditText firstInput = ViewBindings.findChildViewById(rootView, id);
          if (firstInput != null) {
            id = R.id.entry_action;
            View action = ViewBindings.findChildViewById(rootView, id);
            if (action != null) {
              return new GroupBinding((LinearLayout) rootView, label, thirdInput, secondInput,
                  firstInput, action, 1);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

}
