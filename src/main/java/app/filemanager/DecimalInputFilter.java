/*
 * Input filter for a decimal field that allows at most maxIntegerDigits digits before the point
 * and two after it; an edit breaking either limit sets an error on editText and is dropped.
 */
package app.filemanager;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public final class DecimalInputFilter implements InputFilter {
    public final Context context;
    public final EditText editText;
    public final int maxIntegerDigits;

    public DecimalInputFilter(Context context, EditText editText, int maxIntegerDigits) {
        this.context = context;
        this.editText = editText;
        this.maxIntegerDigits = maxIntegerDigits;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dStart, int dEnd) {
        // Checks the text that would result from replacing the selection with source; returning ""
        // rejects the edit, null accepts it.
        StringBuilder builder = new StringBuilder(dest);
        // Applying the edit to a copy covers typing, pasting and deleting alike; deleting the
        // point from 12.34 with a limit of 3 yields 1234, which is rejected.
        builder.replace(dStart, dEnd, source.subSequence(start, end).toString());
        String destStr = builder.toString();
        // With maxIntegerDigits 3, "1234.5", "1234." and "12.345" are rejected, while "12.34" and
        // "123." pass.
        if (destStr.contains(".")) {
            // The first point splits the text, so every character after it, including any second
            // point, counts toward the two decimals.
            String beforeDecimal = destStr.substring(0, destStr.indexOf("."));
            if (beforeDecimal.length() > this.maxIntegerDigits) {
                // The error text is a format resource filled with the limit, set before returning
                // so the user sees why the edit was dropped.
                this.editText.setError(String.format(this.context.getString(2132018239), Integer.valueOf(this.maxIntegerDigits)));
                return "";
            }
            String afterDecimal = destStr.substring(destStr.indexOf(".") + 1);
            int maxDecimals = 2;
            if (afterDecimal.length() > maxDecimals) {
                this.editText.setError(String.format(this.context.getString(2132017700), Integer.valueOf(maxDecimals)));
                return "";
            }
        } else if (destStr.length() > this.maxIntegerDigits && !destStr.endsWith(".")) {
            this.editText.setError(String.format(this.context.getString(2132018239), Integer.valueOf(this.maxIntegerDigits)));
            return "";
        }
        return null;
    }
}
