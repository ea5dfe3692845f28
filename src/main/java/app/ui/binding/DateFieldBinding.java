/*
 * Holds the views of a RelativeLayout-rooted form row: a date view, a text input, a pick button
 * and two auto-complete fields for start and end. The constructor only stores the views it
 * receives. Its argument order differs from the field order, so callers must pass startField
 * before pickButton and endField last.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.solbetor.hcssmobile.views.DateView;
import com.solbetor.hcssmobile.views.InstantAutoCompleteTextView;

import androidx.viewbinding.ViewBinding;

public final class DateFieldBinding implements ViewBinding {

   public final DateView dateView;

   public final InstantAutoCompleteTextView endField;

   public final Button pickButton;

   public final InstantAutoCompleteTextView startField;

   public final RelativeLayout rootView;

   public final TextInputEditText textInput;

   public DateFieldBinding(RelativeLayout rootView, DateView dateView, TextInputEditText textInput,
         InstantAutoCompleteTextView startField, Button pickButton,
         InstantAutoCompleteTextView endField) {
      this.rootView = rootView;
      this.dateView = dateView;
      this.textInput = textInput;
      this.startField = startField;
      this.pickButton = pickButton;
      this.endField = endField;
   }

   @Override
   public final View getRoot() {
      return rootView;
   }
}
