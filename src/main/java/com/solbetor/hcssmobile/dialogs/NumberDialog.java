/*
 * A dialog fragment shows and edits a numeric value read from one database column, using an
 * on-screen keypad. onCreateDialog reads arguments naming a content URI and column, loads the
 * current value into _currentValue, shows it in the title view and attaches the keypad. onKey then
 * edits _currentValue one key at a time and redisplays it. An empty value is represented by the
 * R.string.empty_field text, held both on screen and in _currentValue. The two buttons get
 * handlers from other classes, each given this dialog.
 */
package com.solbetor.hcssmobile.dialogs;

import androidx.viewbinding.ViewBindings;

import strings.StringAppender;

import app.listeners3.TimeCardClickHandler;
import app.listeners3.MultiClickListener2;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.text.DecimalFormat;

import app.ui.binding.LinearKeyboardBinding;

import com.solbetor.hcssmobile.R;

/**
 * Listens to its own keyboard view, and only onKey changes state.
 */
public class NumberDialog extends DialogFragment implements KeyboardView.OnKeyboardActionListener {

    public LinearKeyboardBinding _binding;
    /**
     * Row URI and column from which the starting value is read, both taken from the fragment
     * arguments.
     */
    public Uri _uri;
    public String _columnName;
    @SuppressWarnings("unused")
	public String _emptyColumnName;
    /**
     * Text being typed, or the empty_field text when nothing has been entered.
     */
    public String _currentValue;

    /**
     * Keyboard callbacks other than onKey have no effect here.
     */
    @Override public final void swipeLeft() {}
    @Override public final void swipeRight() {}
    @Override public final void swipeDown() {}
    @Override public final void swipeUp() {}
    @Override public final void onText(final CharSequence text) {}
    @Override public final void onPress(final int primaryCode) {}
    @Override public final void onRelease(final int primaryCode) {}

    @Override public final void onKey(final int primaryCode, final int[] keyCodes) {
        // When the placeholder is showing, editing starts from an empty string, so digits never
        // append to the placeholder text.
        if (_binding.title.getText().equals(getString(R.string.empty_field))) {
            _currentValue = "";
        }

        switch (primaryCode) {
            // Decimal point
            case 10:
                // A second decimal point is ignored.
                if (!_currentValue.contains(".")) {
                    _currentValue = StringAppender.append(_currentValue, ".", new StringBuilder());
                }
                break;

            // Backspace
            case 12:
                // Backspace on an empty value does nothing. Removing the last character leaves the
                // value empty, and the placeholder returns below.
                if (!_currentValue.isEmpty()) {
                    _currentValue = _currentValue.substring(0, _currentValue.length() - 1);
                }
                break;

            // Clear
            case 11:
                _currentValue = "";
                break;

            default:
                // Other codes are appended as their decimal text. This allows at most three
                // decimals: "1.23" gives 4 - 1 = 3 < 4, so "1.234" is allowed, then 5 - 1 = 4
                // blocks the next digit. Without a point, up to 10 characters are allowed.
                if ((_currentValue.contains(".") &&
                        _currentValue.length() - _currentValue.indexOf('.') < 4 ||
                        !_currentValue.contains(".") &&
                        _currentValue.length() < 10)) {
                    _currentValue += primaryCode;
                }
                break;
        }

        // A value left empty by the edit shows the placeholder again and keeps it in
        // _currentValue.
        if (_currentValue.isEmpty()) {
            _currentValue = getString(R.string.empty_field);
        }

        _binding.title.setText(_currentValue);
    }

    @SuppressLint("InflateParams") @Override public final Dialog onCreateDialog(
            final Bundle savedInstanceState) {

        final View view = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_number_2, null, false);
        // missingId follows each lookup, so the exception below names the first required view not
        // found.
        int missingId = R.id.number_first_button;
        final Button firstButton = (Button) ViewBindings.findChildViewById(view, R.id.number_first_button);
        if (firstButton != null) {
            missingId = R.id.number_title;
            final TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.number_title);
            if (titleView != null) {
                missingId = R.id.number_second_button;
                final Button secondButton = (Button) ViewBindings.findChildViewById(view, R.id.number_second_button);
                if (secondButton != null) {
                    missingId = R.id.number_keyboard;
                    final KeyboardView keyboardView = (KeyboardView) ViewBindings.findChildViewById(view, R.id.number_keyboard);
                    if (keyboardView != null) {
                        // The label is optional in this layout
                        final TextView labelView = (TextView) ViewBindings.findChildViewById(view, R.id.number_label);
                        _binding = new LinearKeyboardBinding((LinearLayout) view, firstButton, titleView,
                                secondButton, keyboardView, labelView);

                        // getArguments() must carry these keys before the dialog is created,
                        // because the query below needs the URI and column.
                        _uri = getArguments().getParcelable("arg_uri");
                        final String dialogTitle = getArguments().getString("arg_dialog_title");
                        _columnName = getArguments().getString("arg_column_name");
                        _emptyColumnName = getArguments().getString("arg_empty_column_name");

                        // Attempt to obtain the initial value of the entry from the database
                        final Cursor cursor = getContext().getContentResolver().query(
                                _uri, new String[]{ _columnName }, null, null, null);

                        // Default when the query returns no cursor or no row.
                        _currentValue = getString(R.string.empty_field);
                        if (cursor != null && cursor.moveToFirst()) {
                            // Zero counts as empty. Other values show up to three decimals without
                            // trailing zeros: 12.5 shows "12.5", 2.0 shows "2" and 3.14159 shows
                            // "3.142".
                            _currentValue = cursor.getDouble(0) == 0 ? getString(R.string.empty_field) :
                                    new DecimalFormat("###0.###").format(cursor.getDouble(0));
                        }
                        // The cursor is closed whether or not it had a row.
                        if (cursor != null) {
                            cursor.close();
                        }

                        _binding.title.setText(_currentValue);
                        if (_binding.label != null) {
                            _binding.label.setText(dialogTitle);
                        }

                        // Codes from keypad_numeric other than 10, 11 and 12 are appended as
                        // numbers by onKey, so the layout's codes decide what gets typed.
                        final Keyboard keyboard = new Keyboard(getContext(), R.xml.keypad_numeric);
                        _binding.keyboard.setKeyboard(keyboard);
                        _binding.keyboard.setOnKeyboardActionListener(this);
                        _binding.keyboard.setPreviewEnabled(false);

                        _binding.firstButton.setOnClickListener(new TimeCardClickHandler(this, 3));
                        _binding.secondButton.setOnClickListener(new MultiClickListener2(this, 4));

                        // show() is called here, so the returned dialog is already displayed.
                        return new AlertDialog.Builder(getContext()).setView(_binding.root).show();
                    }
                }
            }
        }
        // Reached when a required view is missing; missingId names it.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
