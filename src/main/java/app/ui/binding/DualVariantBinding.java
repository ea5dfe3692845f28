/*
 * Gives two differently typed layouts a single binding shape. One is a check box layout with plain
 * TextViews, a check box and a LinearLayout list holder; the other is an edit layout with
 * EditTexts, a Button and a RecyclerView. Each constructor widens its arguments to the shared
 * field types. Callers must therefore downcast firstField, actionButton or listContainer
 * themselves, using variant to know which cast is valid.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualVariantBinding implements ViewBinding {
  // Records which constructor built this binding: 1 for the check box layout, 0 for the edit layout.
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstField;

  @NonNull
  public final TextView secondField;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ViewGroup listContainer;

  /**
   * AppCompatCheckBox fits the Button-typed field because a check box is a Button subclass.
   * Reading actionButton back as a check box needs a cast that is valid only when variant is 1.
   */
  public DualVariantBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull TextView firstField, @NonNull TextView secondField,
      @NonNull AppCompatCheckBox actionButton, @NonNull LinearLayout listContainer) {
    this.variant = 1;
    this.rootView = rootView;
    this.titleView = titleView;
    this.firstField = firstField;
    this.secondField = secondField;
    this.actionButton = actionButton;
    this.listContainer = listContainer;
  }

  public DualVariantBinding(@NonNull LinearLayout rootView, @NonNull EditText firstField,
      @NonNull EditText secondField, @NonNull TextView titleView, @NonNull Button actionButton,
      @NonNull RecyclerView listContainer) {
    this.variant = 0;
    this.rootView = rootView;
    this.firstField = firstField;
    this.secondField = secondField;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Both branches return the same LinearLayout, so the result does not depend on variant.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

}
