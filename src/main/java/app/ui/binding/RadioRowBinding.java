package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout row with a radio button and its label.
 */
public final class RadioRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView labelView;

  public RadioRowBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton radioButton,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
