/*
 * Binds an already-inflated TableLayout whose children are a header TableRow, four
 * TextInputEditText fields and a total label. bind looks up six IDs below the root in a fixed
 * order and stops at the first missing one by throwing a NullPointerException that names it. On
 * success every field is non-null and the root is cast to TableLayout, which getRoot returns.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class TableFormBinding implements ViewBinding {
    public final TextInputEditText fourthInput;
    public final TableRow headerRow;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TableLayout root;
    public final TextInputEditText thirdInput;
    public final TextView totalLabel;

    public TableFormBinding(TableLayout root, TableRow headerRow, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput, TextView totalLabel) {
        this.root = root;
        this.headerRow = headerRow;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.totalLabel = totalLabel;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static TableFormBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still naming the view it tried, and the
        // code after the block reports that ID.
        missingId: {
            id = R.id.header_row;
            TableRow headerRow = ViewBindings.findChildViewById(rootView, id);
            if (headerRow == null) {
                break missingId;
            }

            id = R.id.first_input;
            TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.second_input;
            TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.third_input;
            TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = R.id.fourth_input;
            // fourth_input is also used by EntryFormBinding; lookups stay within each binding's
            // own root, so the same ID in another layout does not interfere.
            TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }

            id = R.id.total_label;
            TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalLabel == null) {
                break missingId;
            }

            // The TableLayout cast runs after all six lookups pass and throws ClassCastException
            // for a root of another type.
            return new TableFormBinding((TableLayout) rootView, headerRow, firstInput, secondInput, thirdInput, fourthInput, totalLabel);
        }
        // getResourceName gives the ID's full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
